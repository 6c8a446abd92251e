/*
 * Base activity that fixes the startup order, builds an optional title bar from subclass callbacks
 * and owns one reused progress dialog with an optional auto-close timer. initAppBar looks up bar
 * views, so it works only after setContentView, for example from initView. The dialog,
 * dialogHandler and closeDialog share state: every close cancels a pending timer, and onDestroy
 * closes the dialog so it does not outlive the window.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.util.MyToast;

/**
 * Base of the screens that draw the common title bar (layout_common_main_bar): it sets the
 * content view, binds the views, sets the status bar and hands over to initView.
 */
public abstract class CommonMainBarActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    private TextView tvTitle;

    private ProgressDialog progressDialog;

    /**
     * Created with the activity on the main thread, so closeDialog runs on the main looper when
     * the timer fires.
     */
    private final Handler dialogHandler = new Handler();

    private final Runnable closeDialog = new Runnable() {
        @Override
        public void run() {
            closeProgressDialog();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout and initView, so toasts work from the first line of subclass
        // setup.
        MyToast.init(this);
        // The layout must be set before ButterKnife.bind, which looks up views in it; initView
        // comes last so it sees bound fields.
        setContentView(getLayoutResID());
        ButterKnife.bind(this);
        setStatusBar();
        initView(savedInstanceState);
    }

    protected abstract int getLayoutResID();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract String setTitle();

    protected abstract String setRightText();

    protected abstract void onBackClick();

    protected abstract void onRightClick();

    /**
     * Empty by default; called after binding and before initView, so an override can use bound
     * views.
     */
    protected void setStatusBar() {
    }

    protected void initAppBar() {
        // Defaults: back arrow shown, text on the right, primary-colour bar, white title and text,
        // no icon.
        initAppBar(true, true, R.color.colorPrimary, Color.WHITE, 0);
    }

    /**
     * @param rightIsText true shows setRightText() on tv_right, false shows rightIconRes there
     */
    protected void initAppBar(boolean showBack, boolean rightIsText, int barColourRes, int titleColour, int rightIconRes) {
        // barColourRes is a resource id, while titleColour below is a colour value, not a
        // resource.
        findViewById(R.id.common_main_bar_rl).setBackgroundResource(barColourRes);
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setTextColor(titleColour);
        tvTitle.setText(setTitle());
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setTextColor(titleColour);
        // setRightText is asked for only in text mode.
        String rightText = rightIsText ? setRightText() : null;
        if (rightIsText) {
            tvRight.setText(rightText);
        } else {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIconRes, 0);
        }
        // Hidden only in text mode with a null text: null gives GONE, while "" gives VISIBLE with
        // nothing shown; icon mode is always visible, even with rightIconRes 0.
        tvRight.setVisibility(rightIsText && rightText == null ? View.GONE : View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
    }

    /**
     * A title set after initAppBar, such as UserInputMacActivity's filter mode, reaches the bar too.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // tvTitle stays null until initAppBar runs, so before that only the window title changes.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void showProgressDialog(String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        // One dialog is made lazily and reused; later calls only update its message and cancel
        // flags.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        progressDialog.show();
    }

    /**
     * Shows the dialog and closes it after the given seconds, unless closed earlier.
     */
    public void showTimerProgressDialog(String msg, int seconds) {
        showProgressDialog(msg, true, false);
        // Removing first restarts the countdown instead of stacking closes: showing for 10 s and
        // again for 3 s two seconds later closes 3 s after the second call.
        dialogHandler.removeCallbacks(closeDialog);
        // The long literal makes the product a long, so large second counts do not overflow int.
        dialogHandler.postDelayed(closeDialog, seconds * 1000L);
    }

    public void closeProgressDialog() {
        // Cancelling the timer first keeps an old countdown from closing a dialog shown later.
        dialogHandler.removeCallbacks(closeDialog);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the dialog is not left attached to a finished window.
        closeProgressDialog();
        super.onDestroy();
    }
}
