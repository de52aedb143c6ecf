package app.reward.ui;

import android.os.Bundle;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;

/**
 * Opens HistoryFragment in framelayout_main for the redeem id chosen in the list. The tag names
 * both the fragment and the second transaction call.
 */
public class OpenHistoryListener implements ResultCallback {

    public final UserListFragment fragment;

    public OpenHistoryListener(UserListFragment userListFragment) {
        fragment = userListFragment;
    }

    @Override
    public void onResult(int position, String tag, String redeemId) {
        b.b.h.a.j_2 androidX_fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("redeem_id", redeemId);
        androidX_fragment.setArguments(bundle);
        b.b.h.a.c_2 beginTransaction = (b.b.h.a.c_2) fragment.getActivity().getSupportFragmentManager().a();
        beginTransaction.a(R.id.framelayout_main, androidX_fragment, tag, 1);
        beginTransaction.a(tag);
        beginTransaction.b();
    }
}
