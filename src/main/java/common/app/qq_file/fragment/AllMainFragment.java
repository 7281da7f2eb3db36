/*
 * Shows how many files are picked and their total size, and opens a folder browser for one storage
 * root at a time. The picked files live in FileDao, so refreshData recounts them from there on
 * creation and on every resume; returning from the browser screen therefore updates the totals.
 * onClick only sets RESULT_OK and closes, and the calling screen reads the same FileDao store.
 */
package common.app.qq_file.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.calberel.app.R;

import java.io.File;
import java.util.List;

import app.base.fragment.BaseFragment;
import app.core.StringIds;
import app.media.util.FileUtil;
import app.update.util.ToastUtil;
import common.app.qq_file.activity.SDCardActivity;
import common.app.qq_file.bean.FileDao;
import common.app.qq_file.bean.FileInfo;

/**
 * File picker tab of the storage places (phone storage, the app's files, a removable SD card), each
 * opened as a folder browser; the bottom shows the picked size and the send button.
 */
public class AllMainFragment extends BaseFragment {

    public TextView tv_all_size;
    public TextView tv_send;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_all;
    }

    @Override
    public void initData() {
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before the views are bound, and refreshData dereferences both
        // TextViews, so a null tv_send means the view is not ready yet.
        if (tv_send != null) {
            refreshData();
        }
    }

    public void refreshData() {
        List<FileInfo> list = FileDao.queryAll();
        long allSize = 0;
        for (FileInfo fileInfo : list) {
            allSize += fileInfo.getFileSize();
        }
        // An empty list shows "0B" directly instead of formatting a zero total.
        tv_all_size.setText(getString(StringIds.size, list.isEmpty() ? "0B" : FileUtil.formatFileSize(allSize)));
        tv_send.setText(getString(StringIds.send, String.valueOf(list.size())));
    }

    public void onClick() {
        // The caller reads the picked files from FileDao.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    public void rl_mobile_memory() {
        open(Environment.getExternalStorageDirectory(), "手机存储");
    }

    public void rl_extended_memory() {
        open(getActivity().getExternalFilesDir(null), "应用文件");
    }

    public void rl_sd_card() {
        File[] dirs = getActivity().getExternalFilesDirs(null);
        // Index 0 of getExternalFilesDirs is the primary storage and index 1 is the first
        // secondary volume, which is null while it is unmounted.
        if (dirs.length < 2 || dirs[1] == null) {
            ToastUtil.showDebounced("未检测到SD卡");
            return;
        }
        // the card's root is above its Android/data/<package>/files folder
        String path = dirs[1].getAbsolutePath();
        // For example, "/storage/ABCD-1234/Android/data/pkg/files" becomes "/storage/ABCD-1234". A
        // result of -1 (not found) or 0 keeps the whole path.
        int cut = path.indexOf("/Android/");
        open(new File(cut > 0 ? path.substring(0, cut) : path), "SD卡");
    }

    private void open(File dir, String name) {
        // getExternalFilesDir returns null when that storage is unavailable, so the null check
        // here covers the app-files entry too.
        if (dir == null) {
            ToastUtil.showDebounced("存储不可用");
            return;
        }
        Intent intent = new Intent(getActivity(), SDCardActivity.class);
        // The browser gets the absolute path and a display name as the "path" and "name" extras.
        intent.putExtra("path", dir.getAbsolutePath());
        intent.putExtra("name", name);
        startActivity(intent);
    }
}
