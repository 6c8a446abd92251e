/*
 * Screen where the user types an identifier by hand, in one of two modes chosen by the "type"
 * intent extra. Without that extra the text is a device MAC, and the presenter looks up the device
 * type. Its callback saves the type and model and opens the connection screen that matches
 * connect_type. With the extra the text is a filter ID, handed back to the caller as an activity
 * result. The presenter's dialog callbacks map onto the base class progress dialog.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.http.contact.DeviceScanContract;
import com.bradavan.dtjingshuiqilawlens.http.presenter.DeviceScanPresenter;
import com.bradavan.dtjingshuiqilawlens.http.result.DeviceTypeResult;
import com.bradavan.dtjingshuiqilawlens.util.MyToast;
import com.bradavan.dtjingshuiqilawlens.util.PreferencesUtils;
import com.bradavan.dtjingshuiqilawlens.util.StringUtils;

public class UserInputMacActivity extends CommonMainBarActivity implements DeviceScanContract.View {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_enter_mac_desc1)
    TextView mTvEnterMacDesc1;
    @BindView(R.id.etv_input_mac)
    EditText mEtvInputMac;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_enter_mac_desc2)
    TextView mTvEnterMacDesc2;
    /**
     * This stays null in device mode and is set from the "type" extra; any non-null value switches
     * the labels to filter ID entry.
     */
    private String type;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_user_input_mac;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initAppBar();
        mDeviceScanPresenter = new DeviceScanPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("type");
        }
        if (type != null) {
            setTitle(getResources().getString(R.string.user_input));
            mTvEnterMacDesc1.setText("滤芯ID地址");
            mEtvInputMac.setHint("请输入滤芯ID地址");
            // INVISIBLE rather than GONE, so the hidden description keeps its space in the layout.
            mTvEnterMacDesc2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected String setTitle() {
        return getString(R.string.add_device_text);
    }

    @Override
    protected String setRightText() {
        return null;
    }

    @Override
    protected void onBackClick() {
        finish();
    }

    @Override
    protected void onRightClick() {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Trimming makes whitespace-only input count as empty, and the empty-input toast
                // names the field for the current mode.
                String deviceMac = mEtvInputMac.getText().toString().trim();
                if (deviceMac.isEmpty()) {
                    if (type == null) {
                        MyToast.showToast("请输入mac地址");
                        break;
                    }
                    MyToast.showToast("请输入滤芯ID地址");
                    break;
                }
                // Device mode: the MAC is stored under "device_mac" and the type lookup starts.
                // The result arrives in getDeviceTypeSucc, which finishes this screen.
                if (StringUtils.isEmpty(type)) {
                    mDeviceScanPresenter.getDeviceType(deviceMac); //type为空则查询设备类型
                    PreferencesUtils.putString(this, "device_mac", deviceMac);
                } else {
                    // In filter ID mode the trimmed text goes back under "deviceMac" with
                    // RESULT_OK, so the caller must read that key in onActivityResult.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceMac", deviceMac);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
                break;
        }
    }

    private String deviceType;
    private DeviceScanPresenter mDeviceScanPresenter;

    private String model_id;

    /**
     * Only on errcode 0 are the type and model_id saved and the screen finished: connect_type 1
     * opens DeviceConnectActivity, 3 or 4 opens DeviceAddrActivity, and any other value finishes
     * without opening anything. On any other errcode the server message is shown as a toast and
     * the user stays to try again.
     */
    @Override
    public void getDeviceTypeSucc(DeviceTypeResult deviceTypeResult) {
        if (deviceTypeResult.errcode == 0) {
            DeviceTypeResult.DeviceTypeData deviceTypeData = deviceTypeResult.data;
            this.deviceType = deviceTypeData.type;
            this.model_id = deviceTypeData.model_id;
            PreferencesUtils.putString(this, "device_type", deviceTypeData.type);
            PreferencesUtils.putString(this, "model_id", model_id);
            if (deviceTypeData.connect_type == 1) {
                Intent intent = new Intent(this, DeviceConnectActivity.class);
                startActivity(intent);
            } else if (deviceTypeData.connect_type == 3 || deviceTypeData.connect_type == 4) {
                Intent intent = new Intent(this, DeviceAddrActivity.class);
                startActivity(intent);
            }
            finish();
        } else
            MyToast.showToast(deviceTypeResult.errmsg);
    }

    @Override
    public void showDialog(String text) {
        showProgressDialog(text, true, true);
    }

    @Override
    public void dismissDialog() {
        closeProgressDialog();
    }
}
