/*
 * Shows one order tab page: the factory stores the tab name under "tab_name" in the arguments, and
 * onCreateView inflates a fixed layout without reading it.
 */
package app.ui.order;

import app.ui.base.BaseFragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calberel.app.R;

public class OrderItemFragment extends BaseFragment2 {
    public static BaseFragment2 newInstance(String tab) {
        BaseFragment2 fragment = new OrderItemFragment();
        Bundle args = new Bundle();
        args.putString("tab_name",tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_item, container, false);
    }
}
