/*
 * Stand-in for the device cloud SDK's online state of one device.
 */
package com.bradavan.dtcloud.push;

public class DTDeviceState {

    private boolean online;

    public DTDeviceState(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
