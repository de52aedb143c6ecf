package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import static app.feed.ui.FeedHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.milaria.pqwoireinxozlwonmc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.category.ui.CategoryAdapter;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.feed.ui.FeedHost;
import app.main.core.model.NameValue;
import app.main.core.model.Post;

@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {

    @Test
    public void allCategoriesOpenTheFirstCategorysPosts() throws Exception {
        FeedHost.fresh(false);
        Bahubhutaya_AllCategoryActivity all = Robolectric.buildActivity(Bahubhutaya_AllCategoryActivity.class).setup().get();
        assertTrue(idle(() -> all.categories.size() == 3));
        RecyclerView.ViewHolder tile = all.categoryAdapter.onCreateViewHolder(new FrameLayout(all), 1);
        all.categoryAdapter.onBindViewHolder(tile, 0);
        CategoryAdapter.CategoryHolder.getTitle((CategoryAdapter.CategoryHolder) tile).performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals("Funny", intent.getStringExtra("title"));

        Bahubhutaya_CategoryActivity category = Robolectric.buildActivity(Bahubhutaya_CategoryActivity.class, intent).setup().get();
        assertTrue(idle(() -> category.pageNumber == 1));
        boolean hasFirst = false;
        for (Post post : category.postList) {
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
        assertTrue(idle(() -> search.postList.size() == 1));
        assertEquals("Festival lights", search.postList.get(0).title);
    }

    @Test
    public void editLoadsTheUserValidatesAsTypedAndSubmits() throws Exception {
        FeedHost.fresh(true);
        Intent intent = new Intent().putExtra("id", 1);
        Bahubhutaya_EditActivity edit = Robolectric.buildActivity(Bahubhutaya_EditActivity.class, intent).setup().get();
        assertTrue(idle(() -> "asha@example.com".equals(edit.emailInput.getText().toString())));
        assertEquals("Asha", edit.nameInput.getText().toString());

        edit.emailInput.setText("not-a-mail");
        assertNotNull(edit.emailLayout.getError());
        edit.submitButton.performClick();
        assertFalse(edit.isFinishing());

        edit.emailInput.setText("asha@new.example");
        edit.facebookInput.setText("https://facebook.example/asha");
        edit.twitterInput.setText("");
        edit.instagramInput.setText("");
        edit.submitButton.performClick();
        assertTrue(idle(edit::isFinishing));
        String email = null;
        for (NameValue value : ApiClient.getClient().create(ApiService.class).getUser(1, 1).execute().body().values) {
            email = value.name.equals("email") ? value.value : email;
        }
        assertEquals("asha@new.example", email);
    }
}
