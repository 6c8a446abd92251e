/*
 * Shows a fixed table of water readings that is built from constants, not fetched. Five parallel
 * arrays give each row's name, raw-water value, purified-water value and unit. initView zips the
 * arrays by index into result objects and hands them to an adapter that carries a header view.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.adapter.WaterQualityAdatper;
import com.bradavan.dtjingshuiqilawlens.http.result.WaterQualityResult;

import java.util.ArrayList;
import java.util.List;

public class WaterQualityActivity extends CommonMainBarActivity {

    @BindView(R.id.quality_recycler)
    RecyclerView qualityRecycler;

    private Context context;
    /**
     * The four arrays are read with the same index, so they must keep the same length and order; a
     * sibling shorter than waterStatus would throw ArrayIndexOutOfBoundsException in initView.
     */
    private String[] waterStatus = new String[]{"TOC", "COD", "浊度", "色度", "温度"};
    private String[] rawWater = new String[]{"50.0", "45.0", "28.0", "10.0", "16.0"};
    private String[] pureWater = new String[]{"10.0", "2.0", "3.0", "4.0", "5.0"};
    private String[] waterUnit = new String[]{"mg/L", "mg/L", "mg/L", "mg/L", "°C"};
    private WaterQualityAdatper waterQualityAdatper;
    private List<WaterQualityResult> dataList;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_water_quality;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        context = this;
        initAppBar();
        qualityRecycler.setLayoutManager(new LinearLayoutManager(context));
        dataList = new ArrayList<>();

        // Example: i = 0 builds a row named TOC with raw value 50.0, purified value 10.0 and unit
        // mg/L; i = 4 gives the temperature row in °C.
        for (int i = 0; i < waterStatus.length; i++) {
            WaterQualityResult qualityResult = new WaterQualityResult();
            qualityResult.waterStatus = waterStatus[i];
            qualityResult.rawWaterVal = rawWater[i];
            qualityResult.pureWaterVal = pureWater[i];
            qualityResult.waterUnit = waterUnit[i];
            dataList.add(qualityResult);
        }

        qualityRecycler.setLayoutManager(new LinearLayoutManager(context));
        waterQualityAdatper = new WaterQualityAdatper();
        waterQualityAdatper.addHeaderView(getHeaderView());
        qualityRecycler.setAdapter(waterQualityAdatper);
        waterQualityAdatper.setNewData(dataList);
    }

    @Override
    protected String setTitle() {
        return getString(R.string.water_quality_text);
    }

    @Override
    protected String setRightText() {
        return null;
    }

    /**
     * Closes the screen; the right button has no action, matching the null right text.
     */
    @Override
    protected void onBackClick() {
        finish();
    }

    @Override
    protected void onRightClick() {

    }

    private View getHeaderView() {
        // Passing false for attachToRoot uses the recycler's parent only to resolve layout params,
        // and the inflated header is not added to that parent.
        return getLayoutInflater().inflate(R.layout.header_water_quality, (ViewGroup) qualityRecycler.getParent(), false);
    }

}
