/*
 * Binds the activity's single recycler field from the layout and clears it again on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradavan.dtjingshuiqilawlens.R;

public class WaterQualityActivity_ViewBinding implements Unbinder {
  private WaterQualityActivity target;

  @UiThread
  public WaterQualityActivity_ViewBinding(WaterQualityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterQualityActivity_ViewBinding(WaterQualityActivity target, View source) {
    this.target = target;

    target.qualityRecycler = Utils.findRequiredViewAsType(source, R.id.quality_recycler, "field 'qualityRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterQualityActivity target = this.target;
    // Because target is nulled before the field is cleared, any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualityRecycler = null;
  }
}
