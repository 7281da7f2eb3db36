/*
 * Binds the OTC child list layout, whose root is a RelativeLayout holding a PullToRefreshLayout, a
 * PullableRecyclerView and an included no-data view. Only the three-argument inflate exists here,
 * so callers always supply a parent and an attach flag; bind checks the views in order and throws
 * on the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calberel.app.R;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableRecyclerView;

import lib.base.databinding.NoDataBinding;

public final class OtcChildBinding {

  public final RelativeLayout rootView;



  /**
   * Binding for the included layout found under R.id.noDataView, not a plain View.
   */
  public final NoDataBinding noDataView;



  public final PullableRecyclerView recyclerview;



  public final PullToRefreshLayout refreshLayout;

  public OtcChildBinding(



      RelativeLayout relativeLayout, NoDataBinding noDataBinding,



      PullableRecyclerView recyclerview,



      PullToRefreshLayout refreshLayout



  ) {

    this.rootView = relativeLayout;

    this.noDataView = noDataBinding;

    this.recyclerview = recyclerview;

    this.refreshLayout = refreshLayout;

  }



  public RelativeLayout getRoot() {

    return rootView;

  }



  public static OtcChildBinding inflate(LayoutInflater inflater, ViewGroup parent,

      boolean attachToParent) {

    View root = inflater.inflate(R.layout.fragment_otc_child, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  /**
   * The included view is bound before the RecyclerView is looked up, so a missing noDataView is
   * reported even if the other two are also absent.
   */
  public static OtcChildBinding bind(View rootView) {

    // Leaves the block with the id of the first missing view.

    int id;

    missingId: {

      id = R.id.noDataView;

      View noDataView = rootView.findViewById(id);

      if (noDataView == null) {

        break missingId;

      }

      NoDataBinding binding_noDataView = NoDataBinding.bind(noDataView);



      id = R.id.recyclerview;

      PullableRecyclerView recyclerview = rootView.findViewById(id);

      if (recyclerview == null) {

        break missingId;

      }



      id = R.id.refreshLayout;

      PullToRefreshLayout refreshLayout = rootView.findViewById(id);

      if (refreshLayout == null) {

        break missingId;

      }



      return new OtcChildBinding((RelativeLayout) rootView, binding_noDataView, recyclerview,

          refreshLayout

      );

    }

    // getResourceName gives the full resource name of id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
