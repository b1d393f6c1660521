/*
 * Shows the string stored under "content" in the fragment's arguments as centred text.
 */
package com.evdevia.yhotieba;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 选项卡对应的页面：显示参数中的 "content" 文字。
 */
public class TabFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // requireArguments throws if the fragment was created without arguments; a missing key
        // gives null, which the TextView shows as empty text.
        textView.setText(requireArguments().getString("content"));
        return textView;
    }
}
