/*
 * Builds one bottom-bar entry as a vertical LinearLayout with an icon above a centred title,
 * styled from a Builder's settings. The Builder gathers the title style and two colour resource
 * ids, and create passes the Builder itself to the private constructor. The constructor resolves
 * both colours once, adds the icon and the title, and starts the item unselected. Every later
 * setSelected call swaps the icon resource and the title colour together between the normal and
 * selected values kept in the final fields.
 */
package com.evdevia.library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部菜单的一项：图标在上，标题在下，选中时图标和标题颜色一起切换。
 */
public class BottomBarItem extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mTitle;
    /**
     * Drawable resource ids; setSelected picks one of the two on every call.
     */
    private final int mNormalIcon;
    private final int mSelectedIcon;
    /**
     * Resolved colour values, not resource ids: the constructor turns the Builder's colour ids
     * into colours once, so later selection changes need no resource lookup.
     */
    private final int mNormalColor;
    private final int mSelectedColor;

    private BottomBarItem(Builder builder, int normalIcon, int selectedIcon, String title) {
        super(builder.context);
        mNormalIcon = normalIcon;
        mSelectedIcon = selectedIcon;
        mNormalColor = builder.context.getResources().getColor(builder.titleNormalColor);
        mSelectedColor = builder.context.getResources().getColor(builder.titleSelectedColor);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIcon = new ImageView(builder.context);
        addView(mIcon);
        mTitle = new TextView(builder.context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        mTitle.setTypeface(null, builder.titleTextBold ? Typeface.BOLD : Typeface.NORMAL);
        addView(mTitle);
        // This runs only after mIcon and mTitle exist, so the overridden setSelected can use them;
        // it gives the new item its normal icon and colour.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the View's own selected flag and drawable state in step with the
        // icon and colour shown.
        super.setSelected(selected);
        mIcon.setImageResource(selected ? mSelectedIcon : mNormalIcon);
        mTitle.setTextColor(selected ? mSelectedColor : mNormalColor);
    }

    public static class Builder {
        private final Context context;
        private boolean titleTextBold;
        /**
         * The title is 12 sp when titleTextSize is never called.
         */
        private int titleTextSize = 12;
        private int titleNormalColor;
        private int titleSelectedColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder titleTextBold(boolean bold) {
            titleTextBold = bold;
            return this;
        }

        /** 标题字号，单位 sp */
        public Builder titleTextSize(int sp) {
            titleTextSize = sp;
            return this;
        }

        /** 未选中时标题颜色的资源 id */
        public Builder titleNormalColor(int colorRes) {
            titleNormalColor = colorRes;
            return this;
        }

        /** 选中时标题颜色的资源 id */
        public Builder titleSelectedColor(int colorRes) {
            titleSelectedColor = colorRes;
            return this;
        }

        /**
         * Each call builds a new item from the Builder's current settings, so one Builder can make
         * all the items of a bar with the same title style.
         */
        public BottomBarItem create(int normalIcon, int selectedIcon, String title) {
            return new BottomBarItem(this, normalIcon, selectedIcon, title);
        }
    }
}
