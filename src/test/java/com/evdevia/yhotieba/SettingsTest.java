/*
 * Checks that the three time fields and three radio groups of MainActivity start from defaults on
 * a first run and carry over to the next start. The first test compares the widgets with the
 * values FileHelper reads back from the settings files. The second changes every setting, leaves
 * through two back presses and expects a fresh activity to show the same values and both lists.
 */
package com.evdevia.yhotieba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Flattens the settings into one string: the three text fields, then one token per radio
     * group. When neither of a group's first two buttons is checked, its third token is used, e.g.
     * neither sxdz nor sjdz checked gives " gddz".
     */
    private static String settings(MainActivity activity) {
        return activity.editText3.getText() + " " + activity.editText4.getText() + " " + activity.editText5.getText()
                + (activity.sxdz.isChecked() ? " sxdz" : activity.sjdz.isChecked() ? " sjdz" : " gddz")
                + (activity.sxnr.isChecked() ? " sxnr" : activity.sjnr.isChecked() ? " sjnr" : " gdnr")
                + (activity.dldt.isChecked() ? " dldt" : activity.yldt.isChecked() ? " yldt" : " sjdt");
    }

    @Test
    public void defaultsAreWrittenWhenNoFileExists() throws Exception {
        MainActivity activity = App.start();
        assertEquals("10 30 30 sxdz sxnr dldt", settings(activity));
        FileHelper files = new FileHelper(activity);
        // The files keep short forms: dzset and nrset hold "sx" where the widgets report sxdz and
        // sxnr, while lcset holds "dldt" in full.
        assertEquals("10 30 30 sx sx dldt", files.read("zrtimeset.txt") + " " + files.read("jgtimeset.txt") + " "
                + files.read("timesset.txt") + " " + files.read("dzset.txt") + " " + files.read("nrset.txt") + " " + files.read("lcset.txt"));
    }

    @Test
    public void backShowsAboutThenSavesListsAndSettingsForTheNextStart() throws Exception {
        MainActivity activity = App.start();
        Lists.address(activity, "https://tieba.baidu.com/p/1");
        Lists.content(activity, "你好");
        activity.editText3.setText("5");
        activity.editText4.setText("7");
        activity.editText5.setText("9");
        activity.sjdz.performClick();
        activity.gdnr.performClick();
        activity.yldt.performClick();

        // The first back press must load the about page rather than finish; the second is only
        // expected to finish after a page-started event for that URL is reported.
        activity.onBackPressed();
        assertEquals("file:///android_asset/web/aboutus.html", App.lastUrl(activity));
        App.pageStarted(activity, "file:///android_asset/web/aboutus.html");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // This second start in the same test must read what the finishing activity saved, so the
        // values set above come back, not the defaults.
        MainActivity next = App.start();
        assertEquals("5 7 9 sjdz gdnr yldt", settings(next));
        // Each list starts with a header whose number is the count of entries after it.
        assertEquals(Arrays.asList("目标地址列表：1", "https://tieba.baidu.com/p/1"), Lists.items(next, R.id.listView1));
        assertEquals(Arrays.asList("帖子内容列表：1", "你好"), Lists.items(next, R.id.listView2));
    }
}
