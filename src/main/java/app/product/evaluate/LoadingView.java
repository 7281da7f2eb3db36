package app.product.evaluate;

/**
 * View side of the evaluation screen, which can only be told to show loading.
 */
public interface LoadingView {
    void showLoading();
}
