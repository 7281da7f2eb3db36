/*
 * Base activity that gives every screen shared lifecycle plumbing. onCreate registers the activity
 * in two activity lists, can redirect to a login screen, subscribes to RxBus events that reach
 * onEvent, and then runs the initView and initData hooks. onDestroy undoes the registration and
 * disposal. The class also pins the font scale to 1, hides the keyboard on touches outside the
 * focused EditText, and runs a runtime-permission flow whose results go to a stored callback. The
 * newFragment* helpers build fragments by reflection and add them to the fragment container.
 */
package common.app.base.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.AppState;
import com.calberel.app.R;
import app.core.RxBus;
import app.ui.base.BaseFragment2;
import app.ui.base.PermissionResultCallback;
import app.pay.password2.FloatWindowManager;
import app.common.util.ActivityStack;
import app.common.util.TimeFormatter;
import app.common.util.SchedulerTransformers;
import app.common.util.ApiPreferences;
import app.common.util.LocaleUtils;
import app.common.util.DebugLog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity
  extends AppCompatActivity
{
  /**
   * Created lazily by addDisposable and disposed in onDestroy.
   */
  public CompositeDisposable disposables;
  /**
   * Copied from isLoginRequired during onCreate.
   */
  public boolean requiresLogin = false;
  /**
   * When null, isAutoHideEnabled treats keyboard auto-hide as on.
   */
  public AutoHideCallback autoHideCallback;
  /**
   * Holds the callback from the latest requestPermissions call; results for request code 1 are
   * sent to it.
   */
  public PermissionResultCallback permissionCallback;
  
  public Activity getActivity()
  {
    return this;
  }
  
  public boolean isLoginRequired()
  {
    return false;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Registered before super.onCreate and removed again in onDestroy.
    ActivityStack.getInstance().getActivities().add(this);
    LocaleUtils.refreshLanguage(this);
    super.onCreate(savedInstanceState);
    
    requiresLogin = isLoginRequired();
    // After redirecting to login and calling finish, onCreate does not return early, so
    // registration, the subscription and both init hooks still run.
    if (requiresLogin)
    {
      Account account = AppState.getInstance().getAccount();
      if ((account == null) || (TextUtils.isEmpty(account.userName))) {
        ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
        finish();
      }
    }
    AppState.activities.add(this);
    // Adding the subscription to disposables lets onDestroy end it.
    addDisposable(subscribeEvents());
    // These hooks run inside super.onCreate, so a subclass's own code after its super call runs
    // later. For example, ContentActivity sets its layout after them.
    initView();
    initData();
  }
  
  public void initView() { }
  
  public void initData() { }
  
  public void setContentLayout(int layoutId)
  {
    setContentView(layoutId);
  }
  
  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    // Calling getResources here triggers its font-scale reset before the framework handles the new
    // configuration.
    if (newConfig.fontScale != 1.0F) {
      getResources();
    }
    super.onConfigurationChanged(newConfig);
  }
  
  @Override
  public Resources getResources()
  {
    Resources res = super.getResources();
    Configuration config = res.getConfiguration();
    // Any non-default scale, for example 1.3, is replaced by a default Configuration whose
    // fontScale is 1, so text ignores the system font-size setting.
    if (config.fontScale != 1.0F)
    {
      Configuration newConfig = new Configuration();
      newConfig.setToDefaults();
      res.updateConfiguration(newConfig, res.getDisplayMetrics());
    }
    return res;
  }
  
  public void addDisposable(Disposable disposable)
  {
    // A null disposable is ignored.
    if (disposable == null) {
      return;
    }
    if (disposables == null) {
      disposables = new CompositeDisposable();
    }
    disposables.add(disposable);
  }
  
  public boolean isLoggedIn()
  {
    Account account = AppState.getInstance().getAccount();
    return (account != null) && (!TextUtils.isEmpty(account.userName));
  }
  
  public void onEvent(Object object) {}
  
  public Disposable subscribeEvents()
  {
    // Each bus event passes through the scheduler transformer to onRxNext and then to onEvent.
    // Under RxJava rules, the stream ends after onRxError logs an error.
    return RxBus.getInstance().getSubject().compose(SchedulerTransformers.schedulerTransformer()).subscribe(this::onRxNext, this::onRxError);
  }
  
  public void onRxNext(Object object)
  {
    onEvent(object);
  }
  
  public void onRxError(Throwable e)
  {
    DebugLog.logError("BaseActivity", Log.getStackTraceString(e));
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Disposing ends the RxBus subscription so no events reach a destroyed activity.
    if (disposables != null) {
      disposables.dispose();
    }
    ActivityStack.getInstance().getActivities().remove(this);
    AppState.activities.remove(this);
  }
  
  public final BaseFragment2 newFragmentInstance(String className)
  {
    try
    {
      // The class needs a public no-argument constructor and must be a BaseFragment2. Any failure,
      // including a bad cast, is logged and rethrown as RuntimeException.
      Class<?> c = Class.forName(className);
      return (BaseFragment2)c.newInstance();
    }
    catch (Exception e)
    {
      DebugLog.logError("BaseActivity", Log.getStackTraceString(e));
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Subclasses return true to keep the keyboard open for a given view.
   */
  public boolean shouldIgnoreTouch(View v)
  {
    return false;
  }
  
  // True when the touch lies outside the focused EditText
  public final boolean shouldHideKeyboard(View v, MotionEvent event)
  {
    // Example: an EditText at (100, 200) sized 300x50 gives left 100, right 400, top 200, bottom
    // 250. A touch at (150, 220) returns false, while one at (150, 300) returns true. Points
    // exactly on an edge count as outside.
    if (!shouldIgnoreTouch(v)) {
      if ((v != null) && ((v instanceof EditText)))
      {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        return (event.getX() <= left) || (event.getX() >= right) || (event.getY() <= top) || (event.getY() >= bottom);
      }
    }
    return false;
  }
  
  public final boolean isKeyboardShown()
  {
    // The keyboard height is estimated as decor height minus the visible frame's bottom. For
    // example, 1920 - 1200 = 720, and any nonzero difference counts as shown.
    int screenHeight = getWindow().getDecorView().getHeight();
    
    Rect rect = new Rect();
    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    int visibleBottom = rect.bottom;
    
    int softKeyboardHeight = screenHeight - visibleBottom;
    return softKeyboardHeight != 0;
  }
  
  @Override
  public boolean dispatchTouchEvent(final MotionEvent ev)
  {
    // Only ACTION_DOWN is checked, and every event still goes to super so normal touch handling
    // continues.
    if (ev.getAction() == MotionEvent.ACTION_DOWN)
    {
      final View v = getCurrentFocus();
      if ((shouldHideKeyboard(v, ev)) && (isAutoHideEnabled()) && (isKeyboardShown())) {
        // v is non-null here because shouldHideKeyboard returns false for null.
        hideKeyboard(v.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(ev);
  }
  
  public final void hideKeyboard(IBinder token)
  {
    if (token != null)
    {
      InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
      // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
  
  public void showToast(String text)
  {
    // Null or empty text shows nothing.
    if (TextUtils.isEmpty(text)) {
      return;
    }
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
  }
  
  public void setAutoHideCallback(AutoHideCallback autoHideCallback)
  {
    this.autoHideCallback = autoHideCallback;
  }
  
  public boolean isAutoHideEnabled()
  {
    return autoHideCallback != null ? autoHideCallback.needAutoHide() : true;
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    // The floating view is shown on every start when ApiPreferences.isDebug is set, but onStop
    // hides it only once the app leaves the foreground.
    if (ApiPreferences.isDebug()) {
      FloatWindowManager.showFloatView(this);
    }
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    if (!TimeFormatter.isAppForeground(this)) {
      FloatWindowManager.hideFloatView(this);
    }
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 1, the code requestPermissions uses, is handled. permissions[i] pairs with
    // grantResults[i], so [CAMERA, LOCATION] with [GRANTED, DENIED] gives onDenied([LOCATION]).
    if ((requestCode == 1) && (grantResults != null) && (grantResults.length > 0))
    {
      List<String> list = new ArrayList();
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          list.add(permissions[i]);
        }
      }
      // If every permission is granted and a callback exists, onAllGranted runs and the method
      // returns. With no callback, nothing is reported.
      if (list.isEmpty()) {
        if (permissionCallback != null)
        {
          permissionCallback.onAllGranted();
          return;
        }
      }
      if (permissionCallback != null) {
        permissionCallback.onDenied(list);
      }
    }
  }
  
  public void requestPermissions(String[] permissions, PermissionResultCallback callback)
  {
    permissionCallback = callback;
    // Before Android M, permissions are granted at install time, so the callback is told at once
    // that all are granted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
    {
      if (callback != null) {
        callback.onAllGranted();
      }
      return;
    }
    List<String> deniedList = new ArrayList();
    // Only permissions not yet granted are requested. If none remain, the callback runs
    // synchronously and no system dialog appears.
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        deniedList.add(permission);
      }
    }
    if (!deniedList.isEmpty()) {
      ActivityCompat.requestPermissions(this, deniedList.toArray(new String[deniedList.size()]), 1);
    } else if (permissionCallback != null) {
      permissionCallback.onAllGranted();
    }
  }
  
  /**
   * Each newFragment* variant creates the fragment by reflection, fills its arguments with the
   * matching BaseFragment2 bundle helper, and adds it at once.
   */
  public BaseFragment2 newFragmentWithParcelable(String className, Parcelable parcelable)
  {
    BaseFragment2 fragment = newFragmentInstance(className);
    fragment.setArguments(fragment.get4PBundle(parcelable));
    addFragment(fragment);
    return fragment;
  }
  
  public BaseFragment2 newFragmentWithParcelableList(String className, ArrayList<? extends Parcelable> parcelables)
  {
    BaseFragment2 fragment = newFragmentInstance(className);
    fragment.setArguments(fragment.get4PListBundle(parcelables));
    addFragment(fragment);
    return fragment;
  }
  
  public BaseFragment2 newFragmentWithString(String className, String arg)
  {
    BaseFragment2 fragment = newFragmentInstance(className);
    fragment.setArguments(fragment.get4SBundle(arg));
    addFragment(fragment);
    return fragment;
  }
  
  public BaseFragment2 newFragmentWithStringList(String className, ArrayList<String> args)
  {
    BaseFragment2 fragment = newFragmentInstance(className);
    fragment.setArguments(fragment.get4SListBundle(args));
    addFragment(fragment);
    return fragment;
  }
  
  public BaseFragment2 newFragmentWithSerializable(String className, Serializable serializable)
  {
    BaseFragment2 fragment = newFragmentInstance(className);
    fragment.setArguments(fragment.get4SPBundle(serializable));
    addFragment(fragment);
    return fragment;
  }
  
  public BaseFragment2 newFragment(String className)
  {
    BaseFragment2 fragment = newFragmentInstance(className);
    addFragment(fragment);
    return fragment;
  }
  
  public final void addFragment(BaseFragment2 fragment)
  {
    // The fragment decides whether it joins the back stack, and no animations are used.
    commitFragment(fragment, fragment.needAddToBackStack(), null);
  }
  
  /**
   * A non-null animations array needs at least four entries: enter, exit, popEnter and popExit.
   */
  public final void commitFragment(BaseFragment2 fragment, Boolean needAddToBackStack, int[] animations)
  {
    if (fragment != null)
    {
      FragmentManager fm = getSupportFragmentManager();
      FragmentTransaction transaction = fm.beginTransaction();
      if (animations != null) {
        transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
      }
      // The tag is the simple class name, so two fragments of the same class share a tag.
      transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
      if (needAddToBackStack) {
        transaction.addToBackStack(fragment.getClass().getSimpleName());
      }
      // commit schedules the transaction, so the fragment is not attached when this method
      // returns.
      transaction.commit();
    }
  }
  
  /**
   * Lets a screen turn off the automatic keyboard hiding in dispatchTouchEvent.
   */
  public static abstract interface AutoHideCallback
  {
    public abstract boolean needAutoHide();
  }
}
