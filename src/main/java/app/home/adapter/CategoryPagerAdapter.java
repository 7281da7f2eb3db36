/*
 * Supplies a FragmentPagerAdapter with MallClassFragment pages taken from a list the caller gives,
 * one page per entry in list order.
 */
package app.home.adapter;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.FragmentManager;

import com.shop.app.mall.fragment.MallClassFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

	/**
	 * The constructor overwrites this empty list with its argument, and that argument may be null.
	 */
	public List<MallClassFragment> fragments = new ArrayList<MallClassFragment>();

	public CategoryPagerAdapter(FragmentManager fm, List<MallClassFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		// A null list reports no pages; for example, null gives 0 and a list of three fragments
		// gives 3.
		return fragments == null? 0 : fragments.size();
	}

	@Override
	public MallClassFragment getItem(int position) {
		return fragments.get(position);
	}
}
