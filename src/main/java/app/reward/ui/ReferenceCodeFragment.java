/*
 * Shows the logged-in user's reference code and lets them copy or share it. onCreateView sends a
 * profile request, and ReferenceCodeResponseHandler later stores the code through
 * setReferenceCode, fills the code view and enables the copy area. The share item appears only for
 * a logged-in user and sends the stored code with a store link. referenceCode stays null until
 * that response arrives, so sharing before then puts the text "null" into the message.
 */
package app.reward.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.callback.MessageCallback;
import app.service.ApiConfig;
import app.service.AppConfig;
import common.util.ActivityNavigator;

public class ReferenceCodeFragment extends android.support.v4.app.Fragment {
    public ProgressBar progressBar;
    public RelativeLayout contentLayout;
    public LinearLayout copyContainer;
    public TextView codeView;
    public TextView noDataView;
    public String referenceCode;
    public AppConfig sessionHelper;
    public MessageCallback callback;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // sessionHelper is set in onCreateView, and the menu is only requested after
        // setHasOptionsMenu(true) runs at its end. The share item's visibility follows the login
        // flag at the moment the menu is built.
        menu.clear();
        inflater.inflate(R.menu.dhruvaya_share_menu, menu);
        MenuItem item = menu.findItem(R.id.action_share);
        if (sessionHelper.preferences.getBoolean(sessionHelper.loginKey, false)) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_reference_code_fragment, container, false);
        Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.reference_code));
        callback = new ReferenceUploadListener(this);
        sessionHelper = new AppConfig(getActivity(), callback);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_reference_code);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_reference_code_fragment);
        copyContainer = (LinearLayout) rootView.findViewById(R.id.linearLayout_copy_reference_code);
        codeView = (TextView) rootView.findViewById(R.id.textView_reference_code);
        TextView copyView = (TextView) rootView.findViewById(R.id.textView_copy_reference_code);
        noDataView = (TextView) rootView.findViewById(R.id.textView_noDataFound_reference_code);
        // Logged out, no request is made: the not-logged-in text goes into noDataView and the
        // content and spinner are hidden.
        if (sessionHelper.preferences.getBoolean(sessionHelper.loginKey, false)) {
            if (AppConfig.isNetworkAvailable(getActivity())) {
                contentLayout.setVisibility(View.VISIBLE);
                String userId = sessionHelper.preferences.getString(sessionHelper.userIdKey, null);
                progressBar.setVisibility(View.VISIBLE);
                AsyncHttpClient client = new AsyncHttpClient();
                // The profile URL is profileUrl followed directly by the stored user id.
                String url = ApiConfig.profileUrl + userId;
                client.get(url, new ReferenceCodeResponseHandler(this));
            } else {
                ActivityNavigator.showMessage(this,R.string.internet_connection, getActivity(), 0);
            }
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setText(getResources().getString(R.string.you_have_not_login));
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text is the reference code label, ":-", the code, a blank line, then a
            // Play Store link built from this app's package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.your_reference_code) + ":-" + referenceCode + "\n\n" + "https://play.google.com/store/apps/details?id=" + getActivity().getApplication().getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share link using"), null);
        } else if (id == R.id.ic_upload_share_menu) {
            // The upload item calls showRewardedVideo with the key "reference_code".
            sessionHelper.showRewardedVideo("reference_code");
        }
        // Returns false for every item, even when it was handled, so normal menu processing still
        // goes on.
        return false;
    }

    /**
     * Static accessors used by the response and click handlers; the setter stores the code and
     * returns it.
     */
    public static String setReferenceCode(ReferenceCodeFragment referenceCodeFragment, String loadedCode) {
        referenceCodeFragment.referenceCode = loadedCode;
        return loadedCode;
    }

    public static String getReferenceCode(ReferenceCodeFragment referenceCodeFragment) {
        return referenceCodeFragment.referenceCode;
    }

    public static TextView getCodeView(ReferenceCodeFragment referenceCodeFragment) {
        return referenceCodeFragment.codeView;
    }

    public static ProgressBar getProgressBar(ReferenceCodeFragment referenceCodeFragment) {
        return referenceCodeFragment.progressBar;
    }

    public static LinearLayout getCopyContainer(ReferenceCodeFragment referenceCodeFragment) {
        return referenceCodeFragment.copyContainer;
    }
}
