/*
 * Shows the wallet detail list: initView keeps the context, builds the app bar, then creates a
 * WalletDetailAdapter. The adapter goes into the RecyclerView with a vertical LinearLayoutManager,
 * and a click on any row opens ConsumeDetailActivity.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.adapter.WalletDetailAdapter;
import com.bradavan.dtjingshuiqilawlens.http.result.WalletDetailResult;

import java.util.List;

public class WalletDetailActivity extends CommonMainBarActivity {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.detail_recycler)
    RecyclerView detailRecycler;
    private WalletDetailAdapter detailAdapter;
    private List<WalletDetailResult> mDataList;

    private int requestPage = 1;
    private final int PAGE_COUNT = 10;

    private Context context;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The context must be set before initAdapter, which passes it to both the adapter and the
        // layout manager; reordering these calls would hand them null.
        context = this;
        initAppBar();
        initAdapter();
    }

    @Override
    protected String setTitle() {
        return getString(R.string.money_detail_text);
    }

    @Override
    protected String setRightText() {
        return null;
    }

    @Override
    protected void onBackClick() {
        finish();
    }

    @Override
    protected void onRightClick() {
    }

    private void initAdapter() {
        detailAdapter = new WalletDetailAdapter(context);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and row are ignored, so every row opens the same screen with no
                // extras.
                startActivity(ConsumeDetailActivity.class);
            }
        });
        detailRecycler.setLayoutManager(new LinearLayoutManager(context));
        detailRecycler.setAdapter(detailAdapter);
    }
}
