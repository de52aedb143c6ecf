/*
 * Handles a pick in the related-videos list. It builds a VideoDetailFragment from the reported id,
 * type and position, and adds it over the main frame layout with an "scd" back-stack entry, so
 * back returns to the related list.
 */
package app.reward.ui;

import android.os.Bundle;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

/**
 * Opens VideoDetailFragment for the picked item and passes it id, type and position. The type also
 * serves as the fragment tag.
 */
public class RelatedVideoOpenListener implements ResultCallback {
 /**
  * Supplies the activity whose fragment manager runs the transaction. It must still be attached
  * when a pick arrives.
  */
 public final RelatedVideosFragment host;

    public RelatedVideoOpenListener(RelatedVideosFragment relatedFragment) {
        host = relatedFragment;
    }

    @Override
    public void onResult(int position, String type, String id) {
        Fragment singleVideoFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putInt("position", position);
        singleVideoFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = host.getActivity().getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.framelayout_main, singleVideoFragment, type);
        // Shares the "scd" back-stack name with the list callbacks, so each open adds a separate
        // entry that back pops one at a time.
        beginTransaction.addToBackStack("scd");
        beginTransaction.commit();
    }
}
