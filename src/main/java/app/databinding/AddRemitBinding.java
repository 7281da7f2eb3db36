/*
 * Holds typed references to the views of the add-remit layout so callers avoid repeated lookups.
 * inflate builds the layout and hands its root to bind, which finds each required view by id in a
 * fixed order, wraps the included toolbar in its own binding, and passes everything to the
 * constructor. A missing view stops binding with a NullPointerException naming the first id not
 * found, so a layout edit that drops or renames an id fails when the binding is created rather
 * than later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberel.app.R;

import lib.base.databinding.ToolbarBinding;

public final class AddRemitBinding {

  /**
   * The layout's top-level view; bind casts the view it receives to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  public final LinearLayout rootView;



  public final LinearLayout bankDetil;



  public final TextView bankDetilName;



  public final TextView bankDetilStatus;



  public final ImageView bankImg;



  public final TextView bankName;



  public final EditText bankUser;



  public final TextView bankUserDesc;



  public final EditText bankCard;



  public final TextView bankCardDesc;



  public final TextView goAdd;



  /**
   * Nested binding for the included toolbar, created from the view found under R.id.toolbarView.
   */
  public final ToolbarBinding toolbar;



  public final LinearLayout bankTypeLayout;



  public final EditText branchName;



  public final LinearLayout branchLayout;

  /**
   * Stores each view as given; only bind checks them, so a direct caller has to pass non-null
   * views itself.
   */
  public AddRemitBinding(



      LinearLayout linearLayout, LinearLayout bankDetil,



      TextView bankDetilName,



      TextView bankDetilStatus,



      ImageView bankImg,



      TextView bankName,



      EditText bankUser,



      TextView bankUserDesc,



      EditText bankCard,



      TextView bankCardDesc,



      TextView goAdd,



      ToolbarBinding toolbar,



      LinearLayout bankTypeLayout,



      EditText branchName,



      LinearLayout branchLayout





  ) {

    this.rootView = linearLayout;

    this.bankDetil = bankDetil;

    this.bankDetilName = bankDetilName;

    this.bankDetilStatus = bankDetilStatus;

    this.bankImg = bankImg;

    this.bankName = bankName;

    this.bankUser = bankUser;

    this.bankUserDesc = bankUserDesc;

    this.bankCard = bankCard;

    this.bankCardDesc = bankCardDesc;

    this.goAdd = goAdd;

    this.toolbar = toolbar;

    this.bankTypeLayout = bankTypeLayout;

    this.branchName = branchName;

    this.branchLayout = branchLayout;

  }



  public LinearLayout getRoot() {

    return rootView;

  }



  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  public static AddRemitBinding inflate(LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  /**
   * The inflater is always told not to attach; when attachToParent is true the root is added with
   * addView afterwards, which needs a non-null parent.
   */
  public static AddRemitBinding inflate(LayoutInflater inflater, ViewGroup parent,

      boolean attachToParent) {

    View root = inflater.inflate(R.layout.activity_add_remit, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  public static AddRemitBinding bind(View rootView) {

    // Leaves the block with the id of the first missing view.

    int id;

    // Every lookup first writes its id into id, so a break out of this block leaves id pointing at
    // the view that was not found; for example, if R.id.goAdd is absent, the nine views before it
    // have passed and id equals R.id.goAdd.
    missingId: {

      id = R.id.bank_detil;

      LinearLayout bankDetil = rootView.findViewById(id);

      if (bankDetil == null) {

        break missingId;

      }



      id = R.id.bank_detilname;

      TextView bankDetilName = rootView.findViewById(id);

      if (bankDetilName == null) {

        break missingId;

      }



      id = R.id.bank_detilstatus;

      TextView bankDetilStatus = rootView.findViewById(id);

      if (bankDetilStatus == null) {

        break missingId;

      }



      id = R.id.bankImg;

      ImageView bankImg = rootView.findViewById(id);

      if (bankImg == null) {

        break missingId;

      }



      id = R.id.bankName;

      TextView bankName = rootView.findViewById(id);

      if (bankName == null) {

        break missingId;

      }



      id = R.id.bankUser;

      EditText bankUser = rootView.findViewById(id);

      if (bankUser == null) {

        break missingId;

      }



      id = R.id.bankUserDesc;

      TextView bankUserDesc = rootView.findViewById(id);

      if (bankUserDesc == null) {

        break missingId;

      }



      id = R.id.bankcard;

      EditText bankCard = rootView.findViewById(id);

      if (bankCard == null) {

        break missingId;

      }



      id = R.id.bankcardDesc;

      TextView bankCardDesc = rootView.findViewById(id);

      if (bankCardDesc == null) {

        break missingId;

      }



      id = R.id.goAdd;

      TextView goAdd = rootView.findViewById(id);

      if (goAdd == null) {

        break missingId;

      }



      id = R.id.toolbarView;

      // Looked up as a plain View because only its presence is checked here; ToolbarBinding.bind
      // then wraps it.
      View toolbarView = rootView.findViewById(id);

      if (toolbarView == null) {

        break missingId;

      }

      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);



      id = R.id.yinhangleixing;

      LinearLayout bankTypeLayout = rootView.findViewById(id);

      if (bankTypeLayout == null) {

        break missingId;

      }



      id = R.id.zhihang;

      EditText branchName = rootView.findViewById(id);

      if (branchName == null) {

        break missingId;

      }



      id = R.id.zhihangView;

      LinearLayout branchLayout = rootView.findViewById(id);

      if (branchLayout == null) {

        break missingId;

      }



      return new AddRemitBinding((LinearLayout) rootView, bankDetil, bankDetilName,

          bankDetilStatus, bankImg, bankName, bankUser, bankUserDesc, bankCard, bankCardDesc,

          goAdd, toolbar, bankTypeLayout, branchName, branchLayout

      );

    }

    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
