/*
 * A RecyclerView that reports whether it can scroll further up or down, for pull-to-refresh and
 * pull-to-load. It wraps any adapter it receives in a HeaderFooterAdapter so that header views can
 * be added.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pay.password2.HeaderFooterAdapter;
import poi.Pullable;

public class PullableRecyclerView extends RecyclerView implements Pullable {
    public HeaderFooterAdapter headerAdapter;
    public boolean canPullDown = true;
    public boolean canPullUp = true;

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNo(boolean no){
    }
    @Override
    public boolean canPullUp() {
        if (canPullUp) {
            if (getChildCount() == 0) {
                // 没有item的时候也可以上拉加载
                return true;
            } else {
                // canScrollVertically(1) is false once no more content lies below, that is, when
                // the list sits at its bottom.
                return !canScrollVertically(1);
            }
        }
        return false;
    }

    @Override
    public boolean canPullDown() {
        if (canPullDown) {
            if (getChildCount() == 0) {
                // 没有item的时候也可以下拉刷新
                return true;
            } else {
                // 滑到顶部了
                return !canScrollVertically(-1);
            }
        }
        return false;
    }


    /**
     * Does nothing until setAdapter has created headerAdapter, so headers must be added after the
     * adapter is set.
     */
    public void addHeaderView(View header){
        if (null!=headerAdapter){
            headerAdapter.addHeader(header);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call builds a fresh wrapper around the given adapter and installs the wrapper, not
        // the adapter itself.
        headerAdapter=new HeaderFooterAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }
}
