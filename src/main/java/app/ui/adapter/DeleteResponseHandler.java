/*
 * Handles the HTTP reply to a delete request for one MyVideoAdapter row. It parses the JSON body
 * and shows each entry's message as a toast, and on a "1" success flag removes the row at the
 * stored position and refreshes the list. The adapter's progress dialog is dismissed after
 * parsing, on a JSON error and on HTTP failure.
 */
package app.ui.adapter;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import app.service.ApiConfig;
import common.util.ActivityNavigator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteResponseHandler extends AsyncHttpResponseHandler {
    public final MyVideoAdapter adapter;
    /**
     * Row index captured when the handler is built; it is used as-is when the reply arrives.
     */
    public final int position;

    public DeleteResponseHandler(MyVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        ActivityNavigator.logResponse(responseBody, "Response");
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            // Expects an array under the ApiConfig.appTag key; each element must carry string
            // "msg" and "success" fields, or a JSONException skips to the catch block.
            JSONArray jsonArray = jsonObject.getJSONArray(ApiConfig.appTag);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String msg = object.getString("msg");
                String success = object.getString("success");
                // Compared as text, so only the exact string "1" counts as success; any other
                // value just shows the message.
                if (success.equals("1")) {
                    Toast.makeText(adapter.activity, msg, Toast.LENGTH_SHORT).show();
                    adapter.items.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(adapter.activity, msg, Toast.LENGTH_SHORT).show();
                }
            }
            adapter.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bArr, Throwable error) {
        // No message is shown on HTTP failure; only the dialog is closed.
        adapter.progressDialog.dismiss();
    }
}
