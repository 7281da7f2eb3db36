/*
 * Shows one user's post feed under a profile header with avatar, nickname and background image,
 * and lets the owner publish posts, record videos and change the background. Launch extras pick
 * the mode: an empty username means the signed-in user's own feed, otherwise another user's. Pages
 * load through loadNextPageData, and the dynamicListLiveData observer merges them, with page and
 * canLoadMore shared as counter and in-flight guard. Post actions store itemPosition and
 * replyPosition, call the view model, and the matching observer patches lists in place. Changing
 * the background chains camera or gallery, crop, upload, then setFenSiBg and a profile reload.
 */
package com.app.my.dynamic;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.ui.base.PermissionResultCallback;
import app.dialog.SimpleDialog;
import app.common.util.ImageCropper;
import app.common.util.FileUriHelper;
import app.common.util.ImageFileUtils;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import app.update.util.ToastUtil;
import app.ui.adapter2.FriendCircleAdapter;
import OooO0o.OooO00o.map.upload.UploadResultLogger;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.my.dynamic.viewmodel.MyDynamicViewModel;
import com.app.my.publishdynamic.Publish;
import com.app.my.recording.RecordVideo;
import com.calberel.app.R;

import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseActivity;
import common.app.my.beans.FriendCircleBean;
import common.app.my.beans.FriendCircleChatBean;
import common.app.my.beans.FriendCircleZanBean;
import common.app.my.player.JCVideoPlayer;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人动态
 */
public class MyDynamic extends BaseActivity<MyDynamicViewModel> implements View.OnLayoutChangeListener, View.OnClickListener {
    public TitleBarView titleBar;
    public PullToRefreshLayout refreshLayout;
    public ListView listView;
    public LayoutInflater inflater;
    public View headerView;

    public TextView userNameView;
    public ImageView userImg;
    /**
     * Backing list handed to the adapter; the observers below mutate it directly and then call
     * notifyDataSetChanged.
     */
    public List<FriendCircleBean> lists = new ArrayList<>();
    public FriendCircleAdapter adapter;
    /**
     * Number of the last page requested. It starts at 0 and is incremented before each request, so
     * the first request asks for page 1; a failed response decrements it again.
     */
    public int page = 0;
    /**
     * Works as an in-flight guard: cleared when a list request is sent, set back to true when any
     * response, including a failed one, arrives.
     */
    public boolean canLoadMore = true;
    public View footerView;
    public String userName;
    public String userId;

    /**
     * Set to a third of the screen height in afterInit; onLayoutChange treats a bottom-edge move
     * larger than this as the keyboard showing or hiding.
     */
    public int scrollThreshold = 0; // 软件盘弹起后所占屏幕的高度
    public int screenHeight = 0; // 屏幕高度

    /**
     * Static, so it is shared by every instance: destroying any instance sets it, and the next
     * instance to resume refreshes its list once and clears it.
     */
    public static boolean sDestroyed;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mydynamic;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        inflater = LayoutInflater.from(this);

        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (ListView) findViewById(R.id.list_view);

