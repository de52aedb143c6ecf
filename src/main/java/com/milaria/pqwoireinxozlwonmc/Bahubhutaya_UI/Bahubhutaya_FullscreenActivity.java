package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import b.b.i.a.o;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.milaria.pqwoireinxozlwonmc.R;

import d.app.core.ui.ControllerClickListener;
import d.h.b.a.K;
import d.h.b.a.h.p;
import d.h.b.a.j.d_2;
import d.h.b.a.l.B;
import d.h.b.a.l.e_2;
import d.h.b.a.l.j_2;
import d.h.b.a.l.n;
import d.h.b.a.m.D;

/**
 * Plays the URL from the "video" extra, which must be present: Uri.parse in initializePlayer needs
 * a non-null string.
 */
public class Bahubhutaya_FullscreenActivity extends o {
    public SimpleExoPlayerView playerView;
    public K player;

    public String videoUrl;

    public j_2.a_2 mediaSourceFactory;
    public d_2 trackSelector;
    public boolean playWhenReady;
    public e_2 bandwidthMeter;
    public ImageView controllerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video);

        Bundle extras = getIntent().getExtras();

        videoUrl = extras.getString("video");

        setContentView(R.layout.activity_fullscreen);

        // Starts true, so the first player plays at once. releasePlayer overwrites it from the
        // player before release, and the next initializePlayer reuses that value.
        playWhenReady = true;
        bandwidthMeter = new n();
        mediaSourceFactory = new d.h.b.a.l.p(this, D
                .a(this, "mediaPlayerSample"), (B) bandwidthMeter);

        controllerView = (ImageView) findViewById(R.id.exo_controller);
    }

    // Above SDK 23 the player lives from onStart to onStop, otherwise from onResume to onPause
    @Override
    public void onStart() {
        super.onStart();
        if (D.a > 23){
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When D.a > 23, this rebuilds the player only if onStart left none, so the two callbacks
        // never both create one.
        if (D.a <= 23 || player == null){
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (D.a <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (D.a > 23) {
            releasePlayer();
        }
    }

    /**
     * Each call builds a new player, overwrites the field and re-attaches the controller listener.
     * The lifecycle pairing above releases the previous player first.
     */
    public final void initializePlayer(){
        playerView = (SimpleExoPlayerView) findViewById(R.id.video_view);
        playerView.requestFocus();

        d.h.b.a.j.a_2.a_3 adaptiveTrackSelectionFactory =
                new d.h.b.a.j.a_2.a_3(bandwidthMeter);

        trackSelector = new d_2(adaptiveTrackSelectionFactory);

        player = b.b.i.a.E.a(this, trackSelector);

        playerView.setPlayer(player);

        player.b(playWhenReady);

        p videoSource = new p(Uri.parse(videoUrl),
                mediaSourceFactory, new d.h.b.a.e.e_2(), null, null);

        player.a(videoSource);

        controllerView.setOnClickListener(new ControllerClickListener(this));
    }

    public final void releasePlayer(){
        // Does nothing once the player is already released and nulled.
        if (player != null){
            playWhenReady = player.e();
            player.t();
            player = null;
            trackSelector = null;
        }
    }

}
