/*
 * Handles a tap in the latest-videos list. The row's position, the list type and the video id are
 * packed into a VideoDetailFragment's arguments, and that fragment is added over the main frame
 * layout with a back-stack entry, so back returns to the list.
 */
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

	/**
	 * The row's video id arrives as the third argument and is used directly. Unlike the home
	 * callback, this does not look it up by position.
	 */
	@Override
	public void onResult(int rowPosition, String listType, String rowVideoId) {
		Fragment videoFragment = new VideoDetailFragment();
		Bundle b = new Bundle();
		// listType is also the transaction tag below.
		b.putString("id", rowVideoId);
		b.putString("type", listType);
		b.putInt("position", rowPosition);
		videoFragment.setArguments(b);
		// add the detail fragment on top of the current one and keep it on the back stack
		FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.framelayout_main, videoFragment, listType);
		// All detail screens share the back-stack name "scd", while the fragment tag here varies
		// with listType.
		transaction.addToBackStack("scd");
		transaction.commit();
	}
}
