/*
 * Screen for composing and posting a dynamic: text plus either a grid of images, one video, or a
 * shared link card, with optional location, reminder list and visibility settings. afterInit reads
 * the launching intent to choose the mode, and the title bar's right button routes the post by
 * mode. A share card posts directly. A video is uploaded through OkHttps and posted from
 * OnMessageResponse. Images are compressed when large, uploaded through ImageFileUtils, then
 * posted. Both publish methods call the view model's publishDynamic, whose LiveData result clears
 * the submitting flag and closes the screen on success, while sub-screen results update the shared
 * fields each post reads.
 */
package com.app.my.publishdynamic;

import androidx.lifecycle.Observer;

import app.ui.base.PermissionResultCallback;
import app.dialog.MessageDialog;
import app.common.util.BitmapCompressor;
import app.common.util.ImageLoadUtils;
import app.common.util.ImageFileUtils;
import app.common.util.TimeFormatter;

import lib.text.util.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;

import app.ui.picker.adapter.ImageGridAdapter;
import app.media.picker.ImagePicker;
import app.update.util.ToastUtil;
import app.qr.QrCodeHandler;
import app.media.util.FileUtil;
import OooO0o.OooO00o.map.upload.UploadCallback;
import OooO0o.OooO00o.map.upload.UploadResultLogger;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.my.FriendData;
import com.app.my.Whosee;
import com.app.my.beans.VideoBean;
import com.app.my.dynamic.MyDynamic;
import com.app.my.publishdynamic.viewmodel.PublicDynamicViewModel;
import com.app.my.recording.VideoPreviewActivity;
import com.app.my.view.EmojiEditText;
import com.calberel.app.R;

import common.app.mall.MapActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;
import common.app.mvvm.base.BaseActivity;
import common.app.my.GalleryActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so OkHttps upload responses arrive in OnMessageResponse, and
 * OnClickListener so the settings rows, video thumbnail, share card and popup buttons all share
 * one onClick.
 */
public class Publish extends BaseActivity<PublicDynamicViewModel> implements BusinessResponse, View.OnClickListener {
    public TitleBarView titleBar;

    public NoScrollGridView imageGrid;

    public RelativeLayout videoLayout;
    public ImageView videoThumb;
    public TextView locationText;
    public EmojiEditText contentEdit;

    public RelativeLayout shareLayout;
    public ImageView shareImage;

    public TextView shareText;
    public TextView reminderText;
    public TextView whoText;
    public TextView optionText;

    /**
     * Created only when afterInit picks image mode; it stays null in video and share-card modes.
     */
    public ImageGridAdapter gridAdapter = null;

    /**
     * Empty means no video; a non-empty value at startup selects video mode, and a picked video is
     * stored here later.
     */
    public String videoPath = "";

    /**
     * A non-empty value selects share-card mode, which takes precedence over both video and image
     * modes.
     */
    public String shareContent = "";
    public String shareUrl;

    public Intent currentIntent;
    public PopupWindow popupWindow;
    /**
     * "0" means no location; otherwise it holds the address text returned by MapActivity.
     */
    public String locationId = "0";
    /**
     * "0" means no reminder; otherwise it holds the comma-separated string returned by FriendData.
     */
    public String reminderData = "0";
    /**
     * Visibility code "0" to "3", mapped in onActivityResult from the Whosee result values 1 to 4.
     */
    public String collectType = "0";
    public String whoData = "";
    /**
     * Set by loadVideoThumb from videoPath; uploadVideo sends this file, so the thumbnail must be
     * loaded before a video post.
     */
    public File videoFile;

    public OkHttps okHttps;
    /**
     * In share mode this is the first card image with the Common.IMGURl prefix removed; in image
     * mode it collects the uploaded URLs.
     */
    public String imageUrl = "";

    public List<String> imageUrls;

