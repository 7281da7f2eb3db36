package app.product.evaluate;

import app.ui.base.Presenter;

/**
 * Presenter contract for the evaluation screen: loadEvaluations loads one type of evaluations from
 * the first page, loadNextPage loads the next page.
 */
public interface EvaluateContract extends Presenter{
    void loadEvaluations(String type);

    void loadNextPage();
}
