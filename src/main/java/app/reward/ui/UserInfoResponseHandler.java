/*
 * Handles the profile request's reply. It parses the JSON body, copies the user fields into
 * ProfileFragment and then shows name, email and phone. The progress bar is hidden on success, on
 * a JSON error and on HTTP failure.
 */
package app.reward.ui;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.util.ActivityNavigator;
import app.service.ApiConfig;

public class UserInfoResponseHandler extends AsyncHttpResponseHandler {
	public final ProfileFragment fragment;

	public UserInfoResponseHandler(ProfileFragment fragment) {
		super(null);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Does nothing once the fragment has no host activity, so the views of a detached fragment
		// are never updated.
		if (fragment.getActivity() == null)
			return;
		ActivityNavigator.logResponse(responseBody, "Response");
		try {
			// The body is decoded with the platform default charset before it is parsed.
			JSONObject mainJson = new JSONObject(new String(responseBody));

			// Expects an array under ApiConfig.appTag; a missing or non-array value throws
			// JSONException, which goes to the catch.
			JSONArray jsonArray = mainJson.getJSONArray(ApiConfig.appTag);
			JSONObject objJson;
			// Each element overwrites the same fields, so the last object wins; an empty array
			// sets nothing and the views show the values stored before.
			for (int i = 0; i < jsonArray.length(); i++) {
				objJson = jsonArray.getJSONObject(i);
				// A missing key throws here, and the catch below hides the progress bar.
				ProfileFragment.identityEmail(fragment, objJson.getString("user_id"));
				ProfileFragment.setName(fragment, objJson.getString("name"));
				ProfileFragment.setEmail(fragment, objJson.getString("email"));
				ProfileFragment.setPhone(fragment, objJson.getString("phone"));
				ProfileFragment.identityPhone(fragment, objJson.getString("success"));
			}
			// The text views are filled from the fragment's stored fields, not straight from the
			// JSON.
			ProfileFragment.getProgressBar(fragment).setVisibility(View.GONE);
			ProfileFragment.getNameView(fragment).setText(ProfileFragment.getName(fragment));
			ProfileFragment.getEmailView(fragment).setText(ProfileFragment.getEmail(fragment));
			ProfileFragment.getPhoneView(fragment).setText(ProfileFragment.getPhone(fragment));
		} catch (JSONException e) {
			e.printStackTrace();
			ProfileFragment.getProgressBar(fragment).setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// An HTTP failure only hides the progress bar; the text views keep what they showed
		// before.
		ProfileFragment.getProgressBar(fragment).setVisibility(View.GONE);
	}
}
