/*
 * Handles the claim button. The user's points are checked against the minimum from the app
 * settings. At or above it, the claim activity opens with the user id and points as extras; below
 * it, a toast names the minimum.
 */
package app.reward.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_RewardPointClaim;

import app.service.ApiConfig;
import common.util.ActivityNavigator;

public class ClaimClickListener implements View.OnClickListener {

    public final PointsResponseHandler handler;
    public final String points;
    public final String userId;

    public ClaimClickListener(PointsResponseHandler handler, String points, String userId) {
        this.handler = handler;
        this.points = points;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        // The minimum comes from appSettings. Without it there is no threshold, so a generic
        // error is shown instead.
        if (ApiConfig.appSettings != null) {

            // Both values are parsed from strings, and a non-numeric value throws
            // NumberFormatException, which is not caught here.
            int minimumPoints = Integer.parseInt(ApiConfig.appSettings.minimumRedeemPoints);
            int myPoint = Integer.parseInt(points);

            // The message reads as the minimum word, the setting's value and the points-required
            // word, and it is only shown in the else branch.
            final String errorMsg = handler.fragment.getResources().getString(R.string.minimum) +
                    " " + ApiConfig.appSettings.minimumRedeemPoints + " " +
                    handler.fragment.getResources().getString(R.string.point_require);

            // The bound is inclusive: with a minimum of 500, exactly 500 points opens the claim
            // screen.
            if (myPoint >= minimumPoints) {
                handler.fragment.startActivity(new Intent(handler.fragment.getActivity(), Dhruvaya_RewardPointClaim.class)
                        .putExtra("user_id", userId)
                        .putExtra("user_points", points));
            } else {
                Toast.makeText(handler.fragment.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else {
            ActivityNavigator.showMessage(handler.fragment, R.string.wrong, handler.fragment.getActivity(), Toast.LENGTH_SHORT);
        }
    }

}
