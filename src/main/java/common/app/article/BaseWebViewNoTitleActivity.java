/*
 * Shows one article in a WebView together with its author details, like button, paged comment list
 * and share buttons. On start it loads the article from cached page HTML if some is stored under
 * the article url plus "1", otherwise from the url itself. After the first page finishes loading,
 * its HTML is read back through JavaScript and stored in that same cache slot. Article details and
 * comments come from ArticleRepository through ApiObserver subscriptions on the main thread, and
 * all of them share the disposables container. Comment, like, vote and delete results update the
 * in-memory articleInfo and commands and then refresh the views. Two Timers switch the bottom bar
 * between a big and a small label.
 */
package common.app.article;

import app.core.AppState;
import app.core.DrawableIds;
import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.article.api.ArticleRepository;
import app.net.rx.ApiObserver;
import app.core.base.share.ShareDialog;
import app.core.base.share.QqShareApi;
import app.core.base.share.ShareHelper;
import app.core.base.share.QqShareListener;
import app.core.base.share.WeChatHelper;
import app.dialog.ShareController;
import app.update.util.BitmapUtils;
import app.update.util.ToastUtil;
import app.common.util.ApiPreferences;
import app.common.util.CacheStore;
import app.common.util.DebugLog;
import app.common.util.ImageLoadUtils;
import app.common.util.ShareSender;
import app.common.util.ThreadPools;
import app.common.util.TimeFormatter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.tauth.UiError;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.share.bean.ShareData;
import common.app.im.pojo.Share2Con;
import common.app.mall.BaseActivity;
import common.app.my.view.CircularImage;
import common.app.pojo.ArticleInfoBean;
import common.app.pojo.BaseCommandBean;
import common.app.pojo.CommandEntity;
import common.app.ui.view.HorizontalScrollScrollView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class BaseWebViewNoTitleActivity extends BaseActivity {

    @BindView(ViewIds.allpinglun)
    public TextView allpinglun;
    @BindView(ViewIds.avatar)
    public CircularImage avatar;
    @BindView(R.id.big_label)
    public LinearLayout bigLabel;
    @BindView(ViewIds.bottom_lin)
    public HorizontalScrollScrollView bottomLin;
    @BindView(ViewIds.command)
    public ImageView command;
    @BindView(ViewIds.command_sum)
    public TextView commandSum;
    @BindView(R.id.contentView)
    public PullableScrollView contentView;
    @BindView(ViewIds.creat_time)
    public TextView creatTime;
    @BindView(ViewIds.dianzan)
    public ImageView dianzan;
    @BindView(ViewIds.dianzan_lin)
    public LinearLayout dianzanLin;
    @BindView(R.id.findCommandList)
    public NoScrollListView findCommandList;
    @BindView(ViewIds.find_share_wx_pyq)
    public ImageView findShareWxPyq;
    @BindView(ViewIds.nodata)
    public TextView nodata;
    @BindView(R.id.refreshView)
    public PullToRefreshLayout refreshView;
    @BindView(R.id.sendCommand)
    public TextView sendCommand;
    @BindView(R.id.small_label)
    public LinearLayout smallLabel;
    @BindView(ViewIds.top_lin)
    public LinearLayout topLin;
    @BindView(ViewIds.username)
    public TextView username;
    @BindView(ViewIds.zan_num)
    public TextView zanNum;
    /**
     * Either an http(s) address or raw HTML text; loadContent tells the two apart by the "http"
     * prefix, and the cache key is this value with "1" appended.
     */
    public String articleUrl = "";
    /**
     * Nulls are serialized so that turning a response's untyped data into JSON and back into a
     * bean keeps every field; handlers use this round trip to convert getData() results.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    public ArticleRepository apiService = new ArticleRepository();
    public CacheStore dataCache;
    /**
     * Runs the 3-second delay that swaps the big bottom label for the small one; it is replaced on
     * each horizontal scroll and cancelled in onStop.
     */
    public Timer labelTimer;
    public TimerTask labelSwitchTask;
    /**
     * Next comment page to request; it starts at 1, is reset to 1 by refresh and by new comments
     * or replies, and goes up only when a page comes back with items.
     */
    public int page = 1;
    public WebView webView;
    public ShareSender shareHelper;
    public ArticleInfoBean articleInfo;
    public FindCommandDialog commandDialog;
    public String articleId;
    public FindCommandAdapter commandAdapter;
    /**
     * Backs commandAdapter, which holds this same list instance, so handlers change it in place
     * and then call notifyDataSetChanged instead of creating a new list.
     */
    public List<CommandEntity> commands = new ArrayList<>();
    public Timer scrollTimer;
    /**
     * True from the first horizontal scroll of the bottom bar until the 500 ms reset task scrolls
     * it back to 0; while true, a touch on the page body shows the small label at once.
     */
    public boolean scrolling = false;
    public TimerTask scrollResetTask;
    /**
     * Every ApiObserver in this activity is built with this container, and onDestroy disposes it
     * so late responses do not touch destroyed views.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Passed to the WeChat and QQ share calls; all three callbacks do nothing.
     */
    public QqShareListener shareListener = new QqShareListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailed(UiError error) {
        }

        @Override
        public void onCancelled() {
        }
    };
    /**
     * Last logo bitmap loaded for a share, already scaled to 48x48; it is kept across shares and
     * passed to the WeChat webpage share.
     */
    public Bitmap shareLogo;

    @Override
    public void initViews() {
        // Has to run first, because every @BindView field used below is null until it is bound.
        ButterKnife.bind(this);
        dataCache = CacheStore.get(this);
        shareHelper = new ShareSender(this);
        // The url extra decides what is loaded and is also the cache key base; id is sent with
        // every article and comment request.
        articleUrl = getIntent().getStringExtra("url");
        articleId = getIntent().getStringExtra("id");
        DebugLog.logDebug("logN", articleUrl);
        webView = (WebView) findViewById(ViewIds.baseweb_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        // Reads the cached HTML for this article; the key is the url with "1" appended, so url
        // "abc" uses key "abc1", which is the same key ArticleHtmlBridge writes.
        String htmlContent = dataCache.getAsString((new StringBuilder()).append(articleUrl).append("1").toString());
        String databasePath;
        webSettings.setDatabaseEnabled(true);
        databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        // With HTML already cached, the WebView is told to prefer its own cache before the
        // network; otherwise it uses normal cache rules.
        if (htmlContent == null || TextUtils.isEmpty(htmlContent))
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        else
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The app cache limit is 0xc00000 bytes, which is 12 MiB.
        webSettings.setAppCacheMaxSize(0xc00000L);
        webSettings.setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();

        webSettings.setAppCachePath(appCachePath);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first page in history is captured. Once the user follows a link,
                // canGoBack is true and that page's HTML is not saved under the article key.
                if (!view.canGoBack()) {
                    // evaluateJavascript returns the result as a JSON value, so the string arrives
                    // quoted and escaped; Gson parses it back into plain HTML, and the literal
                    // "null" means the script gave no value.
                    view.evaluateJavascript("document.getElementsByTagName('html')[0].innerHTML", value -> {
                        if (value != null && !"null".equals(value)) {
                            new ArticleHtmlBridge().showSource(gson.fromJson(value, String.class));
                        }
                    });
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from opening it elsewhere, so back navigation walks the WebView history.
                view.loadUrl(url);
                return true;
            }
        });
        // Cached HTML is used only when it has at least 6 characters. It is prefixed with a style
        // block that makes images, iframes and videos scale down to the view width, and the empty
        // base url means relative links in it do not resolve.
        if (!TextUtils.isEmpty(htmlContent) && htmlContent.length() >= 6)
            webView.loadDataWithBaseURL("", (new StringBuilder())
                    .append("<style type=\"text/css\">\nimg,iframe,video {height:auto; max-width:100%; word-break:break-all;} \n</style>\n")
                    .append(htmlContent).toString(), "text/html", "UTF-8", null);
        else
            loadContent();
        commandAdapter = new FindCommandAdapter(this, commands);
        // Action codes from the adapter are 1 to toggle the comment's like, 2 to open replies or
        // reply, and 3 to delete; any other code is ignored.
        commandAdapter.setListener(new FindCommandAdapter.OnCommandActionListener() {
            @Override
            public void onCommandAction(int position, int action) {
                if (action == 1)
                    toggleCommandLike(position, commands.get(position).getId());
                else if (action == 2) {
                    // A comment that already has replies opens its detail screen; one with no
                    // replies opens the dialog in reply mode (mode 1) addressed to that comment's
                    // nickname and id.
                    if (commands.get(position).getReply_num() > 0) {
                        Intent intent = new Intent(BaseWebViewNoTitleActivity.this, CommantDetailActivity.class);
                        intent.putExtra("id", commands.get(position).getId());
                        startActivity(intent);
                    } else
                        commandDialog.show(1, commands.get(position).getNickname(), commands.get(position).getId());
                } else if (action == 3)
                    deleteComment(position, commands.get(position).getId());
            }
        });
        findCommandList.setAdapter(commandAdapter);
        refreshView.resetState();
        // Pull-down reloads from page 1 and also refreshes the article details, while pull-up only
        // asks for the next page using the current page value.
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadComments();
            }
        });
        commandDialog = new FindCommandDialog(this);
        // The dialog is dismissed before the request starts, and the request then shows the shared
        // loading dialog until the response arrives.
        commandDialog.setListener(new FindCommandDialog.OnCommandSubmitListener() {
            @Override
            public void onReplySubmit(String commandId, String content) {
                commandDialog.dismiss();
                replyToComment(commandId, content);
            }

            @Override
            public void onCommentSubmit(String content) {
                commandDialog.dismiss();
                addComment(content);
            }
        });
        // Each scroll shows the big label (unless a scroll is already in progress) and restarts
        // the 3-second timer. A Timer cannot be reused after cancel, so scheduleSmallLabel makes a
        // new one each time.
        bottomLin.setScrollViewListener(new HorizontalScrollScrollView.OnScrollChangedListener() {
            @Override
            public void onScrolled(HorizontalScrollScrollView horizontalScrollScrollView, int x, int y, int oldx, int oldy) {
                if (!scrolling) {
                    bigLabel.setVisibility(View.VISIBLE);
                    smallLabel.setVisibility(View.GONE);
                }
                if (labelTimer == null)
                    scheduleSmallLabel();
                else {
                    labelTimer.cancel();
                    scheduleSmallLabel();
                }
                scrolling = true;
            }
        });
        bottomLin.setOnClickListener(view -> {

        });
        // Returning false lets the touch go on to the views below, so this listener only watches
        // touches and does not consume them.
        findViewById(ViewIds.body).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (scrolling) {
                    smallLabel.setVisibility(View.VISIBLE);
                    bigLabel.setVisibility(View.GONE);
                    scheduleBottomReset();
                }
                return false;
            }
        });
        sendCommand.setOnClickListener(view -> {
            // Only a logged-in account can open the comment dialog, in mode 0 with no target;
            // otherwise the login fragment is opened by its class name, and any failure to start
            // it is ignored.
            if (AppState.getInstance().getAccount() != null) {
                commandDialog.show(0, "", "");
            } else {
                try {
                    ActivityRouter.startEmptyContentActivity(BaseWebViewNoTitleActivity.this, "com.app.lg4e.ui.fragment.login.LoginFragment");
                } catch (Exception e) {

                }
            }
        });
        // The back icon works like the hardware back key: it goes back in web history first and
        // closes the activity only when there is no history left.
        findViewById(ViewIds.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack())
                    webView.goBack();
                else
                    finish();
            }
        });
        // The comment icon scrolls the outer scroll view so that the comment list's top edge is at
        // the top of the screen.
        command.setOnClickListener(view -> contentView.scrollTo(0, findCommandList.getTop()));
        findViewById(ViewIds.share).setOnClickListener(view -> {
            shareArticle();
        });
        contentView.setScrollViewListener(new PullableScrollView.ScrollViewListener() {
            @Override
            public void onScrolled(PullableScrollView pullableScrollView, int x, int y, int oldx, int oldy) {
                // The header strip and avatar appear once the content has scrolled past 305 dp and
                // hide again above that, so scrolling to 310 dp shows them and 300 dp hides them.
                if (TimeFormatter.pxToDp(BaseWebViewNoTitleActivity.this, y) > 305) {
                    topLin.setVisibility(View.VISIBLE);
                    avatar.setVisibility(View.VISIBLE);
                } else {
                    topLin.setVisibility(View.GONE);
                    avatar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The comment request and the article request are started from a single-thread pool. Both
        // results are delivered to the main thread through observeOn, so their handlers can touch
        // views.
        ThreadPools.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                loadComments();
                Map<String, Object> params = new TreeMap<String, Object>();
                params.put("id", articleId);
                apiService.getArticleInfo(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiObserver<BaseEntity>(BaseWebViewNoTitleActivity.this, disposables) {
                            @Override
                            public void handleResult(BaseEntity baseEntity) {
                                if (baseEntity.getStatus() == 1) {
                                    // articleInfo is replaced whole on each successful load, and
                                    // the like, vote, comment and delete handlers later change
                                    // this object in place.
                                    articleInfo = gson.fromJson(gson.toJson(baseEntity.getData()), ArticleInfoBean.class);
                                    // With 3 remarks, the badge reads "3" and the header reads the
                                    // all-comments label, a space and "3"; with 0, the badge is
                                    // hidden and the header shows only the label.
                                    if (articleInfo.getRemark_num() > 0) {
                                        commandSum.setVisibility(View.VISIBLE);
                                        commandSum.setText((new StringBuilder()).append(articleInfo.getRemark_num()).toString());
                                        allpinglun.setText((new StringBuilder()).append(BaseWebViewNoTitleActivity.this.getString(StringIds.all_comments)).append(" ").append(articleInfo.getRemark_num()).toString());
                                    } else {
                                        commandSum.setVisibility(View.GONE);
                                        allpinglun.setText(BaseWebViewNoTitleActivity.this.getString(StringIds.all_comments));
                                    }
                                    updateLikeView();
                                    // The write time is turned into a string and then formatted by
                                    // TimeFormatter.
                                    creatTime.setText(TimeFormatter.formatTime((new StringBuilder()).append(articleInfo.getW_time()).toString()));
                                    username.setText(articleInfo.getAuthor());
                                    ImageLoadUtils.loadImageWithSharedOptions(BaseWebViewNoTitleActivity.this, articleInfo.getAvatar(), avatar);
                                } else {
                                    ToastUtil.showDebounced(baseEntity.getInfo());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Sends a reply to the given comment id. On success it reloads everything from page 1 rather
     * than inserting the reply locally.
     */
    public final void replyToComment(String commandId, String content) {
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("content", content);
        params.put("id", commandId);
        loadingDialog.showDialog();

        apiService.replyArticle(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(BaseWebViewNoTitleActivity.this, disposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        loadingDialog.dismissDialog();
                        if (baseEntity.getStatus() == 1) {
                            page = 1;
                            initData();
                        } else {
                            ToastUtil.showDebounced(baseEntity.getInfo());
                        }
                    }
                });
    }

    /**
     * Likes or unlikes one comment on the server. The local entry is flipped only after a status
     * of 1, so the server result decides the change.
     */
    public final void toggleCommandLike(int position, String commentId) {
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("type", "remark");
        params.put("id", commentId);
        loadingDialog.showDialog();
        apiService.likeArticle(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(BaseWebViewNoTitleActivity.this, disposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        loadingDialog.dismissDialog();
                        if (baseEntity.getStatus() == 1) {
                            // Flips is_ilike between 0 and 1 and moves like_num the same way, so a
                            // comment at 0 with 4 likes becomes 1 with 5, and then back to 0 with
                            // 4.
                            if (commands.get(position).getIs_ilike() == 0) {
                                commands.get(position).setIs_ilike(1);
                                commands.get(position).setLike_num(commands.get(position).getLike_num() + 1);
                            } else {
                                commands.get(position).setIs_ilike(0);
                                commands.get(position).setLike_num(commands.get(position).getLike_num() - 1);
                            }
                            commandAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showDebounced(baseEntity.getInfo());
                        }
                    }
                });
    }

    /**
     * Deletes one comment and, on success, removes it from the list at the position that was
     * captured when the user tapped.
     */
    public final void deleteComment(int position, String commentId) {
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("id", commentId);
        loadingDialog.showDialog();
        apiService.deleteArticleRemark(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(BaseWebViewNoTitleActivity.this, disposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        loadingDialog.dismissDialog();
                        if (baseEntity.getStatus() == 1) {
                            commands.remove(position);
                            commandAdapter.notifyDataSetChanged();
                            // The remark count is lowered in place. At 0 the badge is hidden but
                            // its text is still set to "0", and the header shows the label
                            // followed by " 0".
                            articleInfo.setRemark_num(articleInfo.getRemark_num() - 1);
                            if (articleInfo.getRemark_num() == 0)
                                commandSum.setVisibility(View.GONE);
                            commandSum.setText((new StringBuilder()).append(articleInfo.getRemark_num()).toString());
                            allpinglun.setText((new StringBuilder()).append(BaseWebViewNoTitleActivity.this.getString(StringIds.all_comments)).append(" ").append(articleInfo.getRemark_num()).toString());
                        } else {
                            ToastUtil.showDebounced(baseEntity.getInfo());
                        }
                    }
                });
    }

    /**
     * Fetches one page of comments for the current page value. finishLoading gets 0 when a
     * response arrives and 1 on error.
     */
    public final void loadComments() {
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("id", articleId);
        params.put("page", Integer.valueOf(page));
        apiService.getArticleRemarkList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(BaseWebViewNoTitleActivity.this, disposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        refreshView.finishLoading(0);
                        if (baseEntity.getStatus() == 1) {
                            BaseCommandBean base = gson.fromJson(gson.toJson(baseEntity.getData()), BaseCommandBean.class);
                            List<CommandEntity> comments = base.getData();
                            // On page 1 the old list is cleared before adding, so a refresh
                            // replaces the comments instead of appending to them.
                            if (page == 1)
                                commands.clear();
                            // The page moves forward only when items came back. If page 1 gives 10
                            // items the next request is page 2, and if page 2 is empty the page
                            // stays at 2 and nothing is added.
                            if (comments != null && comments.size() > 0)
                                page = page + 1;
                            if (comments != null)
                                commands.addAll(comments);
                            // An empty list shows the "no data" view in place of the list; the
                            // adapter is only notified when there is something to show.
                            if (commands == null || commands.size() < 1) {
                                nodata.setVisibility(View.VISIBLE);
                                findCommandList.setVisibility(View.GONE);
                            } else {
                                nodata.setVisibility(View.GONE);
                                findCommandList.setVisibility(View.VISIBLE);
                                commandAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showDebounced(baseEntity.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (refreshView != null)
                            refreshView.finishLoading(1);
                    }
                });
    }

    /**
     * Fetches share data for this article and passes it on with the platform code: 0 dialog, 1
     * wx_pyq, 2 wx, 3 qzone, 4 qq, 5 squ, 6 lxr.
     */
    public final void loadShareData(int platform) {
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("type", "article");
        params.put("target", articleId);
        loadingDialog.showDialog();
        apiService.getShareData(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(BaseWebViewNoTitleActivity.this, disposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        loadingDialog.dismissDialog();
                        if (baseEntity.getStatus() == 1) {
                            ShareData shareData = gson.fromJson(gson.toJson(baseEntity.getData()), ShareData.class);
                            // Share text falls back to the title when the server sends no content,
                            // so each platform branch gets some text.
                            if (shareData.content == null || TextUtils.isEmpty(shareData.content)) {
                                shareData.content = shareData.title;
                            }
                            shareToPlatform(shareData, platform);
                        } else {
                            ToastUtil.showDebounced(baseEntity.getInfo());
                        }
                    }
                });
    }

    /**
     * A url not starting with "http" is treated as raw HTML and gets the same scaling style block
     * used for cached HTML.
     */
    public void loadContent() {
        if (!articleUrl.startsWith("http")) {
            webView.loadDataWithBaseURL("", (new StringBuilder()).append("<style type=\"text/css\">\nimg,iframe,video {height:auto; max-width:100%; word-break:break-all;} \n</style>\n").append(articleUrl).toString(), "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(articleUrl);
        }
    }

    /**
     * is_updown equal to 1 shows the liked icon, the grey background and grey "liked" text; any
     * other value shows the unliked style with white text.
     */
    public final void updateLikeView() {
        if (articleInfo.getIs_updown() == 1) {
            dianzan.setImageResource(DrawableIds.wallet_find_good_big);
            dianzanLin.setBackgroundResource(R.drawable.lin_dedede_bg);
            zanNum.setText(getString(StringIds.click_zaned));
            zanNum.setTextColor(0xff999999);
        } else {
            dianzanLin.setBackgroundResource(R.drawable.lin_3d4370_bg2);
            dianzan.setImageResource(DrawableIds.wallet_find_nogood_big);
            zanNum.setText(getString(StringIds.click_zan));
            zanNum.setTextColor(0xffffffff);
        }
    }

    /**
     * Voting again with the type the user already has (voteType equal to currentVote) sends
     * operate 0, which removes it; any other type sends operate 1.
     */
    public final void voteArticle(int voteType, int currentVote) {
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("article_id", articleId);
        params.put("type", Integer.valueOf(voteType));
        if (voteType == currentVote) {
            params.put("operate", Integer.valueOf(0));
        } else {
            params.put("operate", Integer.valueOf(1));
        }
        loadingDialog.showDialog();
        apiService.operateArticle(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(BaseWebViewNoTitleActivity.this, disposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        loadingDialog.dismissDialog();
                        if (baseEntity.getStatus() == 1) {
                            // Local counts follow the same rule. With is_updown 1, up_num 5 and
                            // voteType 1, the result is is_updown 0 and up_num 4; from is_updown 0
                            // it becomes 1 and up_num 6. Counts are changed through their int
                            // forms and stored back as BigDecimal.
                            if (voteType == currentVote) {
                                articleInfo.setIs_updown(0);
                                if (voteType == 1) {
                                    articleInfo.setUp_num(new BigDecimal(articleInfo.getIntUp_num() - 1));
                                } else if (voteType == 2) {
                                    articleInfo.setDown_num(new BigDecimal(articleInfo.getIntDown_num() - 1));
                                }
                            } else {
                                articleInfo.setIs_updown(voteType);
                                if (voteType == 1) {
                                    articleInfo.setUp_num(new BigDecimal(articleInfo.getIntUp_num() + 1));
                                } else if (voteType == 2) {
                                    articleInfo.setDown_num(new BigDecimal(articleInfo.getIntDown_num() + 1));
                                }
                            }
                            updateLikeView();
                        } else {
                            ToastUtil.showDebounced(baseEntity.getInfo());
                        }
                    }

                    // The loading dialog is closed on error too, so a failed vote does not leave
                    // the spinner showing.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadingDialog.dismissDialog();
                    }
                });
    }

    public final void shareArticle() {
        // If either the QQ or the WeChat app key is set, sharing goes through ShareHelper's system
        // share with the article id; otherwise the share data is fetched and shown in ShareDialog.
        if (ApiPreferences.getShareqq() != null && !TextUtils.isEmpty(ApiPreferences.getShareqq())
                || (ApiPreferences.getSharewx() != null && !TextUtils.isEmpty(ApiPreferences.getSharewx()))) {
            new ShareHelper(BaseWebViewNoTitleActivity.this, 1).shareBySystem("article", articleId, new QqShareListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed(UiError error) {
                    ToastUtil.showDebounced(error.errorDetail);
                }

                @Override
                public void onCancelled() {

                }
            });
        } else {
            loadShareData(0);
        }
    }

    public final void shareToPlatform(final ShareData shareData, int platform) {
        // Each platform code chooses a sender. WeChat and QQ codes use their helper when the
        // matching key is configured and fall back to ShareSender when it is not.
        if (platform == 0) {
            new ShareDialog(this, shareData).show();
        } else if (platform == 1) {
            if (!TextUtils.isEmpty(shareData.logo)) {
                // The bitmap arrives through a callback. A null result keeps the previous
                // shareLogo, and a non-empty bitmap is scaled to 48x48 before it is stored.
                ImageLoadUtils.loadBitmap(this, shareData.logo, null, new ImageLoadUtils.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap logo) {

                        if (logo != null)
                            shareLogo = logo;
                        if (shareLogo != null && shareLogo.getByteCount() > 0) {
                            shareLogo = BitmapUtils.scaleBitmap(shareLogo, 48, 48);
                        }
                    }
                });
            }

            if (ApiPreferences.getSharewx() != null && !TextUtils.isEmpty(ApiPreferences.getSharewx())) {
                // Type 4 is passed to the WeChat webpage share here, and type 3 is used for the wx
                // button below.
                new WeChatHelper(this, ApiPreferences.getSharewx()).shareWebpage(4, shareData.title, shareData.content, shareData.getUrl(), shareLogo, this, shareListener);
            } else {
                // Without a WeChat key, the logo is downloaded and saved on a pool thread because
                // that is blocking network and file work; the share then starts on the UI thread
                // with the saved image path.
                ThreadPools.getMultiPool()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                //在子线程中将Bitmap类型的logoPic转换成String类型
                                Bitmap bitmap = downloadBitmap(shareData.logo);
                                final String savedImagePath = ShareController.saveBitmapToCamera(bitmap, "shareapp");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismissDialog();
                                        shareHelper.shareImageToMoments(shareData.title + shareData.content, shareData.getUrl(), savedImagePath);
                                    }
                                });
                            }
                        });
            }
        } else if (platform == 2) {
            if (ApiPreferences.getSharewx() != null && !TextUtils.isEmpty(ApiPreferences.getSharewx())) {
                WeChatHelper weChat = new WeChatHelper(this, ApiPreferences.getSharewx());
                if (!TextUtils.isEmpty(shareData.logo)) {
                    ImageLoadUtils.loadBitmap(this, shareData.logo, null, new ImageLoadUtils.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap logo) {

                            if (logo != null)
                                shareLogo = logo;
                            if (shareLogo != null && shareLogo.getByteCount() > 0) {
                                shareLogo = BitmapUtils.scaleBitmap(shareLogo, 48, 48);
                            }
                        }
                    });
                }
                weChat.shareWebpage(3, shareData.title, shareData.content, shareData.getUrl(), shareLogo, this, shareListener);
            } else {
                shareHelper.shareToWeChat(shareData.title + shareData.content, shareData.getUrl(), ShareSender.DEFAULT_IMAGE, null);
            }
        } else if (platform == 3) {
            if (ApiPreferences.getShareqq() != null && !TextUtils.isEmpty(ApiPreferences.getShareqq())) {
                QqShareApi qqShare = new QqShareApi(this, ApiPreferences.getShareqq());
                // The QQ share receives the logo url as text, with type 2 here for qzone and type
                // 1 for the qq button.
                qqShare.shareWebToQq(2, shareData.title, shareData.content, shareData.getUrl(), shareData.logo, this, shareListener);
            } else {
                shareHelper.shareToQzone(shareData.title + shareData.content, shareData.getUrl(), ShareSender.DEFAULT_IMAGE, null);
            }
        } else if (platform == 4) {
            if (ApiPreferences.getShareqq() != null && !TextUtils.isEmpty(ApiPreferences.getShareqq())) {
                QqShareApi qqShare = new QqShareApi(this, ApiPreferences.getShareqq());
                qqShare.shareWebToQq(1, shareData.title, shareData.content, shareData.getUrl(), shareData.logo, this, shareListener);
            } else {
                shareHelper.shareToQq(shareData.title + shareData.content, shareData.getUrl(), ShareSender.DEFAULT_IMAGE, null);
            }
        } else if (platform == 5) {
            // Builds the text as title, space and url, attaches the logo only when there is one,
            // and opens the group chat screen by class name; if that class cannot be found, the
            // exception is swallowed and nothing happens.
            String sharetext = shareData.title + " " + shareData.getUrl();
            ArrayList<String> imgs = new ArrayList<>();
            if (!(TextUtils.isEmpty(shareData.logo))) {
                imgs.add(shareData.logo);
            }
            try {
                Class<?> groupChatClass = Class.forName("com.newsc.app.im.ui.fragment.new_chat.GroupChat");
                Intent intent = new Intent(this, groupChatClass);
                intent.putExtra("sharetext", sharetext.trim());
                // The share url is the article url with "/inapp" appended.
                intent.putExtra("shareurl", articleUrl.trim() + "/inapp");
                intent.putStringArrayListExtra("imglist", imgs);
                startActivity(intent);
            } catch (Exception e) {

            }
        } else {
            try {
                // Code 6 forwards a Share2Con card built from the logo, url plus "/inapp", title
                // and content; any other code falls through without sharing.
                if (platform == 6) {
                    Share2Con share2Con = new Share2Con(shareData.logo, shareData.getUrl() + "/inapp", shareData.title, shareData.content);
                    ShareDialog.forwardToChat(this, share2Con);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Blocking HTTP fetch and decode. It returns null when an IOException occurs and also when the
     * stream cannot be decoded, so callers get null for any unusable logo.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            bm = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * After 500 ms the bottom bar is scrolled back to the start and scrolling is cleared. The
     * reset runs on the UI thread because the Timer thread cannot touch views.
     */
    public final void scheduleBottomReset() {
        scrollTimer = new Timer();
        scrollResetTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bottomLin.scrollTo(0, 0);
                        scrolling = false;
                    }
                });
            }
        };
        scrollTimer.schedule(scrollResetTask, 500L);
    }

    /**
     * Posts a new comment on the article. On success it reloads page 1 and also raises the local
     * remark count by one, so the badge updates before the reload finishes; with 4 remarks it
     * shows 5.
     */
    public final void addComment(String content) {
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("content", content);
        params.put("id", articleId);
        loadingDialog.showDialog();
        apiService.addArticleRemark(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(BaseWebViewNoTitleActivity.this, disposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        loadingDialog.dismissDialog();
                        if (baseEntity.getStatus() == 1) {
                            page = 1;
                            initData();
                            int remarks = articleInfo.getRemark_num() + 1;
                            articleInfo.setRemark_num(remarks);
                            commandSum.setVisibility(View.VISIBLE);
                            commandSum.setText((new StringBuilder()).append(remarks).toString());
                            allpinglun.setText((new StringBuilder()).append(BaseWebViewNoTitleActivity.this.getString(StringIds.all_comments)).append(" ").append(remarks).toString());
                        } else {
                            ToastUtil.showDebounced(baseEntity.getInfo());
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through the base class; view binding happens later in initViews.
        initLayout(R.layout.activity_webview_notitlet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is hidden and emptied before destroy so that it releases its children; the
        // subscriptions are disposed afterwards.
        webView.setVisibility(View.GONE);
        webView.removeAllViews();
        webView.destroy();
        if (disposables != null)
            disposables.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through WebView history first and is passed to the activity
        // only when there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({ViewIds.dianzan_lin, ViewIds.bigfind_share_wx_pyq,
            ViewIds.bigfind_share_wx, ViewIds.bigfind_share_qzone,
            ViewIds.bigfind_share_qq, ViewIds.bigfind_share_squ, ViewIds.bigfind_share_lxr,
            ViewIds.find_share_wx_pyq, ViewIds.find_share_wx, ViewIds.find_share_qzone,
            ViewIds.find_share_qq, ViewIds.find_share_squ, ViewIds.find_share_lxr})
    public void onViewClicked(View view) {
        // Each share action has two buttons, one in the big label and one in the small label, and
        // both map to the same platform code.
        int id = view.getId();
        if (id == ViewIds.find_share_wx_pyq || id == ViewIds.bigfind_share_wx_pyq) {
            loadShareData(1);
        } else if (id == ViewIds.find_share_wx || id == ViewIds.bigfind_share_wx) {
            loadShareData(2);

        } else if (id == ViewIds.find_share_qzone || id == ViewIds.bigfind_share_qzone) {
            loadShareData(3);
        } else if (id == ViewIds.find_share_qq || id == ViewIds.bigfind_share_qq) {
            loadShareData(4);

        } else if (id == ViewIds.find_share_squ || id == ViewIds.bigfind_share_squ) {
            loadShareData(5);
        } else if (id == ViewIds.find_share_lxr || id == ViewIds.bigfind_share_lxr) {
            loadShareData(6);
        } else if (id == ViewIds.dianzan_lin) {
            // Liking needs a logged-in account and loaded article details. It always votes type 1
            // against the current is_updown, so a second tap removes the like.
            if (AppState.getInstance().getAccount() != null) {
                if (articleInfo != null)
                    voteArticle(1, articleInfo.getIs_updown());
            } else {
                ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e" +
                        ".ui.fragment.login.LoginFragment");
            }
        }
    }

    /**
     * After 3 s the small label replaces the big one, and then the 500 ms bottom reset is
     * scheduled, so a scroll that stops settles about 3.5 s later.
     */
    public final void scheduleSmallLabel() {
        labelTimer = new Timer();
        labelSwitchTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        smallLabel.setVisibility(View.VISIBLE);
                        bigLabel.setVisibility(View.GONE);
                    }
                });
                scheduleBottomReset();
            }
        };
        labelTimer.schedule(labelSwitchTask, 3000L);
    }

    @Override
    public void onStop() {
        // Both timers are cancelled so no pending task changes views after the activity stops.
        // clearCache(false) clears the WebView's in-memory cache but keeps disk files.
        super.onStop();
        if (labelTimer != null)
            labelTimer.cancel();
        if (scrollTimer != null)
            scrollTimer.cancel();
        webView.clearCache(false);
    }


    // Receives the page HTML from onPageFinished and caches it once per url.
    @SuppressLint("SetJavaScriptEnabled")
    public final class ArticleHtmlBridge {

        /**
         * Stores the HTML only when nothing is cached yet for this url, so the first capture wins.
         * It is called directly from onPageFinished, and the key matches the one initViews reads.
         */
        @JavascriptInterface
        public void showSource(String html) {
            String htmlContent = dataCache.getAsString((new StringBuilder()).append(articleUrl).append("1").toString());
            if (htmlContent == null || TextUtils.isEmpty(htmlContent)) {
                dataCache.put((new StringBuilder()).append(articleUrl).append("1").toString(), html);
            }
        }
    }

}
