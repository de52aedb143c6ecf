/*
 * Shows the privacy policy text under a toolbar. onCreate sets the title, applies an RTL or LTR
 * layout from AppConfig.rtlEnabled, and renders the HTML in ApiConfig.appSettings.privacyPolicy.
 * When those settings are not loaded, the text view keeps whatever its layout gives it. Up
 * navigation only calls onBackPressed.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.milaria.pqwoireinxozlwonmc.R;

import app.service.ApiConfig;
import app.service.AppConfig;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Dhruvaya_PrivacyPolice extends AppCompatActivity {

    public Toolbar toolbar;

    public LinearLayout linearLayout;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhruvaya_activity_privacy_policy);
        AppConfig.setupWindow(getWindow(), this);

        toolbar = findViewById(R.id.toolbar_privacy_policy);
        toolbar.setTitle(getResources().getString(R.string.privacy_policy));
        // setSupportActionBar must run before getSupportActionBar, which returns the toolbar it
        // installed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView header = findViewById(R.id.textview_privacy_policy);
        linearLayout = findViewById(R.id.linearLayout_privacy_policy);

        if (AppConfig.rtlEnabled) {
            AppConfig.applyRtl(linearLayout, Dhruvaya_PrivacyPolice.this);
        } else {
            AppConfig.applyLtr(linearLayout, Dhruvaya_PrivacyPolice.this);
        }

        // Settings that were never fetched leave appSettings null, so the text is set only once
        // they are loaded.
        if (ApiConfig.appSettings != null) {
            // The one-argument Html.fromHtml turns the policy's markup into styled text for the
            // view.
            header.setText(Html.fromHtml(ApiConfig.appSettings.privacyPolicy));
        }

    }

}
