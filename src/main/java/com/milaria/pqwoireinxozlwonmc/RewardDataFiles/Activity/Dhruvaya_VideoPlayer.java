package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import b.b.i.a.E;
import b.b.i.a.o;

import com.google.android.exoplayer2.ui.PlayerView;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.AppConfig;

import d.h.b.a.K;
import d.h.b.a.e.e_2;
import d.h.b.a.j.d_2;
import d.h.b.a.l.p;
import d.h.b.a.l.s;
import d.h.b.a.m.D;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Plays the URL from the "Video_url" extra; pause, back and destroy each call player.b(false)
 * before the superclass handler.
 */
public class Dhruvaya_VideoPlayer extends o {

    public K player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public String videoUrl;

    public static ProgressBar getProgressBar(Dhruvaya_VideoPlayer player) {
        return player.progressBar;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhruvaya_activity_video_player);
        AppConfig.applyWindowSettings(getWindow(), this);
        // Uri.parse throws on null, so the launching intent must carry this extra.
        videoUrl = getIntent().getStringExtra("Video_url");

        playerView = (PlayerView) findViewById(R.id.player_view);

        progressBar = (ProgressBar) findViewById(R.id.progresbar_video_play);
        // Shown from the start; nothing in this class hides it again.
        progressBar.setVisibility(View.VISIBLE);
        player = E.a(
                this, new d_2());

        playerView.setPlayer(player);

        p dataSourceFactory = new p(
                this, D.a(this, getResources().getString(R.string.app_name)), null);

        s loadErrorHandlingPolicy = new s();

        Uri uri = Uri.parse(videoUrl);

        e_2 extractorsFactory = new e_2();

        d.h.b.a.h.p mediaSource = new d.h.b.a.h.p(uri,
                dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null);

        player.a(mediaSource);
        player.b(true);

        // Register the playback listener on the player
        VideoPlayerEventListener listener = new VideoPlayerEventListener(this);
        player.v();
        player.c.h.add(listener);
    }

    @Override
    public void onBackPressed() {
        // The check covers calls that arrive before onCreate has assigned player.
        if (player != null) {
            player.b(false);
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        if (player != null) {
            player.b(false);
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.b(false);
        }
        super.onDestroy();

    }
}
