package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import b.b.h.a.c_2;
import b.b.h.a.j_2;
import b.b.i.a.o;

import com.milaria.pqwoireinxozlwonmc.R;

import app.reward.core.main.fragment.VideoDetailFragment;
import app.service.AppConfig;
import app.reward.core.main.service.MessageEvent;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@SuppressWarnings("deprecation")
public class Dhruvaya_NotificationDetail extends o {

    public Toolbar toolbar;

    public LinearLayout linearLayout;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public boolean f() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        b.b.i.a.E.e().a(new MessageEvent(""));
        Intent it = new Intent(Dhruvaya_NotificationDetail.this, Dhruvaya_MainActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhruvaya_activity_notification_detail);
        AppConfig.setupWindow(getWindow(), this);

        Intent intent = getIntent();
        String id = intent.getStringExtra("video_id");

        toolbar = findViewById(R.id.toolbar_notification_detail);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        a(toolbar);
        d().c(true);
        d().d(true);

        linearLayout = findViewById(R.id.linearLayout_notification_detail);

        String type = getResources().getString(R.string.notification);
        int position = 0;

        j_2 fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        args.putInt("position", position);
        fragment.setArguments(args);

        b.b.h.a.E transaction = getSupportFragmentManager().a();
        // Adds the fragment into the frame layout under the notification tag
        c_2 backStackRecord = (c_2) transaction;
        backStackRecord.a(R.id.frameLayout_main_notification_detail, fragment, getResources().getString(R.string.notification), 1);
        backStackRecord.b();

        if (AppConfig.rtlEnabled) {
            AppConfig.applyRtl(linearLayout, Dhruvaya_NotificationDetail.this);
        } else {
            AppConfig.applyLtr(linearLayout, Dhruvaya_NotificationDetail.this);
        }
    }

}
