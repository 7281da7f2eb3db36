/*
 * Gives hosted fragments a shared lifecycle. onAttach caches the host as a BaseActivity. onCreate
 * sends users who are not logged in to the login screen when a subclass asks for it, reads the
 * DATA argument and subscribes succeed to the RxBus. onViewCreated stores the view, then runs
 * initViews and then initEvents. Teardown mirrors setup: onDestroyView unbinds any Unbinder and
 * onDestroy disposes the bus subscription. The get4*Bundle helpers build arguments under the same
 * DATA key that getBundleData reads back, and the targetFragment methods open other fragments in
 * content activities.
 */
package app.ui.base;

import app.core.AppState;
import app.core.RxBus;
import app.common.util.DebugLog;
import app.common.util.SchedulerTransformers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import common.app.ActivityRouter;
import common.app.base.base.BaseActivity;
import common.app.lg4e.entity.Account;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base of the fragments hosted by a BaseActivity such as ContentActivity (class name in the CLASS
 * extra). The host hands the argument in under DATA; getBundleData puts it into mParamData. The
 * presenter arrives through accept, bus events through succeed.
 */
public class BaseFragment2<P> extends Fragment {
    /**
     * One key name serves three places: the bundles built by the get4 helpers, the extra that
     * targetFragment4P puts and the read in getBundleData.
     */
    public static final String DATA = "DATA";

    /**
     * The host must be a BaseActivity, or the cast in onAttach throws ClassCastException. It is
     * null before onAttach, and getColor and the targetFragment methods pass it on unchecked, so
     * they need an attached fragment.
     */
    public BaseActivity mActivity;
    public P mPresenter;
    /**
     * A subclass sets this when it binds views; onDestroyView unbinds it and clears it so a later
     * view can bind again.
     */
    public Unbinder mUnbinder;
    public View rootView;
    /**
     * Holds whatever object the arguments carry under DATA, or null when there are no arguments;
     * subclasses cast it to the type they expect.
     */
    public Object mParamData;
    /**
     * Made in onCreate and disposed in onDestroy, so bus events reach succeed for the whole
     * fragment lifetime, including while it has no view.
     */
    public Disposable busDisposable;

    public static Intent getEmptyIntent(Context context, String className) {
        return ActivityRouter.getEmptyContentIntent(context, className);
    }

    public static Intent getStrIntent(Context context, String data, String className) {
        return ActivityRouter.getStrContentActivity(context, className, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here because onAttach runs before onCreate, so the login check and every later
        // callback can use it.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen that needs a login opens the login screen in place of itself.
        if (isNeedLogin() && !isLogined()) {
            ActivityRouter.startEmptyContentActivity(mActivity, "com.app.lg4e.ui.fragment.login.LoginFragment");
            // The method does not return here, so the arguments are still read and the bus
            // subscription is still made; onDestroy disposes it when the finished host tears the
            // fragment down.
            mActivity.finish();
        }
        // This runs before the bus subscription, so mParamData is already set when succeed first
        // receives an event.
        getBundleData(getArguments() != null);
        // Errors are only logged with their stack trace. Under RxJava rules an error also ends
        // this subscription, so later bus events no longer reach succeed.
        busDisposable = RxBus.getInstance().getSubject().compose(SchedulerTransformers.schedulerTransformer())
                .subscribe(this::succeed, e -> DebugLog.logError("BaseFragment2", Log.getStackTraceString(e)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // initViews runs before initEvents, so listeners set in initEvents can rely on the views
        // that initViews prepared.
        initViews();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbind follows the view's lifetime, not the fragment's, because the fragment object
        // can outlive its view while it sits on the back stack.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null only if onCreate never reached the subscribe call.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
    }

    public void getBundleData(boolean hasBundle) {
        // The flag doesn't gate the read: OfflineShoppingCartFragment passes false and reads mParamData after.
        if (getArguments() != null) {
            // Bundle.get returns the stored value whatever its type: a Parcelable, a list, a
            // String or a Serializable, as the get4 helpers put them.
            mParamData = getArguments().get(DATA);
        }
    }

    public void initViews() {
    }

    public void initEvents() {
    }

    /**
     * Receives every event posted on the RxBus while the fragment lives.
     */
    public void succeed(Object object) {
    }

    /**
     * A subclass returns true to be sent to the login screen by onCreate when no user is logged
     * in.
     */
    public boolean isNeedLogin() {
        return false;
    }

    public boolean isLogined() {
        Account account = AppState.getInstance().getAccount();
        // Logged in means an account with a non-empty user name, so an account with an empty or
        // null name counts as logged out.
        return account != null && !TextUtils.isEmpty(account.userName);
    }

    public boolean needAddToBackStack() {
        return false;
    }

    /**
     * Default back handling closes the whole host activity instead of popping a fragment.
     */
    public void onBackPressed() {
        mActivity.finish();
    }

    public void accept(P presenter) {
        mPresenter = presenter;
    }

    public BaseActivity getHostActivity() {
        return mActivity;
    }

    public Context getHostContext() {
        return mActivity;
    }

    public void showMsg(int resId) {
        showMsg(getString(resId));
    }

    public void showMsg(String msg) {
        if (mActivity != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public int getColor(int resId) {
        // The host serves as the context here, so call this only while the fragment is attached.
        return ContextCompat.getColor(mActivity, resId);
    }

    /**
     * Lets the clickable spans in the text react to taps.
     */
    public void setTouchableSpan(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped span from flashing the default selection color.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * These hooks are empty here, so calling them on a subclass that does not override them has no
     * effect.
     */
    public void setTitle(String title) {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /**
     * Each get4 helper wraps one value under DATA, so getBundleData on the receiving fragment puts
     * it into mParamData.
     */
    public Bundle get4PBundle(Parcelable data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA, data);
        return bundle;
    }

    public Bundle get4PListBundle(ArrayList<? extends Parcelable> data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(DATA, data);
        return bundle;
    }

    public Bundle get4SBundle(String data) {
        Bundle bundle = new Bundle();
        bundle.putString(DATA, data);
        return bundle;
    }

    public Bundle get4SListBundle(ArrayList<String> data) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(DATA, data);
        return bundle;
    }

    public Bundle get4SPBundle(Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, data);
        return bundle;
    }

    /**
     * Opens the named fragment in a new ContentActivity.
     */
    public void targetFragment(String className) {
        startActivity(getEmptyIntent(mActivity, className));
    }

    /**
     * The argument order differs from getStrIntent: here the class name comes first and the data
     * second.
     */
    public void targetFragment4S(String className, String data) {
        startActivity(getStrIntent(mActivity, data, className));
    }

    public void targetFragment4P(String className, Parcelable data) {
        Intent intent = getEmptyIntent(mActivity, className);
        // The TYPE extra, set to 1, travels beside the Parcelable; it is read by the receiving
        // activity, not by this class.
        intent.putExtra("TYPE", 1);
        intent.putExtra(DATA, data);
        startActivity(intent);
    }
}
