/*
 * Parses the profile response for the reward screen and drives the fragment's UI from it. On
 * success it stores the point total and mirrors it into the menu counter. It then builds the
 * two-tab pager and its listeners, fills in the total and shows or hides the claim button. On
 * failure or a JSON error it only hides the progress bar. The listeners it creates keep this
 * handler to reach the fragment.
 */
package app.reward.ui;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.service.ApiConfig;
import app.ui.adapter.TabPagerAdapter;
import common.util.ActivityNavigator;

public class PointsResponseHandler extends AsyncHttpResponseHandler {

    public final RewardPointFragment fragment;

    public PointsResponseHandler(RewardPointFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A response that arrives after the fragment has lost its activity is dropped, because the
        // views and resources below need one.
        if (fragment.getActivity() != null) {
            ActivityNavigator.logResponse(responseBody, "Response");
            String userId = null;
            try {
                // The top-level object must hold an array under ApiConfig.appTag; otherwise
                // JSONException skips the rest of the update and only the progress bar is hidden.
                JSONObject objJson = new JSONObject(new String(responseBody));
                JSONArray jsonArray = objJson.getJSONArray(ApiConfig.appTag);
                // With several entries, the last one's user_id and total_point win. An empty array
                // leaves points unchanged, and with no points yet the claim button stays hidden.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objData = jsonArray.getJSONObject(i);
                    // getString throws if user_id or total_point is missing, which aborts the
                    // whole update through the catch below.
                    userId = objData.getString("user_id");
                    RewardPointFragment.setPoints(fragment, objData.getString("total_point"));
                }

                if (RewardPointFragment.getMenuPointCount(fragment) == null) {
                    // The menu is not built yet; bindMenu copies the points when it is.
                } else if (RewardPointFragment.getPoints(fragment) != null) {
                    RewardPointFragment.getMenuPointCount(fragment).setText(RewardPointFragment.getPoints(fragment));
                } else {
                    RewardPointFragment.getMenuPointCount(fragment).setText("");
                }

                RewardPointFragment.getTabLayout(fragment).setTabGravity(TabLayout.GRAVITY_FILL);
                RewardPointFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_FIXED);

                // A new adapter is set on every successful response, and its page count is the
                // number of tabs the fragment added in onCreateView.
                final TabPagerAdapter adapter = new TabPagerAdapter(fragment.childFragmentManager, RewardPointFragment.getTabLayout(fragment).getTabCount(), fragment.getActivity());

                RewardPointFragment.getViewPager(fragment).setAdapter(adapter);

                // When the screen is opened with payment_withdraw "true", the pager starts on the
                // second tab (index 1).
                if (RewardPointFragment.getPaymentWithdraw(fragment).equals("true")) {
                    RewardPointFragment.getViewPager(fragment).setCurrentItem(1);
                }

                // The two listeners keep tabs and pages in step both ways: swiping selects the
                // tab, and tapping a tab moves the pager.
                RewardPointFragment.getViewPager(fragment).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(RewardPointFragment.getTabLayout(fragment)));
                RewardPointFragment.getTabLayout(fragment).setOnTabSelectedListener(new TabSelectionListener(this));

                RewardPointFragment.getTotalPoint(fragment).setText(RewardPointFragment.getPoints(fragment));

                // The claim listener keeps this snapshot of the points, and a later response
                // installs a new listener with the new value.
                String myPoint = RewardPointFragment.getPoints(fragment);

                // The button shows only for a non-null total whose text is not exactly "0".
                if (RewardPointFragment.getPoints(fragment) == null || RewardPointFragment.getPoints(fragment).equals("0")) {
                    RewardPointFragment.getButton(fragment).setVisibility(View.GONE);
                } else {
                    RewardPointFragment.getButton(fragment).setVisibility(View.VISIBLE);
                }

                RewardPointFragment.getButton(fragment).setOnClickListener(new ClaimClickListener(this, myPoint, userId));

                RewardPointFragment.getProgressBar(fragment).setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
                RewardPointFragment.getProgressBar(fragment).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request leaves the stored points and all other views as they were.
        RewardPointFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }

}
