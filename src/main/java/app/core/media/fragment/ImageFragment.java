/*
 * Searches two folders under the app's external files directory for readable files with one of the
 * listed extensions. The search runs on an I/O thread, and the results are shown on the main
 * thread as a single group in an expandable list. Subclasses change what is listed by overriding
 * extensions, groupTitle and isPhoto. These hooks are read when initData runs.
 */
package app.core.media.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.app.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.fragment.BaseFragment;
import app.media.util.FileUtil;
import common.app.qq_file.adapter.ExpandableItemAdapter;
import common.app.qq_file.bean.FileInfo;
import common.app.qq_file.bean.SubItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * File picker tab of the pictures under the app's two file folders, in one group.
 */
public class ImageFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public ExpandableItemAdapter adapter;
    /**
     * The adapter is given this same list, so each refresh clears it and fills it again in place
     * rather than replacing it.
     */
    public final ArrayList<MultiItemEntity> itemList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_av;
    }

    /** Extensions of the files this tab lists. */
    public String[] extensions() {
        return new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    }

    public String groupTitle() {
        return getString(R.string.common_string_65);
    }

    public boolean isPhoto() {
        return true;
    }

    @Override
    public void initData() {
        recyclerView = rootView.findViewById(R.id.rlv_av);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // isPhoto is read only once, when the adapter is built, so a subclass's value must not
        // depend on later state.
        adapter = new ExpandableItemAdapter(itemList, isPhoto());
        recyclerView.setAdapter(adapter);
        // The root folders are resolved on the main thread, so the background callable never
        // touches the activity.
        final File[] roots = {
                new File(getActivity().getExternalFilesDir(null) + "/tencent/"),
                new File(getActivity().getExternalFilesDir(null) + "/dzsh/")};
        // The title is read before the background work starts, because getString needs the
        // fragment to be attached.
        final String title = groupTitle();
        Observable.fromCallable(() -> {
            List<FileInfo> found = new ArrayList<>();
            for (File root : roots) {
                collect(root, found);
            }
            return found;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    // Clearing first means that calling initData again replaces the group instead
                    // of adding a second one. A search that finds nothing still adds one empty
                    // group.
                    itemList.clear();
                    SubItem group = new SubItem(title);
                    for (FileInfo fileInfo : found) {
                        group.addSubItem(fileInfo);
                    }
                    itemList.add(group);
                    adapter.setNewData(itemList);
                }, Throwable::printStackTrace);
    }

    /**
     * Walks the tree depth first. listFiles returns null for an unreadable folder, which is then
     * skipped. A root that does not exist is neither a directory nor readable, so it adds nothing.
     */
    private void collect(File file, List<FileInfo> found) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collect(child, found);
                }
            }
        } else if (file.canRead() && FileUtil.hasExtension(file.getAbsolutePath(), extensions())) {
            found.add(FileUtil.getFileInfo(file));
        }
    }
}
