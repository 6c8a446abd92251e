/*
 * Checks that the web page screen picks an asset page and a title from its type extra. With no
 * extra it loads nothing and leaves the title blank. It also checks that the shop screen loads the
 * URL it is given. Robolectric's WebView shadow only records the last loaded URL, which is what
 * the tests compare.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradavan.dtjingshuiqilawlens.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void eachTypeLoadsItsPageUnderItsTitle() {
        // other loads use.html, the same page as clause, but under a different title, so the page
        // and the title are checked separately.
        String[][] cases = {{"clause", "use.html", "用户协议"}, {"help", "help.html", "常见问题"},
                {"introduce", "intrduce.html", "关于我们"}, {"other", "use.html", "租赁协议"}};
        for (String[] c : cases) {
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                    new Intent().putExtra("type", c[0])).setup().get();
            WebView webView = activity.findViewById(R.id.web_view);
            assertEquals("file:///android_asset/html/" + c[1], shadowOf(webView).getLastLoadedUrl());
            assertEquals(c[2], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void noTypeLoadsNothing() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // A null last URL means loadUrl was never called.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shopScreenLoadsTheGivenAddress() {
        ShopWebViewActivity activity = Robolectric.buildActivity(ShopWebViewActivity.class,
                new Intent().putExtra("url", "http://localhost:18080/shop")).setup().get();
        WebView webView = activity.findViewById(R.id.shop_webview);
        assertEquals("http://localhost:18080/shop", shadowOf(webView).getLastLoadedUrl());
    }
}
