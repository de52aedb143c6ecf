/*
 * Forwards a swipe-to-refresh gesture to its FavoritesFragment through requestLoad, which rereads
 * the saved favorites and redraws the list.
 */
package app.feed.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public class FavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FavoritesFragment fragment;

    public FavoritesRefreshListener(FavoritesFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FavoritesFragment.requestLoad(fragment);
    }

}
