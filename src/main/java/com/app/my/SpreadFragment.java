/*
 * Shows the given text as a short toast using the fragment's context.
 */
package com.app.my;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * 推广页：保存推广二维码后用 showResult 提示结果。
 */
public class SpreadFragment extends Fragment {
    public void showResult(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
