/*
 * Fetches one device's detail off the main thread and reports it to the view on the main thread,
 * with the error's toString as the failure message. It shows no dialog itself, and no switch or
 * wash callback of its contract is called from here.
 */
package com.bradavan.dtjingshuiqilawlens.http.presenter;

import android.content.Context;

import com.bradavan.dtjingshuiqilawlens.http.ApiService;
import com.bradavan.dtjingshuiqilawlens.http.contact.WaterPurifierContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WaterPurifierPresenter {

    private final WaterPurifierContact.View view;

    private final ApiService apiService;

    /**
     * @param view an activity, whose resources give the backend's address
     */
    public WaterPurifierPresenter(WaterPurifierContact.View view) {
        this.view = view;
        // The view must also be a Context, or this cast throws ClassCastException.
        apiService = ApiService.create((Context) view);
    }

    public void getDeviceDetail(String deviceId) {
        apiService.getDeviceDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::getDeviceDetailSucc, e -> view.getDeviceDetaiFail(e.toString()));
    }
}
