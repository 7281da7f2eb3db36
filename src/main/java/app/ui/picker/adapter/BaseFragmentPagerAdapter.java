/*
 * Supplies ViewPager pages as fragments, each tagged by its container id and position, and reuses
 * any fragment the FragmentManager already holds under that tag. instantiateItem, destroyItem and
 * setPrimaryItem only queue work on one shared transaction, which finishUpdate commits at once and
 * then clears. Fragments held back in lazyItems are added later through addLazyItem. Only the
 * current page gets its menu and user-visible flags set to true.
 */
package app.ui.picker.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.ui.lazy.LazyAdapter;

/**
 * Fragment pager adapter. A page implementing Laziable is added only when it becomes the current
 * page or a swipe passes the pager's lazy threshold; other pages are added at once.
 */
public abstract class BaseFragmentPagerAdapter extends LazyAdapter<Fragment> {
    public FragmentManager fragmentManager;
    /**
     * transaction() creates this on demand and finishUpdate nulls it after each commit, so one
     * transaction batches a whole update pass.
     */
    public FragmentTransaction transaction;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(ViewGroup container, int position);

    public String getTag(ViewGroup container, int position) {
        // This is the same tag format the platform's FragmentPagerAdapter uses, so a fragment the
        // FragmentManager restores after recreation is found again by findFragmentByTag.
        return "android:switcher:" + container.getId() + ":" + position;
    }

    public FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = getTag(container, position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // A fragment still kept under this tag, whether detached earlier or restored, is
            // reattached instead of being built again.
            transaction().attach(fragment);
        } else {
            fragment = getItem(container, position);
            // A lazy fragment is only remembered by position here and not added, so it has no view
            // until addLazyItem adds it.
            if (fragment instanceof Laziable) {
                lazyItems.put(position, fragment);
            } else {
                transaction().add(container.getId(), fragment, tag);
            }
        }
        // Every page except the current one starts hidden from the menu and marked as not visible
        // to the user.
        if (fragment != currentItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public Fragment addLazyItem(ViewGroup container, int position) {
        Fragment fragment = lazyItems.get(position);
        if (fragment == null) {
            return null;
        }
        String tag = getTag(container, position);
        // The tag check keeps a fragment from being added twice; once it is added, it leaves
        // lazyItems.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            transaction().add(container.getId(), fragment, tag);
            lazyItems.remove(position);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // An added page is detached, which keeps its instance in the FragmentManager for
        // reattaching; a page never added is simply forgotten.
        if (fragmentManager.findFragmentByTag(getTag(container, position)) != null) {
            transaction().detach((Fragment) object);
        } else {
            lazyItems.remove(position);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // This is called repeatedly for the same page while scrolling, so repeated calls return
        // without doing anything.
        if (fragment == currentItem) {
            return;
        }
        if (currentItem != null) {
            currentItem.setMenuVisibility(false);
            currentItem.setUserVisibleHint(false);
        }
        // A held-back page is added as soon as it is shown.
        addLazyItem(container, position);
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
        // The base class is told last, after the flags of both the old and the new page are set.
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // commitNowAllowingStateLoss runs the batch synchronously, so added pages have views
            // before isViewFromObject is asked, and it does not throw after the state is saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page whose fragment is still lazy has no view, so it matches no view.
        return ((Fragment) object).getView() == view;
    }

    /**
     * Marks a page that is added only when first needed.
     */
    public interface Laziable {
    }
}
