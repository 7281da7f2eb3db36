/*
 * A list screen of skills that pages through the skill repository, with pull to refresh, load more
 * and an optional search keyword. refreshSkills builds each request from the shared page and
 * keyword fields, then fills the shared skills list that the adapter displays. It also switches
 * between the empty view and the content. Search runs in a separate activity, whose result resets
 * paging and reloads. An RxBus event with code 8 also reloads, and a layout listener that spots
 * the soft keyboard closing dismisses the adapter's popup.
 */
package feature.mine.ui.skill;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.common.util.DebugLog;
import app.common.util.SchedulerTransformers;

import app.skill.adapter.SkillCenterAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.app.my.skill.ExChangeSkillActivity;
import com.app.my.skill.bean.SkillCenterBean;
import com.app.my.skill.bean.SkillCenterDataBean;
import com.app.my.skill.model.SkillDataRepository;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 才能中心
 */
public class SkillCenterFragment extends Fragment {
    public View rootView;

    public PullToRefreshLayout refreshLayout;
    public PullableListView listView;
    public SkillCenterAdapter adapter;
    public EditText searchText;
    public View contentView;
    public LinearLayout searchLayout;

    public TextView exchangeButton;
    public ImageView backButton;
    public String keyword;

    /**
     * The same list object is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    public List<SkillCenterBean> skills = new ArrayList<>();
    public NoDataView emptyView;

    public InputMethodManager inputMethodManager;
    public int keyboardThreshold = 0;//软键盘弹出阀值

    public Toast toast;
    public CompositeDisposable subscription;

    /**
     * The page number is 1-based. onRefresh and search reset it to 1, and load more increments it
     * before the request.
     */
    public int page = 1;
    public SkillDataRepository repository = SkillDataRepository.getInstance();

