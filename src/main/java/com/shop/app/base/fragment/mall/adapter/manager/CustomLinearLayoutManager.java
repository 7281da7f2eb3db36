/*
 * A linear layout manager whose vertical scrolling can be switched off; the flag starts true and
 * is combined with the parent's own check.
 */
package com.shop.app.base.fragment.mall.adapter.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    // Scrolling is only allowed while enabled
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }


    /**
     * Applies from the next scroll check on.
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
