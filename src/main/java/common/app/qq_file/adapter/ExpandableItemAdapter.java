/*
 * Shows one flat list in which each group row is followed, while open, by one file row per file of
 * that group. Opening a group inserts new FileItemEntity rows right after it; closing removes the
 * same number of rows. A file row's check state is reloaded from FileDao on every bind. A tap on a
 * file stores or deletes the pick, animates its check box and sends notifyChange on the notify
 * provider URI ending in FILEDAO_UPDATE.
 */
package common.app.qq_file.adapter;

import android.net.Uri;
import android.view.View;

import com.calberel.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.media.item.FileItemEntity;
import common.app.qq_file.bean.FileDao;
import common.app.qq_file.bean.FileInfo;
import common.app.qq_file.bean.SubItem;
import common.app.qq_file.view.CheckBox;

/**
 * File groups (SubItem) that open and close on a tap, and their files, which a tap picks or
 * unpicks (kept in FileDao, with a change notice to the picker screens).
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * File rows use type 1; group rows use SubItem.TYPE, which is 0.
     */
    public static final int TYPE_FILE = 1;

    /** True when the lists show pictures; the pick then marks the file as a photo for the preview. */
    public final boolean isPhoto;

    public ExpandableItemAdapter(List<MultiItemEntity> data, boolean isPhoto) {
        super(data);
        this.isPhoto = isPhoto;
        addItemType(SubItem.TYPE, R.layout.item_file_folder);
        addItemType(TYPE_FILE, R.layout.item_file);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        if (item instanceof SubItem) {
            final SubItem group = (SubItem) item;
            helper.setText(R.id.tv_folder_name, group.title);
            // The count is the group's total number of files, shown whether the group is open or
            // closed.
            helper.setText(R.id.tv_folder_count, String.valueOf(group.subItems.size()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(group);
                }
            });
        } else {
            final FileInfo fileInfo = ((FileItemEntity) item).getFileInfo();
            // The check state is recomputed from the stored picks on each bind, matched by path
            // through FileInfo.equals. A file picked in another list therefore shows as checked
            // here. Each bind reads the whole table.
            fileInfo.setIsCheck(FileDao.queryAll().contains(fileInfo));
            MultipleItemQuickAdapter.bindFile(helper, fileInfo);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fileInfo.setIsCheck(!fileInfo.getIsCheck());
                    if (fileInfo.getIsCheck()) {
                        // A file already marked as a photo stays a photo; this list only ever adds
                        // the mark.
                        fileInfo.setIsPhoto(fileInfo.getIsPhoto() || isPhoto);
                        // insertOrReplace overwrites a stored row with the same key instead of
                        // adding a second one.
                        FileDao.insertFile(fileInfo);
                    } else {
                        FileDao.deleteFile(fileInfo);
                    }
                    ((CheckBox) helper.getView(R.id.cb_file)).setChecked(fileInfo.getIsCheck(), true);
                    Uri uri = Uri.parse("content://com.calberel.app.notify.provider/" + FileDao.FILEDAO_UPDATE);
                    // A null observer means every observer registered for this URI is told about
                    // the change.
                    v.getContext().getApplicationContext().getContentResolver().notifyChange(uri, null);
                }
            });
        }
    }

    private void toggle(SubItem group) {
        List<MultiItemEntity> data = getData();
        // SubItem does not override equals, so this finds the group by identity. If the group is
        // no longer in the list, nothing happens.
        int position = data.indexOf(group);
        if (position < 0) {
            return;
        }
        if (group.expanded) {
            // Each removal at position + 1 takes the next row after the group. This relies on the
            // group's file rows sitting right after it, one per file, as opening put them. For
            // example, a group of 3 files at index 2 removes index 3 three times.
            for (int i = 0; i < group.subItems.size(); i++) {
                data.remove(position + 1);
            }
        } else {
            List<MultiItemEntity> files = new ArrayList<>();
            for (FileInfo fileInfo : group.subItems) {
                files.add(new FileItemEntity(TYPE_FILE, fileInfo));
            }
            data.addAll(position + 1, files);
        }
        // The flag flips only after the list has changed. notifyDataSetChanged then rebinds every
        // row, with no item animations.
        group.expanded = !group.expanded;
        notifyDataSetChanged();
    }
}
