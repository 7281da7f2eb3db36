/*
 * Declares what a follow-up review screen can request: an image upload, or submission of one
 * review item or a whole list.
 */
package evaluation.reevaluate;

import android.content.Context;

import com.shop.app.pojo.ReEvaluationData;

import java.util.List;

public interface ReEvaluateCallback {
    void uploadImages(Context context, List<String> paths, ImageUploadCallback callback);
    void submitOne(ReEvaluationData.ReEvluateItem reEvluateItem);
    void submitAll(List<ReEvaluationData.ReEvluateItem> reEvluateItems);
}
