package app.adapter;

import androidx.fragment.app.FragmentPagerAdapter;

import app.order.ui.OrdersAllFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * 订单ViewPager的适配器.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {
    /** 子fragment. */
    public ArrayList<OrdersAllFragment> fragments;
    /**
     * @param fm        FragmentManager.
     * @param fragments 子fragment.
     */
    public OrderPagerAdapter(FragmentManager fm, ArrayList<OrdersAllFragment> fragments) {
        // The list is kept by reference, so changes the caller makes to it show up in getCount and
        // getItem after the next notify.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The position indexes straight into the list, so the tab order is the list order.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
