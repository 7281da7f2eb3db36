/*
 * Binds the OTC order screen, a RelativeLayout with a TabLayout, a ViewPager, an included toolbar
 * and an included no-data view. bind requires all four ids to be present and throws a
 * NullPointerException naming the first one missing; the binding keeps the tabs, pager and toolbar
 * as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calberel.app.R;

import lib.base.databinding.NoDataBinding;
import lib.base.databinding.ToolbarBinding;

public final class OtcOrderBinding {

  public final RelativeLayout rootView;



  public final TabLayout tabLayout;



  public final ToolbarBinding toolbar;



  public final ViewPager viewPager;

  /**
   * Receives the bound views from bind in the same order they are looked up.
   */
  public OtcOrderBinding(



      RelativeLayout relativeLayout, NoDataBinding noDataBinding,



      TabLayout tabLayout,



      ToolbarBinding toolbar,



      ViewPager viewPager



  ) {

    this.rootView = relativeLayout;

    this.tabLayout = tabLayout;

    this.toolbar = toolbar;

    this.viewPager = viewPager;

  }



  public RelativeLayout getRoot() {

    return rootView;

  }



  public static OtcOrderBinding inflate(LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  public static OtcOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,

      boolean attachToParent) {

    View root = inflater.inflate(R.layout.activity_otc_order, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  /**
   * noDataView is checked first, so bind throws for any layout lacking it.
   */
  public static OtcOrderBinding bind(View rootView) {

    // Leaves the block with the id of the first missing view.

    int id;

    missingId: {

      id = R.id.noDataView;

      View noDataView = rootView.findViewById(id);

      if (noDataView == null) {

        break missingId;

      }

      NoDataBinding binding_noDataView = NoDataBinding.bind(noDataView);



      id = R.id.tabLayout;

      TabLayout tabLayout = rootView.findViewById(id);

      if (tabLayout == null) {

        break missingId;

      }



      // The toolbar here is found under R.id.toolbar_view, a different id from the toolbarView
      // used by the other bindings in this package.
      id = R.id.toolbar_view;

      View toolbarView = rootView.findViewById(id);

      if (toolbarView == null) {

        break missingId;

      }

      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);



      // id holds R.id.viewpager at this point, so a missing pager is the name reported in the
      // exception.
      id = R.id.viewpager;

      ViewPager viewPager = rootView.findViewById(id);

      if (viewPager == null) {

        break missingId;

      }



      return new OtcOrderBinding((RelativeLayout) rootView, binding_noDataView, tabLayout, toolbar,

          viewPager

      );

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
