/*
 * Shows one video's detail screen when it is opened from a notification. onCreate reads the
 * "video_id" extra, sets up the toolbar and places a VideoDetailFragment in the frame layout,
 * passing it the id, a type string and position 0. The toolbar's up arrow and the back key both
 * run onBackPressed. That method posts an empty MessageEvent on the default EventBus and then
 * starts Dhruvaya_MainActivity again with the task cleared. The static AppConfig.rtlEnabled flag
 * decides the layout direction.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.milaria.pqwoireinxozlwonmc.R;

import app.reward.ui.VideoDetailFragment;
import app.service.AppConfig;
import app.service.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@SuppressWarnings("deprecation")
public class Dhruvaya_NotificationDetail extends AppCompatActivity {

    public Toolbar toolbar;

    public LinearLayout linearLayout;

    @Override
    public void attachBaseContext(Context newBase) {
        // Calligraphy can only apply its fonts to views inflated later if the base context is
        // wrapped here, before any layout is inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the up arrow down the same path as the back key, so both post the event and
        // relaunch the main screen; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Posted before the activity closes, so subscribers on the default bus get an empty-text
        // MessageEvent first.
        EventBus.getDefault().post(new MessageEvent(""));
        Intent it = new Intent(Dhruvaya_NotificationDetail.this, Dhruvaya_MainActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity, after the main activity has been started.
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhruvaya_activity_notification_detail);
        AppConfig.setupWindow(getWindow(), this);

        Intent intent = getIntent();
        // Null when the extra is absent; it is handed to the fragment unchanged.
        String id = intent.getStringExtra("video_id");

        toolbar = findViewById(R.id.toolbar_notification_detail);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar has run, so these
        // calls must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        linearLayout = findViewById(R.id.linearLayout_notification_detail);

        String type = getResources().getString(R.string.notification);
        // This screen shows a single item, so the position passed to the fragment is always 0.
        int position = 0;

        Fragment fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        args.putInt("position", position);
        fragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds the fragment into the frame layout under the notification tag
        transaction.add(R.id.frameLayout_main_notification_detail, fragment, getResources().getString(R.string.notification));
        transaction.commit();

        // The same root layout is switched to right-to-left or left-to-right from the global flag,
        // after the fragment transaction has been queued.
        if (AppConfig.rtlEnabled) {
            AppConfig.applyRtl(linearLayout, Dhruvaya_NotificationDetail.this);
        } else {
            AppConfig.applyLtr(linearLayout, Dhruvaya_NotificationDetail.this);
        }
    }

}
