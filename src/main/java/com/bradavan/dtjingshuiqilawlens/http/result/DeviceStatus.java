package com.bradavan.dtjingshuiqilawlens.http.result;

/**
 * One state of a device: value 1 means the state given by state_code is on.
 */
public class DeviceStatus {
    public int state_code;
    public int value;
}
