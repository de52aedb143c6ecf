/*
 * Receives the category list reply for the upload screen and turns it into the choices of its
 * category spinner. On success each reply entry is added to the activity's category list, a
 * placeholder entry is put in front, and the names of the whole list are copied in order into an
 * ArrayAdapter set on the spinner. The progress bar is hidden whichever way the request ends.
 */
package app.account.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

import cz.msebera.android.httpclient.Header;

import common.util.ActivityNavigator;

import app.model.CategoryItem;
import app.service.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the category spinner from the reply. Each entry becomes a CategoryItem built from its "cid"
 * and "category_name" values.
 */
public class CategoryResponseHandler extends AsyncHttpResponseHandler {
    private final Dhruvaya_UploadActivity activity;

    public CategoryResponseHandler(Dhruvaya_UploadActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        ActivityNavigator.logResponse(bytes, "Response");
        try {
            // The reply must be a JSON object whose array sits under the key ApiConfig.appTag; a
            // missing key or non-JSON text throws JSONException and lands in the catch, leaving
            // the spinner unchanged.
            JSONArray jsonArray = new JSONObject(new String(bytes)).getJSONArray(ApiConfig.appTag);
            int i2 = 0;
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                // Entries are appended to whatever the activity's list already holds, so nothing
                // here clears it; a missing "cid" or "category_name" aborts the loop midway
                // through.
                Dhruvaya_UploadActivity.getCategories(activity).add(new CategoryItem(jsonObject.getString("cid"), jsonObject.getString("category_name"), null, null, ""));
            }
            // The progress bar is hidden here on success, in the catch below and in onFailure.
            Dhruvaya_UploadActivity.getProgressBar(activity).setVisibility(View.GONE);
            // Inserting at index 0 shifts every category down by one, so with an empty starting
            // list and three reply entries the spinner shows four rows and row 2 is reply entry 1.
            Dhruvaya_UploadActivity.getCategories(activity).add(0, new CategoryItem("", activity.getResources().getString(R.string.selected_category), "", "", ""));
            List<String> arrayList = new ArrayList<>();
            // Names are copied in list order, so spinner position n is the same index n in the
            // activity's category list.
            while (i2 < Dhruvaya_UploadActivity.getCategories(activity).size()) {
                arrayList.add(Dhruvaya_UploadActivity.getCategories(activity).get(i2).name);
                i2++;
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, arrayList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Dhruvaya_UploadActivity.getCategorySpinner(activity).setAdapter(arrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Dhruvaya_UploadActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        Dhruvaya_UploadActivity.getProgressBar(activity).setVisibility(View.GONE);
    }
}
