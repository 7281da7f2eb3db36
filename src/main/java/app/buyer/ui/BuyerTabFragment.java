/*
 * A fragment that only inflates a fixed layout; the tab name it is created with is stored in its
 * arguments.
 */
package app.buyer.ui;

import app.ui.base.BaseFragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calberel.app.R;

public class BuyerTabFragment extends BaseFragment2 {

    /**
     * Arguments are restored when the system recreates the fragment, so "tab_name" survives that.
     */
    public static BaseFragment2 newInstance(String tab) {
        BuyerTabFragment fragment = new BuyerTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab_name", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passes false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_clooect_item, container, false);
    }

}
