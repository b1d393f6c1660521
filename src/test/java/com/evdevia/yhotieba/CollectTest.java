/*
 * Checks the collect button. It loads the typed page, shows the progress bar and becomes a stop
 * button, and later runs a script that hands the page's links back through java_obj. The links go
 * into the address list without repeats. On a forum page it then turns to the next page and
 * collects again; on other pages it asks for the rest of the page. collect runs the shared first
 * round, and finish checks that a geturlfinish answer ends it and that nothing more is sent to the
 * page.
 */
package com.evdevia.yhotieba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    /**
     * Thread links (/p/) and one forum link (/f?kw=), with /p/1 given twice. A forum page keeps
     * only the two distinct thread links, and any other page keeps only the forum link.
     */
    private static final String LINKS = "https://tieba.baidu.com/p/1#sub|帖子一\n"
            + "https://tieba.baidu.com/f?kw=java#sub|java吧\n"
            + "https://tieba.baidu.com/p/1#sub|帖子一\n"
            + "https://tieba.baidu.com/p/2#sub|帖子二\n";

    private static MainActivity collect(String page) throws Exception {
        MainActivity activity = App.start();
        activity.GetValue.setText(page);
        App.click(activity, R.id.button1a);
        assertEquals(page, App.lastUrl(activity));
        assertEquals("停止", activity.cjButton.getText().toString());
        assertTrue(App.shown(activity, R.id.progressBar));
        // Waits long enough for the activity to ask the page for its links.
        App.idle(6);
        assertTrue(App.lastUrl(activity).contains("window.java_obj.getShareContent(str)"));
        App.pageAnswers(activity, LINKS);
        // Gives the activity time to handle the answer before the list is read.
        App.idle(2);
        return activity;
    }

    private static void finish(MainActivity activity) {
        App.pageAnswers(activity, "geturlfinish");
        App.idle(1);
        assertEquals("采集", activity.cjButton.getText().toString());
        assertFalse(App.shown(activity, R.id.progressBar));
        int calls = RecordingWebView.CALLS.size();
        App.idle(30);
        // The number of calls is the same before and after 30 idle seconds, so no timer keeps
        // polling the page once collection has ended.
        assertEquals("nothing more is asked of the page", calls, RecordingWebView.CALLS.size());
    }

    @Test
    public void collectsThreadLinksFromAForumPageWithoutRepeatsPageByPageUntilFinish() throws Exception {
        MainActivity activity = collect("https://tieba.baidu.com/f?kw=java");
        assertEquals(Arrays.asList("目标地址列表：2", "https://tieba.baidu.com/p/1#sub|帖子一\n", "https://tieba.baidu.com/p/2#sub|帖子二\n"),
                Lists.items(activity, R.id.listView1));
        assertTrue("turns to the next page", App.lastUrl(activity).contains("frs_list_pager"));
        // Waits for the next page before the second collection script runs.
        App.idle(7);
        assertTrue("collects again", App.lastUrl(activity).contains("window.java_obj.getShareContent(str)"));
        App.pageAnswers(activity, "https://tieba.baidu.com/p/3#sub|帖子三\n");
        App.idle(2);
        // The header plus three distinct thread links: /p/1, /p/2 and /p/3.
        assertEquals(4, Lists.items(activity, R.id.listView1).size());
        finish(activity);
    }

    @Test
    public void collectsForumLinksFromOtherPages() throws Exception {
        MainActivity activity = collect("https://tieba.baidu.com/f/index/forumclass");
        assertEquals(Arrays.asList("目标地址列表：1", "https://tieba.baidu.com/f?kw=java#sub|java吧\n"),
                Lists.items(activity, R.id.listView1));
        // Instead of turning pages, a page that is not a forum gets a script that reads it to its
        // end.
        assertTrue("the page is read to its end", App.lastUrl(activity).contains("geturlfinish"));
        finish(activity);
    }
}
