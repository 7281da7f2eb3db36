/*
 * Binds the remit-account list layout: inflate builds the layout and bind finds a TextView, a
 * RecyclerView and the included toolbar by id, throwing a NullPointerException with the resource
 * name of the first view that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.app.R;

import lib.base.databinding.ToolbarBinding;

public final class BindRemitAccountBinding {

  public final LinearLayout rootView;



  public final TextView goAddRemit;



  public final RecyclerView recyclerView;



  public final ToolbarBinding toolbar;

  /**
   * The recyclerview parameter is stored in the recyclerView field; the two differ only in letter
   * case.
   */
  public BindRemitAccountBinding(



      LinearLayout linearLayout, TextView goAddRemit,



      RecyclerView recyclerview,



      ToolbarBinding toolbar



  ) {

    this.rootView = linearLayout;

    this.goAddRemit = goAddRemit;

    this.recyclerView = recyclerview;

    this.toolbar = toolbar;

  }



  public LinearLayout getRoot() {

    return rootView;

  }



  public static BindRemitAccountBinding inflate(LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  /**
   * Inflates with attachToParent false and, if requested, adds the root itself, so parent must be
   * non-null in that case.
   */
  public static BindRemitAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,

      boolean attachToParent) {

    View root = inflater.inflate(R.layout.activity_bind_remit_account, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  public static BindRemitAccountBinding bind(View rootView) {

    // Leaves the block with the id of the first missing view.

    int id;

    // id is set before each lookup, so after a break it holds the id that was not found; with
    // three checks, a missing toolbarView means the TextView and RecyclerView were both found.
    missingId: {

      id = R.id.goAddRemit;

      TextView goAddRemit = rootView.findViewById(id);

      if (goAddRemit == null) {

        break missingId;

      }



      id = R.id.recyclerview;

      RecyclerView recyclerview = rootView.findViewById(id);

      if (recyclerview == null) {

        break missingId;

      }



      id = R.id.toolbarView;

      View toolbarView = rootView.findViewById(id);

      if (toolbarView == null) {

        break missingId;

      }

      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);



      return new BindRemitAccountBinding((LinearLayout) rootView, goAddRemit, recyclerview,

          toolbar

      );

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
