/*
 * Click handler that takes the video detail screen from its player to the related-video list. It
 * pauses playback, swaps the player views, and stacks a RelatedVideosFragment holding the first
 * video's children over the main frame.
 */
package app.reward.ui;

import android.os.Bundle;
import android.view.View;

import android.support.v4.app.Fragment;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.service.AppConfig;

import java.io.Serializable;
import android.support.v4.app.FragmentTransaction;

/**
 * Opens the related-video list for the video shown in the handler's fragment.
 * VideoDetailResponseHandler attaches it only after parsing at least one video, so the get(0)
 * below has an element.
 */
public class RelatedVideoClickListener implements View.OnClickListener {
    /**
     * Gives access to the detail fragment whose video list and views are used.
     */
    public final VideoDetailResponseHandler handler;

    public RelatedVideoClickListener(VideoDetailResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // Clearing this flag stops LikeResponseHandler from writing to ApiConfig.latestVideos for
        // likes made after this click.
        AppConfig.latestListOpen = false;
        VideoDetailFragment.getPlayerView(handler.fragment).setVisibility(View.GONE);
        VideoDetailFragment.getPlayerLayout(handler.fragment).setVisibility(View.VISIBLE);
        handler.fragment.pausePlayer();
        // newTitle is used only as the fragment tag; the toolbar always gets the fixed
        // related-video string.
        String newTitle = handler.fragment.getResources().getString(R.string.related_video);
        if (VideoDetailFragment.getVideos(handler.fragment).size() != 0) {
            newTitle = VideoDetailFragment.getVideos(handler.fragment).get(0).description;
        }
        Dhruvaya_MainActivity.toolbar.setTitle(handler.fragment.getResources().getString(R.string.related_video));
        Fragment categoryFragment = new RelatedVideosFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", handler.fragment.getResources().getString(R.string.related_video));
        // children is cast to Serializable for the bundle, so a runtime type that is not
        // Serializable throws ClassCastException.
        bundle.putSerializable("array", (Serializable) VideoDetailFragment.getVideos(handler.fragment).get(0).children);
        categoryFragment.setArguments(bundle);
        FragmentTransaction transaction = handler.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framelayout_main, categoryFragment, newTitle);
        // The back stack entry lets back return to the detail screen.
        transaction.addToBackStack("sub");
        transaction.commit();
    }
}
