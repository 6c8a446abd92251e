/*
 * Stand-in for the device cloud SDK, which is not served. It plays the purifiers themselves: for
 * each MAC it keeps a power flag and a work-state code (0 lack of water, 1 making water, 2 full,
 * 3 rinsing, 4 repair) and answers the commands sent to it through the registered message
 * callbacks, on the main thread after sendMessage has returned:
 * "100f" with "180f" [power, work state]; "1080" 01/00 sets power, answers "1880" [power];
 * "1081" 01/00 starts or stops rinsing, answers "1881" [flag]. An offline device fails the send.
 */
package com.bradavan.dtcloud;

import android.os.Handler;
import android.os.Looper;

import com.bradavan.dtcloud.push.DTDeviceState;
import com.bradavan.dtcloud.push.DTIDeviceMessageCallback;
import com.bradavan.dtcloud.push.DTIDeviceStateCallback;
import com.bradavan.dtcloud.push.DTIOperateCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceManager {

    private static final int WORK_MAKING = 1, WORK_RINSING = 3;

    private static final List<DTIDeviceMessageCallback> messageCallbacks = new CopyOnWriteArrayList<>();

    private static final List<DTIDeviceStateCallback> stateCallbacks = new CopyOnWriteArrayList<>();

    private static final Map<String, DTDeviceState> states = new HashMap<>();

    /** mac -> {power flag, work-state code}; a new device is off and making water. */
    private static final Map<String, byte[]> devices = new HashMap<>();

    public static void registerDeviceMessageCallback(DTIDeviceMessageCallback callback) {
        messageCallbacks.add(callback);
    }

    public static void unregisterDeviceMessageCallback(DTIDeviceMessageCallback callback) {
        messageCallbacks.remove(callback);
    }

    public static void registerDeviceStateCallback(DTIDeviceStateCallback callback) {
        stateCallbacks.add(callback);
    }

    public static void unregisterDeviceStateCallback(DTIDeviceStateCallback callback) {
        stateCallbacks.remove(callback);
    }

    public static synchronized void setDeviceState(String mac, boolean online) {
        DTDeviceState state = getDevicesState(mac);
        if (state.isOnline() == online) {
            return;
        }
        state.setOnline(online);
        for (DTIDeviceStateCallback callback : stateCallbacks) {
            if (online) {
                callback.onDeviceOnlineNotice(state);
            } else {
                callback.onDeviceOfflineNotice(state);
            }
        }
    }

    /** An unknown MAC is offline. */
    public static synchronized DTDeviceState getDevicesState(String mac) {
        DTDeviceState state = states.get(mac);
        if (state == null) {
            state = new DTDeviceState(false);
            states.put(mac, state);
        }
        return state;
    }

    /**
     * @param msgBody the body as hex, "01" or "00"
     */
    public static void sendMessage(final String mac, final String msgType, final String msgBody,
                                   final DTIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer(mac, msgType, (byte) Integer.parseInt(msgBody, 16), callback);
            }
        });
    }

    private static synchronized void answer(String mac, String msgType, byte flag, DTIOperateCallback callback) {
        if (!getDevicesState(mac).isOnline()) {
            callback.onFail(mac, -1, "device offline");
            return;
        }
        byte[] device = devices.get(mac);
        if (device == null) {
            device = new byte[]{0, WORK_MAKING};
            devices.put(mac, device);
        }
        String answerType;
        byte[] answerBody;
        switch (msgType) {
            case "100f":
                answerType = "180f";
                answerBody = device.clone();
                break;
            case "1080":
                device[0] = flag;
                answerType = "1880";
                answerBody = new byte[]{device[0]};
                break;
            case "1081":
                device[1] = (byte) (flag == 1 ? WORK_RINSING : WORK_MAKING);
                answerType = "1881";
                answerBody = new byte[]{flag};
                break;
            default:
                callback.onFail(mac, -2, "unknown command " + msgType);
                return;
        }
        callback.onSuccess(mac, 0);
        for (DTIDeviceMessageCallback messageCallback : messageCallbacks) {
            messageCallback.onMessageReceive(mac, answerType, answerBody);
        }
    }
}
