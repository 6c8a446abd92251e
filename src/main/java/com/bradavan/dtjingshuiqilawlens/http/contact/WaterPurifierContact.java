/*
 * Callbacks for the purifier screen: a wait dialog, and a success and failure pair each for device
 * detail, switch and wash; every failure carries only a message text.
 */
package com.bradavan.dtjingshuiqilawlens.http.contact;

import com.bradavan.dtjingshuiqilawlens.http.result.BaseResult;
import com.bradavan.dtjingshuiqilawlens.http.result.DeviceDetailResult;

public interface WaterPurifierContact {

    interface View {
        void showDialog(String msg);

        void dismissDialog();

        void getDeviceDetailSucc(DeviceDetailResult deviceDetailResult);

        void getDeviceDetaiFail(String errMsg);

        void setDeviceSwitchSucc(BaseResult result);

        void setDeviceSwitchFail(String errMsg);

        void setDeviceWashSucc(BaseResult result);

        void setDeviceWashFail(String errMsg);
    }
}
