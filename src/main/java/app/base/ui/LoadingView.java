/*
 * Contract for a screen that shows a titled loading indicator and hides it again.
 */
package app.base.ui;

/**
 * 带加载loadingUI的界面
 */
public interface LoadingView {


    public void setTitle(String title);

    public void showLoading();

    public void hideLoading();
}
