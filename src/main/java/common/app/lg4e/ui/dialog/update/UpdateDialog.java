/*
 * Shows an update prompt fragment that lists the tip strings passed in its arguments under
 * "PARAM_TIPS" and has one update button. Clicking the button tells the stored UpdateListener it
 * is ready and then dismisses the prompt. The listener arrives through accept, so it must be set
 * before the button is clicked.
 */
package common.app.lg4e.ui.dialog.update;

import com.calberel.app.R;

import app.ui.base.BaseFragment;

import app.update.ui.ObservableSource;
import app.update.ui.UpdateListener;
import app.update.ui.UpdateObserver;
import app.update.ui.adapter.TipsAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * 更新提示框
 */
public class UpdateDialog extends BaseFragment implements ObservableSource {

    @BindView(3499)
    public ListView mUpdateInfo;
    @BindView(2712)
    public Button mBtUpdate;

    public List<String> tips;

    public UpdateListener listener;

    @Override
    public void initData() {
        // Dismisses only when there are no arguments at all. A bundle without "PARAM_TIPS" leaves
        // tips null, and the list then stays empty.
        Bundle bundle = getArguments();

        if (bundle != null)
            tips = bundle.getStringArrayList("PARAM_TIPS");

        if (bundle == null && tips == null)
            dismiss();
    }

    @Override
    public void accept(UpdateListener updateListener) {
        listener = updateListener;
    }

    @Override
    public void initEvents() {
        // listener must already be set by accept; onReady runs before dismiss.
        mBtUpdate.setOnClickListener(v -> {
            listener.onReady();
            dismiss();
        });

    }

    @Override
    public void initViews() {
        // Passes this fragment to an UpdateObserver as the ObservableSource.
        new UpdateObserver(this);
        if (tips != null)
            mUpdateInfo.setAdapter(new TipsAdapter(tips));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated before binding so ButterKnife can find both views in it.
        View view = inflater.inflate(R.layout.dialog_update, container, false);

        super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }

}