        // Inflated without a parent; the header is attached to the list in afterInit, while the
        // footer is only added when the feed turns out empty.
        headerView = inflater.inflate(R.layout.mydynamic_head, null);
        footerView = inflater.inflate(R.layout.friendcircle_foot_layout, null);
        userImg = (ImageView) headerView.findViewById(R.id.userimg);
        userNameView = (TextView) headerView.findViewById(R.id.username);
        topBg = (ImageView) headerView.findViewById(R.id.topbg);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        observeViewModel();
        // Example: a display height of 1920 gives a threshold of 640.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        scrollThreshold = screenHeight / 3;
        // publishIntent first holds the launch intent and is later reassigned to outgoing intents,
        // so the launch extras must be read here, before any of those.
        publishIntent = getIntent();
        // userId is sent unchanged with every list request; userName decides own versus other
        // profile in loadUserData.
        userId = publishIntent.getStringExtra("uid");
        userName = publishIntent.getStringExtra("username");
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                showPublishMenu();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                // While a request is pending, the pull-to-refresh ends at once with the failure
                // state instead of starting a second request.
                if (!canLoadMore) {
                    view.refreshFinish(1);
                    return;
                }
                // Resetting to 0 makes the next request ask for page 1, which the list observer
                // treats as a refresh and uses to clear old items.
                page = 0;
                loadNextPageData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {
                // Does not reset page; while a request is still pending, loadNextPageData does
                // nothing.
                loadNextPageData();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Releases every video player each time scrolling settles.
                if (scrollState == SCROLL_STATE_IDLE) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.addHeaderView(headerView);
        listView.setHeaderDividersEnabled(false);
        adapter = new FriendCircleAdapter(this, lists);
        listView.setAdapter(adapter);
        // Each callback records the tapped position (and reply position) before the request; the
        // observer for that request uses those fields to patch lists. Only the most recent
        // action's positions are kept.
        adapter.setListener(new FriendCircleAdapter.OnFriendCircleActionListener() {
            @Override
            public void cancelPraise(Map circleId, int position) {
                itemPosition = position;
                getViewModel().closeCircleZan(circleId);
            }

            @Override
            public void praise(Map circleId, int position) {
                itemPosition = position;
                getViewModel().circleZan(circleId);
            }

            @Override
            public void deleteTopic(Map circleId, int position) {
                itemPosition = position;
                getViewModel().deleteMyCircle(circleId);
            }

            @Override
            public void reply(Map params, int position) {
                itemPosition = position;
                getViewModel().replyCircle(params);
            }

            @Override
            public void deleteReply(Map params, int itemPosition, int replyPosition) {
                MyDynamic.this.itemPosition = itemPosition;
                MyDynamic.this.replyPosition = replyPosition;
                getViewModel().deleteCircleReply(params);
            }
        });
        // Must run after the adapter is created, because setProfileMode calls into the adapter.
        loadUserData();
        refreshLayout.autoRefresh();
    }

    public ImageView topBg;
    public Intent publishIntent;
    public Uri imageUri;
    public String photoPath;

    /**
     * Requested before opening the background picker and before video recording.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Keeps the crop output URI returned by ImageCropper in imageUri, which uploadBackground and
     * its success callback read later; the crop is asked for 600 by 400.
     */
    public void cropImage(Uri uri, final boolean isCarema) {
        imageUri = ImageCropper.crop(MyDynamic.this, uri, 600, 400, 3, isCarema);
    }
    /**
     * A non-empty userName means someone else's feed; null or empty means the signed-in user's
     * own. On the own feed, tapping the avatar opens another MyDynamic with the account's own uid
     * and username, so it shows in the other-user mode.
     */
    public final void loadUserData() {
        if (!TextUtils.isEmpty(userName)) { // 别人的个人动态
            getViewModel().getOtherUserInfo(userName);
            setProfileMode(false);
        } else { // 自己的个人动态
            getViewModel().getUserInfo();
            setProfileMode(true);
            userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyDynamic.this, MyDynamic.class);
                    intent.putExtra("uid", AppState.getInstance().getAccount().getInnerAccount());
                    intent.putExtra("username", AppState.getInstance().getAccount().getUserName());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Example: page 0 sends "1", the next load-more sends "2"; if page 2 fails, page returns to 1
     * so the next call asks for "2" again. Calls made while canLoadMore is false are ignored.
     */
    public final void loadNextPageData() {
        if (canLoadMore) {
            page++;
            getViewModel().getDynamicList(page + "", userId);
            canLoadMore = false;
        }
    }

    // 上传图片
    public void uploadBackground(Intent data) {
        // The file to upload comes from imageUri, the crop output, not from data. On Android 10
        // and later the URI is turned into a File and its path string is uploaded; earlier
        // versions upload the URI's path directly.
        if (data != null) {
            String path = imageUri.getPath();
            UploadResultLogger uploadResultLogger = new UploadResultLogger() {
                @Override
                public void onSuccess(String url) {
                    ImageFileUtils.deleteUri(MyDynamic.this,imageUri);
                    getViewModel().setFenSiBg(url);
                }
            };
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //如果是Android 10以上的系统调用
                File bitmap = ImageFileUtils.getFileFromUri(MyDynamic.this,imageUri);
                ImageFileUtils.uploadFile(this,"background",bitmap.toString(),uploadResultLogger);
            }else {
                ImageFileUtils.uploadFile(this,"background",path,uploadResultLogger);
            }
        }
    }

