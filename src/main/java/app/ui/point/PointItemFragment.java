/*
 * Shows one point item page: newInstance stores the given string under the key "item" in the
 * fragment arguments, and onCreateView inflates the point item layout into container without
 * attaching it.
 */
package app.ui.point;

import app.ui.base.BaseFragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calberel.app.R;

public class PointItemFragment extends BaseFragment2 {

    public static BaseFragment2 newInstance(String item) {
        BaseFragment2 fragment = new PointItemFragment();
        Bundle args = new Bundle();
        args.putString("item", item);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_point_item, container, false);
    }
}
