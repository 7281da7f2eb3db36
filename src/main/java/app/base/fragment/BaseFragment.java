package app.base.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Description:Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;
    public boolean isViewCreated, isDataLoaded;
    public Unbinder unbinder;

    // 获取当前Fragment的布局
    public abstract int getLayoutId();

    // 数据初始化
    public abstract void initData();

    // 加载数据
    public final void loadData() {
        Log.e("BaseFragment", "loadData()");
        //进行一些具体逻辑实现
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 当前可见时直接加载数据
        if (getUserVisibleHint()) {
            isDataLoaded = true;
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives view recreation, so inflating happens only on the first call; binding
        // happens on every call, as onDestroyView unbinds each time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // 绑定view
        unbinder = ButterKnife.bind(this, rootView);

        isViewCreated = true;

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The cached root is detached from its old parent so it can be returned again from
        // onCreateView without already having a parent; it has none when a pager or the back stack
        // removed the view first.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads at most once: either here, on becoming visible after the view exists, or in
        // onActivityCreated if already visible. isDataLoaded is never reset, so there is no
        // reload.
        if (isVisibleToUser && isViewCreated && !isDataLoaded) {
            isDataLoaded = true;
            loadData();
        }
    }

}
