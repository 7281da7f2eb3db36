/*
 * Base AppCompatActivity that sets the layout from a subclass id, binds views, then hands setup to
 * init. It hides the soft keyboard on every touch-down. On destroy it unbinds and calls
 * releaseBindings so subclasses can free their own bindings.
 */
package com.shop.app.taobaoke.base;

import app.pay.password2.LoadingDialog;
import app.common.util.LocaleUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class SupperActivity extends AppCompatActivity {

    public Unbinder unbinder;
    public InputMethodManager inputMethodManager;
    public LoadingDialog pageLoadingDialog;



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The keyboard hides only when a focused view with a window token exists; the event is
        // always passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is called twice, so it should return the same value each time; a 0 skips
        // setContentView.
        if (getLayoutId(savedInstanceState) != 0) {
            setContentView(getLayoutId(savedInstanceState));
        }
        // Set before init and before any touch arrives, because dispatchTouchEvent uses it on
        // every touch-down.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Exceptions from binding or init are logged and swallowed, so the activity still finishes
        // creation and refreshes its language.
        try {
            unbinder = ButterKnife.bind(this);
            init(savedInstanceState);
        } catch (Exception e) {
            Log.v("dfsfsfsfsfsfs",e.getMessage());
            e.printStackTrace();
        }

        LocaleUtils.refreshLanguage(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (pageLoadingDialog != null) {
            pageLoadingDialog = null;
        }
        // Runs after super.onDestroy and this class's own unbinding, giving subclasses the last
        // cleanup step.
        releaseBindings();
    }

    abstract public int getLayoutId(Bundle savedInstanceState);

    abstract public void init(Bundle savedInstanceState);

    /// 释放绑定对象
    abstract public void releaseBindings();

    public Activity getActivity() {
        return this;
    }

}
