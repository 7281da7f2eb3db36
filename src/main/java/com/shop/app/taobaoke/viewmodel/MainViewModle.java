/*
 * ViewModel bound to MainRespostory, adding nothing beyond BaseViewModel's Application
 * constructor.
 */
package com.shop.app.taobaoke.viewmodel;

import app.base.mvvm2.BaseViewModel;

import android.app.Application;

public class MainViewModle extends BaseViewModel<MainRespostory> {

    public MainViewModle(Application application) {
        super(application);
    }
}