    public SkillCenterFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_skill_center, container, false);
        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
        initListeners();
        // bindViews must run before initListeners, which reads the views it finds.
        addSubscription(subscribeEvents());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops the RxBus subscription when the view goes away, so events no longer
        // touch released views.
        if (null != subscription) subscription.clear();
    }

    public final void initListeners() {
        // On a 1920-pixel-high screen the threshold is 640, so only a change in height larger than
        // 640 pixels counts as the keyboard showing or hiding.
        int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        // 阈值设置为屏幕高度的1/3
        keyboardThreshold = screenHeight / 3;

        rootView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Example: bottom going from 1800 to 1000 (a shrink of 800) means the keyboard opened
            // and is ignored. Going from 1000 to 1800 means it closed. A value of 0 marks a first
            // layout with nothing to compare.
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
                // 软键盘弹起，不处理
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
                // 软键盘关闭
                adapter.dismissPopup();
                if (null != inputMethodManager) {
                    inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // The service is looked up after the listener is registered, which is why the listener
        // checks it for null.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The empty view's left button leads to the exchange screen, the same place the exchange
        // button goes.
        emptyView.setOnNodataViewClickListener(new NoDataView.NoDataClickListener() {
            @Override
            public void onLeftButtonClick() {
                Intent intent = new Intent(getActivity(), ExChangeSkillActivity.class);
                startActivity(intent);
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        backButton.setOnClickListener(view -> {
            getActivity().finish();
        });

        exchangeButton.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ExChangeSkillActivity.class);
            startActivity(intent);
        });

        searchText.setOnClickListener(view -> {
            openSearch();
        });
        searchLayout.setOnClickListener(view -> {
            openSearch();
        });

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                refreshSkills(true, keyword);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                page++;
                refreshSkills(false, keyword);
            }
        });

        // The adapter is created here, so refreshSkills depends on initListeners having run first.
        adapter = new SkillCenterAdapter(getContext(), skills);
        listView.setAdapter(adapter);

        // The first load starts through the refresh layout's auto refresh instead of a direct
        // call.
        refreshLayout.autoRefresh();

    }

    public final void bindViews() {
        refreshLayout = rootView.findViewById(R.id.refresh_view);
        listView = rootView.findViewById(R.id.list_view);

        backButton = rootView.findViewById(R.id.back);
        searchLayout = rootView.findViewById(R.id.search);
        searchText = rootView.findViewById(R.id.seach_text);
        exchangeButton = rootView.findViewById(R.id.exchange);
        emptyView = rootView.findViewById(R.id.empty_view);
        contentView = rootView.findViewById(R.id.content_view);
    }


    /**
     * Both refresh and load-more indicators are finished on every reply that comes while the
     * fragment is attached, whichever one started the request.
     */
    public final void refreshSkills(boolean firstPage, String keyword) {
        Map<String, String> params = new HashMap<>();
        // The page in this request is the field's value at call time, and it has already been
        // changed by onRefresh or onLoadMore.
        params.put("page", String.valueOf(page));
        // An empty or null keyword leaves out "keywords", so the full list is requested.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keywords", keyword);
        }
        repository.getSkillCenterData(params,
                result -> {
                    // The reply can come after the fragment has left its activity, with nothing
                    // left to show it in.
                    if (getContext() == null) return;
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadMore(0);
                    // A first-page reply clears the list even when it failed, so a failed refresh
                    // shows the empty view.
                    if (firstPage) {
                        skills.clear();
                    }
                    if (null != result && result.isSuccess()) {
                        SkillCenterDataBean exChangeSkillData = result.getData();
                        if (null != exChangeSkillData && exChangeSkillData.data.size() > 0) {
                            // The server's current_page replaces the local count. For example,
                            // load more sends page 3, and a reply with current_page 3 keeps it at
                            // 3.
                            page = exChangeSkillData.current_page;
                            skills.addAll(exChangeSkillData.data);
                        } else {
                            // An empty first page gets no toast, because the empty view already
                            // shows that there is nothing.
                            if (!firstPage) {
                                showStringResult(R.string.skill_exchange_has_no);
                            }
                        }
                    } else {
                        // A server message is shown when the reply has one. Otherwise, including a
                        // null reply, the generic error text is used.
                        if (result != null && !TextUtils.isEmpty(result.getInfo())) {
                            showResult(result.getInfo());
                        } else {
                            showStringResult(R.string.skill_center_get_error);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    // The empty view and the content are switched on the list size after every
                    // reply.
                    if (skills.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        contentView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.GONE);
                    }

                });
    }

    public final void showStringResult(@StringRes int msg) {
        showResult(getString(msg));
    }

    public final void showResult(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // One Toast is reused, so a new message replaces the shown text instead of queueing
            // another toast.
            if (null == toast) {
                toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public final void openSearch() {
        // The search screen is found by its class name through ActivityRouter, with type "skill"
        // and its popup turned off.
        Intent intent = ActivityRouter.getIntent(getActivity(), "com.shop.app.mall.Search");
        intent.putExtra("showPop", false);
        intent.putExtra("type", "skill");
        String skey = searchText.getText().toString().trim();
        if (!TextUtils.isEmpty(skey)) {
            intent.putExtra("key", skey);
        }
        // Request code 100 is the value onActivityResult checks.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            String key = data.getStringExtra("keyword");
            // A missing keyword becomes "", which clears the search and loads the full list.
            if (null == key) {
                key = "";
            }
            searchText.setText(key);
            keyword = key;
            page = 1;
            // The refresh layout may not be bound yet. In that case the first page is loaded
            // directly with the new key.
            if (null != refreshLayout) {
                refreshLayout.autoRefresh();
            } else {
                refreshSkills(true, key);
            }
        }
    }

    public final void addSubscription(@Nullable Disposable requestToken) {
        // A null token is ignored. The composite is created on the first add and reused after
        // clear().
        if (null == requestToken) return;
        if (null == subscription) subscription = new CompositeDisposable();
        subscription.add(requestToken);
    }

    /**
     * Bus events are delivered through schedulerTransformer to succeed, and errors go to failure.
     */
    public final Disposable subscribeEvents() {
        return RxBus.getInstance().getSubject()
                .compose(SchedulerTransformers.<Object>schedulerTransformer())
                .subscribe(this::succeed, this::failure);
    }

    public void succeed(Object data) {
        if (data instanceof PopupItem) {
            PopupItem popupItem = (PopupItem) data;
            // Only a PopupItem with code 8 reloads the first page. Any other event is ignored.
            if (popupItem.code == 8) {
                if (null != refreshLayout) {
                    refreshLayout.autoRefresh();
                } else {
                    refreshSkills(true, keyword);
                }
            }
        }
    }

    public void failure(Throwable throwable) {
        // The error is only logged. After an error RxJava ends the subscription, so no further
        // events arrive.
        DebugLog.logError("SkillCenterFragment", Log.getStackTraceString(throwable));
    }

}
