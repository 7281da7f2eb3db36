/*
 * Supplies a base fragment that inflates a subclass layout, binds ButterKnife, and then calls
 * initView from onViewCreated. Three flags (viewCreated, visibleToUser and paused) drive the
 * lazyLoad, onVisible and onInvisible hooks. lazyLoad runs once both a view exists and the
 * visibility hint is true, in whichever order those arrive. The fragment also owns one lazily
 * built loading dialog and keeps the host activity when it is a SupperActivity. Teardown in
 * onDetach unbinds views and then drops the dialog.
 */
package app.base.mvvm2;

import app.core.AppState;
import app.pay.password2.LoadingDialog;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.app.taobaoke.base.SupperActivity;

import common.app.lg4e.entity.Account;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public Unbinder unbinder;
    /**
     * This is recomputed from isNeedLogin each time onActivityCreated runs.
     */
    public boolean needLogin=false;
    public LoadingDialog loadingDialog;
    public SupperActivity activity;

    public boolean viewCreated=false;
    public boolean visibleToUser=false;
    public boolean paused = false;

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void initView(Bundle savedInstanceState,View rootView);

    public abstract void unbindView();

    public boolean isNeedLogin(){
        return false;
    }

    /**
     * Creates the dialog on first use and shows it only when it is not already loading, so
     * repeated calls do not stack dialogs.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            // requireContext throws if the fragment is not attached.
            loadingDialog = new LoadingDialog(requireContext(), "");
        }
        if (!loadingDialog.isLoading()) {
            loadingDialog.showDialog();
        }
    }

    /**
     * The field is cleared after dismissal, so the next showLoading builds a new dialog.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
    }

    public Context getHostContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        needLogin=isNeedLogin();

        if(needLogin){
            Account account= AppState.getInstance().getAccount();
            if(account!=null){
                TextUtils.isEmpty(account.getUserName());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null for any other host, so callers must handle null.
        if (context instanceof SupperActivity) {
            this.activity=(SupperActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*********绑定view**********/
        rootView = inflater.inflate(getLayoutId(savedInstanceState), null);
        /*********绑定butterknife**********/
        try {
            // A binding failure is printed and swallowed, leaving unbinder null, which onDetach
            // checks.
            unbinder = ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is set before the visibility check. If the hint was already true, lazyLoad runs
        // here; if it arrives later, setUserVisibleHint runs it.
        viewCreated= true;
        if (visibleToUser) {
            lazyLoad();
        }else if(!visibleToUser) {
            onInvisible();
        }  return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Exceptions from the subclass setup are printed, not rethrown, so view creation
            // continues.
            initView(savedInstanceState,view);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone, a later visible hint skips lazyLoad until onCreateView runs
        // again.
        viewCreated = false;
    }

    @Override
    public void onDetach() {
        // The ButterKnife binding is released first, then the subclass unbindView, then the
        // dialog.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDetach();
        unbindView();
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused=true;
        // onInvisible fires on every pause, whether or not the fragment was visible.
        onInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused=false;
        // Resuming calls onVisible rather than lazyLoad, and only when a view exists and the hint
        // is true.
        if (viewCreated && visibleToUser) {
            onVisible();
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each call that sets the hint to true with a view present runs lazyLoad again, so
        // lazyLoad can run more than once.
        if (getUserVisibleHint()) {
            visibleToUser=true;
        } else {
            visibleToUser = false;
        }
        if (visibleToUser && viewCreated) {
            lazyLoad();
        } else if(!visibleToUser) {
            onInvisible();
        }

    }
    /**
     * 不可见
     */
    public void onInvisible() {

    }

    /**
     * 可见
     */
    public void onVisible() {
    }

    /**
     * This hook is empty here, and subclasses override it to load data.
     */
    public void lazyLoad() {
    }

}
