/*
 * Full-screen splash screen that shows an advert, then opens MainActivity and closes itself. The
 * advert request waits one second on the shared handler, while the storage permission prompt
 * starts at once. With no network, a failed request or a result without an image, it goes straight
 * to MainActivity. Otherwise it loads the image and starts a one-second interval whose ticks
 * update the skip label through the handler and end in goToMain. The skip button, the countdown
 * and onDestroy share one subscriber.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.http.contact.AdvContact;
import com.bradavan.dtjingshuiqilawlens.http.presenter.AdvPresenter;
import com.bradavan.dtjingshuiqilawlens.http.result.AdverResult;
import com.bradavan.dtjingshuiqilawlens.util.Utils;
import com.bradavan.dtjingshuiqilawlens.util.cache.MyBitmapUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 闪屏广告页
 */
public class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks,AdvContact.View {
    private static final String TAG = "SplashActivity";
    private static final int REQUEST_FILE_READ_WRITE_PERMISSIONS = 1;
    private int startEnterAnim = R.anim.ui_enter_right_to_left;
    private int startExitAnim = R.anim.ui_exit_right_to_left;
    private ImageView advImage;
    private TextView tvJump;
    private AdvPresenter advPresenter;
    /**
     * This interval subscriber is shared by countDown, the skip button and onDestroy, and stays
     * null until an advert image is shown.
     */
    private DisposableSubscriber<Long> subscriber;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        advImage = findViewById(R.id.imageView);
        tvJump = findViewById(R.id.tv_jump);
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disposeInterval();//若使用countDownTimer,需要使其归零
                isJump = true;//此标识符的作用在如果自动跳转与手动跳转同时出现时，只需执行一次跳转主页的动作
                goToMain();//跳首页
            }
        });
        // The advert lookup and the permission prompt start together; the lookup waits one second,
        // while the prompt can appear at once.
        getAdvDelayed();
        requestStorageAccessPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which reports to the callbacks below and, on a
        // full grant, runs the method annotated with this request code again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 延迟1秒后获取广告
     */
    private void getAdvDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getAdv();
            }
        }, 1000);
    }

    final void getAdv() {
        if (Utils.isNetworkAvailable(this)) {
            advPresenter = new AdvPresenter(this);
            advPresenter.getAdv("1");
        } else {
            goToMain();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(startEnterAnim, startExitAnim);
    }

    /**
     * The handler is created on the main thread, so its messages and the delayed advert runnable
     * run there; COUNT_DOWN rewrites the skip label, and JUMP opens MainActivity unless the user
     * already skipped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case JUMP:
                    if (!isJump) {
                        goToMain();
                    }
                    break;
                case COUNT_DOWN:
                    int time = msg.arg1;
                    tvJump.setText("跳过 " + time + " s");
                    break;
            }
        }
    };
    private final int JUMP = 2, COUNT_DOWN = 3;
    private boolean isJump = false;
    /**
     * Seconds left in the countdown: starting at 5, the ticks at one to four seconds show 4, 3, 2
     * and 1, and the fifth tick, finding 1, calls goToMain.
     */
    int coutDownTime = 5;

    /**
     * 跳首页
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // finish follows so that Back from MainActivity does not return to the splash, and
        // onDestroy then stops the countdown.
        startActivity(intent);
        finish();
    }

    @Override
    public void getAdvSucc(AdverResult adverResult) {
        // An advert is shown only for errcode 0 with a non-null image path; every other result
        // falls through to MainActivity.
        if (adverResult.errcode == 0 && adverResult.data.image != null) {
            tvJump.setVisibility(View.VISIBLE);
            String imageUrl = adverResult.domain + adverResult.data.image;
            MyBitmapUtil myBitmapUtil = new MyBitmapUtil();
            myBitmapUtil.disPlay(advImage, imageUrl);
            // The skip label becomes visible only here, so it appears only while an advert image
            // is shown.
            countDown();
        } else {
            goToMain();
        }

    }

    @Override
    public void getAdvFail(String errMsg) {
        goToMain();
    }

    @AfterPermissionGranted(REQUEST_FILE_READ_WRITE_PERMISSIONS)
    private void requestStorageAccessPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "应用需要读写SD卡文件的权限",
                    REQUEST_FILE_READ_WRITE_PERMISSIONS, perms);
        }
    }

    /**
     * Neither permission callback changes the splash flow; the advert and the jump to MainActivity
     * go ahead whatever the user chooses.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    private void countDown() {
        // If a live subscriber exists, this call disposes it instead of starting a new interval; a
        // fresh interval starts only when none is active.
        if (subscriber != null && !subscriber.isDisposed()) {
            subscriber.dispose();
        } else {
            subscriber = new DisposableSubscriber<Long>() {
                @Override
                public void onNext(Long aLong) {
                    Log.d(TAG, "time: " + aLong);
                    if (coutDownTime > 1) {
                        coutDownTime--;
                        Message message = Message.obtain();
                        message.what = COUNT_DOWN;
                        message.arg1 = coutDownTime;
                        handler.sendMessage(message);
                    } else {
                        goToMain(); //跳首页
                    }
                }

                @Override
                public void onError(Throwable t) {
                    Log.d(TAG, "onError: " + t.toString());
                }

                @Override
                public void onComplete() {
                }
            };
            // The first tick comes after one second, then one every second; observeOn delivers
            // onNext on the main thread, where goToMain and the handler calls run.
            Flowable.interval(1, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    /**
     * 释放时间
     */
    private void disposeInterval() {
        // Does nothing when no countdown was started or it is already disposed.
        if (subscriber != null && !subscriber.isDisposed()) {
            subscriber.dispose();
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing here, and dropping the pending advert request and messages, keeps further
        // ticks and jumps from reaching a destroyed activity.
        disposeInterval();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
