/*
 * Plays one remote video full screen. onCreate reads the Video_url extra and builds an ExoPlayer
 * with a default track selector, then attaches it to the PlayerView. It prepares an
 * extractor-based media source from the parsed URL and starts playback as soon as it is ready. The
 * progress bar is shown at the start. A VideoPlayerEventListener that receives this activity is
 * added to the player, and the static getProgressBar returns the bar of a given instance.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import android.support.v7.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.milaria.pqwoireinxozlwonmc.R;
import app.service.AppConfig;


import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import app.account.ui.VideoPlayerEventListener;

/**
 * Plays the URL from the "Video_url" extra; pause, back and destroy each call player.setPlayWhenReady(false)
 * before the superclass handler, and destroy then releases the player.
 */
public class Dhruvaya_VideoPlayer extends AppCompatActivity {

    /**
     * Created in onCreate. The null checks in the lifecycle methods cover the case where it was
     * never created.
     */
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public String videoUrl;

    public static ProgressBar getProgressBar(Dhruvaya_VideoPlayer player) {
        return player.progressBar;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhruvaya_activity_video_player);
        AppConfig.setupWindow(getWindow(), this);
        // Uri.parse below throws on null, so the launching intent must carry this extra.
        videoUrl = getIntent().getStringExtra("Video_url");

        playerView = findViewById(R.id.player_view);

        progressBar = findViewById(R.id.progresbar_video_play);
        // Shown before the player is prepared. This class never hides it itself.
        progressBar.setVisibility(View.VISIBLE);
        player = ExoPlayerFactory.newSimpleInstance(
                this, new DefaultTrackSelector());

        playerView.setPlayer(player);

        // The user agent joins the app name string with device details through Util.getUserAgent.
        // The null argument means no transfer listener is attached.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                this, Util.getUserAgent(this, getResources().getString(R.string.app_name)), null);

        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        Uri uri = Uri.parse(videoUrl);

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // The two null arguments are the event handler and listener, so media source events are
        // not reported through them.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(uri,
                dataSourceFactory, extractorsFactory, null, null);

        player.prepare(mediaSource);
        // Playback begins on its own once enough data is buffered. The lifecycle methods stop it
        // again.
        player.setPlayWhenReady(true);

        // Register the playback listener on the player
        VideoPlayerEventListener listener = new VideoPlayerEventListener(this);
        player.addListener(listener);
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
        }
        super.onDestroy();

    }
}
