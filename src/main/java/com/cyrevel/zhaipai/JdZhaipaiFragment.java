/*
 * Shows a paged grid of items with pull-to-refresh and load-more, plus two input dialogs: one to
 * claim a tapped item, and one that takes a count and then goes through a pay-password check.
 * initView binds the views and wires up refresh, item taps and both dialogs; initData subscribes
 * to the view model's LiveData and issues the first requests. The list observer reads the shared
 * page field to decide whether to replace the rows or append to them, so every reload sets page to
 * 1 before calling loadList, and load-more increments it first. rank, filled from user info,
 * controls whether item taps are allowed.
 */
package com.cyrevel.zhaipai;

import io.reactivex.functions.Consumer;

import androidx.lifecycle.Observer;

import app.pay.password.PayPasswordChecker;
import app.update.util.ToastUtil;
import app.base.mvvm.BaseFragment;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.dialog.SimpleDialog;
import app.ui.picker.PopupItem;
import app.pay.password2.PayPasswordDialog;

import feature.zhaipai.presenter.JdZhaipaiPresenter;
import feature.zhaipai.presenter.PayCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrevel.bean.ZhaipaiBeanAll;
import com.calberel.app.R;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.model.CommonDataRepository;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class JdZhaipaiFragment extends BaseFragment<JdZhaipaiPresenter> implements BaseFragmentPagerAdapter.Laziable {
    @BindView(R.id.bg)
    public View bg;
    @BindView(R.id.pull_icon)
    public ImageView pullIcon;
    @BindView(R.id.refreshing_icon)
    public ImageView refreshingIcon;
    @BindView(R.id.state_iv)
    public ImageView stateIv;
    @BindView(R.id.state_tv)
    public TextView stateTv;
    @BindView(R.id.tv_keshu)
    public TextView tvKeshu;
    @BindView(R.id.tv_rengling)
    public TextView tvRengling;
    @BindView(R.id.head_view)
    public RelativeLayout headView;
    @BindView(R.id.pull_gridview)
    public NoScrollGridView pullGridview;
    @BindView(R.id.pullup_icon)
    public ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    public ImageView loadingIcon;
    @BindView(R.id.loadstate_iv)
    public ImageView loadstateIv;
    @BindView(R.id.loadstate_tv)
    public TextView loadstateTv;
    @BindView(R.id.loadmore_view)
    public RelativeLayout loadmoreView;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;
    public Unbinder viewUnbinder;
    public JdZhaipaiAdapter adapter;
    /**
     * Handed to the adapter in initView, then only cleared or appended to here and never
     * reassigned.
     */
    public List<ZhaipaiBeanAll.ZhaipaiBean> beanList = new ArrayList<>();
    /**
     * Page of the latest request. The list observer replaces rows when it is 1 and appends when it
     * is higher.
     */
    public int page = 1;
    /**
     * Member rank from user info. It starts at 0, so taps are refused until user info arrives.
     */
    public int rank = 0;
    /**
     * Per-unit value as a decimal string, multiplied by the typed count in the second dialog; with
     * the default "0" the total reads 0 until a list result replaces it.
     */
    public String treeClaimVal = "0";
    public TextView claimActionTv;
    public EditText claimEditText;
    public SimpleDialog claimDialog;
    /**
     * Row tapped most recently; the beanDialogData observer opens the claim dialog for it.
     */
    public ZhaipaiBeanAll.ZhaipaiBean selectedBean;
    public TextView renlingActionTv;
    public TextView needZpTv;
    public EditText renlingEditText;
    public SimpleDialog renlingDialog;
    public InputMethodManager imm;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_jd_zhaipai;
    }

    @Override
    public void initView(View view) {
        viewUnbinder = ButterKnife.bind(this, view);
        imm = (InputMethodManager) getHostContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The first refresh is started before the listener is attached, so that call does not go
        // through onRefresh. initData issues the initial page-1 load itself.
        refreshView.autoRefresh();
        // A pull-down restarts at page 1 and also refreshes the rank; a pull-up only fetches the
        // next page.
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                getViewModel().loadList(page);
                getViewModel().getUserInfo();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Incremented before the request; if that page comes back empty, the list observer
                // steps it back.
                page++;
                getViewModel().loadList(page);
            }
        });
        adapter = new JdZhaipaiAdapter(getHostContext(), beanList);
        pullGridview.setAdapter(adapter);
        pullGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A rank of 10 is refused and 11 goes on to the claim check.
                if (rank <= 10) {
                    ToastUtil.showDebounced("未升级会员，不可认养");
                    return;
                }
                getViewModel().checkBeanClaim();
                selectedBean = beanList.get(position);
            }
        });

        tvRengling.setOnClickListener(v -> {
            showRenlingDialog();
        });
        // Both dialogs are built up front; the show methods rebuild one only if it is still null.
        initClaimDialog();
        initRenlingDialog();
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().observe(getViewModel().beanListData, new Observer<ZhaipaiBeanAll>() {
            @Override
            public void onChanged(ZhaipaiBeanAll zhaipaiBeanAll) {
                // Concatenating with "" turns the count into a String, so setText never takes the
                // int resource-id overload.
                tvKeshu.setText("" + zhaipaiBeanAll.tree_num);
                treeClaimVal = zhaipaiBeanAll.tree_claim_val;
                List<ZhaipaiBeanAll.ZhaipaiBean> beans = zhaipaiBeanAll.list;
                //如果为第一页，清空数据
                if (page == 1) {
                    beanList.clear();
                    // Page 1 ends the pull-down indicator and later pages end the pull-up one,
                    // even when no rows came back.
                    refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                if (beans != null && beans.size() > 0) {
                    beanList.addAll(beans);
                } else {
                    // An empty later page steps page back, e.g. an empty page 3 leaves page at 2,
                    // so the next load-more asks for 3 again; an empty page 1 simply leaves the
                    // grid empty.
                    if (page > 1) {
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });


        getViewModel().observe(getViewModel().userInfoData, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                rank = userInfo.getRank();
            }
        });

        getViewModel().observe(getViewModel().reloadData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean reload) {
                // Reloads from the first page, so the results replace what is already shown.
                page = 1;
                getViewModel().loadList(page);
            }
        });

        getViewModel().observe(getViewModel().claimSuccessData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean res) {
                // The toast appears only on success, but the list reloads from page 1 either way.
                if (res) {
                    ToastUtil.showDebounced("认养成功");
                }
                page = 1;
                getViewModel().loadList(page);
            }
        });


        getViewModel().observe(getViewModel().beanDialogData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The emitted value is ignored; the dialog opens for the stored selection.
                showBeanDialog(selectedBean);
            }
        });


        // The first load and user-info request go out only after all observers are registered.
        getViewModel().loadList(page);
        getViewModel().getUserInfo();
    }

    /**
     * Clears the count and rebinds the confirm handler on every show. Empty input shows the
     * field's hint as a toast; otherwise a pay-password check starts with a PayCallback bound to
     * this fragment and the dialog closes. The count stays in the field after closing, and
     * showPayPwdDialog reads it from there.
     */
    public final void showRenlingDialog() {
        if (renlingDialog == null) {
            initRenlingDialog();
        }
        renlingEditText.setText("");
        renlingActionTv.setOnClickListener((View v) -> {
            String num = renlingEditText.getText().toString();
            if (TextUtils.isEmpty(num)) {
                ToastUtil.showDebounced(renlingEditText.getHint().toString());
                return;
            }
            PayPasswordChecker checker = new PayPasswordChecker(getHostContext());
            checker.checkPayPassword(new PayCallback(this), true);
            renlingDialog.dismiss();
        });
        renlingDialog.show();
    }

    /**
     * Opens only when an item is selected and its remain_day is 0; any other value returns
     * silently. On confirm, a non-empty amount is sent with the item's type to claimBean and the
     * dialog closes.
     */
    public final void showBeanDialog(ZhaipaiBeanAll.ZhaipaiBean bean) {
        if (selectedBean == null) return;
        if (bean.remain_day != 0) {
            return;
        }
        if (claimDialog == null) {
            initClaimDialog();
        }
        claimEditText.setText("");
        claimActionTv.setOnClickListener((View v) -> {
            String num = claimEditText.getText().toString();
            if (TextUtils.isEmpty(num)) {
                ToastUtil.showDebounced(claimEditText.getHint().toString());
                return;
            }
            getViewModel().claimBean(bean.type, num);
            claimDialog.dismiss();
        });
        claimDialog.show();
    }

    /**
     * A non-empty password is submitted together with the count still held in the second dialog's
     * field; an empty one shows a toast instead.
     */
    public final void showPayPwdDialog() {
        PayPasswordDialog.create(getHostContext()).show(new PayPasswordDialog.OnPasswordListener() {
            @Override
            public void onPasswordInput(String password) {
                if (!TextUtils.isEmpty(password)) {
                    getViewModel().submitRenling(password, renlingEditText.getText().toString());
                } else {
                    ToastUtil.showDebounced(getString(R.string.pay_pwd_null));
                }
            }
        });
    }

    /**
     * Keeps the action and input views in fields so that showBeanDialog can reset and rewire them
     * on each show.
     */
    public final void initClaimDialog() {
        View contentView = LayoutInflater.from(getHostContext()).inflate(R.layout.dialog_zhaipai, null);
        claimActionTv = (TextView) contentView.findViewById(R.id.tv_action);
        claimEditText = (EditText) contentView.findViewById(R.id.ed_action);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.tv_cancel);
        claimDialog = new SimpleDialog(getHostContext(), contentView, "");
        // Cancel hides the soft keyboard before dismissing, so it doesn't stay open over the
        // fragment.
        cancelTv.setOnClickListener(v -> {
            if (claimDialog != null) {
                if (claimEditText != null) {
                    imm.hideSoftInputFromWindow(claimEditText.getWindowToken(), 0);
                }
                claimDialog.dismiss();
            }
        });
    }

    /**
     * Builds the count dialog: minus and plus buttons step the number, and a text watcher keeps
     * the total label in step with the typed count.
     */
    public final void initRenlingDialog() {
        View contentView = LayoutInflater.from(getHostContext()).inflate(R.layout.dialog_zhaipai_renling, null);
        renlingActionTv = (TextView) contentView.findViewById(R.id.tv_action);
        needZpTv = (TextView) contentView.findViewById(R.id.tv_need_zp);
        renlingEditText = (EditText) contentView.findViewById(R.id.ed_action);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.tv_cancel);
        ImageView ivLeft = contentView.findViewById(R.id.iv_left);
        ImageView ivRight = contentView.findViewById(R.id.iv_right);
        ivLeft.setOnClickListener(v -> {
            String num = renlingEditText.getText().toString();
            if (!TextUtils.isEmpty(num)) {
                try {
                    int n = Integer.parseInt(num);
                    // Minus never goes below 1 and does nothing when the text can't be parsed as
                    // an int.
                    if (n > 1) {
                        n--;
                        renlingEditText.setText("" + n);
                        renlingEditText.setSelection(renlingEditText.length());
                    }
                } catch (Exception e) {

                }
            }

        });
        renlingEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nStr = s.toString();
                if (!TextUtils.isEmpty(nStr)) {
                    needZpTv.setVisibility(View.VISIBLE);
                    try {
                        // Example: treeClaimVal "2.50" and count 3 give 7.50, shown as 7.5; for
                        // 10, stripTrailingZeros gives 1E+1, and toPlainString turns it back into
                        // 10. If either string isn't a number, the label is hidden.
                        BigDecimal needZpBd = new BigDecimal(treeClaimVal).multiply(new BigDecimal(nStr));
                        String needZp = needZpBd.stripTrailingZeros().toPlainString();
                        needZpTv.setText("需要" + needZp + "认养单");
                    } catch (Exception e) {
                        needZpTv.setVisibility(View.GONE);
                    }
                } else {
                    needZpTv.setText("");
                    needZpTv.setVisibility(View.GONE);
                }
            }
        });
        // Empty or unparsable text counts as 0, so pressing plus then shows 1.
        ivRight.setOnClickListener(v -> {
            String num = renlingEditText.getText().toString();
            int n = 0;
            if (!TextUtils.isEmpty(num)) {
                try {
                    n = Integer.parseInt(num);
                } catch (Exception e) {

                }
            }
            n++;
            renlingEditText.setText("" + n);
            renlingEditText.setSelection(renlingEditText.length());
        });
        renlingDialog = new SimpleDialog(getHostContext(), contentView, "");
        cancelTv.setOnClickListener(v -> {
            if (renlingDialog != null) {
                if (renlingEditText != null) {
                    imm.hideSoftInputFromWindow(renlingEditText.getWindowToken(), 0);
                }
                renlingDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rows' countdowns stop with the views they write to.
        adapter.releaseTimers();
        viewUnbinder.unbind();
    }

    /**
     * Fetches user info straight from the repository instead of through the view model, and sets
     * rank only on a non-null, successful result.
     */
    public void loadUserInfo() {
        Consumer<Result> resultConsumer = result -> {
            if (result != null && result.isSuccess()) {
                UserInfo userInfo = (UserInfo) result.getData();
                rank = userInfo.getRank();
            }
        };
        CommonDataRepository.getInstance().getUserInfo(null, null, resultConsumer);
    }

    /**
     * Choosing the tab reloads the first page and the rank; a page not shown yet loads on
     * creation instead.
     */
    public void onTabSelected() {
        // Without a view, the bound fields are not set, so there is nothing to refresh yet.
        if (getView() == null) {
            return;
        }
        page = 1;
        getViewModel().loadList(page);
        getViewModel().getUserInfo();
    }

    @Override
    public void succeed(Object object) {
        super.succeed(object);
        if (object instanceof PopupItem) {
            PopupItem item = (PopupItem) object;
            // Codes other than 53 and 55 are ignored; 53 reloads the list only, and 55 also
            // refreshes the rank.
            switch (item.code) {
                case 53:
                    page = 1;
                    getViewModel().loadList(page);
                    break;
                case 55:
                    page = 1;
                    getViewModel().loadList(page);
                    getViewModel().getUserInfo();
                    break;
            }
        }
    }
}
