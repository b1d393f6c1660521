/*
 * Fills the address and content lists by typing into their input fields and pressing the add
 * buttons. Reads any list back as the strings its adapter holds, header row included.
 */
package com.evdevia.yhotieba;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** Fills and reads the address and content lists through their own views. */
final class Lists {
    static void address(MainActivity activity, String url) {
        activity.GetValue.setText(url);
        App.click(activity, R.id.button1);
    }

    static void content(MainActivity activity, String text) {
        activity.GetValue2.setText(text);
        App.click(activity, R.id.button4);
    }

    static List<String> items(MainActivity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Position 0 is the header, such as 目标地址列表：1, so the entries start at position 1.
            items.add((String) list.getItemAtPosition(i));
        }
        return items;
    }
}
