/*
 * View contract that accepts data of type T, exposes its Context and Activity, and shows messages
 * by id.
 */
package app.ui.base;

import app.base.ui.LoadingView;

import android.app.Activity;
import android.content.Context;

public interface BaseView<T> extends LoadingView {

    void accept(T data);

    Context getContext();

    Activity getActivity();

    void showMsg(int id);
}
