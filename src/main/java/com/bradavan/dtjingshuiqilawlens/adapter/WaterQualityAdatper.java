/*
 * Binds each WaterQualityResult to one item_water_quality row, copying its four strings unchanged;
 * BaseQuickAdapter does the inflating and recycling.
 */
package com.bradavan.dtjingshuiqilawlens.adapter;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.http.result.WaterQualityResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WaterQualityAdatper extends BaseQuickAdapter<WaterQualityResult, BaseViewHolder> {

    public WaterQualityAdatper() {
        super(R.layout.item_water_quality);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterQualityResult item) {
        // Each setter returns the same holder, so the four text views are set in one chain.
        helper.setText(R.id.tv_water_status, item.waterStatus)
                .setText(R.id.tv_raw_water, item.rawWaterVal)
                .setText(R.id.tv_pure_water, item.pureWaterVal)
                .setText(R.id.tv_water_unit, item.waterUnit);
    }
}
