/*
 * Binds a folder listing in which each FileItemEntity's type picks the row. Type 1 shows only the
 * folder name, with an empty count; type 2 binds a file row. bindFile is shared with
 * ExpandableItemAdapter, so file rows look the same in both lists. bindFile reads the FileInfo but
 * never changes it.
 */
package common.app.qq_file.adapter;

import android.widget.ImageView;

import com.calberel.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.ImageLoadUtils;
import app.media.item.FileItemEntity;
import app.media.util.FileUtil;
import common.app.qq_file.bean.FileInfo;
import common.app.qq_file.view.CheckBox;

/**
 * Rows of a folder in the file picker: sub-folders (type 1) and files (type 2) with their check mark.
 */
public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FileItemEntity, BaseViewHolder> {

    public MultipleItemQuickAdapter(List<FileItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_file_folder);
        addItemType(2, R.layout.item_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileItemEntity item) {
        FileInfo fileInfo = item.getFileInfo();
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_folder_name, fileInfo.getFileName());
            // Folder rows here show no count, while the same layout in the grouped list shows the
            // number of files.
            helper.setText(R.id.tv_folder_count, "");
        } else {
            bindFile(helper, fileInfo);
        }
    }

    /**
     * Name, size and time of a file row; pictures show themselves as the icon.
     */
    static void bindFile(BaseViewHolder helper, FileInfo fileInfo) {
        helper.setText(R.id.tv_file_name, fileInfo.getFileName());
        // The size is formatted by FileUtil and joined to the time text with two spaces. The time
        // is shown as the stored string.
        helper.setText(R.id.tv_file_detail, FileUtil.formatFileSize(fileInfo.getFileSize()) + "  " + fileInfo.getTime());
        ImageView icon = helper.getView(R.id.iv_file_icon);
        // A photo's own image, loaded from its path, becomes its icon. Any other file gets the
        // system agenda icon. The icon is set on every bind, so a recycled row never keeps an
        // earlier photo.
        if (fileInfo.getIsPhoto()) {
            ImageLoadUtils.loadImageSimple(icon.getContext(), fileInfo.getFilePath(), icon);
        } else {
            icon.setImageResource(android.R.drawable.ic_menu_agenda);
        }
        ((CheckBox) helper.getView(R.id.cb_file)).setChecked(fileInfo.getIsCheck(), false);
    }
}
