/*
 * Stand-in for the device cloud SDK's online and offline notices.
 */
package com.bradavan.dtcloud.push;

public interface DTIDeviceStateCallback {
    void onDeviceOnlineNotice(DTDeviceState dtDeviceState);

    void onDeviceOfflineNotice(DTDeviceState dtDeviceState);
}
