/*
 * Builds an expandable list of office and text documents found under the same two subdirectories
 * of the app's external files directory. initData, reached through BaseFragment's loadData, clears
 * the lists, shows a progress dialog, starts loadFiles and attaches an adapter over itemList.
 * loadFiles scans on the IO scheduler via the recursive scanFiles and collects matches into
 * fileList on the main thread. On completion it sorts them under five headers. onDestroyView
 * disposes the stream before the base class unbinds.
 */
package app.media.fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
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

public class DocFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ExpandableItemAdapter adapter;
    /**
     * Holds each matched file in arrival order. It is emptied in initData so that a repeated
     * loadData on the same instance starts fresh instead of appending.
     */
    public List<FileInfo> fileList = new ArrayList<>();
    public ArrayList<MultiItemEntity> itemList = new ArrayList<>();
    public ProgressDialog progressDialog;
    private io.reactivex.disposables.Disposable disposable;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_doc;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so that no result still queued for the main thread
        // reaches the dialog or the adapter after the view is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        DebugLog.logError("DocFragment", "===================DocFragment");
        // Found through the activity rather than rootView, so the id must be present in the
        // attached hierarchy when this runs.
        recyclerView = (RecyclerView) getActivity().findViewById(ViewIds.rlv_doc);
        fileList.clear();
        itemList.clear();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StringIds.common_string_60));
        progressDialog.setCancelable(true);
        progressDialog.show();

        // The adapter is created after loadFiles is started. Results come back through the main
        // thread's queue, so onComplete cannot run while initData, which runs on the main thread,
        // is still executing.
        loadFiles();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExpandableItemAdapter(itemList, false);
        recyclerView.setAdapter(adapter);
    }
    public final void loadFiles() {
        Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The two roots are emitted in order and flatMap scans each one; a missing
                        // root simply contributes no files.
                        emitter.onNext(new File(getActivity().getExternalFilesDir(null)+"/tencent/"));
                        emitter.onNext(new File(getActivity().getExternalFilesDir(null)+"/dzsh/"));
                        emitter.onComplete();
                    }
                })
                .flatMap(new Function<File, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(File file) throws Exception {
                        return scanFiles(file);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onNext(File file) {
                        FileInfo fileInfo = FileUtil.getFileInfo(file);
                        Log.e(getString(StringIds.common_string_61), "文件路径：：：" + fileInfo.getFilePath());
                        fileList.add(fileInfo);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();

                        // If the scan found nothing, a long toast is shown and the list stays
                        // empty. Otherwise all five headers are added, even when some hold no
                        // files.
                        if (fileList.size() > 0) {
                            //一级目录
                            SubItem wordItem = new SubItem("WORD");
                            SubItem excelItem = new SubItem("EXCEL");
                            SubItem pdfItem= new SubItem("PDF");
                            SubItem pptItem= new SubItem("PPT");
                            SubItem txtItem= new SubItem("TXT");
                            //二级目录
                            for (int i = 0; i < fileList.size(); i++) {
                                // The chain tests groups in order and stops at the first match:
                                // report.docx and memo.dot go to WORD, data.xlsx to EXCEL,
                                // notes.txt to TXT. The nine extensions scanFiles accepts are
                                // exactly the union of these five lists.
                                if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"doc", "docx", "dot"})) {
                                    wordItem.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"xls", "xlsx"})){
                                    excelItem.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"pdf"})){
                                    pdfItem.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"ppt", "pptx"})){
                                    pptItem.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"txt"})){
                                    txtItem.addSubItem(fileList.get(i));
                                }
                            }
                            // Headers appear in this fixed order regardless of which groups have
                            // files.
                            itemList.add(wordItem);
                            itemList.add(excelItem);
                            itemList.add(pdfItem);
                            itemList.add(pptItem);
                            itemList.add(txtItem);
                            adapter.setNewData(itemList);
                            adapter.notifyDataSetChanged();
                        }else {
                            Toast.makeText(getActivity(), "sorry,没有读取到文件!", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable run) {
                        disposable = run;
                    }
                });
    }
    /**
     * Recursively turns target into a stream of readable document files. A directory becomes its
     * children via fromArray, and flatMap scans each of them again. A leaf is kept only if it
     * exists, is readable and has one of the nine extensions. Example: docs/sub/a.pdf passes and
     * docs/b.png is filtered out, so docs yields only a.pdf.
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
                            // Tests target rather than file; both are the same single File held by
                            // Observable.just.
                            return target.exists() && target.canRead() &&
                                    FileUtil.hasExtension(target.getAbsolutePath(), new String[]{"doc", "docx", "dot", "xls", "xlsx", "pdf", "ppt", "pptx", "txt"});
                        }
                    });
        }
    }
}
