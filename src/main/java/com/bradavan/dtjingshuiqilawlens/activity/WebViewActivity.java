/*
 * Shows a bundled HTML page chosen by the "type" string extra. initView picks the asset file to
 * load, and setTitle maps the same value to a title string, so both must agree on the accepted
 * values. Links clicked inside the page are loaded in the same view.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.view.ProgressWebView;

public class WebViewActivity extends CommonMainBarActivity {

    @BindView(R.id.web_view)
    ProgressWebView webView;

    private String type;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_clause;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Read before initAppBar, since setTitle depends on type if the app bar asks for the
        // title.
        type = getIntent().getStringExtra("type");
        initAppBar();

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        // With wide viewport on, the page's viewport width is honoured, and overview mode then
        // scales that width down to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        //背景色
        webView.setBackgroundColor(Color.TRANSPARENT);

        // A null type skips loading entirely, leaving the view empty; unknown values fall back to
        // use.html, the same page as "clause".
        if (type != null) {
            if (type.equals("clause")) {
                webView.loadUrl("file:///android_asset/html/use.html");
            } else if (type.equals("help")) {
                webView.loadUrl("file:///android_asset/html/help.html");
            } else if (type.equals("introduce")) {
                webView.loadUrl("file:///android_asset/html/intrduce.html");
            } else {
                webView.loadUrl("file:///android_asset/html/use.html");
            }
        }

        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected String setTitle() {
        // Stays null when type is null; an unknown value gets the lease protocol title even though
        // its page is use.html.
        String title = null;

        if (type != null) {
            if (type.equals("clause")) {
                title = getString(R.string.user_protocol_text);
            } else if (type.equals("help")) {
                title = getString(R.string.common_problem_text);
            } else if (type.equals("introduce")) {
                title = getString(R.string.about_us_text);
            } else {
                title = getString(R.string.lease_protocol_title_text);
            }
        }

        return title;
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

    /**
     * Loading the url itself and returning true keeps every clicked link inside this WebView
     * instead of handing it to another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // onPageFinished and onReceivedError are empty, so completion and load errors cause no
        // reaction on this screen.
        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }
    };


}
