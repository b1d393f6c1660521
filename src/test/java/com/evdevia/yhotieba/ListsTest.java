/*
 * Exercises the address and content lists through the UI: adding, picking, deleting and clearing
 * entries, importing a text file into whichever list is shown, and rejecting bad input. The header
 * row carries the count, and after a pick it also shows the picked position over the count, such
 * as 目标地址列表：1/1. pick presses an import button, checks that it asked for ACTION_GET_CONTENT, and
 * returns a result holding the given Uri.
 */
package com.evdevia.yhotieba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private static final String URL = "https://tieba.baidu.com/p/1";

    @Test
    public void addressListAddCaptureSelectOpenDeleteClear() throws Exception {
        MainActivity activity = App.start();
        Lists.address(activity, URL);
        assertEquals(Arrays.asList("目标地址列表：1", URL), Lists.items(activity, R.id.listView1));

        // button10 puts the home address into the input field.
        App.click(activity, R.id.button10);
        assertEquals("https://tieba.baidu.com", activity.GetValue.getText().toString());

        // Position 1 is the first entry; clicking it shows the entry in a toast and marks it in
        // the header.
        App.clickItem(activity.listview1, 1);
        assertEquals(URL, ShadowToast.getTextOfLatestToast());
        assertEquals("目标地址列表：1/1", Lists.items(activity, R.id.listView1).get(0));

        App.click(activity, R.id.buttondz);
        ListView list = activity.listview1;
        // A long press on an entry opens it in the WebView and hides the list.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(URL, App.lastUrl(activity));
        assertTrue(App.shown(activity, R.id.webView));
        assertFalse(App.shown(activity, R.id.listView1));

        // button2 deletes the picked entry, leaving a count of 0.
        App.click(activity, R.id.button2);
        assertEquals(Arrays.asList("目标地址列表：0"), Lists.items(activity, R.id.listView1));

        Lists.address(activity, URL);
        Lists.address(activity, URL + "2");
        // Clearing leaves the header with no count at all, unlike deleting the last entry.
        App.click(activity, R.id.button3);
        assertEquals(Arrays.asList("目标地址列表："), Lists.items(activity, R.id.listView1));
    }

    @Test
    public void contentListAddSelectDeleteClear() throws Exception {
        MainActivity activity = App.start();
        Lists.content(activity, "第一条");
        Lists.content(activity, "第二条");
        assertEquals(Arrays.asList("帖子内容列表：2", "第一条", "第二条"), Lists.items(activity, R.id.listView2));

        App.clickItem(activity.listview2, 1);
        assertEquals("第一条", ShadowToast.getTextOfLatestToast());
        assertEquals("帖子内容列表：1/2", Lists.items(activity, R.id.listView2).get(0));

        // button5 deletes the picked content entry, so only 第二条 is left.
        App.click(activity, R.id.button5);
        assertEquals(Arrays.asList("帖子内容列表：1", "第二条"), Lists.items(activity, R.id.listView2));

        // Clearing the content list also drops the count from its header.
        App.click(activity, R.id.button6);
        assertEquals(Arrays.asList("帖子内容列表："), Lists.items(activity, R.id.listView2));
    }

    private static void pick(MainActivity activity, int importButton, Uri uri) {
        App.click(activity, importButton);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // receiveResult hands the result to the activity as the system would once the picker
        // closes.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        App.idle(0);
    }

    @Test
    public void importFillsTheListThatIsShown() throws Exception {
        MainActivity activity = App.start();
        File links = File.createTempFile("links", ".txt");
        // Two lines, giving two entries; the file Uri is read straight from its path.
        Files.write(links.toPath(), (URL + "\n" + URL + "2\n").getBytes(StandardCharsets.UTF_8));
        App.click(activity, R.id.buttondz);
        pick(activity, R.id.button1b, Uri.fromFile(links));
        assertEquals(Arrays.asList("目标地址列表：2", URL, URL + "2"), Lists.items(activity, R.id.listView1));

        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/words.txt");
        // The resolver serves these bytes for the content Uri, so the import goes through the copy
        // path, under a name ending in .txt.
        shadowOf(activity.getContentResolver()).registerInputStream(document,
                new ByteArrayInputStream("你好\n再见\n".getBytes(StandardCharsets.UTF_8)));
        // buttonnr shows the content list, so this import fills that list rather than the address
        // list.
        App.click(activity, R.id.buttonnr);
        pick(activity, R.id.button4b, document);
        assertEquals(Arrays.asList("帖子内容列表：2", "你好", "再见"), Lists.items(activity, R.id.listView2));
    }

    @Test
    public void wrongEntriesShowTheirTipAndChangeNoList() throws Exception {
        MainActivity activity = App.start();
        Lists.address(activity, "tieba.baidu.com");
        assertEquals("请添加以http://或https://开头的网址！", App.dialogMessage());
        Lists.content(activity, "   ");
        assertEquals("请填写一些有内容的发帖或评论文字！", App.dialogMessage());
        App.click(activity, R.id.buttondz);
        // An empty .csv file is refused with the UTF-8 TXT tip, and the missing .txt path that
        // follows is expected to add nothing.
        pick(activity, R.id.button1b, Uri.fromFile(File.createTempFile("links", ".csv")));
        assertEquals("请选择以UTF8格式编辑保存的TXT文本文件！ ", App.dialogMessage());
        pick(activity, R.id.button1b, Uri.fromFile(new File("/no/such/links.txt")));
        App.click(activity, R.id.buttontz);
        // After buttontz, button10 answers with a usage tip instead of filling the field.
        App.click(activity, R.id.button10);
        assertTrue(App.dialogMessage().startsWith("可通过首页按钮打开目标贴吧分类列表"));

        // None of the wrong inputs reached either list.
        assertEquals(Arrays.asList("目标地址列表："), Lists.items(activity, R.id.listView1));
        assertEquals(Arrays.asList("帖子内容列表："), Lists.items(activity, R.id.listView2));
    }
}
