/*
 * Checks automatic posting, which tab 3 starts and tab 4 stops. Each test sets the two wait fields
 * to 0, then reads back through steps what the WebView was told. That covers the pages loaded and
 * the script steps recognised in them: choosing a floor, entering text or a title, and sending.
 * The cases cover replies to threads against new posts to forums, the trial's post limit, floor
 * choice, fixed and random order, empty lists, and a picked entry that was later deleted.
 */
package com.evdevia.yhotieba;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PostTest {
    private static final String THREAD = "https://tieba.baidu.com/p/100";
    private static final String FORUM = "https://tieba.baidu.com/f?kw=java";

    /** What the page was told to do since the start: pages loaded and the posting scripts' steps. */
    private static List<String> steps() {
        List<String> steps = new ArrayList<>();
        for (String call : RecordingWebView.CALLS) {
            if (call.startsWith("http")) {
                steps.add(call);
            } else if (call.contains("mtarget[mtarget.length-1]")) {
                steps.add("reply to last floor");
            } else if (call.contains("mtarget[0].getElementsByTagName")) {
                steps.add("reply to first floor");
            } else if (call.contains("Math.random() * mtarget.length")) {
                steps.add("reply to random floor");
            } else if (call.contains("j_editor_for_container") || call.contains("ueditor_replace")) {
                // The text between <p> and </p>; for example, a script holding <p>顶</p> gives
                // "text 顶".
                steps.add("text " + call.substring(call.indexOf("<p>") + 3, call.indexOf("</p>")));
            } else if (call.contains("[0].value ='")) {
                // The title is everything from after value =' up to the last single quote in the
                // call.
                steps.add("title " + call.substring(call.indexOf("value ='") + 8, call.lastIndexOf("'")));
            } else if (call.contains("lzl_panel_submit") || call.contains("poster_submit")) {
                steps.add("send");
            }
        }
        // Drops the first step, which is recorded at start-up before any posting.
        return steps.subList(1, steps.size());
    }

    private static MainActivity startWithoutWaits() throws Exception {
        MainActivity activity = App.start();
        // Both waits are set to 0 so that the posting runs within the idle time each test allows.
        activity.editText3.setText("0");
        activity.editText4.setText("0");
        return activity;
    }

    @Test
    public void postsRepliesToThreadsAndNewPostsToForumsInOrderUntilTheTrialLimit() throws Exception {
        MainActivity activity = startWithoutWaits();
        Lists.address(activity, THREAD);
        Lists.address(activity, FORUM);
        Lists.content(activity, "你好 世界");
        App.tab(activity, 3);
        App.idle(60);

        // Thread, forum, then the thread again. Threads get a reply to the last floor, and the
        // forum gets a new post titled 你好 from the text 你好 世界. The third post reaches the trial
        // limit.
        assertEquals(Arrays.asList(
                THREAD, "reply to last floor", "text 你好 世界", "send",
                FORUM, "text 你好 世界", "title 你好", "send",
                THREAD, "reply to last floor", "text 你好 世界", "send"), steps());
        // The limit is reported with a tip, and the button goes back to 开始.
        assertEquals("未注册用户发送的帖子数量有一定限制！ ", App.dialogMessage());
        assertEquals("开始", activity.fbButton.getText().toString());
    }

    @Test
    public void floorChoiceAndStop() throws Exception {
        MainActivity activity = startWithoutWaits();
        Lists.address(activity, THREAD);
        Lists.content(activity, "顶");
        // yldt picks the first floor; sjdt, clicked later, picks a random floor.
        activity.yldt.performClick();
        App.tab(activity, 3);
        App.idle(7);
        App.tab(activity, 4);
        App.idle(3);
        activity.sjdt.performClick();
        App.tab(activity, 3);
        App.idle(7);
        App.tab(activity, 4);
        App.idle(60);

        // Each round is one reply and then one more load of the thread before tab 4 stops it; the
        // second round loads the thread again.
        assertEquals(Arrays.asList(
                THREAD, "reply to first floor", "text 顶", "send", THREAD,
                THREAD, "reply to random floor", "text 顶", "send", THREAD), steps());
    }

    @Test
    public void fixedAndRandomOrder() throws Exception {
        MainActivity activity = startWithoutWaits();
        Lists.address(activity, THREAD);
        Lists.address(activity, "https://tieba.baidu.com/p/200");
        Lists.content(activity, "一");
        Lists.content(activity, "二");
        // Position 2 picks /p/200 and 二, and with gddz and gdnr the same pair is used for every
        // post.
        App.clickItem(activity.listview1, 2);
        App.clickItem(activity.listview2, 2);
        activity.gddz.performClick();
        activity.gdnr.performClick();
        App.tab(activity, 3);
        // Twenty seconds are enough for two posts and the start of a third load.
        App.idle(20);
        assertEquals(Arrays.asList(
                "https://tieba.baidu.com/p/200", "reply to last floor", "text 二", "send",
                "https://tieba.baidu.com/p/200", "reply to last floor", "text 二", "send", "https://tieba.baidu.com/p/200"), steps());

        Set<String> addresses = new HashSet<>();
        Set<String> contents = new HashSet<>();
        // Over 40 rounds of choosing order and then random, both sets must reach every entry of
        // their list.
        for (int i = 0; i < 40; i++) {
            activity.sxdz.performClick();
            activity.sjdz.performClick();
            addresses.add(activity.strurl);
            activity.sxnr.performClick();
            activity.sjnr.performClick();
            contents.add(activity.srtxt);
        }
        assertEquals(new HashSet<>(Arrays.asList(THREAD, "https://tieba.baidu.com/p/200")), addresses);
        assertEquals(new HashSet<>(Arrays.asList("一", "二")), contents);
    }

    @Test
    public void orderChoiceWithOnlyTheHeaderOrADeletedPosition() throws Exception {
        MainActivity activity = startWithoutWaits();
        // Choosing an order while the lists hold only their headers must not fail.
        activity.sjdz.performClick();
        activity.sxdz.performClick();
        activity.sjnr.performClick();
        activity.sxnr.performClick();
        Lists.address(activity, THREAD);
        Lists.address(activity, FORUM);
        // FORUM at position 2 is picked and then deleted, so fixed and then sequential order must
        // fall back to THREAD.
        App.clickItem(activity.listview1, 2);
        App.click(activity, R.id.button2);
        activity.gddz.performClick();
        activity.sxdz.performClick();
        assertEquals(THREAD, activity.strurl);
        Lists.content(activity, "一");
        Lists.content(activity, "二");
        App.clickItem(activity.listview2, 2);
        App.click(activity, R.id.button5);
        activity.gdnr.performClick();
        activity.sxnr.performClick();
        assertEquals("一", activity.srtxt);
    }

    @Test
    public void emptyListsStopItWithTheirTips() throws Exception {
        MainActivity activity = startWithoutWaits();
        App.tab(activity, 3);
        // With no address, posting stops at once with the address tip.
        assertEquals("请在地址列表中添加目标的网页地址！", App.dialogMessage());
        Lists.address(activity, THREAD);
        App.tab(activity, 3);
        // With an address but no content, it stops with the content tip.
        assertEquals("请在内容列表中添加发送的内容！", App.dialogMessage());
        App.idle(30);
        // Nothing was sent to the page after start-up.
        assertEquals(0, steps().size());
    }

    @Test
    public void postsToTheFirstItemWhenTheSelectedOneWasDeleted() throws Exception {
        MainActivity activity = startWithoutWaits();
        Lists.address(activity, THREAD);
        Lists.address(activity, FORUM);
        // The picked FORUM entry and the content 二 are deleted, so posting uses the first item of
        // each list and is still running, showing 停止, after one post.
        App.clickItem(activity.listview1, 2);
        App.click(activity, R.id.button2);
        Lists.content(activity, "一");
        Lists.content(activity, "二");
        activity.gdnr.performClick();
        App.clickItem(activity.listview2, 2);
        App.click(activity, R.id.button5);
        App.tab(activity, 3);
        App.idle(7);

        assertEquals(Arrays.asList(THREAD, "reply to last floor", "text 一", "send"), steps());
        assertEquals("停止", activity.fbButton.getText().toString());
    }
}
