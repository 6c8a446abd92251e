/*
 * Answer to the MAC lookup, read by Gson into fields named after the JSON keys; the ids stay
 * strings.
 */
package com.bradavan.dtjingshuiqilawlens.http.result;

public class DeviceTypeResult extends BaseResult {
    public DeviceTypeData data;

    public static class DeviceTypeData {
        public String type;
        public String model_id;
        /** 1 opens DeviceConnectActivity, 3 or 4 DeviceAddrActivity. */
        public int connect_type;
    }
}
