package app.product.evaluate;

import android.app.Activity;

import com.google.gson.Gson;
import app.mall.net.MallRepository2;
import app.common.util.CacheStore;

import java.util.ArrayList;

/**
 * Presenter for the evaluation screen that only drives the loading view.
 */
public class EvaluatePresenter implements EvaluateContract{
    public LoadingView view;
    public Activity activity;

    public EvaluatePresenter(Activity activity, LoadingView loadingView, String str) {
        new MallRepository2();
        new Gson();
        new ArrayList();
        this.activity = activity;
        this.view = loadingView;
        CacheStore.init(activity);
    }

    @Override
    public void start() {
        // The view is used without a null check, so start must not run after destroy.
        this.view.showLoading();
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    @Override
    public void submitEvaluate(String str) {
        // The submitted text is not used; submitting only refreshes.
        refreshEvaluate();
    }

    @Override
    public void refreshEvaluate() {
        this.view.showLoading();
    }
}
