package app.reward.ui;

import android.os.Bundle;

import app.callback.ResultCallback;
import com.milaria.pqwoireinxozlwonmc.R;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

/**
 * Opens VideoDetailFragment for an item tapped in LatestVideosFragment.
 */
public class LatestVideoItemCallback implements ResultCallback {
	public final LatestVideosFragment fragment;

	public LatestVideoItemCallback(LatestVideosFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(int pos, String value1, String value2) {
		Fragment videoFragment = new VideoDetailFragment();
		Bundle b = new Bundle();
		// value2 goes in as the id and value1 as the type; value1 is also the transaction tag
		// below.
		b.putString("id", value2);
		b.putString("type", value1);
		b.putInt("position", pos);
		videoFragment.setArguments(b);
		// add the detail fragment on top of the current one and keep it on the back stack
		FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.framelayout_main, videoFragment, value1);
		transaction.addToBackStack("scd");
		transaction.commit();
	}
}