    /**
     * Created in showAvatarPopup and dismissed by the popup's buttons in onClick, so those clicks
     * assume it has been shown.
     */
    public PopupWindow pop;

    /**
     * The three buttons are routed to this activity's onClick: btn1 starts camera capture, btn2
     * opens the gallery, btn_cancel closes. The window is dimmed to half opacity while the popup
     * shows and restored when it is dismissed.
     */
    public final void showAvatarPopup() {
        View popView = inflater.inflate(R.layout.personaldata_pop, null);
        View btn_pro = popView.findViewById(R.id.btn1);
        View btn_camera = popView.findViewById(R.id.btn2);
        View btn_cancel = popView.findViewById(R.id.btn_cancel);

        btn_pro.setOnClickListener(this);
        btn_camera.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        pop = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        pop.setAnimationStyle(R.style.dialogAnim);
        pop.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        //调节透明度
        TimeFormatter.setBackgroundAlpha(0.5f, MyDynamic.this.getWindow());
        pop.showAtLocation(popView,
                Gravity.BOTTOM, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复透明度
                TimeFormatter.setBackgroundAlpha(1.0f, MyDynamic.this.getWindow());
            }
        });
    }

    /**
     * Called from afterInit before any request is made, so no response is emitted before its
     * observer exists.
     */
    public void observeViewModel() {
        getViewModel().observe(getViewModel().getOtherUserInfoLiveData, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // A null result leaves the header unchanged.
                if (userInfo == null) {
                    return;
                }
                String logo = userInfo.getLogo();
                ImageLoadUtils.loadImageWithSharedOptions(MyDynamic.this, logo,
                        userImg);
                userNameView.setText(userInfo.getNickname());
                // The background is replaced only when the profile has one; otherwise the layout's
                // image stays.
                if (!TextUtils.isEmpty(userInfo.getLogo_fandom_bg())) {
                    ImageLoadUtils.loadImageWithSharedOptions(MyDynamic.this, userInfo.getLogo_fandom_bg(),
                            topBg);
                }
            }
        });
        getViewModel().observe(getViewModel().getUserInfoLiveData, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) {
                    return;
                }
                String logo = userInfo.getLogo();
                ImageLoadUtils.loadImageWithSharedOptions(MyDynamic.this, logo,
                        userImg);
                userNameView.setText(userInfo.getNickname());
                if (!TextUtils.isEmpty(userInfo.getLogo_fandom_bg())) {
                    ImageLoadUtils.loadImageWithSharedOptions(MyDynamic.this,
                            userInfo.getLogo_fandom_bg(),
                            topBg);
                }

            }
        });
        // Any non-null result after saving a new background reloads the profile so the header
        // picks it up.
        getViewModel().observe(getViewModel().getFensiBgLiveData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                if (data != null) {
                    loadUserData();
                }
            }
        });
        getViewModel().observe(getViewModel().dynamicListLiveData, new Observer<List<FriendCircleBean>>() {
            @Override
            public void onChanged(List<FriendCircleBean> data) {
                // Any response, success or failure, allows the next request.
                canLoadMore = true;
                if (data == null) {
                    // Undoing the increment makes the next attempt ask for the same page; both
                    // indicators are finished because this observer cannot tell which gesture
                    // started the request.
                    --page;
                    // 数据请求失败
                    refreshLayout.refreshFinish(1);
                    refreshLayout.loadMoreFinish(1);
                } else {
                    // Page 1 is a refresh: old items are cleared only now, after a successful
                    // response, so a failed refresh keeps the current list.
                    if (page == 1) {
                        refreshLayout.refreshFinish(0);
                        lists.clear();
                    } else {
                        refreshLayout.loadMoreFinish(0);
                    }
                    if (data.size() > 0){
                        lists.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    // Removing first keeps at most one footer; it is shown only as the empty-feed
                    // state.
                    listView.removeFooterView(footerView);
                    if (lists.size() == 0) {
                        listView.addFooterView(footerView);
                    }
                }
            }
        });
        // 评论
        getViewModel().observe(getViewModel().replyCircleLiveData, new Observer<FriendCircleChatBean>() {
            @Override
            public void onChanged(FriendCircleChatBean data) {
                // Appends the reply returned by the server to the post the user replied on.
                lists.get(itemPosition).getReply().add(data);
                adapter.notifyDataSetChanged();
            }
        });
        // 删除我的朋友圈
        getViewModel().observe(getViewModel().deleteMyCircleLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                // Any emission removes the post at itemPosition, whatever the Boolean holds.
                lists.remove(itemPosition);
                adapter.notifyDataSetChanged();
            }
        });
        // 删除评论
        getViewModel().observe(getViewModel().deleteCircleReplyLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                // Removes the reply at replyPosition from the post at itemPosition, both recorded
                // by deleteReply.
                lists.get(itemPosition).getReply().remove(replyPosition);
                adapter.notifyDataSetChanged();
            }
        });
        getViewModel().observe(getViewModel().closeZanLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                // Finds the current user's like by nickname, or by username when the nickname is
                // empty, the same rule used when adding a like. Only the first match is removed.
                // Example: empty nickname and username "u1" removes the first entry whose nikename
                // is "u1".
                List<FriendCircleZanBean> users = lists.get(itemPosition).getThumbs_up_users();
                int length = users.size();
                for (int i = 0; i < length; i++) {
                    if (!TextUtils.isEmpty(AppState.getInstance().getAccount().getNickName()) &&
                            AppState.getInstance().getAccount().getNickName().equals(users.get(i).getNikename())) {
                        lists.get(itemPosition).getThumbs_up_users().remove(i);
                        break;
                    } else if (TextUtils.isEmpty(AppState.getInstance().getAccount().getNickName()) &&
                            AppState.getInstance().getAccount().getUserName().equals(users.get(i).getNikename())) {
                        lists.get(itemPosition).getThumbs_up_users().remove(i);
                        break;
                    }
                }
                lists.get(itemPosition).setIs_thumbs_up("0");
                adapter.notifyDataSetChanged();
            }
        });
        getViewModel().observe(getViewModel().circleZanLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                // Builds a local like entry named with the nickname, or the username when the
                // nickname is empty, so the cancel-like observer can find it again.
                FriendCircleZanBean zanBean = new FriendCircleZanBean();
                String nickName = AppState.getInstance().getAccount().getNickName();
                if (!TextUtils.isEmpty(nickName)) {
                    zanBean.setNikename(nickName);
                } else {
                    zanBean.setNikename(AppState.getInstance().getAccount().getUserName());
                }
                lists.get(itemPosition).getThumbs_up_users().add(zanBean);
                lists.get(itemPosition).setIs_thumbs_up("1");
                adapter.notifyDataSetChanged();
            }
        });
    }



    /**
     * Two choices: fabiao opens Publish with an empty path; shipin records a video first. The
     * dialog closes on fabiao and on granted permissions; denial leaves it open.
     */
    public final void showPublishMenu() {
        View view = inflater.inflate(R.layout.header_nav_layout, null);
        SimpleDialog dialog = new SimpleDialog(this, view, "");
        view.findViewById(R.id.fabiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishIntent = new Intent(MyDynamic.this, Publish.class);
                publishIntent.putExtra("path", "");
                startActivity(publishIntent);
                // Called after startActivity, so this replaces the zero transition set by the
                // startActivity override below.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.shipin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording starts only when getAvailableStorageSize returns at least 1024 * 1024
                // * 5 = 5,242,880; otherwise a toast is shown.
                if (TimeFormatter.getAvailableStorageSize() >= 1024 * 1024 * 5) {
                    requestPermissions(permissions, new PermissionResultCallback() {
                        @Override
                        public void onDenied(List<String> permissions) {
                        }

                        @Override
                        public void onAllGranted() {
                            dialog.dismiss();
                            publishIntent = new Intent(MyDynamic.this, RecordVideo.class);
                            // The recorder's result comes back under request code 4 in
                            // onActivityResult, which forwards its path to Publish.
                            startActivityForResult(publishIntent, 4);
                        }
                    });

                } else {
                    ToastUtil.showDebounced("剩余空间不够充足！");
                }
            }
        });
        dialog.show();
    }

    /**
     * Owner mode wires the background tap and enables owner actions in the adapter. The other-user
     * mode hides the title bar's right image, whose click opens the publish menu, and disables
     * owner actions.
     */
    public final void setProfileMode(boolean isOwner) {
        if (isOwner) {
            topBg.setOnClickListener(this);
            titleBar.setText(getString(R.string.app_string_406));
            adapter.setOwnerActionsVisible(true);
        } else {
            titleBar.setText(getString(R.string.app_string_407));
            titleBar.setRightImgVisable(false);
            adapter.setOwnerActionsVisible(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 camera capture written to photoPath, 2 gallery pick, 3 upload of the
        // cropped background, 4 recorded video. Each case acts only on RESULT_OK.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The camera returns no URI, so the file URI is rebuilt from the photoPath
                    // stored when the capture was started.
                    cropImage(FileUriHelper.getFileUri(MyDynamic.this, new File(photoPath)),
                            true);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    cropImage(data.getData(), false);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    uploadBackground(data);
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    publishIntent = new Intent(MyDynamic.this, Publish.class);
                    // Passes the recorder's "path" extra through to Publish.
                    publishIntent.putExtra("path", data.getStringExtra("path"));
                    startActivity(publishIntent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Playing videos are released on back, pause and destroy.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sDestroyed = true;
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when some instance was destroyed since the last refresh, for example after
        // returning from a MyDynamic opened via the avatar.
        if (sDestroyed) {
            refreshLayout.autoRefresh();
            sDestroyed = false;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped. Example with threshold 640: bottom going from 1800 to 1000
        // (shrink 800) means the keyboard appeared and is ignored; going from 1000 to 1800 means
        // it closed, so the adapter's reply popup is dismissed.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > scrollThreshold) {
            //软件盘弹起，不做处理
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > scrollThreshold) {
            //这个时候是软件盘降下
            adapter.dismissReplyPopup();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Suppresses the transition for every activity started through this instance, including
        // from the avatar click and onActivityResult.
        overridePendingTransition(0, 0);
    }

    /**
     * -1 until the first post action; the observers index lists with these values.
     */
    public int itemPosition = -1;
    public int replyPosition = -1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only wired in owner mode by setProfileMode(true); the popup opens only after all
            // permissions are granted.
            case R.id.topbg:
                requestPermissions(permissions, new PermissionResultCallback() {
                    @Override
                    public void onDenied(List<String> permissions) {
                    }

                    @Override
                    public void onAllGranted() {
                        showAvatarPopup();
                    }
                });
                break;
            case R.id.btn1:
                // The current time keeps each capture's file name distinct; the path stays in a
                // field because onActivityResult case 1 needs it again.
                photoPath = ImageFileUtils.saveDir + String.valueOf(System.currentTimeMillis())
                        + ".jpg";
                Uri photoUri = FileUriHelper.getFileUri(MyDynamic.this, new File(photoPath));
                pop.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full image to photoUri instead of
                // returning it in the result.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn2:
                //从相册里面取照片
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, 2);
                // The popup is closed after the picker is launched; the chosen image arrives under
                // request code 2.
                pop.dismiss();
                break;
            case R.id.btn_cancel:
                pop.dismiss();
                break;
        }
    }
}
