/*
 * Shows one article comment with its paged replies and lets the user like the comment or a reply,
 * reply to either, and delete their own entries. initViews builds the adapter, the pull-to-refresh
 * listener and the reply dialog. initData then resets paging and fires two independent requests,
 * one for the comment header and one for the first page of replies. Every request goes through
 * ArticleRepository, is observed on the main thread and is given the same CompositeDisposable. A
 * status other than 1 shows the server's message and changes nothing. A successful write either
 * patches local data (likes, a deleted reply) or reloads through initData (new replies).
 */
package common.app.article;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.article.api.ArticleRepository;
import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;
import app.core.DrawableIds;
import app.net.rx.ApiObserver;
import app.update.util.ToastUtil;
import butterknife.ButterKnife;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.my.view.CircularImage;
import common.app.pojo.BaseCommandBean;
import common.app.pojo.CommandEntity;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * One comment of an article ("id" extra) with its replies: like it, reply to it or to a reply,
 * delete one's own comment or reply.
 */
public class CommantDetailActivity extends BaseActivity {

    public TextView tvTitle;
    public CircularImage avatar;
    public TextView nickname;
    public ImageView dianzan;
    public TextView zanNum;
    public TextView content;
    public TextView wTime;
    public TextView commandReply;
    public TextView commandDel;
    public NoScrollListView findCommandList;
    public TextView nodata;
    public PullToRefreshLayout refreshView;

