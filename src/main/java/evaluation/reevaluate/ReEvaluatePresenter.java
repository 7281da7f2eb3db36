/*
 * Turns follow-up review requests from the view into repository calls and routes each result back
 * to the view. submitOne sends a flat parameter map for a single item, and submitAll wraps the
 * whole list in one ReEvaluationData. uploadImages sends files in a batch through ImageFileUtils
 * and passes the resulting URLs to a callback from the caller, not to the view.
 */
package evaluation.reevaluate;

import app.common.util.ImageFileUtils;
import app.core.AppState;
import app.resource.ids.ResourceIds;

import OooO0o.OooO00o.map.upload.UploadResultLogger;

import android.content.Context;
import android.text.TextUtils;

import com.shop.app.model.MallDataRepository;
import com.shop.app.pojo.ReEvaluationData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request is wrapped in showLoading/hideLoading on the view, and each outcome ends in either
 * onError or onSubmitted.
 */
public class ReEvaluatePresenter implements ReEvaluateCallback {

    public ReEvaluateView view;

    public MallDataRepository repository;

    public ReEvaluatePresenter(ReEvaluateView view) {
         repository = MallDataRepository.getInstance();
        this.view = view;
    }

    @Override
    public void submitOne(ReEvaluationData.ReEvluateItem item) {
        // 1. 准备参数
        Map params = new HashMap<>();
        params.put("eval_id", item.eval_id);
        params.put("zhui_content", item.zhui_content);
        // A null or empty zhui_img is sent as an empty string, so the key is always present in the
        // request.
        if (TextUtils.isEmpty(item.zhui_img)) {
            params.put("zhui_img", "");
        } else {
            params.put("zhui_img", item.zhui_img);
        }

        // 2. 发起请求
        view.showLoading(null);
        repository.submitOneReEvaluation(params, result -> {
            view.hideLoading();
            // A null result counts as a failure, so onError may receive null; the message text is
            // loaded through the application context, not the view.
            if (result == null || !result.isSuccess()) {
                // 处理错误
                view.onError(result, AppState.getInstance().getApplicationContext().getString(ResourceIds.mall_431));
            } else {
                view.onSubmitted();
            }
        });
    }

    @Override
    public void uploadImages(Context context, List<String> paths, ImageUploadCallback callback) {
        // Loading is hidden when the batch succeeds and when it fails; a failure is reported
        // through onError.
        view.showLoading(null);
        // 调用工具类进行批量上传
        ImageFileUtils.uploadAll(context, "evaluation", paths, new UploadResultLogger() {
            @Override
            public void onBatchSuccess(List<String> imageUrls) {
                view.hideLoading();
                // The callback runs only on success; on failure the caller gets nothing and only
                // the view receives onError.
                callback.onImagesUploaded(imageUrls);
            }

            @Override
            public void onFailure() {
                view.hideLoading();
                view.onError(null, "文件上传失败");
            }
        });
    }

    @Override
    public void submitAll(List<ReEvaluationData.ReEvluateItem> reEvluateItems) {
        ReEvaluationData data = new ReEvaluationData();
        // The caller's list is stored in eva_exts by reference, not copied.
        data.eva_exts = reEvluateItems;

        view.showLoading(null);
        repository.submitAllReEvaluations(data, result -> {
            view.hideLoading();
            if (result == null || !result.isSuccess()) {
                // 处理错误
                view.onError(result, AppState.getInstance().getApplicationContext().getString(ResourceIds.mall_432));
            } else {
                view.onSubmitted();
            }
        });
    }
}
