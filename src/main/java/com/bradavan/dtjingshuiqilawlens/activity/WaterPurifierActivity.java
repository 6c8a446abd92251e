/*
 * Drives the screen for one water purifier. It reads the device record passed in the launching
 * intent, asks a presenter for server-side detail, and asks the device itself for live status
 * through DeviceManager messages. It then draws the power and rinse buttons, the TDS or days-used
 * readouts, and a five-cell status grid. Four flags (deviceIsOpen, deviceIsWashing,
 * deviceIsRepair, deviceIsLack) are shared by three writers: the detail callback, the device
 * message callback and the click handlers. Callbacks are registered in initView before the first
 * requests go out, and they are unregistered in onDestroy.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTDeviceState;
import com.bradavan.dtcloud.push.DTIDeviceMessageCallback;
import com.bradavan.dtcloud.push.DTIDeviceStateCallback;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.adapter.DeviceStatusAdapter;
import com.bradavan.dtjingshuiqilawlens.dialogUtils.MyPopupUtil;
import com.bradavan.dtjingshuiqilawlens.http.contact.WaterPurifierContact;
import com.bradavan.dtjingshuiqilawlens.http.presenter.WaterPurifierPresenter;
import com.bradavan.dtjingshuiqilawlens.http.result.BaseResult;
import com.bradavan.dtjingshuiqilawlens.http.result.DeviceDetailResult;
import com.bradavan.dtjingshuiqilawlens.http.result.DeviceListResult;
import com.bradavan.dtjingshuiqilawlens.http.result.DeviceStatus;
import com.bradavan.dtjingshuiqilawlens.util.BinaryUtils;
import com.bradavan.dtjingshuiqilawlens.util.MyToast;
import com.bradavan.dtjingshuiqilawlens.util.StatusBarUtil;
import com.bradavan.dtjingshuiqilawlens.util.StringUtils;
import com.bradavan.dtjingshuiqilawlens.view.WaveProgress;

import java.util.ArrayList;
import java.util.List;

public class WaterPurifierActivity extends CommonMainBarActivity implements WaterPurifierContact.View, DTIDeviceMessageCallback, DTIDeviceStateCallback {


    /**
     * Each of the four status arrays holds five entries. initDeviceStatus and
     * refleshDeviceStatusByMqtt pair each index of statusTitle with the same index of stateCode.
     */
    public static int[] selStatusImgs = new int[] { R.mipmap.icon_water_sel, R.mipmap.icon_rinse_sel, R.mipmap.icon_waterfull_sel,
                                                        R.mipmap.icon_nowater_sel, R.mipmap.icon_repair_sel};

    public static int[] defStatusImgs = new int[] { R.mipmap.icon_water_nor, R.mipmap.icon_rinse_nor, R.mipmap.icon_waterfull_nor,
                                                            R.mipmap.icon_nowater_nor, R.mipmap.icon_repair_nor};

    /**
     * Cell titles. The length of this array decides how many grid cells are built.
     */
    public static String[] statusTitle = new String[] {"制水", "冲洗", "水满", "缺水", "检修"};

    /**
     * State code of the cell at the same index. Server states and device codes are matched against
     * these. For example, index 3 holds code 6, which refleshDeviceStatus also reads as the
     * lack-of-water flag.
     */
    public static int[] stateCode = new int[]{4, 1, 3, 6, 2};


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_water_purifier;
    }

    @BindView(R.id.img_open)
    ImageView imgOpen;

    @BindView(R.id.img_wash)
    ImageView imgWash;

    @BindView(R.id.ll_open)
    LinearLayout llOpen;

    @BindView(R.id.ll_wash)
    LinearLayout llWash;

    @BindView(R.id.ll_before_tds)
    LinearLayout llBeforeTds;

    @BindView(R.id.ll_water_data)
    LinearLayout llWaterData;

    @BindView(R.id.status_recycler)
    RecyclerView statusRecycler;

    @BindView(R.id.wave_progress)
    WaveProgress waveProgress;

    @BindView(R.id.tv_before_tds)
    TextView tvBeforeTds;

    @BindView(R.id.tv_before_tds_text)
    TextView tvBeforeTdsText;

    @BindView(R.id.tv_after_tds)
    TextView tvAfterTds;

    @BindView(R.id.tv_after_tds_text)
    TextView tvAfterTdsText;

    @BindView(R.id.parent_ll)
    RelativeLayout llParent;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.common_main_bar_rl)
    RelativeLayout rlCommonMainBar;

    @BindView(R.id.ll_lock)
    LinearLayout llLock;

    /**
     * Set to the activity itself in initView. It is used for the adapter, the popup and every
     * Intent built here.
     */
    private Context context;

    private WaterPurifierPresenter waterPurifierPresenter;

    private MyPopupUtil myPopupUtil;

    private DeviceStatusAdapter statusAdapter;

    /**
     * One DeviceStatus per grid cell, in stateCode order, and handed to statusAdapter.
     * refleshDeviceStatus edits the entries in place, while refleshDeviceStatusByMqtt clears the
     * list and refills it.
     */
    private List<DeviceStatus> mDataList;

    private String device_id;

    private String device_mac;

    /**
     * A value of 1 hides the power and rinse controls in initView.
     */
    private int lease_type;

    private String device_name;

    private String filter_verify;

    private String filter_type;

    private DeviceListResult.DeviceListData deviceListData;

    /**
     * Bundle key under which onSaveInstanceState stores the device record.
     */
    private final String DEVICE_INFO = "device_info";

    /**
     * The only action the DeviceStatusBroadcast receiver is registered for.
     */
    private final String DEVICE_STATUS_CHANGE = "com.bradavan.dtjingshuiqilawlens.device.status";

    /**
     * Last known power state. A click flips it before the command is sent, a failed send restores
     * it, and a server state 9 or byte 0 of a 180f message overwrites it.
     */
    private boolean deviceIsOpen = false;

    private boolean deviceIsWashing = false;

    /**
     * Together with deviceIsLack, this flag makes onClick refuse a rinse request.
     */
    private boolean deviceIsRepair = false;

    private boolean deviceIsLack = false;

    private Handler handler = new Handler();

    private DeviceStatusBroadcast deviceStatusBroadcast;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        context = this;
        // The callbacks are registered before getDeviceStatus sends 100f, so that the 180f reply
        // reaches onMessageReceive.
        DeviceManager.registerDeviceStateCallback(this);
        DeviceManager.registerDeviceMessageCallback(this);
        registerDisconnectBroadcast();
        // If the extra is missing, device_id and device_mac stay null. getDeviceDetail then
        // receives null, and sendCommand shows a network error toast instead of sending anything.
        deviceListData = (DeviceListResult.DeviceListData) getIntent().getSerializableExtra("deviceListData");
        if (deviceListData != null) {
            device_id = deviceListData.device_id;

            device_mac = deviceListData.mac;

            // netstate 1 marks the device online in DeviceManager's state cache. isDeviceOffline
            // later reads this cache.
            if (deviceListData.netstate == 1) {
                DeviceManager.setDeviceState(device_mac,true);
            } else {
                DeviceManager.setDeviceState(device_mac,false);
            }

            Log.d(TAG, "device_mac: " + device_mac);

            device_name = deviceListData.device_name;

            filter_type = deviceListData.filter_type;

            filter_verify = deviceListData.filter_verify;

            lease_type = deviceListData.lease_type;

            if(lease_type==1){
                llOpen.setVisibility(View.GONE);
                llWash.setVisibility(View.GONE);
            }



        }
        initAppBar(true, false, R.color.transparent, Color.WHITE, R.mipmap.icon_set_nor);

        if (savedInstanceState != null) {
            savedInstanceState.getBundle(DEVICE_INFO);
            Log.d(TAG, "savedInstanceState: ");
        }

        // Five columns, so the five status cells sit in one row.
        statusRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        statusAdapter = new DeviceStatusAdapter(context);
        statusRecycler.setAdapter(statusAdapter);





        // This must come after the adapter is created, because it hands the list to statusAdapter.
        // Every cell starts with value 0.
        initDeviceStatus();

        waterPurifierPresenter = new WaterPurifierPresenter(this);

        // The detail result arrives in getDeviceDetailSucc. The status reply arrives later as a
        // 180f message.
        waterPurifierPresenter.getDeviceDetail(device_id);
        getDeviceStatus();

    }

    /**
     * Builds one cell per title, with codes 4, 1, 3, 6 and 2 and every value set to 0, so the grid
     * shows nothing selected until data arrives.
     */
    private void initDeviceStatus() {
        mDataList = new ArrayList<>();
        for (int i=0; i < statusTitle.length; i++) {
            DeviceStatus deviceStatus = new DeviceStatus();
            deviceStatus.state_code = stateCode[i];
            deviceStatus.value = 0;
            mDataList.add(deviceStatus);
        }
        statusAdapter.setDataList(mDataList);
    }

    /**
     * Reuses the receiver instance if one exists. The registration is matched by
     * unregisterDisconnectBroadcast in onDestroy.
     */
    private void registerDisconnectBroadcast() {
        if (deviceStatusBroadcast == null) {
            deviceStatusBroadcast = new DeviceStatusBroadcast();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DEVICE_STATUS_CHANGE);
        registerReceiver(deviceStatusBroadcast, intentFilter);
    }

    private void unregisterDisconnectBroadcast() {
        if (deviceStatusBroadcast != null) {
            unregisterReceiver(deviceStatusBroadcast);
        }
    }

    /**
     * This two-argument form also receives a PersistableBundle. The record is stored under
     * DEVICE_INFO only when one was supplied.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (deviceListData != null) {
            outState.putSerializable(DEVICE_INFO, deviceListData);
        }
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected String setTitle() {
        // An empty or null device name yields a null title.
        return !StringUtils.isEmpty(device_name) ? device_name : null;
    }

    @Override
    protected String setRightText() {
        return null;
    }

    @Override
    protected void onBackClick() {
        finish();
    }

    /**
     * The popup helper is created once and reused. Both listeners call dismissPopup on this same
     * instance, so it must exist before either item can be clicked.
     */
    @Override
    protected void onRightClick() {
        if (myPopupUtil == null) {
            myPopupUtil = new MyPopupUtil();
        }
        myPopupUtil.showLocationPopup(context, llParent, tvRight, new FilterResetListener(), new FilterHistoryListener());
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucent(this, 0);
    }


    /**
     * The power and rinse branches flip their flag first and then send the command, and
     * sendCommand's failure callback puts the flag back. The offline check reads DeviceManager's
     * cached state. The lock entry has no action.
     */
    @OnClick({R.id.ll_open, R.id.ll_wash, R.id.ll_filter, R.id.ll_lock})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_open://开关
                if (isDeviceOffline()) {
                    MyToast.showToast(getString(R.string.device_offline_text));
                    return;
                }
                Log.d(TAG, "ll_open: " + deviceIsOpen);
                deviceIsOpen = !deviceIsOpen;
                switchOpen(deviceIsOpen);
                break;
            case R.id.ll_wash://冲洗
                if (isDeviceOffline()) {
                    MyToast.showToast(getString(R.string.device_offline_text));
                    return;
                }
                if (deviceIsRepair || deviceIsLack) {
                    MyToast.showToast(R.string.device_cannot_wash_text, Toast.LENGTH_LONG);
                    return;
                }
                Log.d(TAG, "ll_wash: " + deviceIsWashing);
                deviceIsWashing = !deviceIsWashing;
                switchWash(deviceIsWashing);
                break;
            case R.id.ll_filter://滤芯
                Intent intent = new Intent(context, FilterDetailActivity.class);
                intent.putExtra("device_id", device_id);
                intent.putExtra("filter_type", filter_type);
                startActivity(intent);
                break;
            case R.id.ll_lock:

                break;
        }
    }

    /**
     * Closes the popup and opens the reset history screen for this device_id.
     */
    private class FilterHistoryListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            myPopupUtil.dismissPopup();
            Intent intent = new Intent(context, ResetHistoryActivity.class);
            intent.putExtra("device_id", device_id);
            startActivity(intent);
        }
    }

    /**
     * Closes the popup and opens the filter reset screen, passing the id, filter_verify and
     * filter_type taken from the device record.
     */
    private class FilterResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myPopupUtil.dismissPopup();
            Intent intent = new Intent(context, FilterResetActivity.class);
            intent.putExtra("device_id", device_id);
            intent.putExtra("filter_verify", filter_verify);
            intent.putExtra("filter_type", filter_type);
            startActivity(intent);
        }
    }

    @Override
    public void onMessageReceive(final String mac, final String msgType, final byte[] msgBody) {
        Log.d(TAG, "onMessage: " + mac);
        if (device_mac == null || !device_mac.equals(mac)) {
            return;
        }
        Log.d(TAG, "msgBody: " + BinaryUtils.bytesToHexString(msgBody) + "  msgType: " + msgType + "  mac: " + mac);
        closeProgressDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (msgType) {
                    // A 180f message is the status report that answers the 100f request sent by
                    // getDeviceStatus.
                    case "180f"://更新设备状态
                        updateDeviceStatus(msgBody);
                        break;
                    // The 1880 and 1881 replies match the power and rinse commands. Only their
                    // first byte is logged, and no state changes.
                    case "1880":
                        Log.d(TAG, "1880: " + (msgBody[0] == 1));
                        break;
                    case "1881":
                        Log.d(TAG, "1881: " + (msgBody[0] == 1));
                        break;

                }
            }
        });
    }

    /**
     * Sends 100f with body 00 and shows a timed progress dialog. The next message from this device
     * closes that dialog.
     */
    private void getDeviceStatus() {
        sendCommand("100f", "00");
        showTimerProgressDialog("同步中...", 5);
    }

    private void getDeviceTDS() {
        sendCommand("100a", "00");
    }

    /**
     * Command 1080 with body 01 when flag is true, otherwise 00. For example, turning power on
     * sends 1080/01.
     */
    private void switchOpen(boolean flag) {

        if (flag) {
            sendCommand("1080", "01");
        } else {
            sendCommand("1080", "00");
        }
        showTimerProgressDialog("同步中...", 5);
    }

    /**
     * Same pattern as switchOpen, using command 1081 for rinse.
     */
    private void switchWash(boolean flag) {
        if (flag) {
            sendCommand("1081", "01");
        } else {
            sendCommand("1081", "00");
        }
        showTimerProgressDialog("同步中...", 5);
    }

    /**
     * An empty MAC counts as not offline, so the caller goes on to sendCommand, which then shows
     * the network error toast.
     */
    private boolean isDeviceOffline() {
        boolean offline = false;
        if (!StringUtils.isEmpty(device_mac)) {
            DTDeviceState deviceState = DeviceManager.getDevicesState(device_mac);

            if (!deviceState.isOnline()) {
                offline = true;
            }
        }
        return offline;
    }

    /**
     * Sends a hex type and a body string to the device over DeviceManager. A failure shows its
     * message and puts back the power or rinse flag that onClick flipped before sending.
     */
    private void sendCommand(final String msgType, final String msgBody) {
        // Without a MAC nothing is sent; only a toast is shown.
        if (StringUtils.isEmpty(device_mac)) {
            MyToast.showToast(getString(R.string.network_error_text));
        } else {

            DeviceManager.sendMessage(device_mac, msgType, msgBody, new DTIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {
                }

                @Override
                public void onFail(Object o, int i, final String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For example, a click that set deviceIsOpen to true sent 1080/01. On
                            // failure, !"01".equals("01") gives false, which is the value the flag
                            // had before the click.
                            if (msgType.equals("1080")) {
                                deviceIsOpen = !msgBody.equals("01");
                            } else if (msgType.equals("1081")) {
                                deviceIsWashing = !msgBody.equals("01");
                            }
                            MyToast.showToast(s);
                        }
                    });
                }
            });
        }

    }

    @Override
    public void showDialog(String msg) {
        showProgressDialog(msg, true, true);
    }

    @Override
    public void dismissDialog() {
        closeProgressDialog();
    }

    @Override
    public void getDeviceDetailSucc(DeviceDetailResult deviceDetailResult) {
        // A nonzero errcode only shows errmsg, and no views or flags change.
        if (deviceDetailResult.errcode == 0) {
            // not_dts chooses the layout. 0 shows both TDS values. 1 hides the before block and
            // puts days used in the after slot. 2 shows the after TDS and puts days used in the
            // before slot. Any other value leaves the text unchanged, but the states are still
            // applied.
            if (deviceDetailResult.data.not_dts == 0) {
                tvAfterTds.setText(deviceDetailResult.data.after_tds);
                tvBeforeTds.setText(deviceDetailResult.data.before_tds);
                llBeforeTds.setVisibility(View.VISIBLE);
            } else if (deviceDetailResult.data.not_dts == 1) {
                tvAfterTdsText.setText("已使用天数");
                if (!StringUtils.isEmpty(deviceDetailResult.data.use_day)) {
                    tvAfterTds.setText(deviceDetailResult.data.use_day);
                }
                llBeforeTds.setVisibility(View.GONE);
            } else if (deviceDetailResult.data.not_dts == 2) {
                tvAfterTds.setText(deviceDetailResult.data.after_tds);
                tvBeforeTdsText.setText("已使用天数");
                if (!StringUtils.isEmpty(deviceDetailResult.data.use_day)) {
                    tvBeforeTds.setText(deviceDetailResult.data.use_day);
                }
                llBeforeTds.setVisibility(View.VISIBLE);
            }
            refleshDeviceStatus(deviceDetailResult.data.states);
        } else {
            MyToast.showToast(deviceDetailResult.errmsg);
        }
    }

    /**
     * For each server state, copies the value into every grid cell with the same code and derives
     * a flag. Code 1 is washing, 2 is repair, 6 is lack and 9 is power, and for each of these only
     * value 1 means true. Code 9 has no grid cell, so it changes only the flag and the switch
     * image. If a code repeats, the later entry wins. A null or empty list changes nothing.
     */
    private void refleshDeviceStatus(List<DeviceStatus> deviceStatuses) {
        if (deviceStatuses != null && deviceStatuses.size() > 0) {
            for (int i=0; i < deviceStatuses.size(); i++) {
                for (int j=0; j < mDataList.size(); j++) {
                    if (mDataList.get(j).state_code == deviceStatuses.get(i).state_code) {
                        mDataList.get(j).value = deviceStatuses.get(i).value;
                    }
                }
                if (deviceStatuses.get(i).state_code == 1) {
                    if (deviceStatuses.get(i).value == 1) {
                        deviceIsWashing = true;
                    } else {
                        deviceIsWashing = false;
                    }
                    Log.d(TAG, "refleshDeviceStatus  deviceIsWashing: " + deviceIsWashing);
                    refleshDeviceWashing(deviceIsWashing);
                }

                if (deviceStatuses.get(i).state_code == 2) {
                    if (deviceStatuses.get(i).value == 1) {
                        deviceIsRepair = true;
                    } else {
                        deviceIsRepair = false;
                    }
                    Log.d(TAG, "deviceIsRepair: " + deviceIsRepair);
                }

                if (deviceStatuses.get(i).state_code == 6) {
                    if (deviceStatuses.get(i).value == 1) {
                        deviceIsLack = true;
                    } else {
                        deviceIsLack = false;
                    }
                    Log.d(TAG, "deviceIsLack: " + deviceIsLack);
                }

                if (deviceStatuses.get(i).state_code == 9) {
                    if (deviceStatuses.get(i).value == 1) {
                        deviceIsOpen = true;
                    } else {
                        deviceIsOpen = false;
                    }
                    Log.d(TAG, "refleshDeviceStatus deviceIsOpen: " + deviceIsOpen);
                    refleshDeviceSwitch(deviceIsOpen);
                }

            }
            // The adapter receives the same list object after its entries have been edited in
            // place.
            statusAdapter.setDataList(mDataList);
        }
    }

    @Override
    public void getDeviceDetaiFail(String errMsg) {
        Log.d(TAG, "getDeviceDetaiFail: " + errMsg);
    }

    @Override
    public void onDeviceOnlineNotice(DTDeviceState dtDeviceState) {
    }

    @Override
    public void onDeviceOfflineNotice(DTDeviceState dtDeviceState) {
    }

    /**
     * With errcode 0, the switch image is redrawn from the current deviceIsOpen flag rather than
     * from anything in the result.
     */
    @Override
    public void setDeviceSwitchSucc(BaseResult result) {
        if (result.errcode == 0) {
            MyToast.showToast("操作成功");
            refleshDeviceSwitch(deviceIsOpen);
        } else {
            MyToast.showToast(result.errmsg);
        }
    }

    @Override
    public void setDeviceSwitchFail(String errMsg) {
        Log.d(TAG, "setDeviceSwitchFail: " + errMsg);
    }

    @Override
    public void setDeviceWashSucc(BaseResult result) {
        if (result.errcode == 0) {
            MyToast.showToast("操作成功");
        } else {
            MyToast.showToast(result.errmsg);
        }
    }

    @Override
    public void setDeviceWashFail(String errMsg) {
        Log.d(TAG, "setDeviceWashFail: " + errMsg);
    }

    private void updateDeviceTDS(byte[] bytes) {
        // The values are little-endian 16-bit. Bytes 0-1 give the before reading and bytes 2-3 the
        // after reading. The byte order is swapped into the low two bytes of the array passed to
        // byteArray2Int, which reads big-endian. For example, bytes 0x2C,0x01 give 300. Needs at
        // least four bytes.
        int beforeWaterTds = BinaryUtils.byteArray2Int(new byte[]{0, 0, bytes[1], bytes[0]});
        int afterWaterTds = BinaryUtils.byteArray2Int(new byte[]{0, 0, bytes[3], bytes[2]});
        Log.d(TAG, "beforeWaterTds: " + beforeWaterTds + "  afterWaterTds: " + afterWaterTds);
        // The decimal readings overwrite whatever getDeviceDetailSucc put into the same two
        // fields.
        tvBeforeTds.setText(beforeWaterTds + "");
        tvAfterTds.setText(afterWaterTds + "");
    }

    /**
     * Needs at least two bytes. Byte 0 is power, where 1 means on. Byte 1 is a mode code: 4 is
     * repair, 0 is lack of water and 3 is washing. For example, {1, 3} gives power on and washing,
     * and lights the grid cell with code 1.
     */
    private void updateDeviceStatus(byte[] bytes) {
        deviceIsOpen = bytes[0] == 1;
        refleshDeviceSwitch(deviceIsOpen);
        deviceIsRepair = bytes[1] == 4;
        deviceIsLack = bytes[1] == 0;
        deviceIsWashing = bytes[1] == 3;
        refleshDeviceWashing(deviceIsWashing);
        refleshDeviceStatusByMqtt(bytes[1]);
    }

    /**
     * The on state uses btn_sw_nor. The off state uses btn_sw_sel and also resets the rinse image
     * to btn_rinse_sel, the same image refleshDeviceWashing uses when not washing.
     */
    private void refleshDeviceSwitch(boolean isOpen) {
        if (isOpen) {
            imgOpen.setBackgroundResource(R.mipmap.btn_sw_nor);
        } else {
            imgOpen.setBackgroundResource(R.mipmap.btn_sw_sel);
            imgWash.setBackgroundResource(R.mipmap.btn_rinse_sel);
        }
    }

    /**
     * Translates a device mode code into a cell code: 0 to 6, 1 to 4, 2 to 3, 3 to 1 and 4 to 2.
     * For example, mode 2 becomes code 3, which lights the third cell. Any other mode stays -1,
     * matches no cell, and leaves every cell at 0.
     */
    private void refleshDeviceStatusByMqtt(int code) {
        int deviceStateCode= -1;
        if (code == 0) {
            deviceStateCode = 6;
        } else if (code == 1) {
            deviceStateCode = 4;
        } else if (code == 2) {
            deviceStateCode = 3;
        } else if (code == 3) {
            deviceStateCode = 1;
        } else if (code == 4) {
            deviceStateCode = 2;
        }

        // Rebuilds the list from scratch, so at most one cell has value 1 and any values copied
        // from server states are replaced.
        mDataList.clear();
        for (int i=0; i < statusTitle.length; i++) {
            DeviceStatus deviceStatus = new DeviceStatus();
            deviceStatus.state_code = stateCode[i];
            if (stateCode[i] == deviceStateCode) {
                deviceStatus.value = 1;
            } else {
                deviceStatus.value = 0;
            }
            mDataList.add(deviceStatus);
        }
        statusAdapter.setDataList(mDataList);
    }

    private void refleshDeviceWashing(boolean isWashing) {
        if (isWashing) {
            imgWash.setBackgroundResource(R.mipmap.btn_rinse_nor);
        } else {
            imgWash.setBackgroundResource(R.mipmap.btn_rinse_sel);
        }
    }

    /**
     * Only logs the action and the deviceStatus extra. It changes no flag or view.
     */
    private class DeviceStatusBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "action: " + action);
            Log.d(TAG, "onReceive: " + intent.getStringExtra("deviceStatus"));
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the three registrations made in initView, so that broadcasts and DeviceManager
        // callbacks stop reaching this activity.
        unregisterDisconnectBroadcast();
        DeviceManager.unregisterDeviceMessageCallback(this);
        DeviceManager.unregisterDeviceStateCallback(this);
        super.onDestroy();
    }






}
