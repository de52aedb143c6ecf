/*
 * Builds the reward points screen. It inflates the layout, labels the redeem rate from the app
 * settings and adds two tabs. For a logged-in user with network, it fetches the profile by user
 * id, and the response handler then fills the views. Between onCreateView and onDestroyView it
 * also listens on the default EventBus and re-fetches on each PointsChangedEvent. The points
 * string is shared with the app bar and response handlers through static accessors. The options
 * menu supplies the counter views that the app bar listener toggles.
 */
package app.reward.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.service.ApiConfig;
import app.service.AppConfig;
import app.service.PointsChangedEvent;
import common.util.ActivityNavigator;

public class RewardPointFragment extends Fragment {

    public LinearLayout linearLayout;
    public TextView moneyText, totalPoint, infoText, menuPointCount, menuPoints;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Button button;
    public FragmentManager childFragmentManager;
    public ProgressBar progressBar;
    public AppBarLayout appBarLayout;
    public AppConfig sessionManager;
    /**
     * Overwritten from the "payment_withdraw" argument in onCreateView; the handler compares it
     * with "true" to open the second tab.
     */
    public String paymentWithdraw = "false";
    /**
     * Stays null until a profile response arrives; while null, the claim button is hidden and the
     * menu counter has no text.
     */
    public String points = null;

    public static String getPoints(RewardPointFragment fragment) {
        return fragment.points;
    }

    public static TextView getMenuPointCount(RewardPointFragment fragment) {
        return fragment.menuPointCount;
    }

    public static TabLayout getTabLayout(RewardPointFragment fragment) {
        return fragment.tabLayout;
    }

    public static ViewPager getViewPager(RewardPointFragment fragment) {
        return fragment.viewPager;
    }

    public static String getPaymentWithdraw(RewardPointFragment fragment) {
        return fragment.paymentWithdraw;
    }

    public static TextView getTotalPoint(RewardPointFragment fragment) {
        return fragment.totalPoint;
    }

    public static Button getButton(RewardPointFragment fragment) {
        return fragment.button;
    }

    public static ProgressBar getProgressBar(RewardPointFragment fragment) {
        return fragment.progressBar;
    }

    public static TextView getMenuPoints(RewardPointFragment fragment) {
        return fragment.menuPoints;
    }

    /**
     * Returns the stored value so callers can chain it; the handler ignores the result.
     */
    public static String setPoints(RewardPointFragment fragment, String value) {
        fragment.points = value;
        return value;
    }

    /**
     * Runs for each posted PointsChangedEvent while registered, using EventBus's default
     * posting-thread delivery, and re-fetches so the screen follows point changes made elsewhere.
     */
    @org.greenrobot.eventbus.Subscribe
    public void getReward(PointsChangedEvent event) {
        refreshPoints();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing removes items already in this menu, such as any from the host activity, before
        // the point menu is inflated.
        menu.clear();
        menuInflater.inflate(R.menu.dhruvaya_point_menu, menu);
        bindMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater; the container supplies only layout params, and
        // attachToRoot is false because the fragment manager attaches the view.
        LayoutInflater i = LayoutInflater.from(getActivity());
        View rootView = i.inflate(R.layout.dhruvaya_reward_point_fragment, container, false);

        // Paired with unregister in onDestroyView, so events arrive only while the view exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        childFragmentManager = getChildFragmentManager();
        // getArguments() must be non-null here, and the value is logged and later compared with
        // "true".
        paymentWithdraw = getArguments().getString("payment_withdraw");

        Log.d("payment_withdraw", paymentWithdraw);

        Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.reward_point));
        sessionManager = new AppConfig(getActivity());

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_reward_point_fragment);
        linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout_reward_point_fragment);
        totalPoint = (TextView) rootView.findViewById(R.id.textView_total_reward_point_fragment);
        moneyText = (TextView) rootView.findViewById(R.id.textView_money_reward_point_fragment);
        infoText = (TextView) rootView.findViewById(R.id.textView_information_reward_point_fragment);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout_reward_point_fragment);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager_reward_point_fragment);
        button = (Button) rootView.findViewById(R.id.button_reward_point_fragment);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar_reward_point_fragment);
        // The listener works with the menu counter views, which exist only after
        // onCreateOptionsMenu has run bindMenu.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // Without settings the rate line is hidden. Otherwise, for example, redeemPoints 100,
        // redeemMoney 1 and currency "$" give "100 <point> <equal> 1 $", with the two resource
        // strings filled in.
        if (ApiConfig.appSettings != null) {
            String point = ApiConfig.appSettings.redeemPoints;
            String point_2 = ApiConfig.appSettings.redeemMoney;
            String prizeValue = ApiConfig.appSettings.redeemCurrency;

            moneyText.setText(point + " " + getResources().getString(R.string.point) + " " + getResources().getString(R.string.equal) + " " + point_2 + " " + prizeValue);
        } else {
            moneyText.setVisibility(View.GONE);
        }

        // The info text is shown again only by refreshPoints, when the user is logged out or
        // offline.
        infoText.setVisibility(View.GONE);

        String[] tabItem = {
                getResources().getString(R.string.current_point),
                getResources().getString(R.string.withdrawal_history)
        };

        // The tabs are added in this order, so index 1 is withdrawal history; the response handler
        // sizes the pager adapter from this tab count.
        for (String tab : tabItem) {
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(tab);
            tabLayout.addTab(newTab);
        }

        // The fetch starts before setHasOptionsMenu, so a response may arrive before bindMenu
        // creates the counter; the handler and bindMenu each copy the points to cover either
        // order.
        refreshPoints();

        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the progress bar and requests the profile with the user id appended. Each call creates
     * a new client and handler, and the handler hides the bar again.
     */
    public void fetchPoints(String userId) {
        progressBar.setVisibility(View.VISIBLE);

        // A null user id is appended as the text "null".
        String url = ApiConfig.profileUrl + userId;
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new PointsResponseHandler(this));
    }

    public void bindMenu(Menu menu) {
        View view = menu.findItem(R.id.action_point).getActionView();

        menuPointCount = (TextView) view.findViewById(R.id.textView_menu_point_count_layout);
        menuPoints = (TextView) view.findViewById(R.id.textView_menu_point_layout);
        menuPointCount.setVisibility(View.GONE);
        menuPoints.setVisibility(View.GONE);

        // Copies points fetched before the menu existed, because the handler skips the counter
        // while it is null.
        if (points != null && menuPointCount != null) {
            menuPointCount.setText(points);
        }

        // Keeps the counter's current typeface family but makes it bold.
        menuPointCount.setTypeface(menuPointCount.getTypeface(), Typeface.BOLD);
    }

    public void refreshPoints() {
        // The login flag and user id come from the session preferences; a logged-out user gets the
        // info text with no request and no message.
        if (sessionManager.preferences.getBoolean(sessionManager.loginKey, false)) {
            if (AppConfig.isNetworkAvailable(getActivity())) {
                fetchPoints(sessionManager.preferences.getString(sessionManager.userIdKey, null));

            } else {
                // When offline, the content is hidden, the info text is shown and a short
                // connection toast appears.
                linearLayout.setVisibility(View.GONE);
                infoText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                ActivityNavigator.showMessage(this, R.string.internet_connection, getActivity(), Toast.LENGTH_SHORT);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
            infoText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

}
