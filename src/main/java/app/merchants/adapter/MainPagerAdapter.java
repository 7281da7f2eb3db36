/*
 * Serves a caller-supplied list of fragments to a view pager, one page per list entry in list
 * order.
 */
package app.merchants.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Called only when the pager has no fragment yet for this position.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
