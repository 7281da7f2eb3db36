package app.media.fragment;

import OooO.OooO00o.OooOo;
import OooO.OooO00o.Oooo0;
import OooO.OooO00o.Oooo000;
import OooO.OooO00o.o00Oo0;
import OooO.OooO00o.o0OoOo0;
import OooO.OooO00o.oo0o0Oo.o000oOoO;

import app.base.fragment.BaseFragment;
import app.common.util.DebugLog;
import app.core.Layout2;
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

/**
 * Collects document files under two folders in the app's external files directory, shown as five
 * expandable sections: Word, Excel, PDF, PPT and TXT.
 */
public class DocFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ExpandableItemAdapter adapter;
    public List<FileInfo> fileList = new ArrayList<>();
    public ArrayList<MultiItemEntity> itemList = new ArrayList<>();
    public ProgressDialog progressDialog;
    @Override
    public int getLayoutId() {
        return Layout2.fragment_doc;
    }

    @Override
    public void initData() {
        DebugLog.logError("DocFragment", "===================DocFragment");
        // The view is looked up before anything else. The adapter set up below shares itemList
        // with onComplete, so rows appear only after setNewData.
        recyclerView = (RecyclerView) o0Oo0oo().findViewById(ViewIds.rlv_doc);
        // Both lists are cleared so that a repeated initData starts from empty rather than
        // appending to earlier results.
        fileList.clear();
        itemList.clear();
        progressDialog = new ProgressDialog(o0Oo0oo());
        progressDialog.setMessage(getString(StringIds.common_string_60));
        progressDialog.setCancelable(true);
        progressDialog.show();

        loadFiles();
        recyclerView.setLayoutManager(new LinearLayoutManager(o0Oo0oo()));
        adapter = new ExpandableItemAdapter(itemList, false);
        recyclerView.setAdapter(adapter);
    }
    public final void loadFiles() {
        OooOo.create(new Oooo0<File>() {
                    @Override
                    public void OooO00o(Oooo000<File> emitter) throws Exception {
                        // Both roots are emitted in this order, then each is expanded by
                        // scanFiles. Files from both trees arrive in one merged stream.
                        emitter.onNext(new File(o0Oo0oo().getExternalFilesDir(null)+"/tencent/"));
                        emitter.onNext(new File(o0Oo0oo().getExternalFilesDir(null)+"/dzsh/"));
                        emitter.onComplete();
                    }
                })
                .flatMap(new o000oOoO<File, o0OoOo0<File>>() {
                    @Override
                    public o0OoOo0<File> apply(File file) throws Exception {
                        return scanFiles(file);
                    }
                })
                .subscribeOn(OooO.OooO00o.o00000.OooO00o_2.OooO0O0())
                .observeOn(OooO.OooO00o.o0ooOoO.OooO0O0.OooO00o_2.OooO00o())
                .subscribe(new o00Oo0<File>() {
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
                        // Dismissed before building sections, so the dialog closes whether or not
                        // any file was found.
                        progressDialog.dismiss();

                        // A file lands only in the first section whose extensions match. All five
                        // sections are added, even empty ones, always in the same order, and the
                        // list is then replaced in the adapter.
                        if (fileList.size() > 0) {
                            //一级目录
                            SubItem subItem = new SubItem("WORD");
                            SubItem subItem1 = new SubItem("EXCEL");
                            SubItem subItem2= new SubItem("PDF");
                            SubItem subItem3= new SubItem("PPT");
                            SubItem subItem4= new SubItem("TXT");
                            //二级目录
                            for (int i = 0; i < fileList.size(); i++) {
                                if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"doc", "docx", "dot"})) {
                                    subItem.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"xls"})){
                                    subItem1.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"pdf"})){
                                    subItem2.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"ppt", "pptx"})){
                                    subItem3.addSubItem(fileList.get(i));
                                }else if (FileUtil.hasExtension(fileList.get(i).getFilePath(), new String[]{"txt"})){
                                    subItem4.addSubItem(fileList.get(i));
                                }
                            }
                            itemList.add(subItem);
                            itemList.add(subItem1);
                            itemList.add(subItem2);
                            itemList.add(subItem3);
                            itemList.add(subItem4);
                            adapter.setNewData(itemList);
                            adapter.notifyDataSetChanged();
                        }else {
                            // Shown when neither root produced a matching file, including when
                            // both folders are absent or empty.
                            Toast.makeText(o0Oo0oo(), "sorry,没有读取到文件!", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onSubscribe(OooO.OooO00o.o0OOO0o.OooO0O0_2 run) {
                    }
                });
    }
    /**
     * Recursive walk. A directory becomes the merged scan of its children; a plain file is kept
     * only if it exists, is readable and has a document extension.
     */
    public static OooOo<File> scanFiles(final File target) {
        if (target.isDirectory()) {
            return OooOo.fromArray(target.listFiles())
                    .flatMap(new o000oOoO<File, o0OoOo0<File>>() {
                        @Override
                        public o0OoOo0<File> apply(File file) throws Exception {
                            //递归
                            return scanFiles(file);
                        }
                    });
        } else {
            return OooOo.just(target)
                    .filter(new OooO.OooO00o.oo0o0Oo.o0OoOo0<File>() {
                        @Override
                        public boolean test(File file) throws Exception {
                            // A section can fill only from extensions in this list, so the two
                            // lists must change together. The test reads target, which is the one
                            // element in the stream.
                            return target.exists() && target.canRead() &&
                                    FileUtil.hasExtension(target.getAbsolutePath(), new String[]{"doc", "docx", "dot", "xls", "pdf", "ppt", "pptx", "txt"});
                        }
                    });
        }
    }
}
