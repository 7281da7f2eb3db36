/*
 * Binds the OTC completion screen: eight text, image and toolbar views under a RelativeLayout
 * root. inflate builds the layout from R.layout.activity_otc_complete and calls bind, which checks
 * each id in declaration order and either returns a filled binding or throws a
 * NullPointerException naming the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calberel.app.R;

import lib.base.databinding.ToolbarBinding;

public final class OtcCompleteBinding {

  public final RelativeLayout rootView;



  public final TextView amount;



  public final TextView cancelReason;



  public final TextView completeDesc;



  public final TextView orderTime;



  public final TextView statusTitle;



  /**
   * Wraps the view found under R.id.toolbarView rather than holding it directly.
   */
  public final ToolbarBinding toolbar;



  public final ImageView transImg;



  public final TextView userNum;

  /**
   * Argument order matches the field order, and bind passes the views in that same order.
   */
  public OtcCompleteBinding(



      RelativeLayout relativeLayout, TextView amount,



      TextView cancelReason,



      TextView completeDesc,



      TextView orderTime,



      TextView statusTitle,



      ToolbarBinding toolbar,



      ImageView transImg,



      TextView userNum



  ) {

    this.rootView = relativeLayout;

    this.amount = amount;

    this.cancelReason = cancelReason;

    this.completeDesc = completeDesc;

    this.orderTime = orderTime;

    this.statusTitle = statusTitle;

    this.toolbar = toolbar;

    this.transImg = transImg;

    this.userNum = userNum;

  }



  public RelativeLayout getRoot() {

    return rootView;

  }



  /**
   * Convenience form with no parent and no attachment.
   */
  public static OtcCompleteBinding inflate(LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  /**
   * The root is never attached by the inflater itself; attachToParent only triggers a later
   * addView, which fails on a null parent.
   */
  public static OtcCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent,

      boolean attachToParent) {

    View root = inflater.inflate(R.layout.activity_otc_complete, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  public static OtcCompleteBinding bind(View rootView) {

    // Leaves the block with the id of the first missing view.

    int id;

    // Each step sets id before its lookup, so a break leaves the failing id behind; if only
    // transImg is missing, the six earlier checks pass and the message names transImg.
    missingId: {

      id = R.id.amount;

      TextView amount = rootView.findViewById(id);

      if (amount == null) {

        break missingId;

      }



      id = R.id.cancelReason;

      TextView cancelReason = rootView.findViewById(id);

      if (cancelReason == null) {

        break missingId;

      }



      id = R.id.completeDesc;

      TextView completeDesc = rootView.findViewById(id);

      if (completeDesc == null) {

        break missingId;

      }



      id = R.id.orderTime;

      TextView orderTime = rootView.findViewById(id);

      if (orderTime == null) {

        break missingId;

      }



      id = R.id.statusTitle;

      TextView statusTitle = rootView.findViewById(id);

      if (statusTitle == null) {

        break missingId;

      }



      id = R.id.toolbarView;

      View toolbarView = rootView.findViewById(id);

      if (toolbarView == null) {

        break missingId;

      }

      // ToolbarBinding.bind runs only after the toolbar root is confirmed present.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);



      id = R.id.transImg;

      ImageView transImg = rootView.findViewById(id);

      if (transImg == null) {

        break missingId;

      }



      id = R.id.userNum;

      TextView userNum = rootView.findViewById(id);

      if (userNum == null) {

        break missingId;

      }



      // The cast to RelativeLayout throws ClassCastException if the layout root is of another
      // type.
      return new OtcCompleteBinding((RelativeLayout) rootView, amount, cancelReason, completeDesc,

          orderTime, statusTitle, toolbar, transImg, userNum

      );

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
