/*
 * Pager adapter that pairs each fragment with the category at the same index, and that category
 * supplies the tab title. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the fragment on the
 * visible page.
 */
package app.otc.tab;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.otc.bean.OtcCategoryBean;

import java.util.List;

public class OtcOrderPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<OtcCategoryBean> categories;

    public OtcOrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<OtcCategoryBean> categories) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.categories = categories;
    }

    // number of pages
    @Override
    public int getCount() {
        // A null fragment list gives zero pages. The count ignores categories, so the category
        // list needs at least as many entries or getPageTitle throws for the extra positions.
        return fragments == null ? 0 : fragments.size();
    }

    // tab title of a page
    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).categoryName;
    }

    // fragment shown on a page
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
