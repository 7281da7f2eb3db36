// Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the header view a refresh layout shows.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
