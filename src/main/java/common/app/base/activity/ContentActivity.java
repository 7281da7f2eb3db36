/*
 * Hosts one fragment, chosen by name through its Intent, and passes Android callbacks and app
 * events on to it. onCreate reads the "CLASS" and "TYPE" extras, and createFragment uses the
 * BaseActivity helpers that build the fragment by reflection and add it to the container. The
 * created fragment is kept in a field, and back presses and activity results are routed to it. An
 * AccountError event from the RxBus subscription closes the activity, and onStop may post a status
 * event.
 */
package common.app.base.activity;

import com.calberel.app.R;
import app.core.RxBus;
import app.base.model.StatusCode;
import app.base.model.AccountError;
import app.ui.base.BaseFragment2;
import app.common.util.LocationPrefs;
import app.common.util.PrefsUtils;
import app.common.util.TimeFormatter;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import common.app.base.base.BaseActivity;

public class ContentActivity
  extends BaseActivity
{
  /**
   * Set in onCreate from the Intent extras; stays null when "CLASS" is missing or "TYPE" is
   * unrecognised, so null checks are needed before use.
   */
  public BaseFragment2 fragment;
  public String className;
  
  /**
   * "TYPE" chooses how "DATA" is read and how the arguments bundle is built; a missing TYPE reads
   * as 0, meaning no arguments. Example: TYPE 2 with DATA "abc" goes to newFragmentWithString,
   * which also adds the fragment to the container.
   */
  public final BaseFragment2 createFragment(String className, Intent intent)
  {
    int type = intent.getIntExtra("TYPE", 0);
    switch (type) {
      case 0:
        return newFragment(className);
      case 1:
        return newFragmentWithParcelable(className, intent.getParcelableExtra("DATA"));
      case 2:
        return newFragmentWithString(className, intent.getStringExtra("DATA"));
      case 3:
        return newFragmentWithStringList(className, intent.getStringArrayListExtra("DATA"));
      case 4:
        return newFragmentWithParcelableList(className, intent.getParcelableArrayListExtra("DATA"));
      case 5:
        return newFragmentWithSerializable(className, intent.getSerializableExtra("DATA"));
    }
    // Any TYPE outside 0 to 5 returns null and adds no fragment.
    return null;
  }
  
  @Override
  public void onEvent(Object object)
  {
    if ((object instanceof AccountError)) {
      // Matches on the full class name, so the splash fragment, or a missing fragment, keeps the
      // activity open on an account error.
      if ((fragment == null) || (fragment.getClass().getName().equals("com.app.lg4e.ui.fragment.splash.SplashFragment"))) {
        return;
      }
      finish();
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    fragment.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  public void onBackPressed()
  {
    // super.onBackPressed is not called, so default back handling happens only through the
    // fragment.
    if (fragment != null) {
      fragment.onBackPressed();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout is set before createFragment so the fragment container exists when the
    // transaction runs.
    setContentLayout(R.layout.activity_content);
    // Each creation overwrites the stored address with a string resource and the stored
    // coordinates with (0, 0).
    LocationPrefs.saveAddress(this, getString(R.string.common_string_0));
    LocationPrefs.saveLatLng(this, new LatLng(0.0D, 0.0D));
    // Must be a fully qualified BaseFragment2 subclass name, because newFragmentInstance loads it
    // by reflection.
    className = getIntent().getStringExtra("CLASS");
    if (className != null) {
      fragment = createFragment(className, getIntent());
    } else {
      PrefsUtils.handleEmptyContent(this);
    }
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    // Post event 10011 when the app is not in the foreground or the conversation screen stops
    if (!TimeFormatter.isAppForeground(this) || "messager.app.im.ui.fragment.conversion.ConversionFragment".equals(className)) {
      RxBus.getInstance().post(new StatusCode(10011));
    }
  }
}
