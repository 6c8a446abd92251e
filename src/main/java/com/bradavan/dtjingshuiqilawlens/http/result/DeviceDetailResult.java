package com.bradavan.dtjingshuiqilawlens.http.result;

import java.util.List;

public class DeviceDetailResult extends BaseResult {
    public DeviceDetailData data;

    public static class DeviceDetailData {
        /** 0 shows both TDS values, 1 and 2 show use_day in place of one of them. */
        public int not_dts;
        public String before_tds;
        public String after_tds;
        public String use_day;
        public List<DeviceStatus> states;
    }
}
