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
 * Fills the category grid of CategoryFragment3 from the category list response. The fragment's
 * title is the adapter tag, so a tap opens the category list with that type.
 */
public class CategoryResponseHandler extends AsyncHttpResponseHandler {
    public final CategoryFragment3 fragment;

    public CategoryResponseHandler(CategoryFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (fragment.getActivity() == null) {
            return;
        }
        ActivityNavigator.logResponse(responseBody, "Response");
        try {
            JSONArray jsonArray = new JSONObject(new String(responseBody)).getJSONArray(ApiConfig.appTag);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                CategoryFragment3.getCategories(fragment).add(new CategoryItem(object.getString("cid"), object.getString("category_name"), object.getString("category_image"), object.getString("category_image_thumb"), object.getString("cat_total_video")));
            }
            if (CategoryFragment3.getCategories(fragment).size() == 0) {
                CategoryFragment3.getEmptyText(fragment).setVisibility(View.VISIBLE);
            } else {
                CategoryFragment3.getEmptyText(fragment).setVisibility(View.GONE);
                CategoryFragment3.setAdapter(fragment, new CategoryAdapter(fragment.getActivity(), CategoryFragment3.getCategories(fragment), CategoryFragment3.getTitle(fragment), CategoryFragment3.getResponseListener(fragment)));
                CategoryFragment3.getRecyclerView(fragment).setAdapter(CategoryFragment3.getAdapter(fragment));
                CategoryFragment3.getRecyclerView(fragment).setLayoutAnimation(CategoryFragment3.getListAnimation(fragment));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CategoryFragment3.getProgressBar(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        CategoryFragment3.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
