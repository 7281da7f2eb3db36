/*
 * Supplies a list item page for finance records: onCreateView inflates a fixed layout with no data
 * binding, and the static factory packs a string into an arguments Bundle.
 */
package app.core.ui.page.asset.wallet.record.finance.item;

import app.ui.point.PointItemFragment;
import app.ui.base.BaseFragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calberel.app.R;

/**
 * 理财记录item
 */

public class FinanceRecordItemFragment extends Fragment {

    /**
     * Returns a PointItemFragment, typed as BaseFragment2, with the string stored under the key
     * "FinanceRecordItemFragment".
     */
    public static BaseFragment2 newInstance(String item) {
        BaseFragment2 fragment = new PointItemFragment();
        Bundle args = new Bundle();
        args.putString("FinanceRecordItemFragment", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_finance_record_item, container, false);
    }
}
