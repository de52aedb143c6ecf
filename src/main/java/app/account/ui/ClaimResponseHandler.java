/*
 * Reads the reply to a reward point claim and reports it to the user. Each entry in the array
 * under ApiConfig.appTag shows its "msg" as a toast. When its "success" value is "1" it also posts
 * a PointsChangedEvent on the default EventBus and leaves the claim screen through onBackPressed.
 * The claim screen's progress dialog is dismissed on success, on a JSON error and on request
 * failure.
 */
package app.account.ui;

import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_RewardPointClaim;

import cz.msebera.android.httpclient.Header;

import common.util.ActivityNavigator;

import app.service.ApiConfig;
import app.service.PointsChangedEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimResponseHandler extends AsyncHttpResponseHandler {
    private final Dhruvaya_RewardPointClaim claim;

    public ClaimResponseHandler(Dhruvaya_RewardPointClaim claim) {
        super(null);
        this.claim = claim;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        ActivityNavigator.logResponse(bytes, "Response");

        try {
            JSONObject objects = new JSONObject(new String(bytes));
            JSONArray jsonArray = objects.getJSONArray(ApiConfig.appTag);
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject object = jsonArray.getJSONObject(j);
                // Read before the success check so both branches can show it; a missing "msg"
                // throws and skips the remaining entries.
                String message = object.getString("msg");
                // Compared as text, so only the exact string "1" counts as success; any other
                // value just shows the message.
                if (object.getString("success").equals("1")) {
                    Toast.makeText(claim, message, Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new PointsChangedEvent(""));
                    claim.onBackPressed();
                } else {
                    Toast.makeText(claim, message, Toast.LENGTH_SHORT).show();
                }
            }
            // Dismissed once, after every entry has been handled. The catch below and onFailure
            // dismiss it on an unreadable reply or request failure.
            Dhruvaya_RewardPointClaim.getProgressDialog(claim).dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            Dhruvaya_RewardPointClaim.getProgressDialog(claim).dismiss();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        Dhruvaya_RewardPointClaim.getProgressDialog(claim).dismiss();
    }
}
