/*
 * Callbacks for the device-type lookup: a result, plus showing and hiding a wait dialog around the
 * request.
 */
package com.bradavan.dtjingshuiqilawlens.http.contact;

import com.bradavan.dtjingshuiqilawlens.http.result.DeviceTypeResult;

public interface DeviceScanContract {

    interface View {
        void getDeviceTypeSucc(DeviceTypeResult deviceTypeResult);

        void showDialog(String text);

        void dismissDialog();
    }
}
