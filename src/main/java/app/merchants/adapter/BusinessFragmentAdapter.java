/*
 * Backs a fragment pager with the caller's list: the page count is the list size and each position
 * returns the fragment already stored there. No fragment is built here, so positions must lie
 * within the list.
 */
package app.merchants.adapter;

import app.ui.picker.adapter.BaseFragmentPagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class BusinessFragmentAdapter extends BaseFragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public BusinessFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(ViewGroup container, int position) {
        return fragments.get(position);
    }
}
