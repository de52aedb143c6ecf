/*
 * Runs when the like animation of the WhatsApp button finishes and turns that tap into a share
 * download. It starts the host fragment's DownloadTask with the video's details, and the
 * isDownloading flag keeps a second tap from starting a parallel download.
 */
package app.feed.ui;

import android.os.AsyncTask;

import com.like.LikeButton;

import com.like.OnAnimationEndListener;

public class WhatsAppShareFallbackListener implements OnAnimationEndListener {
    public final PostDetailFragment host;

    public WhatsAppShareFallbackListener(PostDetailFragment host) {
        this.host = host;
    }

    /**
     * The button is unliked at once, so it never stays in the liked state after a tap.
     */
    @Override
    public void onAnimationEnd(LikeButton likeButton) {
        PostDetailFragment.getWhatsappButton(host).setLiked(false);
        // The download starts only when none is running. It gets the video URL, title,
        // extension, 0 and the same package name as WhatsAppShareListener.
        if(!PostDetailFragment.isDownloading(host)) {
            // host.new builds an inner DownloadTask bound to this fragment. THREAD_POOL_EXECUTOR
            // lets it run alongside other AsyncTasks instead of waiting on the serial executor.
            host.new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, PostDetailFragment.getVideoUrl(host), PostDetailFragment.getTitle(host), PostDetailFragment.getExtension(host), 0, "com.whatsapp");
        }
    }
}