    /**
     * Requested before the picker popup opens, because the popup offers both camera capture and
     * the album.
     */
    public String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission
        .WRITE_EXTERNAL_STORAGE,};

    /**
     * The same list instance is passed to ImageGridAdapter, so each change here must be followed
     * by notifyDataSetChanged to refresh the grid.
     */
    public List<LocalFile> selectedFiles = new ArrayList<>();
    
    /** 防重复提交标志：点击后立即置 true，发布完成或失败后置 false */
    public boolean submitting = false;

    /**
     * Request code 1 matches the tag uploadVideo passes to postAsynFile, so only the video upload
     * response reaches this branch.
     */
    @Override
    public void OnMessageResponse(int requestCode, String result) {
        if (requestCode == 1) {
            // 视频上传回调后重置提交状态
            submitting = false;
            // A null result only re-enables submitting; otherwise the JSON is parsed into a
            // VideoBean whose video and cover are passed on to publishVideo.
            if (result != null) {
                VideoBean vb = okHttps.getGson().fromJson(result, new TypeToken<VideoBean>(){}.getType());
                publishVideo(StringUtil.orEmpty(contentEdit.getText().toString()), "", vb);
            }
        }
    }

    /**
     * Binds the views; the three settings rows send their clicks to onClick, which starts the
     * sub-screens for request codes 1, 3 and 5.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        imageGrid = (NoScrollGridView) findViewById(R.id.gridviewimg);
        findViewById(R.id.shuikeyikan).setOnClickListener(this);
        findViewById(R.id.suozaiweizhi).setOnClickListener(this);
        findViewById(R.id.tixingshuikan).setOnClickListener(this);
        videoLayout = (RelativeLayout) findViewById(R.id.voidview);
        videoThumb = (ImageView) findViewById(R.id.imageView_show);
        contentEdit = (EmojiEditText) findViewById(com.calberel.app.R.id.content);
        locationText = (TextView) findViewById(R.id.weizhi);
        reminderText = (TextView) findViewById(R.id.tixing);
        whoText = (TextView) findViewById(R.id.who);
        optionText = (TextView) findViewById(R.id.xuanxiang);
        shareLayout = (RelativeLayout) findViewById(R.id.shareview);
        shareImage = (ImageView) findViewById(R.id.shareimg);
        shareText = (TextView) findViewById(R.id.sharetext);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The observer is registered before the title bar can be tapped, so no publish result is
        // missed.
        observePublishResult();
        currentIntent = getIntent();
        if (currentIntent != null) {
            videoPath = currentIntent.getExtras().getString("path", "");
            shareContent = currentIntent.getExtras().getString("sharetext", "");
            shareUrl = currentIntent.getExtras().getString("shareurl", "");
            imageUrls = currentIntent.getStringArrayListExtra("imglist");
        }
        // Mode order: share text wins, then a video path, and only when both are empty is the
        // image grid shown.
        if ("".equals(shareContent)) {
            if ("".equals(videoPath)) {
                imageGrid.setVisibility(View.VISIBLE);
                gridAdapter = new ImageGridAdapter(Publish.this, selectedFiles);
                imageGrid.setAdapter(gridAdapter);
                imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long
                        id) {
                        // A tap at index selectedFiles.size(), one past the last image, is treated
                        // as the add cell and opens the camera or album choice.
                        if (position == selectedFiles.size()) {
                            // The picker popup is shown from onAllGranted. onDenied does nothing
                            // here, so the menu appears only once every permission is granted.
                            requestPermissions(cameraPermissions, new PermissionResultCallback() {
                                @Override
                                public void onAllGranted() {
                                    showPopupMenu();
                                }

                                @Override
                                public void onDenied(List<String> list) {

                                }
                            });

                        } else {
                            // Any other position opens GalleryActivity with the whole list and the
                            // tapped index; its result under request code 6 replaces
                            // selectedFiles.
                            Intent intent = new Intent(Publish.this, GalleryActivity.class);
                            intent.putExtra("position", "1");
                            intent.putExtra("ID", position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) selectedFiles);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 6);
                        }
                    }
                });
            } else {
                loadVideoThumb();
            }
        } else {
            shareLayout.setVisibility(View.VISIBLE);
            showShareCard(shareContent, imageUrls);
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Blocks double taps. The flag is cleared by OnMessageResponse, by the image
                // upload's onFailure and by the publish observer.
                if (submitting) {
                    return;
                }
                submitting = true;
                // Share mode needs no upload: the card's image path, title and URL go as a JSON
                // string through publishImages.
                if (!"".equals(shareContent)) {
                    JSONObject jsonobj = new JSONObject();
                    try {
                        jsonobj.put("image_url", imageUrl);
                        jsonobj.put("head", shareContent);
                        jsonobj.put("url", shareUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    publishImages(StringUtil.orEmpty(contentEdit.getText().toString()), "", "",
                        jsonobj.toString());
                } else {
                    // A video wins over images. With neither, publishVideo gets a null bean, so a
                    // text-only post goes out with empty video and cover fields.
                    if (!"".equals(videoPath)) {
                        uploadVideo();
                    } else if (selectedFiles.size() > 0) {
                        uploadImages();
                    } else {
                        publishVideo(StringUtil.orEmpty(contentEdit.getText().toString()), "",
                            null);
                    }
                }
            }

            @Override
            public void onBackClick() {
                showExitDialog();
            }
        });
        // Registering this activity as listener is what routes the video upload response into
        // OnMessageResponse.
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_publishs;
    }

    /**
     * Posts with type "0", used for video, image and text-only posts. A null bean becomes empty
     * strings, and the cover image gets the base URL via addBaseUrlSafe.
     */
    public final void publishVideo(String msg, String url, VideoBean vb) {
        getViewModel().publishDynamic("0", msg, url, vb == null ? "" : vb.getVideo(), vb == null ? "" : ImageLoadUtils.addBaseUrlSafe(vb.getImage()), locationId,
            collectType, whoData, reminderData);
    }

    /**
     * Posts with type "1"; only the share-card path calls it, and the arguments are forwarded in
     * this order after the type.
     */
    public final void publishImages(String msg, String url, String myshare, String shareurl) {
        getViewModel().publishDynamic("1", msg, url, myshare, shareurl, locationId, collectType,
            whoData,
            reminderData);
    }

    /**
     * Builds one upload path per selected file, then uploads the batch and posts the joined URLs
     * through publishVideo.
     */
    public final void uploadImages() {
        List<String> orgUris = new ArrayList<>();
        // 小于2M的图片用原图，其余压缩保存后再上传
        for (int i = 0; i < selectedFiles.size(); i++) {
            LocalFile localFile = selectedFiles.get(i);
            // For example, a size of "1048576" (1 MiB) is below 2097152, so the original file is
            // uploaded. A 3 MiB file, or one with no size, is compressed and saved as a new jpg.
            if (localFile != null && !TextUtils.isEmpty(localFile.getSize())
                && Integer.parseInt(localFile.getSize()) < 2 * 1024 * 1024) {
                orgUris.add(localFile.getOriginalUri());
            } else {
                // The loop index is combined with the timestamp so files compressed in the same
                // pass get distinct names under saveDir.
                String timeStamp = TimeFormatter.getTimeStamp() + i;
                ImageFileUtils.saveBitmapNamed(BitmapCompressor.compressBitmap(localFile.getBitmap
                    ()), timeStamp);
                orgUris.add(ImageFileUtils.saveDir + timeStamp + ".jpg");
            }
        }
        if (orgUris.size() > 0) {
            ImageFileUtils.uploadAll(this, "product", orgUris, new UploadResultLogger() {
                @Override
                public void onBatchSuccess(List<String> imagePath) {
                    // 合并原图url
                    imageUrl = "";
                    for (int j = 0; j < imagePath.size(); j++) {
                        // imageUrl collects paths separated by commas, with one trailing comma
                        // that the substring below removes. For example, "a,b," becomes "a,b".
                        // imageUrl is reset before each batch, so it holds only this batch's
                        // URLs.
                        imageUrl += imagePath.get(j) + ",";
                    }
                    String urls = imageUrl.substring(0, imageUrl.length() - 1);
                    publishVideo(StringUtil.orEmpty(contentEdit.getText().toString()), urls, null);
                }

                @Override
                public void onFailure() {
                    // Clearing the flag lets the user tap publish again after a failed batch.
                    super.onFailure();
                    submitting = false;
                }
            });
        }
    }

    /**
     * Sends videoFile as a multipart upload with form fields formname=file and type=v_collect; tag
     * 1 brings the reply to OnMessageResponse, which then posts.
     */
    public final void uploadVideo() {
        String[] names = new String[]{"formname", "type"};
        String[] values = new String[]{"file", "v_collect"};
        okHttps.setProgressDialogTitle("视频上传中...");
        okHttps.postAsynFile(Common.UPLOADVIDEO, okHttps.getCanshuPaixu(names, values), videoFile,
            true, 1);
    }

    /**
     * Shows the video area, takes a frame with getFrameAtTime() as the thumbnail and makes it open
     * the preview on tap.
     */
    public final void loadVideoThumb() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLayout.setVisibility(View.VISIBLE);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap bitmap = media.getFrameAtTime();
        videoThumb.setImageBitmap(bitmap);
        videoThumb.setOnClickListener(this);
        // The File is created here, so uploadVideo depends on this method having run for the
        // current videoPath.
        videoFile = new File(videoPath);
    }

    /**
     * Each publish result clears submitting. Only true shows the toast, sets MyDynamic.sDestroyed
     * and closes the screen, while false leaves the draft for another try.
     */
    public void observePublishResult() {
        getViewModel().observe(getViewModel().publishDynamicLiveData, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 收到服务端响应后恢复提交状态，无论成功或失败
                submitting = false;
                if (aBoolean) {
                    ToastUtil.showDebounced("发表成功！");
                    MyDynamic.sDestroyed = true;
                    finish();
                }
            }
        });
    }

    /**
     * Bottom popup whose buttons lead to onClick: btn1 starts the camera (request 4), btn2 the
     * album picker (request 2) and btn_cancel just closes it.
     */
    public final void showPopupMenu() {
        View pop = LayoutInflater.from(this).inflate(R.layout.personaldata_pop,
            null);
        pop.findViewById(R.id.btn1).setOnClickListener(this);
        pop.findViewById(R.id.btn2).setOnClickListener(this);
        pop.findViewById(R.id.btn_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams
            .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor
            ("#00000000")));
        // Dims the activity window to half opacity while the popup is shown; the dismiss listener
        // restores full opacity however the popup closes.
        TimeFormatter.setWindowAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(pop, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TimeFormatter.setWindowAlpha(1.0f, getWindow());
            }
        });
    }

    /**
     * Shows the card text and first image; that image URL is stored with the Common.IMGURl prefix
     * removed, so the share JSON carries a path without that prefix.
     */
    public final void showShareCard(String content, List<String> imageUrls) {
        shareText.setText(content);
        if (imageUrls.size() > 0) {
            ImageLoadUtils.loadImageWithSharedOptions(this, 
                imageUrls.get(0), shareImage);
            imageUrl = imageUrls.get(0);
        }
        imageUrl = imageUrl.replace(Common.IMGURl, "");
        shareLayout.setOnClickListener(this);
    }

    /**
     * Confirms before leaving; yes finishes and discards the draft, no only closes the dialog.
     */
    public final void showExitDialog() {
        final MessageDialog dialog = new MessageDialog(this, getString(R.string.exchange_cancel_alert));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
                public void onYes() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                if (-1 == resultCode && intent != null) {
                    // The address text serves both as the value sent with the post and as the
                    // label; a cancel resets it to "0".
                    locationId = intent.getStringExtra("address");
                    locationText.setText(locationId);
                } else {
                    locationId = "0";
                    locationText.setText("");
                }
                break;
            case 3:
                if (-1 == resultCode) {
                    // The label shows the entry count, so "a,b,c" gives 3. An OK result with empty
                    // data leaves the earlier reminder unchanged.
                    if (intent != null && intent.getStringExtra("data").length() > 0) {
                        String[] arraystr = intent.getStringExtra("data").split(",");
                        reminderText.setText(getString(R.string.app_string_415) +
                            arraystr.length +
                            getString(R.string.app_string_416));
                        reminderData = intent.getStringExtra("data");
                    }
                } else {
                    reminderText.setText("");
                    reminderData = "0";
                }
                break;
            case 5:
                if (-1 == resultCode && intent != null) {
                    // pd defaults to 1, public visibility; cases 1 and 2 set fixed labels and
                    // leave whoData as it was.
                    int pd = intent.getIntExtra("pd", 1);
                    switch (pd) {
                        case 1:
                            optionText.setText(getString(R.string.app_string_417));
                            whoText.setText(getString(R.string.app_string_418));
                            collectType = "0";
                            break;
                        case 2:
                            optionText.setText(getString(R.string.app_string_419));
                            whoText.setText(getString(R.string.app_string_420));
                            collectType = "1";
                            break;
                        case 3:
                            collectType = "2";
                            // Cases 3 and 4 use the comma-separated friend list from "data" and
                            // show its count, e.g. "x,y" gives 2; empty data changes only
                            // collectType.
                            if (intent.getStringExtra("data").length() > 0) {
                                String[] arraystr = intent.getStringExtra("data").split(",");
                                whoText.setText(arraystr.length + getString(R.string
                                    .app_string_421));
                                optionText.setText(getString(R.string.app_string_422));
                                whoData = intent.getStringExtra("data");
                            }
                            break;
                        case 4:
                            collectType = "3";
                            if (intent.getStringExtra("data").length() > 0) {
                                String[] arraystr = intent.getStringExtra("data").split(",");
                                whoText.setText(arraystr.length + getString(R.string
                                    .app_string_423));
                                optionText.setText(getString(R.string.app_string_424));
                                whoData = intent.getStringExtra("data");
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // A cancelled selection resets only the label, so collectType and whoData keep
                    // their earlier values.
                    whoText.setText(getString(R.string.app_string_425));
                }
                break;
            case 2:
                if (intent != null) {
                    // The album result is split by file extension into videos and images; an item
                    // whose path lookup throws is skipped and the rest still count.
                    List<Uri> selected = Matisse.obtainResult(intent);
                    List<LocalFile> images = new ArrayList<>();
                    List<String> videos = new ArrayList<>();
                    for (int i = 0; i < selected.size(); i++) {
                        Uri result = selected.get(i);
                        try {
                            String path = ImagePicker.getPath(result);
                            if (FileUtil.hasExtension(path, new String[]{"wmv", "rmvb", "avi",
                                "mp4"})) {
                                videos.add(path);
                            } else {
                                LocalFile localFile = new LocalFile();
                                localFile.setOriginalUri(ImagePicker.getPath(result));
                                localFile.setThumbnailUri(ImagePicker.getPath(result));
                                images.add(localFile);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Mixing is rejected in one pick, and also when images are already chosen for
                    // a video pick, or a video for an image pick.
                    if (videos.size() > 0 && images.size() > 0) {
                        ToastUtil.showDebounced("不支持视频和图片同时发布");
                    } else {
                        if (videos.size() > 0) {
                            if (selectedFiles.size() > 0) {
                                ToastUtil.showDebounced("不支持视频和图片同时发布");
                            } else {
                                if (videos.size() != 1) {
                                    ToastUtil.showDebounced("只能选择一个视频");
                                } else {
                                    // Integer division rounds down: 11,400,000 bytes gives 11132
                                    // KB, then 10 MB, so it passes; 11,600,000 bytes gives 11 and
                                    // is rejected.
                                    long fs = new File(videos.get(0)).length() / 1024 / 1024;
                                    if (fs > 10) {
                                        ToastUtil.showDebounced("视频文件不能超过10M大小");
                                    } else {
                                        videoPath = videos.get(0);
                                        // A chosen video hides the image grid; loadVideoThumb then
                                        // shows the video area and sets videoFile for the upload.
                                        imageGrid.setVisibility(View.GONE);
                                        loadVideoThumb();
                                    }
                                }
                            }
                        } else {
                            if (images.size() > 0) {
                                if (!TextUtils.isEmpty(videoPath)) {
                                    ToastUtil.showDebounced("不支持视频和图片同时发布");
                                } else {
                                    selectedFiles.addAll(images);
                                    gridAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                break;
            case 4:
                // The camera thumbnail in the "data" extra is saved as a jpg; it is ignored once 9
                // files are already selected.
                if (selectedFiles.size() < 9 && intent != null) {
                    if (intent.getExtras() != null) {
                        String timeStamp = String.valueOf(System.currentTimeMillis());
                        ImageFileUtils.saveBitmapNamed((Bitmap) (intent.getExtras().get("data")),
                            timeStamp);
                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(ImageFileUtils.saveDir + timeStamp + ".jpg");
                        localFile.setIshttp(false);
                        // The byte length is stored as the size so uploadImages can apply its 2 MB
                        // test to camera shots too.
                        localFile.setSize(String.valueOf(new File(localFile.getOriginalUri())
                            .length()));
                        selectedFiles.add(localFile);
                        gridAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 6:
                if (-1 == resultCode) {
                    if (intent != null) {
                        selectedFiles.clear();
                        // The gallery's edited list replaces the selection as a whole, so removals
                        // made there take effect here.
                        selectedFiles.addAll((List<LocalFile>) intent.getSerializableExtra("list"));
                        gridAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_show:
                // Opens a preview of the chosen video; this reuses currentIntent, replacing the
                // launch intent held there.
                currentIntent = new Intent(Publish.this, VideoPreviewActivity.class);
                currentIntent.putExtra("path", videoPath);
                startActivity(currentIntent);
                break;
            case R.id.suozaiweizhi:
                currentIntent = new Intent(Publish.this, MapActivity.class);
                startActivityForResult(currentIntent, 1);
                break;
            case R.id.tixingshuikan:
                currentIntent = new Intent(Publish.this, FriendData.class);
                startActivityForResult(currentIntent, 3);
                break;
            case R.id.shuikeyikan:
                currentIntent = new Intent(Publish.this, Whosee.class);
                startActivityForResult(currentIntent, 5);
                break;
            case R.id.btn1:
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(intent, 4);
                popupWindow.dismiss();
                break;
            case R.id.btn2:
                popupWindow.dismiss();
                // The album picker's limit is 5 minus the images already chosen, e.g. 2 chosen
                // allows 3 more.
                ImagePicker.of(this).pickAllImages(2, 5 -
                    selectedFiles.size());
                break;
            case R.id.btn_cancel:
                popupWindow.dismiss();
                break;
            case R.id.shareview:
                // Tapping the share card passes shareUrl to QrCodeHandler, which treats it as a
                // scan result.
                QrCodeHandler.getInstance(this).handleScanResult(shareUrl);
                break;
            default:
                break;
        }
    }
}
