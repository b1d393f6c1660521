/*
 * Covers MainActivity's two start paths. An online first start must broadcast one install-shortcut
 * intent, store today's date under InstallDate, load the Tieba home page with the web view and
 * LinearLayout5 showing, and present five bottom tabs. A second start must not add another
 * shortcut. With no active network, the start must show an offline dialog, load the bundled 404
 * page, queue an exit about five seconds out and make no registration request.
 */
package com.evdevia.yhotieba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import android.view.ViewGroup;

import com.evdevia.library.BottomBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Counts the broadcasts sent so far through the application that carry the launcher's
     * install-shortcut action. Broadcasts accumulate over the test, so the count after the second
     * start shows whether another shortcut was sent.
     */
    private static long shortcuts() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.stream().filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
    }

    @Test
    public void firstStartAddsShortcutRecordsInstallDateAndShowsTiebaHome() throws Exception {
        MainActivity activity = App.start();

        assertEquals(1, shortcuts());
        SharedPreferences first = activity.getSharedPreferences("first", Context.MODE_PRIVATE);
        // The expected date comes from the test's own clock, so a run that crosses midnight
        // between the start and this line fails.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), first.getString("InstallDate", null));
        assertEquals("https://tieba.baidu.com", App.lastUrl(activity));
        assertTrue(App.shown(activity, R.id.webView));
        assertTrue(App.shown(activity, R.id.LinearLayout5));
        assertFalse(App.shown(activity, R.id.listView1));
        assertFalse(App.shown(activity, R.id.LinearLayout4));
        BottomBarLayout bar = activity.findViewById(R.id.bbl);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.append(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText()).append(' ');
        }
        assertEquals("首页 地址 内容 开始 停止 ", titles.toString());

        App.start();
        assertEquals("the shortcut is added once", 1, shortcuts());
    }

    @Test
    public void offlineStartWarnsShows404AndSchedulesTheExit() throws Exception {
        // The activity is only built here, not set up, so the network can be removed before its
        // start code runs and sees it.
        ActivityController<MainActivity> controller = App.build("1.0");
        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = controller.setup().get();

        assertEquals("无网络信号，请检查网络连接状况！", App.dialogMessage());
        assertEquals("file:///android_asset/web/404.html", App.lastUrl(activity));
        // The delay of the next queued main-looper task is its scheduled time minus now. An exit
        // posted 5000 ms out, with a few milliseconds spent since, gives e.g. 4997, which falls
        // inside (4900, 5000].
        long exitIn = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue("the exit runs 5 s after the start, not yet", exitIn > 4900 && exitIn <= 5000);
        // Null here means no registration answer was stored during this start.
        assertNull("no registration request offline", MainActivity.test);
    }
}
