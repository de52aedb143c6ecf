/*
 * Parses the category list reply. The body is a JSON object whose ApiConfig.appTag array holds one
 * object per category, and each becomes a CategoryItem appended to the fragment's list. An empty
 * array shows the empty text; otherwise a new adapter and the fall-down animation are set on the
 * grid. The progress bar is hidden after success, a parse error or an HTTP failure.
 */
package app.reward.ui;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CategoryItem;
import app.service.ApiConfig;
import app.ui.adapter.CategoryAdapter;
import common.util.ActivityNavigator;

/**
 * Fills the category grid of CategoryGridFragment from the category list response. The fragment's
 * title is the adapter tag, so a tap opens the category list with that type.
 */
public class CategoryResponseHandler extends AsyncHttpResponseHandler {
    public final CategoryGridFragment fragment;

    public CategoryResponseHandler(CategoryGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A reply that arrives after the fragment has left its activity is dropped; the adapter
        // and views below need that activity.
        if (fragment.getActivity() == null) {
            return;
        }
        ActivityNavigator.logResponse(responseBody, "Response");
        try {
            // new String(responseBody) decodes with the platform's default charset.
            JSONArray jsonArray = new JSONObject(new String(responseBody)).getJSONArray(ApiConfig.appTag);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // getString throws if any of the five keys is missing. That ends the loop: items
                // already added stay in the list, but no adapter is built.
                CategoryGridFragment.getCategories(fragment).add(new CategoryItem(object.getString("cid"), object.getString("category_name"), object.getString("category_image"), object.getString("category_image_thumb"), object.getString("cat_total_video")));
            }
            if (CategoryGridFragment.getCategories(fragment).size() == 0) {
                CategoryGridFragment.getEmptyText(fragment).setVisibility(View.VISIBLE);
            } else {
                CategoryGridFragment.getEmptyText(fragment).setVisibility(View.GONE);
                CategoryGridFragment.setAdapter(fragment, new CategoryAdapter(fragment.getActivity(), CategoryGridFragment.getCategories(fragment), CategoryGridFragment.getTitle(fragment), CategoryGridFragment.getResponseListener(fragment)));
                CategoryGridFragment.getRecyclerView(fragment).setAdapter(CategoryGridFragment.getAdapter(fragment));
                // The layout animation is set right after the adapter, so the first layout of the
                // new items plays it.
                CategoryGridFragment.getRecyclerView(fragment).setLayoutAnimation(CategoryGridFragment.getListAnimation(fragment));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after success or a caught JSONException, so the bar is hidden in both cases.
        CategoryGridFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only hides the bar; the empty text is not shown, so the grid is simply
        // blank.
        CategoryGridFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
