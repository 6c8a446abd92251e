/*
 * Holds one listed device's identity and state; the data class is Serializable, which lets it be
 * put in an Intent extra or Bundle. Field names must match the JSON keys Gson reads.
 */
package com.bradavan.dtjingshuiqilawlens.http.result;

import java.io.Serializable;

public class DeviceListResult extends BaseResult {

    public static class DeviceListData implements Serializable {
        public String device_id;
        public String mac;
        /** 1 online, 0 offline. */
        public int netstate;
        public String device_name;
        public String filter_type;
        public String filter_verify;
        /** 1 hides the power and rinse controls. */
        public int lease_type;
    }
}
