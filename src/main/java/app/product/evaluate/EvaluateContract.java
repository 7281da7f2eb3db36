package app.product.evaluate;

import app.ui.base.Presenter;

/**
 * Presenter contract for the evaluation screen: a submit loads one type of evaluations from the
 * first page, a refresh loads the next page.
 */
public interface EvaluateContract extends Presenter{
    void submitEvaluate(String info);

    void refreshEvaluate();
}
