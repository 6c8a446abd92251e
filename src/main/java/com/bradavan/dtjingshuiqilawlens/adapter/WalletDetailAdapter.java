package com.bradavan.dtjingshuiqilawlens.adapter;

import android.content.Context;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.http.result.WalletDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Wallet records; WalletDetailResult carries no field yet, so a row shows nothing of its own.
 */
public class WalletDetailAdapter extends BaseQuickAdapter<WalletDetailResult, BaseViewHolder> {

    public WalletDetailAdapter(Context context) {
        super(R.layout.item_wallet_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailResult item) {
    }
}
