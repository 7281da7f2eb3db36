/*
 * Shows notices in a list that fetches the next page when the user scrolls to its end, and opens a
 * notice's web detail on tap. load and the noticeData observer share page, loading and lastPage:
 * load sets the first two before the repository request, and the observer clears loading and
 * settles the page number when the reply arrives.
 */
package com.shop.app.mall;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.calberel.app.R;
import com.shop.app.mall.adapter.GongGaoListAdapter;
import com.shop.app.my.noticeweb.NoticeDetailWeb;
import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;

import common.app.base.base.BaseActivity;
import common.app.base.model.EventData;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表: the notices page by page (the next page loads at the end of the list); a tap opens
 * the notice.
 */
public class GongGaoListActivity extends BaseActivity {
    public List<NoticeBean.DataBean> notices = new ArrayList<>();
    public GongGaoListAdapter adapter;
    public StickyEventLiveData<EventData> noticeData = new StickyEventLiveData<>();
    public int page = 1;
    public boolean loading;
    public boolean lastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gonggao_list);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.gonggao_title));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        ListView listView = findViewById(R.id.listview);
        adapter = new GongGaoListAdapter(this, notices);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            NoticeBean.DataBean bean = notices.get(position);
            Intent intent = new Intent(this, NoticeDetailWeb.class);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("id", bean.getId());
            startActivity(intent);
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                // The next page loads only when no request is pending, the end has not been
                // reached, the list is non-empty and its last row is visible. For example, first 5
                // plus visible 10 is at least total 15, which triggers load(2).
                if (!loading && !lastPage && totalCount > 0 && firstVisible + visibleCount >= totalCount) {
                    load(page + 1);
                }
            }
        });
        noticeData.observe(this, data -> {
            loading = false;
            if (data.status != 1) {
                ToastUtil.showDebounced(data.info);
                // An error reply steps page back to the last page that loaded, so the next scroll
                // requests the failed page again.
                page--;
                return;
            }
            List<NoticeBean.DataBean> list = (List<NoticeBean.DataBean>) data.data;
            // An empty page marks the end. lastPage then blocks every later scroll load, and the
            // page number is stepped back below.
            lastPage = list.isEmpty();
            if (!lastPage) {
                notices.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                page--;
            }
        });
        load(1);
    }

    public final void load(int page) {
        // The page is stored before the request so the observer can step back from it on failure
        // or on an empty reply.
        this.page = page;
        loading = true;
        MallRepository.getInstance().getNoticeList(noticeData, page);
    }
}
