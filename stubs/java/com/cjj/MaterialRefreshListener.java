// Stand-in for Android-MaterialRefreshLayout (com.cjj, not served by any registry): what MaterialRefreshLayout
// calls when the user pulls down to refresh or up at the end of the list to load more.
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
