/*
 * Plays the video URL passed as the "video" extra full screen with ExoPlayer. onCreate only builds
 * the pieces that are reused: the bandwidth meter, the data source factory and the controller
 * view. initializePlayer creates a fresh player each time, and releasePlayer destroys it. These
 * two calls are paired with onStart and onStop or with onResume and onPause, depending on the SDK
 * level. releasePlayer saves playWhenReady, so a rebuilt player returns to the same play or pause
 * state.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import android.support.v7.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.milaria.pqwoireinxozlwonmc.R;

import d.app.core.ui.ControllerClickListener;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;

public class Bahubhutaya_FullscreenActivity extends AppCompatActivity {
    public SimpleExoPlayerView playerView;
    public SimpleExoPlayer player;

    public String videoUrl;

    public DataSource.Factory videoDataSourceFactory;
    public DefaultTrackSelector trackSelector;
    public boolean playWhenReady;
    public BandwidthMeter bandwidthMeter;
    public ImageView controllerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video);

        Bundle extras = getIntent().getExtras();

        videoUrl = extras.getString("video");

        setContentView(R.layout.activity_fullscreen);

        // True on the first start; after that, releasePlayer replaces it with the last state of
        // the player.
        playWhenReady = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        // DefaultBandwidthMeter also implements TransferListener, so data loaded through this
        // factory feeds the same meter that the adaptive track selection reads.
        videoDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, Util
                .getUserAgent(this, "mediaPlayerSample"), (TransferListener) bandwidthMeter);

        controllerView = (ImageView) findViewById(R.id.exo_controller);
    }

    // Above SDK 23 the player lives from onStart to onStop, otherwise from onResume to onPause
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23){
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When Util.SDK_INT > 23, this rebuilds the player only if onStart left none, so the two callbacks
        // never both create one.
        if (Util.SDK_INT <= 23 || player == null){
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    public final void initializePlayer(){
        playerView = (SimpleExoPlayerView) findViewById(R.id.video_view);
        playerView.requestFocus();

        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);

        trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);

        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        playerView.setPlayer(player);

        player.setPlayWhenReady(playWhenReady);

        // The media source is built without an event handler or listener.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                videoDataSourceFactory, new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(), null, null);

        player.prepare(videoSource);

        // A new listener, given this activity, is attached each time a player is built.
        controllerView.setOnClickListener(new ControllerClickListener(this));
    }

    /**
     * The null check makes repeated calls harmless, and clearing player lets the player == null
     * test in onResume rebuild it.
     */
    public final void releasePlayer(){
        if (player != null){
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

}
