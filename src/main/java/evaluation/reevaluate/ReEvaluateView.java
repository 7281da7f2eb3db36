/*
 * Lets the presenter drive the loading indicator and report either a failure or a completed
 * submission.
 */
package evaluation.reevaluate;

import common.app.base.model.http.bean.Result;

public interface ReEvaluateView {

    void hideLoading();

    void showLoading(String msg);

    void onError(Result result, String fail);
    void onSubmitted();
}
