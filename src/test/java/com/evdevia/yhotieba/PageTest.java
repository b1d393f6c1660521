/*
 * Checks the page's WebViewClient. Links to the maker's site open in an external ACTION_VIEW
 * activity, while forum pages stay in the WebView. A timeout error is ignored. A failed host
 * lookup loads a retry page whose script reloads the failed URL, and a network-error dialog is
 * shown.
 */
package com.evdevia.yhotieba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
    @Test
    public void makersLinksOpenOutsideAndALostHostShowsARetryPage() throws Exception {
        MainActivity activity = App.start();
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // true means the client has handled the URL, so the WebView does not load it itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.vendor.example/news.html"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.vendor.example/news.html", opened.getDataString());
        assertFalse("tieba pages stay in the app", client.shouldOverrideUrlLoading(webView, "https://tieba.baidu.com/p/1"));

        App.pageStarted(activity, "https://tieba.baidu.com/p/1");
        client.onReceivedError(webView, WebViewClient.ERROR_TIMEOUT, "timeout", "https://tieba.baidu.com/p/1");
        // A timeout brings no dialog; only the host-lookup failure below does.
        assertEquals(null, App.dialog());
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host", "https://tieba.baidu.com/p/1");
        // The retry page is loaded as data and calls location.replace with the URL that failed.
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("window.location.replace('https://tieba.baidu.com/p/1')"));
        assertEquals("网络出错，请检查网络连接！", shadowOf(App.dialog()).getTitle().toString());
    }
}
