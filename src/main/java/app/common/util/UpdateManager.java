/*
 * Checks a version endpoint for a newer Android build, offers it in an update dialog, then
 * downloads the APK and starts its installation. checkUpdate fetches the version data into
 * versionBean and compares the remote client_version with the installed versionName. Only a newer
 * version with downloads enabled opens an UpdateDialog, whose start action calls downloadUpdate
 * directly on Wi-Fi or after a confirmation dialog otherwise. downloadUpdate either opens a
 * non-APK link in a viewer or runs a DownloadTask on a new thread, which reports through its
 * Handler and calls installApk when the file arrives. The static FileDownloader.active flag is
 * shared between the dialog, the task and cancel.
 */
package app.common.util;

import app.core.AppState;
import app.core.StringIds;
import app.api.user.VersionApi;
import app.net.rx.ApiObserver;
import app.update.util.FileDownloader;
import app.update.util.ToastUtil;
import app.update.ui.UpdateDialog;
import app.dialog.MessageDialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.fragment.mall.model.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class UpdateManager {
    public Context context;
    /**
     * Created only when an update is offered; installApk and the download callbacks use it, so
     * they rely on checkUpdate having reached that point.
     */
    public UpdateDialog progressDialog;

    /**
     * Only the latest task is kept; starting another download cancels the previous one first.
     */
    public DownloadTask downloadTask;
    /**
     * Holds the version request's subscription so release can dispose it; an RxJava composite that
     * is already disposed also disposes anything added later.
     */
    public CompositeDisposable disposable;
    public VersionBean versionBean = new VersionBean();
    /**
     * With 1, optional updates are skipped silently and only forced ones show the dialog; any
     * other value shows the dialog for every newer version.
     */
    public int updateMode = 0;

    public UpdateManager(Context context) {
        this.context = context;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Disposes the pending version request and cancels a running download by clearing the shared
     * flag and dropping queued handler messages.
     */
    public void release() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    public UpdateManager(Context context, int updateMode) {
        this.context = context;
        this.updateMode = updateMode;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Returns null only when the lookup throws NameNotFoundException, which is just logged.
     */
    public final PackageInfo loadPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Compares dot-separated segments left to right, padding the shorter side with "0",
     * numerically where both parse as long and by string order otherwise. Example: "1.2" vs "1.10"
     * gives 2 < 10, so -1; "1.0" vs "1.0.0" pads to 0 = 0, so 0; "1.2a" vs "1.10" falls back to
     * "2a" vs "10", positive.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * A null callback marks a check with no caller to notify, so the up-to-date case shows a toast
     * instead of calling onCancel.
     */
    public void checkUpdate(final CancelListener callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }

        VersionApi versionApi = new VersionApi();

        Map<String, Object> map = new TreeMap<>();
        map.put("type", "android");
        versionApi.getVersion(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(context, null) {
                    @Override
                    public void onSubscribe(Disposable requestToken) {
                        // Adding the subscription to the composite lets release abort the request
                        // mid-flight.
                        super.onSubscribe(requestToken);
                        disposable.add(requestToken);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (callback != null) {
                            callback.onCancel();
                        }
                        DebugLog.logDebug("logN",t.toString());
                    }

                    @Override
                    public void handleResult(BaseEntity apiResult) throws Exception {
                        Gson jsonParser = new Gson();
                        if (apiResult.getStatus() == 1) {
                            // The generic data object is serialized back to JSON and parsed again
                            // to turn it into a VersionBean.
                            versionBean = jsonParser.fromJson(jsonParser.toJson(apiResult.getData()), VersionBean.class);
                            //判断当前版本是否需要更新
                            if (versionBean != null) {
                                String remoteVersion = versionBean.getClient_version();
                                PackageInfo packageInfo = loadPackageInfo();
                                String appVersion = packageInfo.versionName;
                                // Skips the update when versions are equal, the installed one is
                                // not older, or the server has downloads turned off (status other
                                // than 1).
                                if (appVersion.equals(remoteVersion) || compareVersion(appVersion, remoteVersion) >= 0 || versionBean.getClient_download_status() != 1) {
                                    //无新版本或者App版本大于新版本或者更新为不启用状态
                                    if (callback != null) {
                                        callback.onCancel();
                                    } else {
                                        ToastUtil.showStringRes(StringIds.was_latest_version);
                                    }
                                    return;
                                }


                                // In mode 1 an optional update ends here without notifying the
                                // callback.
                                if (updateMode == 1 && versionBean.getClient_force_update() == 0) {
                                    return;
                                }
                                progressDialog = new UpdateDialog(context, versionBean);
                                progressDialog.show();
                                progressDialog.setListener(new UpdateDialog.ActionListener() {
                                    @Override
                                    public void onAction(int actionId) {
                                        // Action 0 starts the download, action 1 only notifies the
                                        // callback, and any other value stops the download; a
                                        // forced update then keeps the dialog open in state 1,
                                        // otherwise it closes and notifies.
                                        if (actionId == 0) {
                                            NetworkTypeHolder networkTypeHolder = new NetworkTypeHolder();
                                            // Any network type other than Wi-Fi asks the user to
                                            // confirm before the download uses mobile data.
                                            if (networkTypeHolder.getNetworkType() != NetworkTypeHolder.TYPE_WIFI) {
                                                showDownloadTips(versionBean);
                                            } else {
                                                downloadUpdate(versionBean);
                                                progressDialog.setState(0);
                                            }

                                        } else if (actionId == 1) {
                                            if (callback != null) {
                                                callback.onCancel();
                                            }
                                            return;
                                        } else {
                                            // Clearing the shared flag is how a running download
                                            // is told to stop, the same as DownloadTask.cancel.
                                            FileDownloader.active = false;
                                            if (versionBean.getClient_force_update() == 1) {
                                                progressDialog.setState(1);
                                            } else {
                                                progressDialog.dismiss();
                                                if (callback != null) {
                                                    callback.onCancel();
                                                }
                                                return;
                                            }
                                        }

                                    }
                                });
                            }
                        } else {
                            // A non-1 status shows the server's info text and ends the check
                            // through the callback.
                            Toast.makeText(context, apiResult.getInfo(), Toast.LENGTH_SHORT).show();
                            if (callback != null) {
                                callback.onCancel();
                            }
                        }
                    }
                });

    }

    /**
     * Called from DownloadTask.run on the download thread once the file is complete.
     */
    public final void installApk(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri apkUri = FileUriHelper.getFileUri(context, file);
        install.addCategory(Intent.CATEGORY_DEFAULT);
        // The read grant lets the installer open the content URI, and NEW_TASK allows starting it
        // from a context that is not an Activity.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);//添加临时权限
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");

        progressDialog.dismiss();
        context.startActivity(install);
    }

    /**
     * Yes starts the download exactly like the Wi-Fi path; No closes only this tips dialog,
     * leaving the update dialog open.
     */
    public final void showDownloadTips(VersionBean version) {
        final MessageDialog dialog = new MessageDialog(context, context.getString(StringIds.download_tips_network));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                downloadUpdate(version);
                progressDialog.setState(0);
                dialog.dismiss();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * URLs that are not APKs are handed to a viewer; if that launch throws, or the URL is empty,
     * the code falls through and downloads the same URL as an APK.
     */
    public final void downloadUpdate(VersionBean versionBean) {
        String targetUrl = ImageLoadUtils.prependBaseUrl(versionBean.getClient_file());

        if (!TextUtils.isEmpty(targetUrl) && !targetUrl.endsWith(".apk")) {
            try {
                Intent actionView = new Intent();
                actionView.setAction(Intent.ACTION_VIEW);
                actionView.setData(Uri.parse(targetUrl));
                context.startActivity(actionView);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The APK goes into the app's external files directory as "app_" + packageName + ".apk",
        // so each download reuses one fixed path.
        String apkName = "app_" + loadPackageInfo().packageName + ".apk";
        StringBuilder sb = new StringBuilder();
        sb.append(AppState.getContext().getExternalFilesDir(null));
        sb.append("/");
        sb.append(apkName);
        String filePath = sb.toString();
        File apkFile = new File(filePath);

        // Any earlier file at that path is removed so an old or partial APK is not kept.
        if (apkFile.isFile() && apkFile.exists()) {
            apkFile.delete();
        }

        if (downloadTask != null) {
            downloadTask.cancel();
        }
        downloadTask = new DownloadTask(targetUrl, apkFile);
        new Thread(downloadTask).start();
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Downloads one URL into one file on a worker thread and reports to the outer dialog through
     * its Handler.
     */
    public class DownloadTask implements Runnable {

        public String url;
        public File targetFile;
        /**
         * The no-argument Handler binds to the looper of the thread that creates the task, so
         * progress and failures are handled on that thread. Message 0 carries an int "progress" in
         * its data bundle; 2 and 102 mean failure.
         */
        public Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    int progress = msg.getData().getInt("progress");
                    if (progressDialog != null) {
                        progressDialog.setProgress(progress);
                    }
                } else if (msg.what == 2 || msg.what == 102) {
                    // 下载失败（非200应答或下载中出错）：提示；取消下载仍可离开或重新下载
                    ToastUtil.showStringRes(StringIds.connect_failuer_toast);
                }
            }
        };

        public DownloadTask(String url, File targetFile) {
            this.url = url;
            this.targetFile = targetFile;
        }

        /**
         * Removes only queued progress (0) and failure (102) messages; a queued message 2 still
         * shows its toast.
         */
        public void cancel() {
            if (handler != null) {
                FileDownloader.active = false;
                handler.removeMessages(0);
                handler.removeMessages(102);
            }
        }

        @Override
        public void run() {
            try {
                // The flag is set before the download starts so the downloader runs until a cancel
                // clears it.
                FileDownloader.active = true;

                FileDownloader downloader = new FileDownloader(handler);

                File file = downloader.download(url, this.targetFile);
                // A null result ends the task without installing or showing an error here.
                if (file == null) {
                    return;
                }

                installApk(targetFile);
            } catch (Exception e) {
                // Any exception becomes message 102, which shows the connection failure toast on
                // the handler's thread.
                handler.obtainMessage(102).sendToTarget();
                e.printStackTrace();
            }
        }
    }
}
