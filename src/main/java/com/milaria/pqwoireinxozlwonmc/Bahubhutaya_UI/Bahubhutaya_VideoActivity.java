/*
 * Shows one post: on first creation it builds PostDetailFragment, passes it this activity's intent
 * extras unchanged as arguments, and places it in frame_layout_video. A back press also plays a
 * custom exit animation.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.milaria.pqwoireinxozlwonmc.R;

import app.feed.ui.PostDetailFragment;

/**
 * The post screen: hosts PostDetailFragment, whose arguments are this activity's intent extras.
 */
public class Bahubhutaya_VideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // This runs only on first creation; after a recreate the fragment manager restores the
        // earlier fragment with its arguments, and a new one would replace it and lose its state.
        if (savedInstanceState == null) {
            PostDetailFragment fragment = new PostDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_video, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This must follow super.onBackPressed(), which finishes the activity, so the given
        // animations replace the default closing transition.
        overridePendingTransition(R.anim.bahubhutaya_back_enter, R.anim.bahubhutaya_back_exit);
    }
}
