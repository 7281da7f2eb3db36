/*
 * Finds audio and video files under two fixed subdirectories of the app's external files directory
 * and shows them as an expandable list of three groups. BaseFragment's loadData calls initData,
 * which resets both lists, shows a progress dialog, starts loadFiles and then attaches the
 * adapter. loadFiles walks the roots with scanFiles on the IO scheduler and delivers each match on
 * the main thread into fileList. On completion it sorts fileList under three group headers, fills
 * itemList and refreshes the adapter. The subscription captured in onSubscribe is disposed in
 * onDestroyView.
 */
package app.media.fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import app.base.fragment.BaseFragment;
import app.common.util.DebugLog;
import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.media.util.FileUtil;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import common.app.qq_file.adapter.ExpandableItemAdapter;
import common.app.qq_file.bean.FileInfo;
import common.app.qq_file.bean.SubItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AvFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ExpandableItemAdapter adapter;
    /**
     * Every matched file in arrival order. It is cleared in initData because onActivityCreated can
     * call loadData again on the same instance, which would otherwise append duplicates.
     */
    public List<FileInfo> fileList = new ArrayList<>();
    /**
     * Group headers. The adapter is constructed over this same list, and onComplete fills it and
     * passes it again through setNewData.
     */
    public ArrayList<MultiItemEntity> itemList = new ArrayList<>();
    public ProgressDialog progressDialog;
    private io.reactivex.disposables.Disposable scanDisposable;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_av;
    }

    @Override
    public void initData() {
        DebugLog.logError("AVFragment", "===================AVFragment");
        fileList.clear();
        itemList.clear();
        // Looked up through the activity's view hierarchy, so the fragment's layout must already
        // be attached when initData runs.
        recyclerView = (RecyclerView) getActivity().findViewById(ViewIds.rlv_av);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StringIds.common_string_55));
        progressDialog.setCancelable(true);
        progressDialog.show();
        // Starting the scan before the adapter exists works because observeOn posts results to the
        // main thread's queue. initData itself runs on the main thread, so onNext and onComplete
        // only run after it returns.
        loadFiles();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExpandableItemAdapter(itemList, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops queued onNext and onComplete calls from reaching fileList, the
        // dialog or the adapter after the view is torn down.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        super.onDestroyView();
    }
    public final void loadFiles() {
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            // A root that does not exist is not an error: scanFiles sees it is not a directory,
            // and its exists() check drops it.
            emitter.onNext(new File(getActivity().getExternalFilesDir(null)+"/tencent/"));
            emitter.onNext(new File(getActivity().getExternalFilesDir(null)+"/dzsh/"));
            emitter.onComplete();
        })
                .flatMap((Function<File, ObservableSource<File>>) file -> scanFiles(file))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onNext(File file) {
                        Log.e("onNext", "onNext()");
                        FileInfo fileInfo = FileUtil.getFileInfo(file);
                        Log.e(getString(StringIds.common_string_56), "文件路径：：：" + fileInfo.getFilePath());
                        fileList.add(fileInfo);
                    }
                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                    }
                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                        // With no matches a long toast is shown and itemList stays empty.
                        // Otherwise all three headers are added, even empty ones.
                        if (fileList.size() > 0) {
                            //一级目录
                            SubItem musicItem = new SubItem(getString(StringIds.common_string_57));
                            SubItem videoItem = new SubItem(getString(StringIds.common_string_58));
                            SubItem recordingItem= new SubItem(getString(StringIds.common_string_59));
                            //二级目录
                            for (int i = 0; i < fileList.size(); i++) {
                                // Each file joins the first group whose extensions it matches, for
                                // example song.mp3 goes to musicItem and clip.mp4 to videoItem.
                                // The scan filter accepts exactly the union of these three lists.
                                if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"mp3"})) {
                                    musicItem.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"wmv", "rmvb", "avi", "mp4"})){
                                    videoItem.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"wav", "aac", "amr"})){
                                    recordingItem.addSubItem(fileList.get(i));
                                }
                            }
                            itemList.add(musicItem);
                            itemList.add(videoItem);
                            itemList.add(recordingItem);
                            adapter.setNewData(itemList);
                            adapter.notifyDataSetChanged();
                        }else {
                            Toast.makeText(getActivity(), "sorry,没有读取到文件!", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable run) {
                        scanDisposable = run;
                    }
                });
    }
    /**
     * Emits every readable file at or below target that has one of the eight listed extensions.
     * For example, root/a/b.mp3 goes root → fromArray([a]) → fromArray([b.mp3]) → just(b.mp3),
     * which passes the filter. A non-directory that fails the filter yields an empty stream.
     */
    public static Observable<File> scanFiles(final File target) {
        if (target.isDirectory()) {
            return Observable.fromArray(target.listFiles())
                    .flatMap(new Function<File, ObservableSource<File>>() {
                        @Override
                        public ObservableSource<File> apply(File file) throws Exception {
                            //递归
                            return scanFiles(file);
                        }
                    });
        } else {
            return Observable.just(target)
                    .filter(new io.reactivex.functions.Predicate<File>() {
                        @Override
                        public boolean test(File file) throws Exception {
                            // The check reads the captured target; the stream holds only that
                            // File, so it equals the file argument.
                            return target.exists() && target.canRead() &&
                                    FileUtil.hasExtension(target.getAbsolutePath(), new String[]{"mp3", "wmv", "avi", "mp4", "rmvb", "wav", "aac", "amr"});
                        }
                    });
        }
    }
}
