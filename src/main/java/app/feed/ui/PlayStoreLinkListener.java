/*
 * Opens this app's Google Play store page in a VIEW intent when the toggle button is pressed,
 * building the link from the running package name.
 */
package app.feed.ui;

import android.content.Intent;
import android.net.Uri;

import com.like.LikeButton;

public class PlayStoreLinkListener implements com.like.OnLikeListener {
    public final PostDetailFragment fragment;

    public PlayStoreLinkListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void liked(LikeButton likeButton) {
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
    }

    /**
     * Both states start the same intent, so every tap opens the store page whatever the toggle's
     * liked state was.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
    }
}
