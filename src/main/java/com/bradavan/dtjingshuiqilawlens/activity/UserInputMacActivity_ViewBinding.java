/*
 * Connects UserInputMacActivity's view fields to views under a root and sends submit clicks to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the activity's decor
 * view, the other any root passed in. Each lookup throws if the view is missing or of another
 * type, naming the field in the message. unbind may run once: it clears target first, so a second
 * call throws IllegalStateException.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradavan.dtjingshuiqilawlens.R;

public class UserInputMacActivity_ViewBinding implements Unbinder {
  private UserInputMacActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's fields are nulled.
   */
  private View viewSubmit;

  @UiThread
  public UserInputMacActivity_ViewBinding(UserInputMacActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInputMacActivity_ViewBinding(final UserInputMacActivity target, View source) {
    this.target = target;

    View view;
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEnterMacDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_enter_mac_desc1, "field 'mTvEnterMacDesc1'", TextView.class);
    target.mEtvInputMac = Utils.findRequiredViewAsType(source, R.id.etv_input_mac, "field 'mEtvInputMac'", EditText.class);
    // Found as a plain View first because it serves both the field and the listener; the message
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // ButterKnife's debouncing listener drops further clicks until its posted reset runs on the
    // main looper, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEnterMacDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_enter_mac_desc2, "field 'mTvEnterMacDesc2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInputMacActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvEnterMacDesc1 = null;
    target.mEtvInputMac = null;
    target.mBtnSubmit = null;
    target.mTvEnterMacDesc2 = null;

    // Removing the listener stops the button holding a reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
