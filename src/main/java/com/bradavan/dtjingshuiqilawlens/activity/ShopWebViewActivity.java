/*
 * Loads a page given by the launching intent into a WebView bound by ButterKnife; no WebView
 * settings or client are changed here.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradavan.dtjingshuiqilawlens.R;

/**
 * Shows the page whose address comes under "url" in the opening intent.
 */
public class ShopWebViewActivity extends AppCompatActivity {

    @BindView(R.id.shop_webview)
    WebView shopWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web_view);
        // Binding must follow setContentView, so shopWebView is non-null on the next line.
        ButterKnife.bind(this);
        // The extra is read once at creation; a later intent does not reload the page.
        shopWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
