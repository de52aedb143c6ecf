package app.feed.ui;

import static app.feed.ui.FeedHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_DownloadsActivity;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_FullscreenActivity;
import com.milaria.pqwoireinxozlwonmc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import app.category.ui.PostAdapter;
import app.main.core.model.ApiResponse;
import app.main.core.model.NameValue;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class PostScreenTest {

    @Test
    public void aReactionThenAnotherMovesTheCountFromOneToTheOther() throws Exception {
        FeedHost.fresh(false);
        PostDetailFragment post = FeedHost.openPost(1);
        assertEquals(5, post.likeCount);
        assertEquals(2, post.loveCount);

        post.likeButton.performClick();
        assertTrue(idle(() -> post.likeCount == 6));
        assertEquals("like", post.preferences.getString("reaction_1"));

        post.loveButton.performClick();
        assertTrue(idle(() -> post.loveCount == 3 && post.likeCount == 5));
        assertEquals("love", post.preferences.getString("reaction_1"));
        assertEquals("3", post.loveCountText.getText().toString());
        assertEquals("5", post.likeCountText.getText().toString());
    }

    @Test
    public void aCommentPostsAndShowsDecodedInTheOpenedCommentsCard() throws Exception {
        FeedHost.fresh(true);
        PostDetailFragment post = FeedHost.openPost(1);
        post.commentBoxClose.performClick();
        assertTrue(idle(() -> post.comments.size() == 1 && post.commentsCard.getVisibility() == View.VISIBLE));

        post.commentInput.setText("Namaste ✓");
        assertTrue(post.commentAddButton.isEnabled());
        post.commentAddButton.performClick();
        assertTrue(idle(() -> post.comments.size() == 2));
        assertEquals(2, post.commentsCount);
        assertEquals("", post.commentInput.getText().toString());

        RecyclerView.ViewHolder row = post.commentAdapter.onCreateViewHolder(new FrameLayout(post.getActivity()), 0);
        post.commentAdapter.onBindViewHolder(row, 1);
        assertEquals("Namaste ✓", ((TextView) row.itemView.findViewById(R.id.jay_text_view_content_item_comment)).getText().toString());

        post.commentBoxClose.performClick();
        assertTrue(idle(() -> post.commentsCard.getVisibility() == View.GONE));
    }

    @Test
    public void aPostedCommentWhoseReplyHasNoIdIsStillAdded() throws Exception {
        FeedHost.fresh(true);
        PostDetailFragment post = FeedHost.openPost(1);
        ApiResponse reply = new ApiResponse();
        reply.code = 200;
        reply.message = "Comment added";
        reply.values = new ArrayList<>();
        NameValue content = new NameValue();
        content.name = "content";
        content.value = "Hello";
        reply.values.add(content);
        new PostCommentCallback(post).onResponse(null, Response.success(reply));
        assertEquals("Hello", post.comments.get(post.comments.size() - 1).content);
        assertEquals(View.VISIBLE, post.commentAddButton.getVisibility());
    }

    @Test
    public void followTogglesOnOthersPostsAndIsHiddenOnOwnPosts() throws Exception {
        FeedHost.fresh(true);
        PostDetailFragment others = FeedHost.openPost(2);
        assertEquals(View.VISIBLE, others.followButton.getVisibility());
        assertTrue(idle(() -> "UnFollow".equals(others.followButton.getText().toString())));
        others.followButton.performClick();
        assertTrue(idle(() -> "Follow".equals(others.followButton.getText().toString()) && others.followButton.isEnabled()));
        others.followButton.performClick();
        assertTrue(idle(() -> "UnFollow".equals(others.followButton.getText().toString())));

        assertEquals(View.GONE, FeedHost.openPost(1).followButton.getVisibility());
    }

    @Test
    public void theThumbnailOpensTheFullscreenPlayerWhoseButtonClosesIt() throws Exception {
        FeedHost.fresh(false);
        PostDetailFragment post = FeedHost.openPost(1);
        post.loadingImage.performClick();
        Intent intent = shadowOf(post.getActivity()).getNextStartedActivity();
        assertEquals(post.videoUrl, intent.getStringExtra("video"));
        Bahubhutaya_FullscreenActivity full = Robolectric.buildActivity(Bahubhutaya_FullscreenActivity.class, intent).setup().get();
        assertTrue(full.player.getPlayWhenReady());
        full.controllerView.performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void sharingToAMissingAppShowsItsMessage() throws Exception {
        FeedHost.fresh(false);
        PostDetailFragment post = FeedHost.openPost(1);
        shadowOf(post.getActivity().getApplication()).checkActivities(true);
        post.whatsappButton.performClick();
        assertTrue(idle(() -> post.getString(R.string.whatsapp_not_installed).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aDownloadIsListedOnTheDownloadsScreenAndDeleteRemovesTheFile() throws Exception {
        FeedHost.fresh(false);
        PostDetailFragment post = FeedHost.openPost(3);
        post.downloadButton.performClick();
        assertTrue(idle(() -> post.getString(R.string.images_downloaded).equals(ShadowToast.getTextOfLatestToast())));
        File file = new File(post.downloadedPath);
        assertTrue(file.length() > 0 && file.getParentFile().getName().equals("StatusVideos"));

        Bahubhutaya_DownloadsActivity downloads = Robolectric.buildActivity(Bahubhutaya_DownloadsActivity.class).setup().get();
        assertEquals(1, downloads.downloads.size());
        assertEquals(Integer.valueOf(3), downloads.downloads.get(0).postId);
        PostAdapter.PostHolder row = (PostAdapter.PostHolder) downloads.downloadsAdapter.onCreateViewHolder(downloads.recyclerView, 2);
        downloads.downloadsAdapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, PostAdapter.PostHolder.getDeleteFileButton(row).getVisibility());
        PostAdapter.PostHolder.getDeleteFileButton(row).performClick();
        assertFalse(file.exists());
        assertTrue(downloads.downloads.isEmpty());
    }

    @Test
    public void aDownloadCutShortIsDownloadedInFullOnTheNextTap() throws Exception {
        FeedHost.fresh(false);
        PostDetailFragment post = FeedHost.openPost(3);
        post.downloadButton.performClick();
        assertTrue(idle(() -> post.downloadedPath != null && !post.loading));
        File file = new File(post.downloadedPath);
        long full = file.length();
        try (RandomAccessFile cut = new RandomAccessFile(file, "rw")) {
            cut.setLength(full / 2);
        }

        post.downloadedPath = null;
        post.downloadButton.performClick();
        assertTrue(idle(() -> post.downloadedPath != null && !post.loading));
        assertEquals(full, file.length());
    }
}
