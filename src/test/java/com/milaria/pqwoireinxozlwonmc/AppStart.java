/*
 * Runs the whole app as a scripted tour rather than a check. follow starts each activity the app
 * launches and pushes its controller on stack. settle idles the main looper until the next in-app
 * intent appears or the screen goes quiet. The rewards and shell tables list Steps whose Actions
 * type, click or select through views found by top, and each Action is followed by
 * follow(settle()) to pick up whatever it started. cur() is always the top of stack, so every
 * helper acts on the newest screen, and popFinished and back keep that true when screens finish.
 * shot numbers each image through n and prints texts, dialogs and new toasts.
 */
package com.milaria.pqwoireinxozlwonmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Predicate;

import testsupport.StandIn;

/**
 * The start (not a test): runs the app in Robolectric against the stand-in server, from the
 * Application (the manifest's Bahubhutaya_MyAppy) and the launcher Adikaraya_Splash, following each
 * activity the app starts, then tours the route's screens as a person would (typing, tapping the
 * real views, bottom bar, drawer and menu items). Every screen is saved as target/screens/NN-name.png
 * and its visible texts are printed. -Dstart.route=rewards|shell|fail picks the config document.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart {

    /**
     * A step's body may throw; start reports the failure and still runs that step's activity
     * check.
     */
    interface Action {
        void run() throws Exception;
    }

    /** One step of the tour: what the person does, and the activity it must end on (null: any). */
    static final class Step {
        final String label;
        /**
         * Simple class name the top activity must have after the step; a mismatch ends the tour.
         */
        final String expect;
        final Action action;

        Step(String label, String expect, Action action) {
            this.label = label;
            this.expect = expect;
            this.action = action;
        }
    }

    /**
     * Action of the intent Robolectric records for a runtime permission request; settle answers it
     * with allow() instead of following it.
     */
    static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Controllers of the live screens, newest first; peek gives the screen every helper acts on.
     */
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    File dir;
    /**
     * Screen counter, bumped before each save, so the files sort in tour order as 01-, 02- and so
     * on.
     */
    int n;
    /**
     * Text of the toast last seen, so a toast that stays latest is not printed again on every
     * later screen.
     */
    String lastToast;

    @Test
    public void start() throws Exception {
        StandIn.start();
        String route = System.getProperty("start.route", "rewards");
        StandIn.config(route);
        dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        System.out.println("Stand-in server at " + StandIn.base());
        // Any route other than rewards or shell gets no steps, so only the launch chain is saved,
        // as with fail.
        Step[] steps = route.equals("rewards") ? rewards() : route.equals("shell") ? shell() : new Step[0];
        try {
            // The launch goes through follow with no label, so every screen from the splash onward
            // is saved under its activity name.
            follow(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                    "com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_Splash"), null);
        } catch (Throwable t) {
            // Without a first screen no step can act, so the tour stops here; a failed step, by
            // contrast, goes on.
            fail("start", t);
            return;
        }
        for (Step s : steps) {
            System.out.println("-> " + s.label);
            try {
                s.action.run();
                // An action that starts nothing is still followed: settle returns null, and follow
                // then saves the current screen under the step's label.
                follow(settle(), s.label);
            } catch (Throwable t) {
                // A failed step still reaches the activity check below, so the tour ends only when
                // the screen is the wrong one.
                fail(s.label, t);
            }
            if (s.expect != null && !s.expect.equals(cur().getClass().getSimpleName())) {
                System.out.println("== Tour stops: '" + s.label + "' did not reach " + s.expect);
                return;
            }
        }
        System.out.println("== Tour ends on " + cur().getClass().getSimpleName());
    }

    /** rewards: login, home, drawer, a category, a video, the bottom bar, the drawer's screens. */
    Step[] rewards() {
        String main = "Dhruvaya_MainActivity";
        // Steps run in order, and each assumes the screen the previous one reached. Drawer and
        // bottom-bar steps stay on the main activity; upload opens its own screen, and back
        // returns from it.
        return new Step[]{
            new Step("login-typed", "Dhruvaya_Login", () -> {
                // Only typing happens here; nothing is submitted, so the login screen is saved
                // with its fields filled.
                type(R.id.editText_email_login, "asha@example.com");
                type(R.id.editText_password_login, "secret12");
            }),
            new Step("home", main, () -> click(R.id.button_login)),
            new Step("home-scrolled", main, () -> pick(NestedScrollView.class).fullScroll(View.FOCUS_DOWN)),
            new Step("home-tab2", main, () -> pick(TabLayout.class).getTabAt(1).select()),
            new Step("drawer-open", main, () -> top(pick(Toolbar.class), v -> v instanceof ImageButton, false).performClick()),
            new Step("categories", main, () -> drawer(R.id.drawer_category)),
            new Step("category-videos", main, () -> click(R.id.imageView_category_adapter)),
            new Step("favourite-tapped", main, () -> click(R.id.imageView_favourite_sub_category_adapter)),
            new Step("video-detail", main, () -> click(R.id.relativeLayout_sub_category_adapter)),
            new Step("video-download", main, () -> click(R.id.imageView_download_scd)),
            new Step("favourites", main, () -> bottom(R.id.favourite)),
            new Step("points", main, () -> bottom(R.id.nav_reward_point)),
            new Step("profile", main, () -> bottom(R.id.nav_profile)),
            new Step("upload", "Dhruvaya_UploadActivity", () -> drawer(R.id.drawer_upload)),
            new Step("back-to-main", main, this::back),
            new Step("reference-code", main, () -> drawer(R.id.drawer_reference_code)),
            new Step("downloads", main, () -> drawer(R.id.drawer_download)),
            new Step("my-uploads", main, () -> drawer(R.id.drawer_my_upload)),
            new Step("settings", main, () -> drawer(R.id.drawer_settings)),
        };
    }

    /** shell: the status feed from the shell's button, its tabs, a post, a category, search, downloads, language. */
    Step[] shell() {
        String main = "Bahubhutaya_MainActivity";
        // The first tap leaves the shell's home for the feed's splash, and the intro's dialog is
        // then accepted. Each back step expects the main feed again; post-saved has no expected
        // activity.
        return new Step[]{
            new Step("feed-splash", "Bahubhutaya_SplashActivity", () -> click(R.id.fullscreendata)),
            new Step("intro", "Bahubhutaya_IntroActivity", this::positive),
            new Step("home", main, () -> click(R.id.linear_layout_skip)),
            new Step("permission", "Bahubhutaya_PermissionActivity", () -> click(R.id.image_view_item_post)),
            new Step("back-to-main", main, () -> click(R.id.button_permission_allow)),
            new Step("post", "Bahubhutaya_VideoActivity", () -> click(R.id.image_view_item_post)),
            new Step("post-saved", null, () -> {
                // Both buttons are tapped in one step, so a single screen is saved after both
                // taps.
                click(R.id.like_button_fav_fragement_video);
                click(R.id.like_button_download_fragement_video);
            }),
            new Step("back-to-main", main, this::back),
            new Step("popular", main, () -> bottom(R.id.i_backup)),
            new Step("follow", main, () -> bottom(R.id.i_visibility)),
            new Step("favorites", main, () -> bottom(R.id.i_favor)),
            new Step("home-again", main, () -> bottom(R.id.i_home)),
            new Step("category", "Bahubhutaya_CategoryActivity", () -> click(R.id.jay_text_view_item_category)),
            new Step("back-to-main", main, this::back),
            new Step("search", "Bahubhutaya_SearchActivity", () -> {
                type(R.id.search_bar_text, "Festival");
                // An Enter key-up on the search field submits the query, as the keyboard would;
                // the step then expects the search screen.
                find(R.id.search_bar_text).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            }),
            new Step("back-to-main", main, this::back),
            new Step("downloads", "Bahubhutaya_DownloadsActivity", () -> searchMenu(R.id.action_downloads)),
            new Step("back-to-main", main, this::back),
            new Step("language", "Bahubhutaya_LanguageActivity", () -> searchMenu(R.id.action_language)),
        };
    }

    Activity cur() {
        // Valid only once follow has pushed the first screen; before that, peek yields null.
        return stack.peek().get();
    }

    /** Starts each activity the app starts, settles it and saves it, until one starts nothing more (the last is saved under label). */
    void follow(Intent next, String label) throws Exception {
        // A step that started nothing still gets one screenshot, saved under its own label.
        if (next == null) {
            shot(label);
        }
        while (next != null) {
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> prev = stack.peek();
                // A screen that finished itself while starting the next one is destroyed and
                // dropped. Otherwise it is only paused and stopped, and it stays below the new
                // screen.
                if (prev.get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                } else {
                    prev.pause().stop();
                }
            }
            // The class is resolved from the intent's component name and built with the intent
            // itself, so extras reach the new screen; setup runs create, start and resume.
            stack.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
            next = settle();
            // Only the last screen of a chain takes the label; intermediate screens, such as a
            // splash that forwards, are saved under their class names.
            shot(next == null && label != null ? label : cur().getClass().getSimpleName());
        }
    }

    /** Idles the main looper (timers included) until the screen starts an activity, or 2 s pass and its lists are in (max 6 s). */
    Intent settle() throws Exception {
        int quiet = 0;
        // The loop never stops before round 30 and never runs past 60 rounds. From round 30 on, it
        // ends once quiet reaches 5, i.e. five rounds in a row with no visible ProgressBar.
        // Example: a bar that vanishes at round 10 gives quiet 5 by round 15, but the loop still
        // runs to round 30.
        for (int i = 0; i < 60 && (i < 30 || quiet < 5); i++) {
            // Advances the looper clock by 150 ms, so posted delays and timers due within it fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            Intent started = next();
            // Only an activity inside this app's package is followed; starts into other apps are
            // just printed.
            if (started != null && started.getComponent() != null
                    && started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                // Any further starts in the same round are drained and listed, so they are not
                // mistaken later for the next screen's start.
                for (Intent again = next(); again != null; again = next()) {
                    System.out.println("  (also started, not followed: " + again + ")");
                }
                // Drains what the start posted before the caller builds the next screen.
                shadowOf(Looper.getMainLooper()).idle();
                return started;
            } else if (started != null && PERMISSIONS.equals(started.getAction())) {
                // Grants the permission and answers the screen, then keeps waiting for what the
                // screen does next.
                allow();
            } else if (started != null) {
                System.out.println("  (leaves the app: " + started + ")");
            }
            // A screen that finished without starting anything is removed here, so cur() below is
            // the screen now showing.
            popFinished();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                System.out.println("  (runs service " + service.getComponent().getShortClassName() + ")");
                // Robolectric does not run a started service by itself; this creates the service
                // and delivers one start command with flags 0 and start id 1.
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
            }
            // quiet counts rounds in a row with no shown ProgressBar; any shown bar resets it to
            // 0.
            quiet = top(cur().getWindow().getDecorView(), v -> v instanceof ProgressBar && visible(v), true) == null ? quiet + 1 : 0;
            // The real-time pause lets work on other threads, such as network replies, post back
            // to the looper.
            Thread.sleep(70);
        }
        // No in-app activity was started within the allowed rounds.
        return null;
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A screen that finished itself goes; the one below comes back. */
    void popFinished() {
        // The bottom screen is never popped, so cur() stays valid. The screen below is restarted
        // only when something was actually popped.
        if (stack.size() > 1 && cur().isFinishing()) {
            while (stack.size() > 1 && cur().isFinishing()) {
                stack.pop().pause().stop().destroy();
            }
            // Brings the uncovered screen back through restart, start and resume, matching the
            // pause and stop it got in follow.
            stack.peek().restart().start().resume();
        }
    }

    void fail(String label, Throwable t) {
        System.out.println("== Step '" + label + "' failed: " + t);
        t.printStackTrace(System.out);
    }

    // ---- what a person does ----

    View find(int id) {
        // Searches the current window from the top-most view down, so the view drawn last with
        // that id wins; only visible views count.
        View v = top(cur().getWindow().getDecorView(), x -> x.getId() == id && visible(x), false);
        if (v == null) {
            // Names the id by its resource entry name, to say which view was missing.
            throw new IllegalStateException("no visible view " + cur().getResources().getResourceEntryName(id));
        }
        return v;
    }

    <T extends View> T pick(Class<T> type) {
        // Takes the top-most view of that type, visible or not; if none exists this yields null,
        // which fails when the caller uses it.
        return type.cast(top(cur().getWindow().getDecorView(), type::isInstance, false));
    }

    void click(int id) {
        find(id).performClick();
    }

    void type(int id, String text) {
        EditText e = (EditText) find(id);
        // The field is focused before its text is set, as a tap into it would do.
        e.requestFocus();
        e.setText(text);
    }

    void bottom(int itemId) {
        // Selecting by id runs the bar's item-selected listener just as a tap would.
        pick(BottomNavigationView.class).setSelectedItemId(itemId);
    }

    /** Selects a menu item as a tap does: the menu hands it to the listener the app set on it. */
    void item(android.view.MenuItem item) {
        ((MenuItemImpl) item).invoke();
    }

    void drawer(int itemId) {
        // Invokes the drawer's menu item directly, so the drawer does not have to be open.
        item(pick(NavigationView.class).getMenu().findItem(itemId));
    }

    void searchMenu(int itemId) {
        // Only items currently in the search view's menu are found; an id that is absent does
        // nothing.
        for (MenuItemImpl m : pick(FloatingSearchView.class).getCurrentMenuItems()) {
            if (m.getItemId() == itemId) {
                item(m);
            }
        }
    }

    void positive() {
        // Handles the latest dialog as either a support or a framework AlertDialog; any other kind
        // of dialog fails the cast.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** The person answers the system's permission request with "Allow". */
    void allow() {
        // Answers the most recent permission request made by the current screen.
        ShadowActivity.PermissionsRequest r = shadowOf(cur()).getLastRequestedPermission();
        System.out.println("  (allows " + String.join(", ", r.requestedPermissions) + ")");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        // all 0 = PERMISSION_GRANTED
        cur().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
    }

    void back() {
        // The screen may finish itself on back. The idle runs what it posted, then popFinished
        // drops the screen and resumes the one below.
        cur().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        popFinished();
    }

    // ---- what is seen ----

    static boolean visible(View v) {
        // isShown requires the view and all its ancestors to be visible. getGlobalVisibleRect is
        // false when no part of the view is on screen, for example when it is scrolled out or
        // zero-sized.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** The top-most view (children searched last to first) that matches. */
    static View top(View v, Predicate<View> match, boolean shownOnly) {
        // With shownOnly, a hidden subtree is skipped whole; without it, hidden views are searched
        // too.
        if (shownOnly && !v.isShown()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            // Later children draw over earlier ones, so they are tried first; a parent matches
            // only when none of its children does.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = top(((ViewGroup) v).getChildAt(i), match, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return match.test(v) ? v : null;
    }

    void shot(String label) throws Exception {
        // Example: the third screen, labelled home, is saved as 03-home.
        String file = String.format("%02d-%s", ++n, label);
        View root = cur().getWindow().getDecorView();
        System.out.println("== Screen " + n + ": " + label + " (" + cur().getClass().getName() + ")");
        save(root, new File(dir, file + ".png"));
        printTexts(root);
        // The latest dialog is saved only while it is still showing, so a dismissed one is not
        // shot again.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("-- dialog:");
            save(d.getWindow().getDecorView(), new File(dir, file + "-dialog.png"));
            printTexts(d.getWindow().getDecorView());
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // Robolectric keeps the latest toast across screens; printing only on a change avoids
        // repeating it.
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("-- toast: " + toast);
        }
        lastToast = toast;
    }

    static void save(View v, File f) throws Exception {
        // A view that was never laid out is measured within the configured 360 by 740 screen. It
        // is given at least 1 by 1, because createBitmap rejects a zero size.
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(740, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, Math.max(1, v.getMeasuredWidth()), Math.max(1, v.getMeasuredHeight()));
        }
        // A list's fall-down layout animation would start on this draw and leave its rows blank.
        top(v, x -> x instanceof ViewGroup && ((ViewGroup) x).getLayoutAnimation() != null && noAnimation((ViewGroup) x), false);
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw lets views finish what they compute while drawing (a closed drawer's shade).
        v.draw(new Canvas(bm));
        // The first draw's pixels are wiped to transparent, so only the second draw ends up in the
        // file.
        bm.eraseColor(0);
        v.draw(new Canvas(bm));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + f.getPath());
    }

    /**
     * Used as a predicate only for its side effect: returning false keeps top walking the whole
     * tree, so every animated list is cleared.
     */
    static boolean noAnimation(ViewGroup g) {
        g.setLayoutAnimation(null);
        g.clearAnimation();
        return false;
    }

    static void printTexts(View v) {
        // Invisible subtrees print nothing, matching what the screenshot shows.
        if (!visible(v)) {
            return;
        }
        // EditText is a TextView, so a field with text prints that text here; the hint branch is
        // reached only for empty fields.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        } else if (v instanceof EditText && ((EditText) v).getHint() != null) {
            System.out.println("  [" + ((EditText) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
