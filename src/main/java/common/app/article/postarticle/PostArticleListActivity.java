/*
 * Lists the current user's posted articles, either all of them or only one group's when the
 * launching intent carries a groupId, and pages through them with a pull-to-refresh layout. The
 * page and loadMore fields are shared state. The refresh listener resets page to 1 while load-more
 * keeps it, and showArticles reads both fields to finish the right gesture, then advances page
 * after a non-empty result. Edit, add and delete actions either open PostArticleActivity or send a
 * delete request, and any RESULT_OK coming back triggers a reload from page 1. Every request
 * subscribes through ApiObserver with the shared CompositeDisposable, which is cleared in
 * onDestroy.
 */
package common.app.article.postarticle;

import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.article.api.ArticleRepository;
import app.net.rx.ApiObserver;
import app.update.util.ToastUtil;
import com.google.gson.Gson;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.pojo.BasePostArticleListBean;
import common.app.pojo.PostArticleListBean;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PostArticleListActivity extends BaseActivity {
  @BindView(3482)
  public TextView tvTitle;
  @BindView(3453)
  public TextView tvAction;
  @BindView(2779)
  public ListView assetsList;
  @BindView(3098)
  public LinearLayout nodata;
  @BindView(3230)
  public PullToRefreshLayout pullView;
  public Gson jsonHelper = new Gson();
  public ArticleRepository articleApi = new ArticleRepository();
  public PostArticleAdapter adapter;
  /**
   * Shared with the adapter as its item list, so adding or removing here and calling
   * notifyDataSetChanged updates the rows.
   */
  public List<PostArticleListBean> articles = new ArrayList<>();
  public io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
  public int page = 1;
  // 0 = refreshing, 1 = loading more
  public int loadMore = 0;
  /**
   * Null or empty means all articles; otherwise it selects the group request and is forwarded to
   * every PostArticleActivity launch.
   */
  public String groupId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    groupId = getIntent().getStringExtra("groupId");
    initLayout(R.layout.activity_post_article_list);
  }

  @Override
  public void initViews() {
    ButterKnife.bind(this);
    tvTitle.setText(getString(StringIds.my_article));
    tvAction.setTextColor(0xFF4E569C);
    adapter = new PostArticleAdapter(this);
    adapter.setItems(articles);
    assetsList.setAdapter(adapter);
    adapter.setOnItemActionListener((position, action) -> {
      if (action == 0){
        Intent intent = new Intent(PostArticleListActivity.this,PostArticleActivity.class);
        intent.putExtra("id",articles.get(position).getId());
        if (!TextUtils.isEmpty(groupId)){
          intent.putExtra("groupId",groupId);

        }
        // The request code is not checked in onActivityResult; only the result code decides
        // whether to reload.
        startActivityForResult(intent,1000);
      }else if (action == 1){
        // Deleting needs confirmation; the negative button has no listener, so it only closes the
        // dialog.
        new AlertDialog.Builder(this).setMessage(getString(StringIds.delete_this_article))
            .setNegativeButton(getString(StringIds.cancel),null)
            .setPositiveButton(getString(StringIds.confirm), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                deleteArticle(position);
              }
            }).create().show();
      }
    });

    pullView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Page 1 makes showArticles clear the list before adding, so a refresh replaces the rows
        // rather than appending to them.
        page = 1;
        loadMore = 0;
        initData();
      }

      @Override
      public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // page already points past the last non-empty page, because showArticles increments it
        // after each page that returned rows.
        loadMore = 1;
        initData();
      }
    });

    assetsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(PostArticleListActivity.this,PostArticleActivity.class);
        intent.putExtra("id",articles.get(position).getId());
        if (!TextUtils.isEmpty(groupId)){
          intent.putExtra("groupId",groupId);
        }
        startActivityForResult(intent,1000);

      }
    });
  }

  @Override
  public void initData(){
    // TextUtils.isEmpty is true for both null and "", so either one goes to the all-articles
    // request.
    if (TextUtils.isEmpty(groupId)){
      loadAllArticles();
    } else {
      loadGroupArticles();
    }
  }

  public final void loadAllArticles(){
    Map<String, Object> map = new TreeMap<>();
    map.put("page", page);
    articleApi.getUserArticleList(map)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiObserver<BaseEntity>(this, subscriptions) {
          @Override
          public void handleResult(BaseEntity data) {
            showArticles(data);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            onLoadError(e);
          }
        });
  }

  public final void loadGroupArticles(){
    Map<String, Object> map = new TreeMap<>();
    // The group request sends the same page parameter as loadAllArticles plus group_id.
    map.put("page", page);
    map.put("group_id",groupId);
    articleApi.getMyGroupArticleList(map)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiObserver<BaseEntity>(this, subscriptions) {
          @Override
          public void handleResult(BaseEntity data) {
            showArticles(data);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            onLoadError(e);
          }
        });
  }

  public final void showArticles(BaseEntity data){
    // The gesture to finish is chosen by loadMore, as set by the listener that started this
    // request; success passes 0 here, while onLoadError passes 1.
    if (loadMore == 0) {

      pullView.finishRefresh(0);
    } else {

      pullView.finishLoadMore(0);
    }

    if (data.getStatus() == 1) {
      if (page ==1){
        articles.clear();
      }
      // The untyped data payload is serialized back to JSON and parsed again to obtain a typed
      // BasePostArticleListBean.
      BasePostArticleListBean articleList = jsonHelper.fromJson(jsonHelper.toJson(data.getData()),BasePostArticleListBean.class);
      List<PostArticleListBean> pageArticles = articleList.getData();
      // Example: a refresh with page 1 that returns 10 rows clears the list, adds them and sets
      // page to 2. A following load-more that returns none leaves page at 2 and shows the no-more
      // toast. An empty first page shows no toast.
      if (pageArticles != null && pageArticles.size() >= 1) {
        page++;
      } else {
        if (page > 1) {
          ToastUtil.showStringRes(StringIds.nomore);
        }
      }
      if (pageArticles != null) {
        articles.addAll(pageArticles);
      }
      // Chooses between the list and the empty placeholder by the accumulated rows, not by the
      // last page alone.
      if (articles !=null && articles.size() > 0) {
        pullView.setVisibility(View.VISIBLE);
        nodata.setVisibility(View.GONE);
      } else {
        pullView.setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
      }
      adapter.notifyDataSetChanged();
    } else {
      ToastUtil.showDebounced(data.getInfo());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (subscriptions != null) {
      // Clearing disposes any pending list or delete request, so its callbacks do not run after
      // destruction.
      subscriptions.clear();
    }
  }

  /**
   * The binding class attaches this handler to tv_action, tv_back and post_article; a tv_action
   * click reaches this method but matches neither branch.
   */
  @OnClick({3455,3453,3198})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == ViewIds.tv_back) {
      finish();
    } else if (id == ViewIds.post_article) {
      Intent intent = new Intent(this,PostArticleActivity.class);
      if (!TextUtils.isEmpty(groupId)){
        intent.putExtra("groupId",groupId);

      }
      startActivityForResult(intent,1000);
    }
  }
  /**
   * The article itself is removed when the reply arrives, so rows removed before then do not
   * shift which row goes.
   */
  public void deleteArticle(final int position){
    final PostArticleListBean article = articles.get(position);
    Map<String, Object> map = new TreeMap<>();
    map.put("id",article.getId());
    articleApi.deleteArticle(map)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiObserver<BaseEntity>(this,subscriptions) {
          @Override
          public void handleResult(BaseEntity data) {
            // On any status other than 1, the list is left unchanged and the server's info message
            // is shown.
            if (data.getStatus() == 1) {
              articles.remove(article);
              adapter.notifyDataSetChanged();
              ToastUtil.showStringRes(StringIds.caozuo_success);
            }else {
              ToastUtil.showDebounced(data.getInfo());
            }
            }
        });
  }

  public final void onLoadError(Throwable error){
    // pullView is null once the bindings are released, so an error arriving then is ignored.
    if (null == pullView) {
      return;
    }
    if (loadMore == 0) {
      pullView.finishRefresh(1);
    } else {
      pullView.finishLoadMore(1);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Resets to page 1 and refresh mode before reloading, so the list is replaced rather than
    // extended.
    if (resultCode == RESULT_OK){
      page =1;
      loadMore = 0;
      initData();
    }
  }
}
