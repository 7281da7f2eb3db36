/*
 * Shows the accounts that can be switched to, and lets the user unbind one, switch to one or open
 * the add-account screen. The view model loads the list into accountList, and updateAccountList
 * puts the signed-in account first before handing the list to the adapter. Tapping a row asks for
 * confirmation and then calls switchAccount on the view model. When the view model publishes a
 * loginAccount with an inner account, switchAccount here marks it current in the local database
 * and app state, then restarts into the main screen. Reloads happen on pull-to-refresh, on any
 * refreshing change and on a PopupItem event with code 51.
 */
package com.cyrevel.switchaccount;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;

import com.viewmodel.bind.SwitchAccountViewModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.App;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevel.addacc.AddAccActivity;
import com.cyrevel.bean.SwithcAccBean;
import com.calberel.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.update.util.ToastUtil;
import app.base.model.StatusCode;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import common.app.ActivityRouter;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;
import common.app.lg4e.model.impl.local.AccountImpl;
import common.app.lg4e.model.impl.local.LgLocalContract;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.List;

public class SwitchAccountActivity extends BaseActivity<SwitchAccountViewModel> {
    @BindView(R.id.titabar)
    public TitleBarView titabar;
    @BindView(R.id.jd_recycler)
    public RecyclerView jdRecycler;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;


    public JdSwitchAccAdapter accountAdapter;
    /**
     * Selects how updateAccountList treats a result: true replaces the whole list with the
     * signed-in account prepended, and false appends it as a further page. It starts true, and the
     * refresh listener sets it to true again.
     */
    public boolean isRefreshing = true;
    public LgLocalContract localAccountModel  = new AccountImpl();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_switch_account;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The translucent status bar is applied on every API level except 22 (LOLLIPOP_MR1).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getViewModel().loadAccounts();
                isRefreshing = true;
            }
        });
        accountAdapter = new JdSwitchAccAdapter(R.layout.item_switchacc_jd);
        // The footer row comes after all accounts and opens the add-account screen; it carries no
        // item data.
        View foot = LayoutInflater.from(this).inflate(R.layout.item_switchacc_foot_jd, null);
        foot.setOnClickListener(v -> {
            startActivity(new Intent(this,AddAccActivity.class));
        });
        accountAdapter.addFooterView(foot);
        // Load-more is turned off, so the adapter never asks for further pages on its own.
        accountAdapter.setEnableLoadMore(false);

        jdRecycler.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unbind goes straight to the view model with the row's username, with no
                // confirmation dialog.
                if(view.getId() == R.id.tv_jiebang){ //解绑
                    String username = accountAdapter.getItem(position).username;
                    getViewModel().unbindAccount(username);
                }else if(view.getId() == R.id.item_body){//切换
                    String username = accountAdapter.getItem(position).username;
                    // Switching is refused when the tapped row is the signed-in account, compared
                    // by user name; with no signed-in account, any row goes on to the dialog.
                    Account account = AppState.getInstance().getAccount();
                    if(account!=null && account.getUserName().equals(username)){
                        ToastUtil.showDebounced("请选择其他账号");
                    }else {
                        MessageDialog dialog = new MessageDialog(SwitchAccountActivity.this,"是否切换账号？");
                        dialog.setListener(new MessageDialog.MessageListener() {
                            @Override
                            public void onYes() {
                                // Only the view model is called here; the local switch runs later
                                // in switchAccount, once loginAccount reports an account with an
                                // inner account.
                                getViewModel().switchAccount(username);
                                dialog.dismiss();
                            }

                            @Override
                            public void onNo() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
        jdRecycler.setAdapter(accountAdapter);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().observe(getViewModel().accountList, new Observer<List<SwithcAccBean>>() {
            @Override
            public void onChanged(List<SwithcAccBean> list) {
                updateAccountList(list);
            }
        });
        // Any value posted to refreshing, true or false, triggers a reload.
        getViewModel().observe(getViewModel().refreshing, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getViewModel().loadAccounts();
            }
        });
        getViewModel().observe(getViewModel().loginAccount, new Observer<Account>() {
            @Override
            public void onChanged(Account account) {
                // Only an account carrying innerAccount triggers the switch. The PopupItem with
                // code 55 is posted after switchAccount has already started the main screen and
                // finished this activity.
                if( account.innerAccount !=null){
                    switchAccount(account);
                    RxBus.getInstance().post(new PopupItem(55));
                }
            }
        });
        // The first load; its result reaches updateAccountList through the accountList observer.
        getViewModel().loadAccounts();
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
    }

    @Override
    public void onEventReceived(Object event) {
        super.onEventReceived(event);
        // The base class sees every event first, and only a PopupItem with code 51 also causes a
        // reload here.
        if(event instanceof PopupItem){
            if(((PopupItem) event).code == 51){
                getViewModel().loadAccounts();
            }
        }
    }

    /**
     * Makes the given account the only current one in the local account table and in app state,
     * then restarts into the main screen.
     */
    public final void switchAccount(Account account){
        // 更新数据库信息
        AbstractDao accountDao = DBHelper.getInstance().getAccountDao();
        QueryBuilder<Account> queryBuilder = accountDao.queryBuilder();
        queryBuilder.where(AccountDao.Properties.Current.eq("1"));
        List<Account> list = queryBuilder.build().forCurrentThread().list();
        if (list != null && list.size() > 0) {
            // Each current row other than the target loses its current flag and access token,
            // while the target row, if already current, is left as it is. For example, with
            // current rows A and B and target B, only A changes before the single transaction
            // below.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getUserName().equals(account.getUserName())) {
                    list.get(i).setCurrent(0);
                    list.get(i).setAccessToken("");
                }
            }
            accountDao.updateInTx(list);
        }
        account.setLoginUser(account.userName);
        AppState appState = AppState.getInstance();
        App.getInstance().setAccount(account);
        appState.setAccount(account);
        // Saving goes through the local model, and its success or failure is only logged; the
        // steps below run whatever the outcome.
        localAccountModel.insertOrUpdateAccount(account).subscribe(this::onSaveSuccess, this::onRequestError);

        // After StatusCode(1) is broadcast, the main screen is started, and then this activity and
        // the other open activities are finished.
        RxBus.getInstance().post(new StatusCode(1));
        startActivity(ActivityRouter.getMainActivityIntent(this));
        finish();
        AppState.finishAllActivities();
    }

    /**
     * Refreshed results replace the list. Otherwise a null list marks a failed page, an empty list
     * marks the last page, and a non-empty list is appended.
     */
    public final void updateAccountList(List<SwithcAccBean> newlist) {
        if (isRefreshing) {
            smartRefresh.finishRefresh();
            SwithcAccBean accBean = new SwithcAccBean();
            Account account = AppState.getInstance().getAccount();
            accBean.username = account.userName;
            accBean.nickname = account.nickName;
            accBean.logo = account.ico;
            accBean.is_self = 1;
            // The signed-in account is put first on every refresh, so the loaded list must not
            // already contain it and must not be null here; a null account from AppState would throw.
            newlist.add(0, accBean);
            accountAdapter.setNewData(newlist);
        } else {
            if (newlist == null) {
                accountAdapter.loadMoreFail();
            } else if (newlist.size() < 1) {
                accountAdapter.loadMoreEnd();
            } else {
                accountAdapter.addData(newlist);
                accountAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * The save result is not used; only a log line under the tag acct is written.
     */
    public final void onSaveSuccess(Object result) {
        Log.e("acct", "success: " );
    }

    public final void onRequestError(Throwable throwable) {
        Log.e("acct", "error: " + throwable.getMessage());
    }
}
