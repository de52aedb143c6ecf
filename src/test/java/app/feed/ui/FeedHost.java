package app.feed.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_VideoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.category.ui.PostAdapter;
import app.category.ui.VideoPlayClickListener;
import com.peekandpop.shalskar.peekandpop.PeekAndPop;
import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.model.Post;
import testsupport.StandIn;

/** Status feed test helper: fresh server, prefs of a signed-in user or none, fragment and post-screen hosts. */
public final class FeedHost {

    private FeedHost() {
    }

    public static Application fresh(boolean signedIn) throws Exception {
        StandIn.fresh();
        // FileProvider keeps its roots in a static cache, which would still name the previous test's storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.getSharedPreferences("status_app", Context.MODE_PRIVATE).edit().clear()
                .putString("LOGGED", signedIn ? "TRUE" : "FALSE").putString("ID_USER", "1").putString("TOKEN_USER", "tok1").commit();
        app.getSharedPreferences("MY_FAVORITE_IMAGE", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("MY_Download_IMAGE", Context.MODE_PRIVATE).edit().clear().commit();
        return app;
    }

    public static <F extends Fragment> F show(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(host);
        root.setId(0x7f7f0001);
        host.setContentView(root);
        host.getSupportFragmentManager().beginTransaction().add(0x7f7f0001, fragment).commitNow();
        return fragment;
    }

    /** Opens the post screen for the server's post with this id, through the feed row's own click listener. */
    public static PostDetailFragment openPost(int postId) throws Exception {
        List<Post> posts = ApiClient.getClient().create(ApiService.class).getPosts(0, "created", "").execute().body();
        int i = 0;
        while (posts.get(i).postId != postId) {
            i++;
        }
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PeekAndPop.Builder builder = new PeekAndPop.Builder(host);
        builder.recyclerView = new RecyclerView(host);
        new VideoPlayClickListener(new PostAdapter(posts, null, host, builder.build()), i).onClick(null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Bahubhutaya_VideoActivity screen = Robolectric.buildActivity(Bahubhutaya_VideoActivity.class, intent).setup().get();
        return (PostDetailFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    public static boolean idle(BooleanSupplier cond) {
        return StandIn.idleUntil(cond);
    }
}
