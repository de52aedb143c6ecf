/*
 * Opens the video detail screen when a row reports a result. It sets the category fragment's
 * refresh-pending flag and copies its items into the shared ApiConfig.userVideos list. It then
 * adds a VideoDetailFragment that carries the id, list type and row position on top of
 * framelayout_main, with a back-stack entry named "scd".
 */
package app.reward.ui;

import android.os.Bundle;

import app.callback.ResultCallback;
import app.service.ApiConfig;
import com.milaria.pqwoireinxozlwonmc.R;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

public class VideoItemCallback implements ResultCallback {
	public final CategoryFragment fragment;

	public VideoItemCallback(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(int rowPosition, String listType, String rowVideoId) {
		CategoryFragment.setRefreshPending(fragment, Boolean.valueOf(true));
		// Clearing before addAll leaves the shared list holding exactly this fragment's current
		// items, with nothing kept from an earlier list.
		ApiConfig.userVideos.clear();
		ApiConfig.userVideos.addAll(CategoryFragment.getItems(fragment));
		Fragment videoFragment = new VideoDetailFragment();
		Bundle b = new Bundle();
		b.putString("id", rowVideoId);
		b.putString("type", listType);
		b.putInt("position", rowPosition);
		videoFragment.setArguments(b);
		// add the detail fragment on top of the current one and keep it on the back stack
		if (CategoryFragment.getCategoryName(fragment) != null) {
			FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
			String categoryName = CategoryFragment.getCategoryName(fragment);
			transaction.add(R.id.framelayout_main, videoFragment, categoryName);
			transaction.addToBackStack("scd");
			transaction.commit();
		} else {
			String title;
			if (listType.equals("viewPager"))
				title = fragment.getResources().getString(R.string.home);
			else
				title = listType;
			FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.framelayout_main, videoFragment, title);
			transaction.addToBackStack("scd");
			transaction.commit();
		}
	}

}
