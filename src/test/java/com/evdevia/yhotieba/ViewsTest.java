/*
 * Drives MainActivity's buttons, bottom tabs, media key and options menu, and after each step
 * checks which main panels are visible and which URL was loaded. Most buttons toggle: clicking the
 * same one again brings back the home web view. assertShown checks the whole panel set at once, so
 * a step that leaves an extra panel visible fails too.
 */
package com.evdevia.yhotieba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.evdevia.library.BottomBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * Each of the seven panels must be shown exactly when its id is among ids; an empty ids means
     * all of them must be hidden. The panel's entry name is the failure message, so a mismatch
     * names the panel.
     */
    private static void assertShown(MainActivity activity, int... ids) {
        int[] all = {R.id.webView, R.id.webView2, R.id.listView1, R.id.listView2,
                R.id.LinearLayout1, R.id.LinearLayout3, R.id.LinearLayout4};
        for (int id : all) {
            boolean expected = Arrays.stream(ids).anyMatch(shown -> shown == id);
            assertEquals(activity.getResources().getResourceEntryName(id), expected, App.shown(activity, id));
        }
    }

    @Test
    public void toolRow() throws Exception {
        MainActivity activity = App.start();
        App.click(activity, R.id.buttondz);
        assertShown(activity, R.id.listView1, R.id.LinearLayout1);
        App.click(activity, R.id.buttonnr);
        assertShown(activity, R.id.listView2, R.id.LinearLayout3);
        App.click(activity, R.id.buttondl);
        assertShown(activity, R.id.webView);
        assertEquals("https://passport.baidu.com", App.lastUrl(activity));

        Lists.address(activity, "https://tieba.baidu.com/p/7");
        Lists.content(activity, "顶");
        // Reporting page 8 as started while the address list holds page 7 makes the fb target
        // observable: it must reload the page the web view is on, not the list entry.
        App.pageStarted(activity, "https://tieba.baidu.com/p/8");
        App.click(activity, R.id.buttonfb);
        assertEquals("opens the page it is on", "https://tieba.baidu.com/p/8", App.lastUrl(activity));

        // The ym button hides every panel and changes its label to 显示页面; pressing it again
        // restores the web view and the label 隐藏页面.
        App.click(activity, R.id.buttonym);
        assertShown(activity);
        assertEquals("显示页面", activity.ymButton.getText().toString());
        App.click(activity, R.id.buttonym);
        assertShown(activity, R.id.webView);
        assertEquals("隐藏页面", activity.ymButton.getText().toString());

        App.click(activity, R.id.buttonjn);
        assertTrue(App.shown(activity, R.id.ImageView));
        // The bottom bar is compared with View.INVISIBLE exactly, so GONE would fail here.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bbl).getVisibility());
        App.click(activity, R.id.ImageView);
        assertFalse(App.shown(activity, R.id.ImageView));
        assertTrue(App.shown(activity, R.id.bbl));

        App.click(activity, R.id.buttonsz);
        assertShown(activity, R.id.LinearLayout4);
        App.click(activity, R.id.buttonsz);
        assertShown(activity, R.id.webView);

        App.click(activity, R.id.buttongy);
        assertShown(activity, R.id.webView2);
        assertEquals("file:///android_asset/web/help.html",
                shadowOf((WebView) activity.findViewById(R.id.webView2)).getLastLoadedUrl());
        App.click(activity, R.id.buttongy);
        assertShown(activity, R.id.webView);

        // After tz, the web view must have loaded about:blank and every panel must be hidden.
        App.click(activity, R.id.buttontz);
        assertShown(activity);
        assertEquals("about:blank", App.lastUrl(activity));

        App.click(activity, R.id.buttonmini);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void bottomTabsToggleTheirViews() throws Exception {
        MainActivity activity = App.start();
        // Tab indices count from 0, so 1 is the address tab and 2 the content tab, matching the
        // title order 首页 地址 内容 开始 停止 checked in StartTest. Tapping the same tab again returns to
        // the web view.
        App.tab(activity, 1);
        assertShown(activity, R.id.listView1, R.id.LinearLayout1);
        App.tab(activity, 1);
        assertShown(activity, R.id.webView);
        App.tab(activity, 2);
        assertShown(activity, R.id.listView2, R.id.LinearLayout3);
        App.tab(activity, 0);
        assertShown(activity, R.id.webView);
        // After dl loads the login page, tab 0 must reload the home URL, not only show the web
        // view.
        App.click(activity, R.id.buttondl);
        App.tab(activity, 0);
        assertEquals("back to the home page", "https://tieba.baidu.com", App.lastUrl(activity));
    }

    @Test
    public void mediaKeyPausesAndResumesThePage() throws Exception {
        MainActivity activity = App.start();
        // CALLS is a static list, so clearing it drops what earlier starts and tests recorded,
        // leaving only the calls from the two key presses below.
        RecordingWebView.CALLS.clear();
        // Key code 85 is KEYCODE_MEDIA_PLAY_PAUSE; the first press must pause and the second
        // resume, each returning true as handled.
        assertTrue(activity.onKeyDown(85, new KeyEvent(KeyEvent.ACTION_DOWN, 85)));
        assertTrue(activity.onKeyDown(85, new KeyEvent(KeyEvent.ACTION_DOWN, 85)));
        assertEquals(Arrays.asList("onPause", "onResume"), RecordingWebView.CALLS);
    }

    @Test
    public void optionsMenuAddsAndRemovesTabs() throws Exception {
        MainActivity activity = App.start();
        BottomBarLayout bar = activity.findViewById(R.id.bbl);
        // Adding a tab gives six and selects the new one at index 5.
        shadowOf(activity).clickMenuItem(R.id.action_add_item);
        assertEquals(6, bar.getChildCount());
        assertTrue(bar.getChildAt(5).isSelected());

        // Opening the address panel first shows that removing a tab also brings the screen back to
        // the home web view.
        App.click(activity, R.id.buttondz);
        shadowOf(activity).clickMenuItem(R.id.action_remove_item);
        // The checks below follow App.idle(0), so any work the removal posts to the looper is
        // expected to have run before the tab count and selection are compared.
        App.idle(0);
        assertEquals(5, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isSelected());
        assertShown(activity, R.id.webView);
    }
}
