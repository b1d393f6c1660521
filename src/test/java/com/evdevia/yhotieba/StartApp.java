/*
 * Prints a text snapshot of the started activity: the loaded URL, whether MainActivity.test holds
 * an answer, each panel's visibility and the bottom bar's tab titles. It then draws the decor view
 * into a bitmap and saves it as a PNG. Native graphics mode and the fixed screen qualifiers give
 * the drawing a real-size window. Nothing is asserted, so the run fails only on an exception.
 */
package com.evdevia.yhotieba;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevia.library.BottomBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app on Robolectric as its host, behind the registration stand-in, prints what the
 * screen shows and writes target/screen.png. Outside the default test run:
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void run() throws Exception {
        MainActivity activity = App.start();
        System.out.println("page loaded: " + App.lastUrl(activity));
        // A null MainActivity.test is printed as "no answer"; any other value is printed as the
        // answer.
        System.out.println("registration list: " + (MainActivity.test == null ? "no answer" : "answered: " + MainActivity.test));
        int[] panels = {R.id.webView, R.id.webView2, R.id.listView1, R.id.listView2, R.id.LinearLayout1,
                R.id.LinearLayout3, R.id.LinearLayout4, R.id.LinearLayout5, R.id.ImageView, R.id.progressBar};
        for (int id : panels) {
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + (App.shown(activity, id) ? "visible" : "hidden"));
        }
        BottomBarLayout bar = activity.findViewById(R.id.bbl);
        StringBuilder tabs = new StringBuilder("tabs:");
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each tab is read as a ViewGroup whose second child is its TextView label; a tab laid
            // out any other way throws ClassCastException here.
            tabs.append(' ').append(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText());
        }
        System.out.println(tabs);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw, so this needs the window laid out by this point.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
