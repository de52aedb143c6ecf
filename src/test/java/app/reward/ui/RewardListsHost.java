/*
 * Test helpers that start the rewards main activity from a known state and find its fragments.
 * start resets StandIn, grants the storage permissions, rewrites the reward_session preferences
 * and deletes rewards_videos.db before the activity is built. Every test therefore sees the same
 * session and an empty local database. The finders walk the activity's fragment manager and
 * MainFragment's child manager, and idle is the polling wait the tests use after each asynchronous
 * step.
 */
package app.reward.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import testsupport.StandIn;

/** Starts the rewards main screen against the stand-in server and finds its fragments (test helper). */
final class RewardListsHost {

    private RewardListsHost() {
    }

    /** Fresh server state; a signed-in user 1 when loggedIn; storage permission granted. */
    static Dhruvaya_MainActivity start(boolean loggedIn) {
        StandIn.fresh();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // clear() drops any keys an earlier test stored first. When signed out, user_id and email
        // are put as null.
        app.getSharedPreferences("reward_session", Context.MODE_PRIVATE).edit().clear()
                .putBoolean("is_login", loggedIn).putString("user_id", loggedIn ? "1" : null)
                .putString("email", loggedIn ? "asha@example.com" : null).commit();
        // Must happen before the activity is built, or the activity would open the old favourites
        // and downloads.
        app.deleteDatabase("rewards_videos.db");
        Dhruvaya_MainActivity activity = Robolectric.buildActivity(Dhruvaya_MainActivity.class).setup().get();
        // Waits for HomeFragment's latest-list adapter. The result is not checked, so callers
        // assert what they need.
        idle(() -> home(activity) != null && home(activity).latestAdapter != null);
        return activity;
    }

    /** Idles the main looper, letting its clock run, until cond holds (10 s at most). */
    static boolean idle(BooleanSupplier cond) {
        return StandIn.idleUntil(() -> {
            // Each poll advances the main looper's clock by 50 ms, so delayed posts run as well as
            // pending ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    static MainFragment main(Dhruvaya_MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        return null;
    }

    static HomeFragment home(Dhruvaya_MainActivity activity) {
        MainFragment main = main(activity);
        // HomeFragment sits inside MainFragment's child manager, which is null until set, so
        // either absence gives null.
        if (main == null || main.childFragmentManager == null) {
            return null;
        }
        for (Fragment f : main.childFragmentManager.getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    /** The topmost fragment of the given type in the main container. */
    static <T extends Fragment> T top(Dhruvaya_MainActivity activity, Class<T> type) {
        T found = null;
        // Later matches overwrite earlier ones, so the last match in the list wins; the result is
        // null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** Creates and binds row i of a list adapter, as the RecyclerView does when it shows the row. */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int i) {
        // A bare FrameLayout serves as the parent, and the item view type of position i chooses
        // the holder layout.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(i));
        adapter.onBindViewHolder(holder, i);
        return holder;
    }
}
