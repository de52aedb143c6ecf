/*
 * Reports a click on one point-history row to the PointHistoryAdapter's helper, passing the stored
 * position, the reward_point string resource and the key of the matching entry in the adapter's
 * points list.
 */
package app.ui.adapter;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

public class RewardPointClickListener implements View.OnClickListener {

    public final PointHistoryAdapter adapter;
    public final int position;

    public RewardPointClickListener(PointHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed at construction, so points.get throws if the list has since shrunk
        // to that size or below.
        adapter.helper.onItemClick(
                position,
                adapter.activity.getResources().getString(R.string.reward_point),
                adapter.points.get(position).key);
    }
}
