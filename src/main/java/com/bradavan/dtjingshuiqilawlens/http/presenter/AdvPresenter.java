/*
 * Requests an advertisement on an IO thread and hands the result, or the error's text, to the view
 * on the main thread. The view also serves as the Context for ApiService, so it must be a Context
 * or the constructor throws ClassCastException.
 */
package com.bradavan.dtjingshuiqilawlens.http.presenter;

import android.content.Context;

import com.bradavan.dtjingshuiqilawlens.http.ApiService;
import com.bradavan.dtjingshuiqilawlens.http.contact.AdvContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdvPresenter {

    private final AdvContact.View view;

    private final ApiService apiService;

    /**
     * @param view an activity, whose resources give the backend's address
     */
    public AdvPresenter(AdvContact.View view) {
        this.view = view;
        apiService = ApiService.create((Context) view);
    }

    public void getAdv(String type) {
        apiService.getAdv(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::getAdvSucc, e -> view.getAdvFail(e.toString()));
    }
}
