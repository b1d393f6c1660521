/*
 * Lays bottom-bar items side by side at equal widths and keeps the index of the selected one in
 * mCurrentItem. addItem hooks each item's click to setCurrentItem with that item's index at click
 * time. Clicks and calls from code therefore take the same path: only that child is marked
 * selected, then the listener gets the previous and new positions. removeItem shifts mCurrentItem
 * down so it stays on the same item, or on the one before the removed one.
 */
package com.evdevia.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部菜单栏：横向排列 BottomBarItem，点击一项即选中它并通知监听器（重复点击已选中的一项也会通知）。
 */
public class BottomBarLayout extends LinearLayout {
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Index of the selected child. It starts at 0, so the first item added comes up selected.
     */
    private int mCurrentItem;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void addItem(final BottomBarItem item) {
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOfChild is looked up when the click happens, so the position is still right
                // after earlier items have been removed.
                setCurrentItem(indexOfChild(v));
            }
        });
        // Before addView, getChildCount() is the index this item is about to get, so it starts
        // selected only if that index equals mCurrentItem.
        item.setSelected(getChildCount() == mCurrentItem);
        // A width of 0 with weight 1 splits the bar's width equally among all items.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void removeItem(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        removeViewAt(position);
        // Example: with mCurrentItem 2, removing item 1 or item 2 makes it 1, and removing item 3
        // leaves it at 2; it never goes below 0.
        if (mCurrentItem >= position && mCurrentItem > 0) {
            mCurrentItem--;
        }
    }

    /** 选中第 position 项，与点击它相同 */
    public void setCurrentItem(int position) {
        // The old index is captured before it is overwritten, so the listener receives both
        // positions.
        int previous = mCurrentItem;
        mCurrentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected((BottomBarItem) getChildAt(position), previous, position);
        }
    }
}