    /**
     * Id of the shown comment, taken from the "id" extra; the comment request and the reply-list
     * request are both keyed by it.
     */
    public String commentId;
    /**
     * Null until loadComment succeeds; the header click handlers check it before using it.
     */
    public CommandEntity comment;
    /**
     * Handed to the adapter at creation, then only cleared, appended to or shrunk in place, never
     * reassigned.
     */
    public List<CommandEntity> replies = new ArrayList<>();
    public FindCommandAdapter adapter;
    public FindCommandDialog commandDialog;
    /**
     * Next reply page to request, starting at 1; it advances only when a page returns rows.
     */
    public int page = 1;
    public final Gson gson = new Gson();
    public final ArticleRepository apiService = new ArticleRepository();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_comment_detail);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        commentId = getIntent().getStringExtra("id");
        tvTitle.setText("评论详情");
        adapter = new FindCommandAdapter(this, replies);
        // mode 1 likes the reply, 2 opens the reply dialog aimed at it, and 3 deletes it; position
        // indexes replies as the list stands when the callback fires.
        adapter.setListener(new FindCommandAdapter.OnCommandActionListener() {
            @Override
            public void onCommandAction(int position, int mode) {
                CommandEntity reply = replies.get(position);
                if (mode == 1) {
                    like("reply", reply);
                } else if (mode == 2) {
                    commandDialog.show(1, reply.getNickname(), reply.getId());
                } else if (mode == 3) {
                    deleteReply(position, reply.getId());
                }
            }
        });
        findCommandList.setAdapter(adapter);
        // Pull-down reloads the comment and replies from page 1; pull-up fetches the page number
        // currently held in page.
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadReplies();
            }
        });
        commandDialog = new FindCommandDialog(this);
        commandDialog.setListener(new FindCommandDialog.OnCommandSubmitListener() {
            @Override
            public void onCommentSubmit(String text) {
                // A top-level submission always replies to the shown comment itself.
                commandDialog.dismiss();
                reply(false, commentId, text);
            }

            @Override
            public void onReplySubmit(String toId, String text) {
                // toId equals commentId when the dialog was opened from the comment's own reply
                // action, so that case uses replyArticle; any other id belongs to a reply and uses
                // replyArticleReply.
                commandDialog.dismiss();
                // replying to the comment itself, or to one of its replies
                reply(!commentId.equals(toId), toId, text);
            }
        });
    }

    @Override
    public void initData() {
        // page is reset first, so loadReplies asks for page 1 and clears the old list; the two
        // requests then run with no order between them.
        page = 1;
        loadComment();
        loadReplies();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.dianzan || id == R.id.zan_num) {
            // Like and reply on the header need the loaded comment, so taps before loadComment
            // succeeds are ignored.
            if (comment != null) {
                like("remark", comment);
            }
        } else if (id == R.id.command_reply || id == R.id.fabiaohuifu) {
            if (comment != null) {
                commandDialog.show(1, comment.getNickname(), commentId);
            }
        } else if (id == R.id.command_del) {
            // Delete needs only commentId, so it works even before the comment has loaded.
            deleteComment();
        }
    }

    /**
     * Every request map starts with the target's id under "id"; the TreeMap keeps its keys in
     * sorted order.
     */
    private Map<String, Object> params(String id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("id", id);
        return params;
    }

    public void loadComment() {
        apiService.getArticleRemarkInfo(params(commentId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override
                    public void handleResult(BaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            ToastUtil.showDebounced(entity.getInfo());
                            return;
                        }
                        // The data field is serialised back to JSON and parsed again as
                        // CommandEntity, so whatever Gson built for it becomes the typed class;
                        // each load replaces comment with a new object.
                        comment = gson.fromJson(gson.toJson(entity.getData()), CommandEntity.class);
                        showComment();
                    }
                });
    }

    public void showComment() {
        ImageLoadUtils.loadImageWithSharedOptions(this, comment.getLogo(), avatar);
        nickname.setText(comment.getNickname());
        content.setText(comment.getContent());
        wTime.setText(DateFormatter.formatUnixSeconds(String.valueOf(comment.getW_time())));
        zanNum.setText(String.valueOf(comment.getLike_num()));
        // is_ilike 1 picks the filled icon and anything else the empty one; the delete button
        // shows only when is_i is 1.
        dianzan.setImageResource(comment.getIs_ilike() == 1 ? DrawableIds.wallet_find_good_big : DrawableIds.wallet_find_nogood_big);
        commandReply.setText(comment.getReply_num() + getString(R.string.reply));
        commandDel.setVisibility(comment.getIs_i() == 1 ? View.VISIBLE : View.GONE);
    }

    public void loadReplies() {
        Map<String, Object> params = params(commentId);
        params.put("page", page);
        apiService.getArticleReplyList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override
                    public void handleResult(BaseEntity entity) {
                        // Both indicators stop before the status check, so a failed page still
                        // ends the pull gesture.
                        refreshView.refreshFinish(0);
                        refreshView.loadMoreFinish(0);
                        if (entity.getStatus() != 1) {
                            ToastUtil.showDebounced(entity.getInfo());
                            return;
                        }
                        BaseCommandBean base = gson.fromJson(gson.toJson(entity.getData()), BaseCommandBean.class);
                        List<CommandEntity> list = base == null ? null : base.getData();
                        // Page 1 replaces the list and later pages append. For example, page 1
                        // returns 10 rows, so replies holds 10 and page becomes 2; a load-more
                        // that returns none leaves page at 2, so the next pull-up asks for page 2
                        // again.
                        if (page == 1) {
                            replies.clear();
                        }
                        if (list != null && list.size() > 0) {
                            replies.addAll(list);
                            page++;
                        }
                        // The empty label and the list swap visibility based on the whole
                        // accumulated list, not on this page alone.
                        nodata.setVisibility(replies.isEmpty() ? View.VISIBLE : View.GONE);
                        findCommandList.setVisibility(replies.isEmpty() ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public void like(String type, final CommandEntity target) {
        Map<String, Object> params = params(target.getId());
        params.put("type", type);
        apiService.likeArticle(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override
                    public void handleResult(BaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            ToastUtil.showDebounced(entity.getInfo());
                            return;
                        }
                        // The like state is flipped locally instead of reloaded: is_ilike 1 with
                        // like_num 5 becomes 0 with 4, and 0 with 5 becomes 1 with 6.
                        boolean liked = target.getIs_ilike() == 1;
                        target.setIs_ilike(liked ? 0 : 1);
                        target.setLike_num(target.getLike_num() + (liked ? -1 : 1));
                        // A reference check decides what to redraw: the header entity goes through
                        // showComment, and a reply entity through the adapter.
                        if (target == comment) {
                            showComment();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void reply(boolean toReply, String id, String text) {
        Map<String, Object> params = params(id);
        params.put("content", text);
        // The loading dialog is shown before the request and closed when a result arrives,
        // whatever its status.
        loadingDialog.showDialog();
        (toReply ? apiService.replyArticleReply(params) : apiService.replyArticle(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override
                    public void handleResult(BaseEntity entity) {
                        loadingDialog.dismissDialog();
                        // A successful reply reloads everything through initData, so the new reply
                        // and the counts come from the server.
                        if (entity.getStatus() == 1) {
                            initData();
                        } else {
                            ToastUtil.showDebounced(entity.getInfo());
                        }
                    }
                });
    }

    public void deleteReply(final int position, String id) {
        // The entity is captured now and removed by object on success, so rows shifting before the
        // response cannot make the removal hit a different index.
        final CommandEntity reply = replies.get(position);
        apiService.deleteArticleReply(params(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override
                    public void handleResult(BaseEntity entity) {
                        if (entity.getStatus() == 1) {
                            replies.remove(reply);
                            adapter.notifyDataSetChanged();
                            // The header is fetched again so its counts come from the server after
                            // the reply is gone.
                            loadComment();
                        } else {
                            ToastUtil.showDebounced(entity.getInfo());
                        }
                    }
                });
    }

    public void deleteComment() {
        apiService.deleteArticleRemark(params(commentId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override
                    public void handleResult(BaseEntity entity) {
                        if (entity.getStatus() == 1) {
                            // Once the comment itself is deleted the screen has nothing left to
                            // show, so it closes.
                            finish();
                        } else {
                            ToastUtil.showDebounced(entity.getInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the container shared by every observer here, cancelling whatever subscriptions
        // were added to it.
        disposables.dispose();
    }
}
