/*
 * Handles the server's reply to a profile update sent from EditProfileFragment. The body is read
 * as a JSON object whose array under ApiConfig.appTag holds entries with msg and success fields.
 * Each entry's message is shown as a toast, and a success of "1" closes the edit screen by popping
 * the back stack and putting a fresh ProfileFragment in the main frame. The progress bar is hidden
 * on failure, after parsing, and when parsing throws.
 */
package app.reward.ui;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.service.ApiConfig;
import common.util.ActivityNavigator;

public class UpdateResponseHandler extends AsyncHttpResponseHandler {
    public final EditProfileFragment fragment;

    public UpdateResponseHandler(EditProfileFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBytes, Throwable th) {
        EditProfileFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] responseBytes) {
        // Nothing is done once the fragment is detached, because toasts and fragment transactions
        // need the activity.
        if (fragment.getActivity() != null) {
            String replyText = new String(responseBytes);
            ActivityNavigator.logResponse(responseBytes, "Response");
            try {
                JSONArray replyEntries = new JSONObject(replyText).getJSONArray(ApiConfig.appTag);
                // Every entry is processed, so several successful entries would each pop the back
                // stack and replace the frame again.
                for (int index = 0; index < replyEntries.length(); index++) {
                    JSONObject replyEntry = replyEntries.getJSONObject(index);
                    String message = replyEntry.getString("msg");
                    if (replyEntry.getString("success").equals("1")) {
                        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                        fragment.getActivity().getSupportFragmentManager().popBackStack();
                        FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                        // replace, tagged with the profile string, swaps out whatever is left in
                        // the main frame after the pop.
                        ft.replace(R.id.framelayout_main, new ProfileFragment(), fragment.getResources().getString(R.string.profile));
                        ft.commit();
                    } else {
                        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
                EditProfileFragment.getProgressBar(fragment).setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                EditProfileFragment.getProgressBar(fragment).setVisibility(View.GONE);
            }
        }
    }
}
