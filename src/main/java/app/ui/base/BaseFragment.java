/*
 * Base dialog fragment that adds itself through a transaction that tolerates state loss and keeps
 * the hosting Activity from attachment. Once the activity is created it runs the data, views and
 * events hooks in that order. On view teardown it destroys the presenter and unbinds the view
 * bindings.
 */
package app.ui.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

public class BaseFragment<T extends Presenter> extends DialogFragment {
    /**
     * Set by subclasses; destroyed in onDestroyView only when non-null.
     */
    public T presenter;
    public Activity activity;
    public Unbinder unbinder;

    // 通过事务添加本对话框
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Unlike commit, this does not throw after the host has saved its state, but the added
        // dialog may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; otherwise activity stays null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Init Data
     */
    public void initData() {
    }

    /**
     * Init Views
     */
    public void initViews() {
    }

    /**
     * Init Events
     */
    public void initEvents() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclasses override these empty hooks; views are set up after data and before event
        // listeners.
        initData();
        initViews();
        initEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去除 dialogfragment 标题
        getDialog().requestWindowFeature(1);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null checks let subclasses that use no presenter or no binding skip this cleanup.
        if (presenter != null) {
            presenter.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
