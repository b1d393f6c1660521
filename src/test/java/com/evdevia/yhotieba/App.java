/*
 * Launches MainActivity under Robolectric against a RegistrationServer that publishes a chosen
 * version, then plays the parts of the user and the page. build resets the static state shared
 * between runs. start runs the activity up and polls until the registration check has set
 * MainActivity.test. The remaining helpers click views, advance the main looper's clock, and read
 * back the WebView, dialogs and toasts. The server is kept between tests and restarted only when a
 * different version is asked for.
 */
package com.evdevia.yhotieba;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.evdevia.library.BottomBarLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import vendor.RegistrationServer;

/** Starts MainActivity as the app does, behind the registration stand-in, and plays the user's and the page's part. */
final class App {
    /**
     * Static fields, so one server outlives a single test; stubVersion records which version it
     * serves.
     */
    private static RegistrationServer stub;
    private static String stubVersion;

    static ActivityController<MainActivity> build(String version) throws Exception {
        // Example: start("1.0") twice reuses one server, while a following start("2.0") stops it
        // and starts a new one.
        if (!version.equals(stubVersion)) {
            if (stub != null) {
                stub.stop();
            }
            stub = RegistrationServer.start(version);
            stubVersion = version;
        }
        // a device always has an ANDROID_ID
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Cleared so the polling in start can tell when this launch has finished reading the
        // registration list.
        MainActivity.test = null;
        // Cleared so that calls recorded in earlier tests do not show up in this one.
        RecordingWebView.CALLS.clear();
        return Robolectric.buildActivity(MainActivity.class);
    }

    /** Creates MainActivity, waits until it has dealt with the registration list, and the home page starts loading. */
    static MainActivity start(String version) throws Exception {
        MainActivity activity = build(version).setup().get();
        // Polls at most 400 times at 10 ms, about four seconds in all, idling the main looper on
        // each turn so posted results can run. It carries on even if test is still null.
        for (int i = 0; i < 400 && MainActivity.test == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The page start is reported by hand so the activity sees its first page begin, as it
        // would on a device.
        pageStarted(activity, "https://tieba.baidu.com");
        return activity;
    }

    static MainActivity start() throws Exception {
        return start("1.0");
    }

    static void idle(double seconds) {
        // idleFor moves the looper's clock forward and runs every task due by then, including
        // delayed ones; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    static void tab(MainActivity activity, int position) {
        ((BottomBarLayout) activity.findViewById(R.id.bbl)).getChildAt(position).performClick();
        idle(0);
    }

    static void clickItem(ListView list, int position) {
        // performItemClick needs a row view, so one is made from the adapter the same way the list
        // would show it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle(0);
    }

    static boolean shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String lastUrl(MainActivity activity) {
        // The last URL passed to loadUrl, including the javascript: URLs the activity uses to run
        // scripts in the page.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The page reports that it started loading url, as a WebView does. */
    static void pageStarted(MainActivity activity, String url) {
        WebView webView = activity.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    /** The page's script hands its answer to the java_obj bridge. */
    static void pageAnswers(MainActivity activity, String value) {
        WebView webView = activity.findViewById(R.id.webView);
        ((MainActivity.InJavaScriptLocalObj) shadowOf(webView).getJavascriptInterface("java_obj")).getShareContent(value);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String dialogMessage() {
        AlertDialog dialog = dialog();
        // Returns null when no dialog has been shown yet.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
