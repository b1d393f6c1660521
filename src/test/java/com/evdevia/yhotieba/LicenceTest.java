/*
 * Checks registration behaviour at start-up and while posting. The first test starts the app
 * against servers publishing 1.0, an empty version and 2.0. Only 2.0 brings the new-version
 * dialog, and its positive button queues one download. The second test backdates the stored
 * install date by four days so the trial has ended. It then expects the registration dialog both
 * at start and when posting begins, and no javascript: call sent to the page.
 */
package com.evdevia.yhotieba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    @Test
    public void startReadsTheRegistrationListAndOffersANewerVersion() throws Exception {
        App.start("1.0");
        // MainActivity.test holds the text read from the registration list, which shows that this
        // start read the version being served.
        assertEquals("Yhotiebaversion=1.0/", MainActivity.test);
        assertNull("same version, trial running: no dialog", App.dialog());
        App.start("");
        assertEquals("Yhotiebaversion=/", MainActivity.test);
        assertNull("no version in the list: no update offered", App.dialog());

        MainActivity activity = App.start("2.0");
        AlertDialog dialog = App.dialog();
        assertEquals("提示：检测到新版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle(0);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Accepting the update queues exactly one download request.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        Cursor cursor = downloads.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        assertEquals("https://download.vendor.example/yhotieba.apk", cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void anExpiredTrialAsksForRegistrationAndPostsNothing() throws Exception {
        // 4 × 24 × 3600 × 1000 = 345,600,000 ms before now, formatted as a yyyy-MM-dd date.
        String fourDaysAgo = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 4 * 24 * 3600 * 1000L));
        // Written into the "first" preferences before launch, so MainActivity finds this flag and
        // date when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("first", Context.MODE_PRIVATE).edit()
                .putBoolean("isfrist", false).putString("InstallDate", fourDaysAgo).commit();
        MainActivity activity = App.start();
        assertEquals("提示：软件注册", shadowOf(App.dialog()).getTitle().toString());
        App.dialog().dismiss();

        Lists.address(activity, "https://tieba.baidu.com/p/1");
        Lists.content(activity, "你好");
        // Tab 3 starts posting.
        App.tab(activity, 3);
        App.idle(30);
        AlertDialog dialog = App.dialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示：软件注册", shadowOf(dialog).getTitle().toString());
        // No javascript: URL was recorded, so no posting script ran in the page.
        assertFalse(RecordingWebView.CALLS.stream().anyMatch(url -> url.startsWith("javascript:")));
    }
}
