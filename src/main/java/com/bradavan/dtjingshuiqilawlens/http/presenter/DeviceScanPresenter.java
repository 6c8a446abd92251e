/*
 * Looks up a device type by MAC, showing a wait dialog before the request and removing it through
 * doFinally after success or failure. Failures go only to the debug log, so on error the view
 * hears nothing but the dialog closing.
 */
package com.bradavan.dtjingshuiqilawlens.http.presenter;

import android.content.Context;
import android.util.Log;

import com.bradavan.dtjingshuiqilawlens.http.ApiService;
import com.bradavan.dtjingshuiqilawlens.http.contact.DeviceScanContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceScanPresenter {

    private static final String TAG = "DeviceScanPresenter";

    private final DeviceScanContract.View view;

    private final ApiService apiService;

    /**
     * @param view an activity, whose resources give the backend's address
     */
    public DeviceScanPresenter(DeviceScanContract.View view) {
        this.view = view;
        apiService = ApiService.create((Context) view);
    }

    public void getDeviceType(String mac) {
        // Shown synchronously on the caller's thread, before subscribing.
        view.showDialog("查询中...");
        // doFinally sits after observeOn, so dismissDialog runs on the main thread.
        apiService.getDeviceType(mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::dismissDialog)
                .subscribe(view::getDeviceTypeSucc, e -> Log.d(TAG, "getDeviceType: " + e));
    }
}
