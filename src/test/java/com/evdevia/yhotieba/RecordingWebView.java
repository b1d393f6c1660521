package com.evdevia.yhotieba;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Robolectric's WebView shadow, keeping in order every URL the app loads (javascript: ones too) and each onPause/onResume. */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    /**
     * Static and never cleared in this class, so it collects calls from every WebView across
     * tests. A test must clear it before the steps it checks.
     */
    public static final List<String> CALLS = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        CALLS.add(url);
        super.loadUrl(url);
    }

    @Implementation
    @Override
    protected void onPause() {
        CALLS.add("onPause");
        super.onPause();
    }

    @Implementation
    @Override
    protected void onResume() {
        CALLS.add("onResume");
        super.onResume();
    }
}
