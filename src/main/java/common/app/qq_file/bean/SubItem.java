package common.app.qq_file.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of files in the file picker's lists; it can be opened to show its files.
 */
public class SubItem implements MultiItemEntity {

    public static final int TYPE = 0;

    public final String title;
    public final List<FileInfo> subItems = new ArrayList<>();
    public boolean expanded;

    public SubItem(String title) {
        this.title = title;
    }

    public void addSubItem(FileInfo fileInfo) {
        subItems.add(fileInfo);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
