/*
 * Pairs a FileInfo with a view type for a multi-type list adapter. getItemType returns whatever
 * type the constructor received, and getFileInfo returns the stored FileInfo.
 */
package app.media.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import common.app.qq_file.bean.FileInfo;

public class FileItemEntity implements MultiItemEntity {
    public FileInfo fileInfo;
    public int itemType;

    public FileItemEntity(int itemType, FileInfo fileInfo) {
        this.fileInfo = fileInfo;
        this.itemType = itemType;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
