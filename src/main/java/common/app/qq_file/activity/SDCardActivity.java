/*
 * Lets the user browse folders from the path given in the intent and pick files to send. loadFiles
 * lists one directory into the shared fileInfos and items lists, marks entries already saved in
 * FileDao as checked and refreshes the adapter. Tapping a folder opens it; tapping a file toggles
 * its selection and stores it in or removes it from FileDao, after which refreshSendState rebuilds
 * the send button, the count and the total size from FileDao. Back, from the title arrow or the
 * system button, goes up one level until the root and then closes; the send button finishes with
 * RESULT_OK.
 */
package common.app.qq_file.activity;

import com.calberel.app.R;
import app.core.ViewIds;
import app.core.StringIds;
import app.media.util.FileUtil;
import app.core.AppHolder;
import app.media.item.FileItemEntity;
import app.ui.divider.DividerItemDecoration;
import app.update.util.ToastUtil;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import common.app.qq_file.adapter.MultipleItemQuickAdapter;
import common.app.qq_file.base.BaseActivity;
import common.app.qq_file.bean.FileDao;
import common.app.qq_file.bean.FileInfo;
import common.app.qq_file.view.CheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SDCardActivity extends BaseActivity {
    @BindView(3251)
    public RecyclerView rlv_sd_card;
    @BindView(3472)
    public TextView tv_path;
    @BindView(3454)
    /**
     * 文件包大小
     */
    public TextView tv_all_size;
    @BindView(3475)
    /**
     * 发送按钮
     */
    public TextView tv_send;
    @BindView(3483)
    public TextView tv_title_middle;
    /**
     * Entries of the folder shown now, in the same order as items, so an adapter position indexes
     * straight into this list.
     */
    public List<FileInfo> fileInfos = new ArrayList<>();
    public List<FileItemEntity> items = new ArrayList<>();
    /**
     * Folder shown now; back navigation compares its absolute path with rootDir's to decide
     * whether to close or go up.
     */
    public File currentDir = null;
    public File rootDir = null;
    public String path;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sdcard;
    }

    @Override
    public void initData() {
        tv_all_size.setText(getString(StringIds.size, "0B"));
        tv_send.setText(getString(StringIds.send, "0"));
        path = getIntent().getStringExtra("path");
        tv_title_middle.setText(getIntent().getStringExtra("name"));
        rootDir = new File(path);
        rlv_sd_card.setLayoutManager(new LinearLayoutManager(this));
        rlv_sd_card.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,R.drawable.divide_line));
        adapter = new MultipleItemQuickAdapter(items);
        rlv_sd_card.setAdapter(adapter);
        loadFiles(rootDir);
        //判断发送状态,如果添加的null则:灰色
        refreshSendState();
        rlv_sd_card.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // loadFiles gives file rows type 2 and folder rows type 1.
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    // 2 = file, any other type is a folder
                    case 2:
                        // Flips the check state, then saves checked files to FileDao or deletes
                        // unchecked ones, and updates the row's checkbox to match.
                        boolean check = fileInfos.get(position).getIsCheck();
                        fileInfos.get(position).setIsCheck(!check);
                        if (fileInfos.get(position).getIsCheck()) {
                            FileDao.insertFile(fileInfos.get(position));
                            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.cb_file);
                            checkBox.setChecked(true, true);
                        } else {
                            FileDao.deleteFile(fileInfos.get(position));
                            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.cb_file);
                            checkBox.setChecked(false, true);
                        }
                        //判断发送状态,如果添加的null则:灰色
                        refreshSendState();
                        break;
                    default:
                        // Opening a folder replaces fileInfos and items with that folder's
                        // contents.
                        loadFiles(new File(fileInfos.get(position).getFilePath()));
                        break;
                }
            }
        });
    }

    public final View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rlv_sd_card.getParent(), false);
    }

    /**
     * 判断文件队列
     */
    public final void loadFiles(File dir) {
        // items is cleared even when the folder turns out empty, so only the empty view is shown
        // then.
        items.clear();
        tv_path.setText(dir.getAbsolutePath());
        currentDir = dir;
        File[] files = FileUtil.listFiles(dir);
        if (files != null && files.length != 0) {
            fileInfos = FileUtil.toFileInfoList(files);
            for (int i = 0; i < fileInfos.size(); i++) {
                // Folders become type 1 rows and files type 2; the click handler depends on these
                // values.
                if (fileInfos.get(i).isDirectory) {
                    items.add(new FileItemEntity(1, fileInfos.get(i)));
                } else {
                    items.add(new FileItemEntity(2, fileInfos.get(i)));
                }
            }

            // Restores checks for files picked earlier by comparing each listed entry with every
            // saved one through equals, so the work grows with listed entries times saved entries.
            List<FileInfo> list = FileDao.queryAll();
            for (int i = 0; i < fileInfos.size(); i++) {
                for (FileInfo saved : list) {
                    if (saved.equals(fileInfos.get(i))) {
                        fileInfos.get(i).setIsCheck(true);
                    }
                }
            }
        } else {
            adapter.setEmptyView(createEmptyView());
            Log.e("files", "files::为空啦");
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(3475)
    public void onClick() {
        // The selection already lives in FileDao, so the result carries only RESULT_OK.
        setResult(RESULT_OK);
        finish();

    }



    @OnClick(3002)
    public void iv_title_back() {
        // At the root the screen closes; below it the view moves to the parent folder and reloads.
        if (rootDir.getAbsolutePath().equals(currentDir.getAbsolutePath())) {
            finish();
        } else {
            currentDir = currentDir.getParentFile();
            loadFiles(currentDir);
        }
    }

    public MultipleItemQuickAdapter adapter;
    public final void notifyMediaChanged() {
        // Signals a change on this content URI so observers of the saved file set can refresh.
        Uri uri = Uri.parse("content://com.calberel.app.notify.provider/" + FileDao.FILEDAO_UPDATE);
        AppHolder.getContext().getApplicationContext().getContentResolver()
                .notifyChange(uri, null);
    }

    public void refreshSendState(){
        notifyMediaChanged();
        // Counts and sizes come from the whole stored selection, not only from the folder shown.
        List<FileInfo> list = FileDao.queryAll();
        if (list.size() == 0) {
            tv_send.setBackgroundResource(R.drawable.shape_bt_send);
            tv_send.setTextColor(getResources().getColor(R.color.default_text_three_color));
            tv_all_size.setText(getString(StringIds.size, "0B"));
        } else {
            tv_send.setBackgroundResource(R.drawable.shape_bt_send_blue);
            tv_send.setTextColor(getResources().getColor(R.color.default_button_text_color));
            long all_scie = 0;
            for (int i = 0; i < list.size(); i++) {
                // files larger than 25 MB cannot be sent
                if (26214400L < list.get(i).getFileSize()) {
                    ToastUtil.showDebounced("无法发送大于25.0MB的文件");
                    // Oversized entries leave both FileDao and the local list; i-- offsets the
                    // removal so the entry that shifts into index i is not skipped. Example: sizes
                    // [10MB, 30MB, 5MB] remove 30MB at i=1, i drops to 0 then rises to 1, 5MB is
                    // added, giving a total of 15MB and a count of 2.
                    FileDao.deleteFile(list.get(i));
                    list.remove(i);
                    i--;
                    continue;
                }
                all_scie = all_scie + list.get(i).getFileSize();
            }
            tv_all_size.setText(getString(StringIds.size, FileUtil.formatFileSize(all_scie)));
        }
        // The count is taken after oversized entries are removed, so it agrees with the total size
        // shown.
        tv_send.setText(getString(StringIds.send, "" + list.size()));
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title back arrow: close at the root, otherwise go up one level.
        if (rootDir.getAbsolutePath().equals(currentDir.getAbsolutePath())) {
            finish();
        } else {
            currentDir = currentDir.getParentFile();
            loadFiles(currentDir);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields and @OnClick handlers to its views.
        ButterKnife.bind(this);
    }
}
