/*
 * Runs a screen for writing a new article or editing an existing one. The user picks a cover from
 * the camera or gallery, and it is cropped and uploaded; the returned URL becomes the cover. The
 * body is written in a separate rich editor screen that returns HTML, which is shown in a WebView.
 * The "id" extra turns on edit mode, and a non-empty "groupId" extra sends the request to the
 * group endpoints. The fields cover, articleBody, cropUri and canSubmit carry state between the
 * click handlers, the activity results and the async callbacks.
 */
package common.app.article.postarticle;

import app.core.AppHolder;
import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.article.api.ArticleRepository;
import app.net.rx.ApiObserver;
import app.ui.base.PermissionResultCallback;
import app.update.util.ToastUtil;
import app.common.util.ImageCropper;
import app.common.util.ImageFileUtils;
import app.common.util.ImageLoadUtils;
import OooO0o.OooO00o.map.upload.UploadCallback;
import OooO0o.OooO00o.map.upload.UploadResultLogger;
import app.dialog.PersonalDataPopup;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.view.RoundImageView;
import common.app.mall.BaseActivity;
import common.app.pojo.PostArticleListBean;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PostArticleActivity extends BaseActivity {

    /**
     * Request codes for onActivityResult; each branch there is chosen by one of these, and the
     * crop request reuses the value 3 passed literally to startCrop.
     */
    private static final int REQ_CROP = 3;
    private static final int REQ_TAKE_PHOTO = 4098;
    private static final int REQ_PICK_IMAGE = 4097;
    private static final int REQ_EDIT_CONTENT = 4100;

    @BindView(ViewIds.tv_action) public TextView tvAction;
    @BindView(ViewIds.article_logo) public RoundImageView articleLogo;
    @BindView(ViewIds.article_logo_rel) public RelativeLayout articleLogoRel;
    @BindView(ViewIds.article_title) public EditText articleTitle;
    @BindView(ViewIds.article_content) public TextView articleContent;
    @BindView(ViewIds.content) public WebView content;
    @BindView(ViewIds.del_img) public ImageView delImg;
    @BindView(ViewIds.tv_title) public TextView tvTitle;

    /**
     * Kept so the rich editor launch can be built once per click and started for REQ_EDIT_CONTENT.
     */
    public Intent editorIntent;
    public PersonalDataPopup pickerDialog;
    /**
     * Set from the "id" extra; when present the article is fetched in initData, and submit becomes
     * an edit that sends this id back.
     */
    public String articleId;
    /**
     * Set from the "groupId" extra; a non-empty value routes submit to the group add and edit
     * endpoints and adds it as "group_id".
     */
    public String groupId;
    /**
     * Cover image URL sent on submit, filled either by the fetched article or by a finished
     * upload; the delete button sets it to "", which submit treats like null.
     */
    public String cover;
    /**
     * Article body as HTML, starting empty so submit reports a missing body until the editor or
     * the fetched article fills it.
     */
    public String articleBody = "";
    public PostArticleListBean article;
    /**
     * photoUri is where the camera writes its full image; cropUri is the cropper's output, which
     * uploadCover reads instead of the Intent it receives.
     */
    public Uri photoUri, cropUri;
    public Gson gson = new Gson();
    public ArticleRepository apiService = new ArticleRepository();
    public CompositeDisposable disposables = new CompositeDisposable();
    // false while a submit request is running, so it is not sent twice
    public boolean canSubmit = true;

    /**
     * Restores cropUri first, because uploadCover reads it once the crop result arrives, even if
     * the activity was recreated while the cropper was in front.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cropUri = savedInstanceState.getParcelable("cropUri");
        }
        articleId = getIntent().getStringExtra("id");
        groupId = getIntent().getStringExtra("groupId");
        initLayout(R.layout.activity_post_article);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves cropUri so the crop result can still be located after process death or a
        // configuration change.
        outState.putParcelable("cropUri", cropUri);
    }

    @Override public void initViews() {
        ButterKnife.bind(this);
        tvTitle.setText(getString(StringIds.post_article));
        tvAction.setText(getString(StringIds.submit));
        tvAction.setTextColor(0xFF4E569C);
        tvAction.setVisibility(View.VISIBLE);

        // The WebView only displays body HTML: JavaScript and file access are off, while network
        // images and loads stay allowed so remote pictures in the body render.
        WebSettings settings = content.getSettings();
        settings.setJavaScriptEnabled(false);
        content.setWebChromeClient(new WebChromeClient());
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(false);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);

        // When launched with an id extra, the title becomes the edit caption and the WebView
        // replaces the placeholder text, ready for the body loaded in initData.
        if (articleId != null || !TextUtils.isEmpty(articleId)) {
            tvTitle.setText(getString(StringIds.edit_article));
            articleContent.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending API requests, so no callback touches views of a destroyed
        // activity.
        if (disposables != null) disposables.dispose();
    }

    /**
     * Fetches the existing article for edit mode and fills the title, cover, body and delete
     * button from it.
     */
    @Override public void initData() {
        if (articleId != null || !TextUtils.isEmpty(articleId)) {
            // TreeMap sends request parameters in alphabetical key order; the same pattern is used
            // by every request below.
            Map<String, Object> map = new TreeMap<>();
            map.put("id", articleId);
            apiService.getUserArticleInfo(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                        @Override public void handleResult(BaseEntity result) {
                            // Status 1 means success throughout this class; anything else shows
                            // the server's info text.
                            if (result.getStatus() == 1) {
                                // The generic data object is serialized back to JSON and parsed
                                // again to turn it into a PostArticleListBean.
                                article = gson.fromJson(gson.toJson(result.getData()), PostArticleListBean.class);
                                articleTitle.setText(article.getTitle());
                                ImageLoadUtils.loadImageWithSharedOptions(PostArticleActivity.this, article.getCover(), articleLogo);
                                cover = article.getCover();
                                articleBody = article.getContent();
                                // An empty base URL with mime type "text/html" renders the stored
                                // HTML string directly.
                                content.loadDataWithBaseURL("", articleBody, "text/html", "UTF-8", null);
                                delImg.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.showDebounced(result.getInfo());
                            }
                        }
                    });
        }
    }

    /**
     * Shows the photo source popup; its confirm action opens the camera and its cancel action
     * opens the gallery, each asking only for the permissions that path needs.
     */
    public final void showImagePicker() {
        pickerDialog = new PersonalDataPopup(this, getWindow());
        pickerDialog.setListener(new PersonalDataPopup.PersonalDataListener() {
            @Override public void onConfirm() {
                checkPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResultCallback() {
                    @Override public void onAllGranted() {
                        // The photo file URI is made before the capture intent so the camera
                        // writes there, and onActivityResult can crop it by reading photoUri.
                        photoUri = createPhotoUri();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent, REQ_TAKE_PHOTO);
                    }

                    @Override public void onDenied(List<String> permission) {
                        ToastUtil.showStringRes(StringIds.permission_deny);
                    }
                });
            }

            @Override public void onCancel() {
                checkPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResultCallback() {
                    @Override public void onAllGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQ_PICK_IMAGE);
                    }

                    @Override public void onDenied(List<String> permission) {
                        ToastUtil.showStringRes(StringIds.permission_deny);
                    }
                });
            }
        });
    }

    /**
     * Builds a timestamped .jpg under Photo_LJ in the app-specific external files directory and
     * creates the directory if it does not exist.
     */
    public final Uri createPhotoUri() {
        File file = new File(getExternalFilesDir(null), "/Photo_LJ/");
        File out = new File(file, System.currentTimeMillis() + ".jpg");
        out.getParentFile().mkdirs();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(out);
        } else {
            return FileProvider.getUriForFile(AppHolder.getContext(), "com.example.app.fileprovider", out);
        }
    }

    /**
     * Stores the cropper's output URI so the later REQ_CROP result can be uploaded from it.
     */
    public final void startCrop(Uri uri, int maxWidth, int maxHeight, int requestCode, boolean fromCamera) {
        cropUri = ImageCropper.crop(this, uri, maxWidth, maxHeight, requestCode, fromCamera);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of any request are ignored, leaving the screen unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQ_TAKE_PHOTO) {
            if (photoUri != null) {
                // Both camera and gallery images are cropped to at most 500x360; the request code
                // 3 equals REQ_CROP, so the crop result comes back to uploadCover.
                startCrop(photoUri, 500, 360, 3, true);
            }
        } else if (requestCode == REQ_PICK_IMAGE) {
            if (null != data) {
                startCrop(data.getData(), 500, 360, 3, false);
            }
        } else if (requestCode == REQ_CROP) {
            uploadCover(data);
        } else if (requestCode == REQ_EDIT_CONTENT) {
            // The rich editor returns the body under the "html" extra; an empty result brings back
            // the placeholder text and hides the WebView.
            articleBody = data.getExtras().getString("html");
            if (TextUtils.isEmpty(articleBody)) {
                articleContent.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                return;
            }
            articleContent.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.loadDataWithBaseURL("", articleBody, "text/html", "UTF-8", null);
        }
    }

    @OnClick({ViewIds.tv_back, ViewIds.article_logo, ViewIds.article_content, ViewIds.del_img, ViewIds.tv_action, ViewIds.content_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.tv_back) {
            finish();
        } else if (id == ViewIds.article_logo) {
            showImagePicker();
        } else if (id == ViewIds.tv_action) {
            // Checks run in order cover, title, body, and the first one missing shows its toast
            // and stops, before canSubmit is touched.
            if (cover == null || TextUtils.isEmpty(cover)) {
                ToastUtil.showStringRes(StringIds.please_add_a_cover);
                return;
            }
            String title = articleTitle.getText().toString();
            if (title == null || TextUtils.isEmpty(title)) {
                ToastUtil.showStringRes(StringIds.please_enter_title);
                return;
            }
            if (articleBody == null || TextUtils.isEmpty(articleBody)) {
                ToastUtil.showStringRes(StringIds.please_enter_the_body_of_the_article);
                return;
            }
            // Blocks repeated taps: only the first tap proceeds, and the request callbacks set
            // canSubmit back on failure.
            if (canSubmit) {
                canSubmit = false;
            } else {
                return;
            }
            // Four endpoints are chosen by two flags: an id gives update instead of add, and a
            // non-empty groupId gives the group variant; for example, an id with an empty groupId
            // calls updateArticle.
            if (articleId != null && !TextUtils.isEmpty(articleId)) {
                if (!TextUtils.isEmpty(groupId))
                    updateGroupArticle(title);
                else
                    updateArticle(title);
            } else {
                if (!TextUtils.isEmpty(groupId))
                    addGroupArticle(title);
                else
                    addArticle(title);
            }
        } else if (id == ViewIds.del_img) {
            // Clearing cover to "" makes the next submit ask for a new cover until another upload
            // finishes.
            delImg.setVisibility(View.GONE);
            articleLogo.setImageResource(0);
            cover = "";
        } else if (id == ViewIds.article_content || id == ViewIds.content_view) {
            try {
                editorIntent = ActivityRouter.getIntent(PostArticleActivity.this, "common.app.mall.RichEditorActivity");
                // The current body is wrapped in a paragraph tag as the editor's starting content;
                // type 2 is passed through to the editor.
                editorIntent.putExtra("desc", "<p>" + articleBody + "</p>");
                editorIntent.putExtra("type", 2);
                startActivityForResult(editorIntent, REQ_EDIT_CONTENT);
            } catch (Exception e) {
                // the editor could not be opened; ignore
            }
        }
    }

    //图片上传 start
    public void uploadCover(Intent data) {
        // Uploads the cropped image from cropUri, not from the data argument; on Android Q and
        // later the path comes from a File resolved through ImageFileUtils, otherwise from the
        // Uri's path.
        Uri uri = cropUri;
        String path = uri.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File fileFromUri = ImageFileUtils.getFileFromUri(this, uri);
            path = fileFromUri.toString();
        }

        // The loading dialog stays up until the success callback dismisses it.
        loadingDialog.showDialog();
        ImageFileUtils.uploadFile(this, "article", path, new UploadResultLogger() {
            @Override
            public void onSuccess(String url) {
                loadingDialog.dismissDialog();
                // The cropped temporary image is deleted once uploaded, since only the returned
                // URL is used from then on.
                ImageFileUtils.deleteUri(PostArticleActivity.this, cropUri);

                // The returned URL becomes the cover sent on submit and is also shown in the logo
                // view.
                cover = url;
                ImageLoadUtils.loadImageWithSharedOptions(PostArticleActivity.this, cover, articleLogo);
                delImg.setVisibility(View.VISIBLE);
            }
        });
    }
    //图片上传 end

    public final void addArticle(String title) {
        // Creates a new personal article from cover, title and body; on status 1 it returns
        // RESULT_OK to the caller and closes.
        Map<String, Object> map = new TreeMap<>();
        map.put("cover", cover);
        map.put("title", title);
        map.put("content", articleBody);
        apiService.addArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override public void handleResult(BaseEntity result) {
                        if (result.getStatus() == 1) {
                            ToastUtil.showStringRes(StringIds.caozuo_success);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showDebounced(result.getInfo());
                            // Re-enabling submit after a rejected request or a network error lets
                            // the user correct input and retry without reopening the screen.
                            canSubmit = true;
                        }
                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        canSubmit = true;
                    }
                });
    }

    /**
     * Same as addArticle but sends the article id to the edit endpoint, so the server updates that
     * article rather than creating one.
     */
    public final void updateArticle(String title) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", articleId);
        map.put("cover", cover);
        map.put("title", title);
        map.put("content", articleBody);
        apiService.editArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override public void handleResult(BaseEntity result) {
                        if (result.getStatus() == 1) {
                            ToastUtil.showStringRes(StringIds.caozuo_success);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showDebounced(result.getInfo());
                            canSubmit = true;
                        }
                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        canSubmit = true;
                    }
                });
    }

    /**
     * Adds a group_id to the add request so the article is created in that group; success and
     * failure handling match addArticle.
     */
    public final void addGroupArticle(String title) {
        Map<String, Object> map = new TreeMap<>();
        map.put("cover", cover);
        map.put("title", title);
        map.put("content", articleBody);
        map.put("group_id", groupId);
        apiService.addGroupArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override public void handleResult(BaseEntity result) {
                        if (result.getStatus() == 1) {
                            ToastUtil.showStringRes(StringIds.caozuo_success);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showDebounced(result.getInfo());
                            canSubmit = true;
                        }
                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        canSubmit = true;
                    }
                });
    }

    /**
     * Edits an article within a group, sending both the article id and the group_id; canSubmit is
     * restored on any failure, as in the other three submit methods.
     */
    public final void updateGroupArticle(String title) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", articleId);
        map.put("cover", cover);
        map.put("title", title);
        map.put("content", articleBody);
        map.put("group_id", groupId);
        apiService.editGroupArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override public void handleResult(BaseEntity result) {
                        if (result.getStatus() == 1) {
                            ToastUtil.showStringRes(StringIds.caozuo_success);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showDebounced(result.getInfo());
                            canSubmit = true;
                        }
                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        canSubmit = true;
                    }
                });
    }
}
