/*
 * Stand-in for the device cloud SDK's message callback: a device's answer, its type and body.
 */
package com.bradavan.dtcloud.push;

public interface DTIDeviceMessageCallback {
    void onMessageReceive(String mac, String msgType, byte[] msgBody);
}
