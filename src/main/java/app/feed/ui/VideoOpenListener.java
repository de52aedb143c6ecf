/*
 * Opens the fullscreen video activity for the fragment's current video when the view is clicked.
 */
package app.feed.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_FullscreenActivity;

public class VideoOpenListener implements View.OnClickListener {
    public final PostDetailFragment fragment;

    public VideoOpenListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View cv) {
    	Intent intent = new Intent(fragment.getActivity(), Bahubhutaya_FullscreenActivity.class);
	    // The activity receives the video URL under the "video" extra key, so both sides must use
	    // that same key.
	    intent.putExtra("video", PostDetailFragment.getVideoUrl(fragment));
	    fragment.startActivity(intent, null);
    }
}
