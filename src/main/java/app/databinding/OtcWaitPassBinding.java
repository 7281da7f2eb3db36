/*
 * Holds direct references to the views of the activity_otc_wait_pass layout, so callers do not
 * have to look them up again. Either inflate builds the view tree and passes it to bind, or a
 * caller hands an existing tree straight to bind. bind finds each required child by id and wraps
 * the toolbar child in a ToolbarBinding before building the immutable holder. The first view it
 * cannot find makes it throw an exception that names that view's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberel.app.R;

import lib.base.databinding.ToolbarBinding;

public final class OtcWaitPassBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView goCancel;

  @NonNull
  public final TextView goSubmit;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ImageView transImg;

  @NonNull
  public final TextView userNum;

  /**
   * Receives views that bind has already resolved. It does no lookups or checks of its own.
   */
  public OtcWaitPassBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView goCancel, @NonNull TextView goSubmit, @NonNull TextView orderTime,
      @NonNull ToolbarBinding toolbarBinding, @NonNull ImageView transImg,
      @NonNull TextView userNum) {
    this.rootView = rootView;
    this.amount = amount;
    this.goCancel = goCancel;
    this.goSubmit = goSubmit;
    this.orderTime = orderTime;
    this.toolbarBinding = toolbarBinding;
    this.transImg = transImg;
    this.userNum = userNum;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtcWaitPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtcWaitPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a given parent supply layout parameters, and addView
    // below does the attaching. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_otc_wait_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtcWaitPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break skips the return and falls to the error path, with id holding the lookup that
    // failed. For example, if amount is found but goCancel is not, the message names
    // R.id.goCancel.
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.goCancel;
      TextView goCancel = (TextView) rootView.findViewById(id);
      if (goCancel == null) {
        break missingId;
      }

      id = R.id.goSubmit;
      TextView goSubmit = (TextView) rootView.findViewById(id);
      if (goSubmit == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = (TextView) rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is kept as a nested binding built from the found child, not as a plain view.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);

      id = R.id.transImg;
      ImageView transImg = (ImageView) rootView.findViewById(id);
      if (transImg == null) {
        break missingId;
      }

      id = R.id.userNum;
      TextView userNum = (TextView) rootView.findViewById(id);
      if (userNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after every
      // lookup has succeeded.
      return new OtcWaitPassBinding((RelativeLayout) rootView, amount, goCancel, goSubmit,
          orderTime, toolbarBinding, transImg, userNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
