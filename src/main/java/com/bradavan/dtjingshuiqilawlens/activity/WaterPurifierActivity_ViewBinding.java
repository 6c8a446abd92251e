/*
 * Connects WaterPurifierActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's fields. It also attaches click handlers to four
 * containers, and each handler forwards to the activity's single onClick. The binding keeps
 * references to those four clickable views so that unbind can detach their listeners later. unbind
 * can succeed only once per instance, and it clears every field the constructor set.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.view.WaveProgress;

public class WaterPurifierActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared, which is how a
   * second unbind call is detected.
   */
  private WaterPurifierActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the three
   * view fields below.
   */
  private View viewWaterData;

  private View viewOpen;

  private View viewWash;

  private View viewFilter;

  @UiThread
  public WaterPurifierActivity_ViewBinding(WaterPurifierActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterPurifierActivity_ViewBinding(final WaterPurifierActivity target, View source) {
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // description names the field in that error, so binding fails at once on a layout lacking any
    // of these views.
    this.target = target;

    // Reused holder for the four views that need both a field and a click listener, so each is
    // found once and then cast.
    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'llParent'", RelativeLayout.class);
    target.rlCommonMainBar = Utils.findRequiredViewAsType(source, R.id.common_main_bar_rl, "field 'rlCommonMainBar'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.waveProgress = Utils.findRequiredViewAsType(source, R.id.wave_progress, "field 'waveProgress'", WaveProgress.class);
    target.tvAfterTdsText = Utils.findRequiredViewAsType(source, R.id.tv_after_tds_text, "field 'tvAfterTdsText'", TextView.class);
    target.tvAfterTds = Utils.findRequiredViewAsType(source, R.id.tv_after_tds, "field 'tvAfterTds'", TextView.class);
    target.tvBeforeTdsText = Utils.findRequiredViewAsType(source, R.id.tv_before_tds_text, "field 'tvBeforeTdsText'", TextView.class);
    target.tvBeforeTds = Utils.findRequiredViewAsType(source, R.id.tv_before_tds, "field 'tvBeforeTds'", TextView.class);
    target.llBeforeTds = Utils.findRequiredViewAsType(source, R.id.ll_before_tds, "field 'llBeforeTds'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_water_data, "field 'llWaterData' and method 'onClick'");
    target.llWaterData = Utils.castView(view, R.id.ll_water_data, "field 'llWaterData'", LinearLayout.class);
    viewWaterData = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick; all four
    // containers share onClick, which gets the clicked view and must tell the sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusRecycler = Utils.findRequiredViewAsType(source, R.id.status_recycler, "field 'statusRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onClick'");
    target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wash, "field 'llWash' and method 'onClick'");
    target.llWash = Utils.castView(view, R.id.ll_wash, "field 'llWash'", LinearLayout.class);
    viewWash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgWash = Utils.findRequiredViewAsType(source, R.id.img_wash, "field 'imgWash'", ImageView.class);
    target.llLock = Utils.findRequiredViewAsType(source, R.id.ll_lock, "field 'llLock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so a second call hits the null check and
    // throws instead of nulling fields again.
    WaterPurifierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.rlCommonMainBar = null;
    target.tvRight = null;
    target.waveProgress = null;
    target.tvAfterTdsText = null;
    target.tvAfterTds = null;
    target.tvBeforeTdsText = null;
    target.tvBeforeTds = null;
    target.llBeforeTds = null;
    target.llWaterData = null;
    target.statusRecycler = null;
    target.llOpen = null;
    target.imgOpen = null;
    target.llWash = null;
    target.imgWash = null;
    target.llLock = null;
    target.llFilter = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity after unbind.
    viewWaterData.setOnClickListener(null);
    viewWaterData = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewWash.setOnClickListener(null);
    viewWash = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
