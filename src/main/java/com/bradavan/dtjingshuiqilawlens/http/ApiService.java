/*
 * Declares three GET calls, each returning an RxJava Observable of a result class that Gson fills
 * from the JSON body, with arguments sent as query parameters. create builds a new Retrofit client
 * on every call, so each presenter gets its own.
 */
package com.bradavan.dtjingshuiqilawlens.http;

import android.content.Context;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.http.result.AdverResult;
import com.bradavan.dtjingshuiqilawlens.http.result.DeviceDetailResult;
import com.bradavan.dtjingshuiqilawlens.http.result.DeviceTypeResult;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's calls, on the base URL of R.string.base_url.
 */
public interface ApiService {

    @GET("adv")
    Observable<AdverResult> getAdv(@Query("type") String type);

    /**
     * getDeviceType("AB") requests device/type?mac=AB relative to the base URL.
     */
    @GET("device/type")
    Observable<DeviceTypeResult> getDeviceType(@Query("mac") String mac);

    @GET("device/detail")
    Observable<DeviceDetailResult> getDeviceDetail(@Query("device_id") String deviceId);

    /**
     * Retrofit requires the base URL to end in "/", or build() throws; the relative paths above
     * resolve against it.
     */
    static ApiService create(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
