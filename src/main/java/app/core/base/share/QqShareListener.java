/*
 * Adapts the SDK's IUiListener to three abstract callbacks: completion calls onSuccess and drops
 * the result object, an error calls onFailed with it, and cancel calls onCancelled.
 */
package app.core.base.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public abstract class QqShareListener implements IUiListener {

    public abstract void onCancelled();

    public abstract void onSuccess();

    public abstract void onFailed(UiError error);

    @Override
    public void onComplete(Object o) {
        onSuccess();
    }

    @Override
    public void onError(UiError uiError) {
        onFailed(uiError);
    }

    @Override
    public void onCancel() {
        onCancelled();
    }

}
