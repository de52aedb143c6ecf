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
        android.support.v4.app.Fragment androidX_fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("redeem_id", redeemId);
        androidX_fragment.setArguments(bundle);
        android.support.v4.app.FragmentTransaction beginTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.framelayout_main, androidX_fragment, tag);
        beginTransaction.addToBackStack(tag);
        beginTransaction.commit();
    }
}
