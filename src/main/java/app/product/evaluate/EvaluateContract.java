package app.product.evaluate;

import app.ui.base.Presenter;

/**
 * Presenter contract for the evaluation screen; submitting and refreshing both end in a loading
 * state.
 */
public interface EvaluateContract extends Presenter{
    void submitEvaluate(String info);

    void refreshEvaluate();
}
