package app.feed.ui;

import android.os.AsyncTask;

import com.like.LikeButton;

public class DownloadShareListener implements com.like.OnAnimationEndListener {

    public final PostDetailFragment fragment;

    public DownloadShareListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {
        // The button is reset to unliked so it works as a one-shot action. The download starts
        // only when isDownloading returns false.
        PostDetailFragment.getDownloadButton(fragment).setLiked(false);
        if (!PostDetailFragment.isDownloading(fragment)) {
            fragment.new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, PostDetailFragment.getVideoUrl(fragment), PostDetailFragment.getTitle(fragment), PostDetailFragment.getExtension(fragment), 0, "com.android.download");
        }
    }
}
