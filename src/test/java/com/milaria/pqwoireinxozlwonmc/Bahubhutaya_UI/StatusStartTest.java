/*
 * Drives the status feed's start screens under Robolectric against the local server StandIn runs.
 * The splash goes to the intro on the first run and to the main screen afterwards, and the intro's
 * pager and skip open the main screen. The language screen saves the picked ids as a
 * comma-separated preference. Each test builds an activity, waits with StandIn.idleUntil for
 * network replies to reach the main looper, acts on views or menu items, then reads the next
 * started intent through next.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.category.ui.LanguageAdapter;
import app.category.ui.LanguageViewHolder;
import app.feed.core.api.ApiClient;
import app.main.core.model.LanguageItem;
import app.main.core.storage.AppPrefs;
import retrofit2.Retrofit;
import testsupport.StandIn;

/** Splash, intro and language screens of the status feed. */
@RunWith(RobolectricTestRunner.class)
public class StatusStartTest {

    /**
     * Tests write keys such as first and LANGUAGE_DEFAULT here before building an activity, so the
     * activity reads them at startup.
     */
    AppPrefs prefs;

    @Before
    public void setUp() {
        // Reseeds the server's state, so each test sees the same language list and replies
        // whatever earlier tests changed.
        StandIn.fresh();
        prefs = new AppPrefs(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the class of the activity the given one last asked to start, or null when it started
     * none. Each call takes that intent off the shadow's queue, so a second call sees the
     * following one.
     */
    static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            return intent == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test rather than returning null,
            // which would read as no navigation.
            throw new AssertionError(e);
        }
    }

    /** Waits for the language list and taps the row at position as a user would. */
    static void tap(Bahubhutaya_LanguageActivity activity, int position) {
        // RecyclerView creates view holders only during layout, and nothing lays it out in a test.
        // Measuring it and laying it out in a 480 by 1600 box binds the rows that fit. Without
        // this, findViewHolderForAdapterPosition returns null and the click throws
        // NullPointerException.
        activity.selectionList.measure(0, 0);
        activity.selectionList.layout(0, 0, 480, 1600);
        ((LanguageViewHolder) activity.selectionList.findViewHolderForAdapterPosition(position)).checkedText.performClick();
    }

    /** Runs the splash until its dialog shows, presses Continue and returns the screen it opened. */
    Class<?> splashLeadsTo() {
        Bahubhutaya_SplashActivity splash = Robolectric.buildActivity(Bahubhutaya_SplashActivity.class).setup().get();
        // The dialog appears only after the splash's asynchronous work, so the looper is idled
        // until one exists; after the 10 s limit the assert fails instead of casting null.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The splash moves on only after the positive button is pressed; the next wait stops as
        // soon as it finishes itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(splash::isFinishing);
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void firstRunShowsTheIntroWhoseSkipOpensTheMainScreen() {
        // With no first key stored, the splash goes to the intro and records first as the string
        // true, which later runs check for.
        assertEquals(Bahubhutaya_IntroActivity.class, splashLeadsTo());
        assertEquals("true", prefs.getString("first"));
        Bahubhutaya_IntroActivity intro = Robolectric.buildActivity(Bahubhutaya_IntroActivity.class).setup().get();
        intro.findViewById(R.id.linear_layout_skip).performClick();
        assertEquals(Bahubhutaya_MainActivity.class, next(intro));
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        // Presetting the flag that the first run writes makes this a returning user.
        prefs.putString("first", "true");
        assertEquals(Bahubhutaya_MainActivity.class, splashLeadsTo());
    }

    @Test
    public void aTapShowsTheNextSlideAndOnTheLastOneOpensTheMainScreen() {
        Bahubhutaya_IntroActivity intro = Robolectric.buildActivity(Bahubhutaya_IntroActivity.class).setup().get();
        // Calls the pager's click listener directly, as a tap on slide 0 would; it advances to
        // slide 1 and the slide layout stays visible.
        intro.viewPager.onItemClickListener.onItemClick(0);
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.slideLayout.getVisibility());
        // On slide 7, the last one, swiping there hides the slide layout but opens nothing; only a
        // tap on it starts the main screen.
        intro.viewPager.setCurrentItem(7);
        assertEquals(View.GONE, intro.slideLayout.getVisibility());
        assertEquals(null, next(intro));
        intro.viewPager.onItemClickListener.onItemClick(7);
        assertEquals(Bahubhutaya_MainActivity.class, next(intro));
    }

    @Test
    public void savingLanguagesStoresTheirIdsAndOpensTheMainScreen() {
        // The row at position 2 starts selected because id 2 is stored. Tapping position 3 adds id
        // 3, so saving writes "2,3".
        prefs.putString("LANGUAGE_DEFAULT", "2");
        Bahubhutaya_LanguageActivity activity = Robolectric.buildActivity(Bahubhutaya_LanguageActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> activity.adapter != null));
        assertTrue(activity.languages.get(2).selected);
        tap(activity, 3);
        shadowOf(activity).clickMenuItem(R.id.language_save);
        assertEquals("2,3", prefs.getString("LANGUAGE_DEFAULT"));
        // Besides the id string, the whole list is kept as JSON under LANG_LIST in the MY_LANG
        // file, with the chosen entries marked selected.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MY_LANG", 0).getString("LANG_LIST", "").contains("\"selected\":true"));
        assertEquals(Bahubhutaya_MainActivity.class, next(activity));
    }

    @Test
    public void saveAfterTheLanguagesFailedToLoadKeepsTheStoredChoice() {
        prefs.putString("LANGUAGE_DEFAULT", "2");
        // ApiClient.retrofit is static, so the redirect reaches every later request and must be
        // undone in finally or it would leak into later tests.
        Retrofit live = ApiClient.getClient();
        // nothing listens on port 1: the load fails as with no network
        ApiClient.retrofit = live.newBuilder().baseUrl("http://127.0.0.1:1/").build();
        try {
            Bahubhutaya_LanguageActivity activity = Robolectric.buildActivity(Bahubhutaya_LanguageActivity.class).setup().get();
            // The error layout shows once the failed call has been delivered to the main looper.
            assertTrue(StandIn.idleUntil(() -> activity.errorLayout.getVisibility() == View.VISIBLE));
            shadowOf(activity).clickMenuItem(R.id.language_save);
            // With no list loaded, Save leaves the stored ids as they were and the screen stays
            // open.
            assertEquals("2", prefs.getString("LANGUAGE_DEFAULT"));
            assertFalse(activity.isFinishing());
        } finally {
            ApiClient.retrofit = live;
        }
    }

    @Test
    public void theAllEntryClearsTheOthersAndAnEmptyChoiceFallsBackToIt() {
        Bahubhutaya_LanguageActivity activity = Robolectric.buildActivity(Bahubhutaya_LanguageActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> activity.adapter != null));
        LanguageAdapter adapter = activity.adapter;
        List<LanguageItem> languages = activity.languages;
        // Row 0 is the All entry, with id 0.
        assertEquals(Integer.valueOf(0), languages.get(0).id);
        tap(activity, 1);
        tap(activity, 2);
        assertEquals(2, adapter.getSelectedLanguages().size());
        // Tapping All deselects rows 1 and 2 and leaves All as the only choice. Tapping it again
        // would leave nothing chosen, so the adapter keeps All selected.
        tap(activity, 0);
        assertEquals(1, adapter.getSelectedLanguages().size());
        assertTrue(languages.get(0).selected);
        tap(activity, 0);
        assertEquals(1, adapter.getSelectedLanguages().size());
        assertTrue(languages.get(0).selected);
    }
}
