/*
 * Handles the profile response for ReferenceCodeFragment. The body is read as a JSON object, and
 * every element of the array under ApiConfig.appTag has its "user_code" stored and shown, so with
 * several elements the last one wins. Then the spinner is hidden and the copy listener is
 * attached. A JSON error is printed and leaves the spinner visible with no copy listener; a failed
 * request only hides the spinner.
 */
package app.reward.ui;

import android.os.Looper;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.service.ApiConfig;

public class ReferenceCodeResponseHandler extends AsyncHttpResponseHandler {
    public final ReferenceCodeFragment fragment;

    public ReferenceCodeResponseHandler(ReferenceCodeFragment referenceCodeFragment) {
        super((Looper) null);
        fragment = referenceCodeFragment;
    }

    @Override
    public void onSuccess(int responseCode, Header[] headers, byte[] responseBody) {
        // A response that arrives after the fragment has lost its activity is ignored.
        if (fragment.getActivity() != null) {
            try {
                JSONArray jsonArray = new JSONObject(new String(responseBody)).getJSONArray(ApiConfig.appTag);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ReferenceCodeFragment.setReferenceCode(fragment, jsonArray.getJSONObject(i).getString("user_code"));
                    ReferenceCodeFragment.getCodeView(fragment).setText(ReferenceCodeFragment.getReferenceCode(fragment));
                }
                ReferenceCodeFragment.getProgressBar(fragment).setVisibility(View.GONE);
                ReferenceCodeFragment.getCopyContainer(fragment).setOnClickListener(new CopyClickListener(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        ReferenceCodeFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
