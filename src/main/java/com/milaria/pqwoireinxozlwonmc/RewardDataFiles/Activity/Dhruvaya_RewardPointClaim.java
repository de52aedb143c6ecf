/*
 * Lets a user claim pending reward points by entering payment details, which are posted to
 * ApiConfig.redeemUrl with the user id appended. onCreate takes "user_id" and "user_points" from
 * the launching intent, creates the progress dialog and connects the submit button to
 * ClaimSubmitListener. That listener and ClaimResponseHandler reach the detail field, the keyboard
 * manager and the dialog through the static getters. submitClaim checks the detail text and the
 * network, and then requestClaim shows a loading dialog the user cannot cancel and starts the
 * asynchronous post. This class never dismisses that dialog itself.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.milaria.pqwoireinxozlwonmc.R;

import app.account.ui.ClaimSubmitListener;
import app.account.ui.ClaimResponseHandler;
import app.service.ApiConfig;
import app.service.AppConfig;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@SuppressWarnings("deprecation")
public class Dhruvaya_RewardPointClaim extends AppCompatActivity {

    /**
     * Both come from intent extras in onCreate and are null when an extra is missing; userPoints
     * is sent as the claimed amount.
     */
    public String userId;
    public String userPoints;

    /**
     * Created in onCreate, so requestClaim can only run after onCreate has finished.
     */
    public ProgressDialog progressDialog;

    public EditText detailField;

    public Button submitButton;

    public InputMethodManager inputMethodManager;

    public Toolbar toolbar;

    public LinearLayout linearLayout;

    // Accessors used by the click listener and the response handler
    public static EditText getDetailField(Dhruvaya_RewardPointClaim claim) {
        return claim.detailField;
    }

    public static InputMethodManager getInputMethodManager(Dhruvaya_RewardPointClaim claim) {
        return claim.inputMethodManager;
    }

    public static ProgressDialog getProgressDialog(Dhruvaya_RewardPointClaim claim) {
        return claim.progressDialog;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void requestClaim(String userId, String pendingPoints, String detail) {
        // The dialog is made non-cancelable, so the back key cannot dismiss it while the request
        // is running.
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        String url = ApiConfig.redeemUrl;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("user_points", pendingPoints);
        params.put("bank_details", detail);
        // The id is added straight onto the base URL: a base ending in "redeem/" with id "42"
        // gives "redeem/42". A null id would add the text "null".
        client.post(url + userId, params, new ClaimResponseHandler(Dhruvaya_RewardPointClaim.this));
    }

    public void submitClaim() {
        String detail = detailField.getText().toString();

        // Clears the error from an earlier attempt before checking again.
        detailField.setError(null);

        // Empty details only set focus and an error message; no dialog is shown and no request is
        // made.
        if (detail.equals("") || detail.isEmpty()) {
            detailField.requestFocus();
            detailField.setError(getResources().getString(R.string.please_enter_detail));
        } else {
            // When offline, a toast is shown instead and the loading dialog never appears.
            if (AppConfig.isNetworkAvailable(Dhruvaya_RewardPointClaim.this)) {
                requestClaim(userId, userPoints, detail);
            } else {
                Toast.makeText(Dhruvaya_RewardPointClaim.this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhruvaya_activity_reward_point_claim);
        AppConfig.setupWindow(getWindow(), this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        userPoints = intent.getStringExtra("user_points");

        // Must exist before the submit button is connected, because requestClaim shows it without
        // checking.
        progressDialog = new ProgressDialog(Dhruvaya_RewardPointClaim.this);

        AppConfig.setupWindow(getWindow(), this);

        toolbar = findViewById(R.id.toolbar_reward_point_claim);
        toolbar.setTitle(getResources().getString(R.string.detail));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        linearLayout = findViewById(R.id.linearLayout_reward_point_claim);

        if (AppConfig.rtlEnabled) {
            AppConfig.applyRtl(linearLayout, Dhruvaya_RewardPointClaim.this);
        } else {
            AppConfig.applyLtr(linearLayout, Dhruvaya_RewardPointClaim.this);
        }

        detailField = findViewById(R.id.editText_detail_reward_point_claim);
        submitButton = findViewById(R.id.button_reward_point_claim);
        // The listener gets this activity, and through it the field, keyboard manager and dialog
        // getters.
        submitButton.setOnClickListener(new ClaimSubmitListener(Dhruvaya_RewardPointClaim.this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // No onBackPressed override exists here, so the up arrow closes this screen the way the
        // back key does.
        onBackPressed();
        return true;
    }

}
