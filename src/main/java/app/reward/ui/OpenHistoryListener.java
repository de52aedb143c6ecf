/*
 * Opens a HistoryFragment for a redemption when WithdrawalHistoryFragment reports a result. The
 * redeem id becomes the "redeem_id" argument, the tag names both the fragment and its back stack
 * entry, and position is ignored. The new fragment is added on top, not swapped in, so Back
 * returns to the withdrawal list.
 */
package app.reward.ui;

import android.os.Bundle;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;

public class OpenHistoryListener implements ResultCallback {

    public final WithdrawalHistoryFragment fragment;

    public OpenHistoryListener(WithdrawalHistoryFragment withdrawalHistoryFragment) {
        fragment = withdrawalHistoryFragment;
    }

    @Override
    public void onResult(int position, String tag, String redeemId) {
        android.support.v4.app.Fragment redeemHistoryFragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("redeem_id", redeemId);
        redeemHistoryFragment.setArguments(bundle);
        android.support.v4.app.FragmentTransaction beginTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.framelayout_main, redeemHistoryFragment, tag);
        beginTransaction.addToBackStack(tag);
        beginTransaction.commit();
    }
}
