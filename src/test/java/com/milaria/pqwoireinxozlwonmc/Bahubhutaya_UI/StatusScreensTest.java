/*
 * Exercises the feed's list screens, the post row's share buttons, comments and profile editing
 * against data reset by FeedHost.fresh. Loading is asynchronous, so each test waits with idle,
 * asserted true, until a list size, page number or field value holds before acting. Adapter view
 * holders are created and bound by hand at an explicit position, so rows are tested without laying
 * out the RecyclerView.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import static app.feed.ui.FeedHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.like.LikeButton;

import com.milaria.pqwoireinxozlwonmc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.category.ui.CategoryAdapter;
import app.category.ui.CommentAdapter;
import app.category.ui.PostAdapter;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.feed.ui.FeedHost;
import app.main.core.model.Comment;
import app.main.core.model.NameValue;
import app.main.core.model.Post;
import app.ui.listener.AllCategoryRefreshListener;
import app.ui.listener.CategoryCallback;
import app.ui.listener.CategoryRefreshListener;
import app.ui.listener.SearchAppendCallback;
import app.ui.listener.SearchRefreshListener;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {

    @Test
    public void allCategoriesOpenTheFirstCategorysPosts() throws Exception {
        FeedHost.fresh(false);
        Bahubhutaya_AllCategoryActivity all = Robolectric.buildActivity(Bahubhutaya_AllCategoryActivity.class).setup().get();
        // Waits for the three categories. The first one is bound at position 0, and tapping its
        // title opens that category.
        assertTrue(idle(() -> all.categories.size() == 3));
        // View type 1 asks for a category tile; the FrameLayout only serves as the parent for
        // inflation.
        RecyclerView.ViewHolder tile = all.categoryAdapter.onCreateViewHolder(new FrameLayout(all), 1);
        all.categoryAdapter.onBindViewHolder(tile, 0);
        CategoryAdapter.CategoryHolder.getTitle((CategoryAdapter.CategoryHolder) tile).performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals("Funny", intent.getStringExtra("title"));

        // The started intent is reused, so its extras tell the new screen which category to load.
        Bahubhutaya_CategoryActivity category = Robolectric.buildActivity(Bahubhutaya_CategoryActivity.class, intent).setup().get();
        // pageNumber 1 marks the first page as loaded.
        assertTrue(idle(() -> category.pageNumber == 1));
        boolean hasFirst = false;
        for (Post post : category.postList) {
            // Post 1 must be in this category's list and post 2 must not.
            hasFirst |= post.postId == 1;
            assertFalse(post.postId == 2);
        }
        assertTrue(hasFirst);
    }

    @Test
    public void searchFindsASeededTitle() throws Exception {
        FeedHost.fresh(false);
        Intent intent = new Intent().putExtra("query", "festival");
        Bahubhutaya_SearchActivity search = Robolectric.buildActivity(Bahubhutaya_SearchActivity.class, intent).setup().get();
        // The query matches exactly one title.
        assertTrue(idle(() -> search.postList.size() == 1));
        assertEquals("Festival lights", search.postList.get(0).title);

        Bahubhutaya_SearchActivity none = Robolectric.buildActivity(Bahubhutaya_SearchActivity.class, new Intent().putExtra("query", "zzz")).setup().get();
        // A query with no match ends in a toast, with the loading layout hidden rather than left
        // spinning.
        assertTrue(idle(() -> ShadowToast.getLatestToast() != null));
        assertEquals(View.GONE, none.loadingLayout.getVisibility());
    }

    static Bahubhutaya_CategoryActivity category(int id) {
        Intent intent = new Intent().putExtra("id", id).putExtra("title", "Music");
        Bahubhutaya_CategoryActivity category = Robolectric.buildActivity(Bahubhutaya_CategoryActivity.class, intent).setup().get();
        assertTrue(idle(() -> category.pageNumber == 1));
        return category;
    }

    /** Lays the list out short enough to scroll, pulls to refresh and scrolls before the reply is in. */
    static void refreshThenScroll(RecyclerView list, SwipeRefreshLayout.OnRefreshListener refresh) {
        // A list only 60 px tall is short enough to scroll, so scrollBy(0, 600) runs the list's
        // scroll handling while the refresh request is still pending.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 60);
        refresh.onRefresh();
        list.scrollBy(0, 600);
    }

    @Test
    public void aScrollDuringARefreshKeepsEachListWhole() throws Exception {
        FeedHost.fresh(false);
        Bahubhutaya_AllCategoryActivity all = Robolectric.buildActivity(Bahubhutaya_AllCategoryActivity.class).setup().get();
        Bahubhutaya_SearchActivity search = Robolectric.buildActivity(Bahubhutaya_SearchActivity.class, new Intent().putExtra("query", "i")).setup().get();
        Bahubhutaya_CategoryActivity category = category(2);
        // Query "i" matches four posts and category 2 has two; the same counts are checked again
        // after refresh and scroll.
        assertTrue(idle(() -> all.categories.size() == 3 && search.postList.size() == 4));
        refreshThenScroll(all.recyclerView, new AllCategoryRefreshListener(all));
        refreshThenScroll(search.recyclerView, new SearchRefreshListener(search));
        refreshThenScroll(category.recyclerView, new CategoryRefreshListener(category));
        // Unchanged counts after the refresh and scroll mean no rows were duplicated or dropped.
        assertTrue(idle(() -> all.categories.size() == 3 && search.postList.size() == 4 && category.postList.size() == 2));
    }

    @Test
    public void aServerErrorOnTheNextPageHidesTheFooter() throws Exception {
        FeedHost.fresh(false);
        Bahubhutaya_CategoryActivity category = category(2);
        category.loadMoreLayout.setVisibility(View.VISIBLE);
        // The call argument is passed as null, so the callback must not need it; even a 500 reply
        // must hide the load-more footer.
        new CategoryCallback(category).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals(View.GONE, category.loadMoreLayout.getVisibility());
        Bahubhutaya_SearchActivity search = Robolectric.buildActivity(Bahubhutaya_SearchActivity.class, new Intent().putExtra("query", "i")).setup().get();
        search.loadMoreLayout.setVisibility(View.VISIBLE);
        new SearchAppendCallback(search).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals(View.GONE, search.loadMoreLayout.getVisibility());
    }

    @Test
    public void aRowSharesThePostAgainThroughEachButtonAndFetchesAFileCutShortAgain() throws Exception {
        FeedHost.fresh(false);
        Bahubhutaya_CategoryActivity category = category(2);
        // View type 2 gives a post row, bound at position 0 to the first post of category 2.
        PostAdapter.PostHolder row = (PostAdapter.PostHolder) category.postAdapter.onCreateViewHolder(category.recyclerView, 2);
        category.postAdapter.onBindViewHolder(row, 0);
        List<String> shared = new ArrayList<>();
        for (LikeButton button : new LikeButton[]{row.shareAllButton, row.whatsAppButton, row.facebookButton, row.instagramButton, row.messengerButton}) {
            // Each button is tapped twice, so a second share of the same post, once the file is
            // already present, must also start an activity.
            for (int tap = 0; tap < 2; tap++) {
                button.performClick();
                assertTrue(idle(() -> shadowOf(category).peekNextStartedActivity() != null));
                Intent intent = shadowOf(category).getNextStartedActivity();
                // A chooser is recorded as "chooser", and any other intent by its target package.
                shared.add(Intent.ACTION_CHOOSER.equals(intent.getAction()) ? "chooser" : intent.getPackage());
            }
        }
        // Order matters: two entries per button, in the order of the button array.
        assertEquals(Arrays.asList("chooser", "chooser", "com.whatsapp", "com.whatsapp", "com.facebook.katana", "com.facebook.katana",
                "com.instagram.android", "com.instagram.android", "com.facebook.orca", "com.facebook.orca"), shared);

        Post post = PostAdapter.getItems(category.postAdapter).get(0);
        // The path the share saves the post to is the title with slashes replaced by underscores,
        // then _ and the id, then the extension. Example: title a/b, id 1 and extension mp4 give
        // StatusVideos/a_b_1.mp4.
        File file = new File(Environment.getExternalStorageDirectory(), "StatusVideos/" + post.title.replace("/", "_") + "_" + post.postId + "." + post.extension);
        long full = file.length();
        try (RandomAccessFile cut = new RandomAccessFile(file, "rw")) {
            // Halving the file leaves a partial copy that the next share has to replace.
            cut.setLength(full / 2);
        }
        row.whatsAppButton.performClick();
        assertTrue(idle(() -> shadowOf(category).getNextStartedActivity() != null));
        // The full length coming back shows the file was fetched again rather than reused as cut.
        assertEquals(full, file.length());
    }

    @Test
    public void aCommentThatIsNotBase64ShowsAsStored() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Comment comment = new Comment();
        comment.content = "Hello";
        comment.enabled = true;
        // The list is copied into an ArrayList because Arrays.asList is fixed-size, so the adapter
        // gets a list it can change.
        CommentAdapter adapter = new CommentAdapter(new ArrayList<>(Arrays.asList(comment)), host);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);
        // The row shows the content exactly as stored.
        assertEquals("Hello", CommentAdapter.CommentHolder.getContentView((CommentAdapter.CommentHolder) row).getText().toString());
    }

    @Test
    public void editLoadsTheUserValidatesAsTypedAndSubmits() throws Exception {
        FeedHost.fresh(true);
        Intent intent = new Intent().putExtra("id", 1);
        Bahubhutaya_EditActivity edit = Robolectric.buildActivity(Bahubhutaya_EditActivity.class, intent).setup().get();
        // Waits until the user load has filled the email field.
        assertTrue(idle(() -> "asha@example.com".equals(edit.emailInput.getText().toString())));
        assertEquals("Asha", edit.nameInput.getText().toString());

        edit.emailInput.setText("not-a-mail");
        // Setting the text validates it at once, so the layout shows an error before any submit.
        assertNotNull(edit.emailLayout.getError());
        edit.submitButton.performClick();
        // Submitting with an invalid email keeps the screen open.
        assertFalse(edit.isFinishing());

        edit.emailInput.setText("asha@new.example");
        edit.facebookInput.setText("https://facebook.example/asha");
        // Empty social fields are accepted on submit.
        edit.twitterInput.setText("");
        edit.instagramInput.setText("");
        edit.submitButton.performClick();
        assertTrue(idle(edit::isFinishing));
        String email = null;
        // Reads the user back synchronously through the app's own ApiService. values is a list of
        // name/value pairs, and the last email entry wins.
        for (NameValue value : ApiClient.getClient().create(ApiService.class).getUser(1, 1).execute().body().values) {
            email = value.name.equals("email") ? value.value : email;
        }
        assertEquals("asha@new.example", email);
    }
}
