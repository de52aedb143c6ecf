package app.feed.ui;

import android.os.AsyncTask;
import android.os.Build;

import com.like.LikeButton;

import d.l.g_2;

public class WhatsAppLikeFallbackListener implements g_2 {
    public final VideoFragment host;

    public WhatsAppLikeFallbackListener(VideoFragment host) {
        this.host = host;
    }

    /**
     * The button is unliked at once, so it never stays in the liked state after a tap.
     */
    @Override
    public void a(LikeButton likeButton) {
        VideoFragment.getWhatsappButton(host).setLiked(false);
        // The download starts only when sharing is not blocked. It gets the video URL, title,
        // extension, 0 and the same package name as WhatsAppLikeListener.
        if(!VideoFragment.isWhatsappBlocked(host)) {
            int sdkVersion = Build.VERSION.SDK_INT;
            host.new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, VideoFragment.getVideoUrl(host), VideoFragment.getTitle(host), VideoFragment.getExtension(host), 0, "com.whatsapp");
        }
    }
}
