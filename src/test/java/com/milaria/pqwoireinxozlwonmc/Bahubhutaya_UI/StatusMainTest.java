/*
 * Checks the status feed's main screen and its neighbouring screens, with StandIn reset and a
 * fresh AppPrefs over the application before each test. Because of that, preference keys written
 * by the screens are read back directly. Menu, update-check and permission paths are driven by
 * calling their listener or handler straight away rather than through taps. opened() turns a menu
 * selection into the class name of the activity it started, or null when none was started.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;

import com.milaria.pqwoireinxozlwonmc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.feed.ui.FavoritesFragment;
import app.main.core.storage.AppPrefs;
import app.ui.listener.UpdateCheckHandler;
import app.ui.listener.MenuItemListener;
import testsupport.StandIn;

/** Main screen of the status feed, its settings, the update check and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class StatusMainTest {

    /**
     * Reads and writes the preference keys the screens use, such as NOT_RATE_APP, LOGGED and
     * notifications.
     */
    AppPrefs prefs;

    @Before
    public void setUp() {
        StandIn.fresh();
        prefs = new AppPrefs(RuntimeEnvironment.getApplication());
    }

    Bahubhutaya_MainActivity main() {
        return Robolectric.buildActivity(Bahubhutaya_MainActivity.class).setup().get();
    }

    String opened(Bahubhutaya_MainActivity activity, int itemId) {
        // The selection is fed to the listener directly, with a bare menu item carrying only the
        // id.
        new MenuItemListener(activity).onActionMenuItemSelected(new RoboMenuItem(itemId));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each call sees only what this one
        // selection started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theBarAndThePagerFollowEachOther() {
        Bahubhutaya_MainActivity activity = main();
        // The pager has four pages, with index 3 being favorites.
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        activity.findViewById(R.id.i_favor).performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertTrue(((Bahubhutaya_MainActivity.MainPagerAdapter) activity.viewPager.getAdapter()).getItem(3) instanceof FavoritesFragment);
        activity.viewPager.setCurrentItem(1);
        assertEquals(R.id.i_backup, activity.bottomNavigation.getSelectedItemId());
        activity.viewPager.setCurrentItem(2);
        assertEquals(R.id.i_visibility, activity.bottomNavigation.getSelectedItemId());
        // after a swipe away, the tab tapped before moves the pager again
        activity.findViewById(R.id.i_favor).performClick();
        activity.viewPager.setCurrentItem(0);
        activity.findViewById(R.id.i_favor).performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        // Tapping i_empty leaves i_favor selected.
        activity.findViewById(R.id.i_empty).performClick();
        assertEquals(R.id.i_favor, activity.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void backAsksForARatingUntilTheUserRated() {
        Bahubhutaya_MainActivity activity = main();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Finishing happens only after the negative click has been processed, so the looper is
        // idled until then.
        StandIn.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Declining stores "FALSE", and the dialog still appears on the next back; only "TRUE"
        // skips it, as the second half shows.
        assertEquals("FALSE", prefs.getString("NOT_RATE_APP"));

        prefs.putString("NOT_RATE_APP", "TRUE");
        // Cleared so that a null latest dialog proves the rated user's back shows no dialog at
        // all.
        ShadowDialog.reset();
        Bahubhutaya_MainActivity rated = main();
        rated.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(rated.isFinishing());
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdateDialog() {
        Bahubhutaya_MainActivity activity = main();
        ShadowDialog.reset();
        UpdateCheckHandler handler = new UpdateCheckHandler(activity);
        // Store version code 3 brings no dialog while code 4 does, so only a code above the one
        // the check compares with prompts the user.
        handler.onSuccess(200, null, "{\"update_dialog\":{\"store_version_code\":3,\"type\":\"force\",\"package\":\"\"}}");
        assertNull(ShadowDialog.getLatestDialog());
        handler.onSuccess(200, null, "{\"update_dialog\":{\"store_version_code\":4,\"type\":\"normal\",\"package\":\"\"}}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store intent is started after the click, so the looper runs until one is queued;
        // peek leaves it in place for the next line.
        assertTrue(StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        // a normal prompt shows once per build, a forced one every time and cannot be cancelled
        ShadowDialog.reset();
        // The same normal prompt for code 4 is not shown a second time.
        handler.onSuccess(200, null, "{\"update_dialog\":{\"store_version_code\":4,\"type\":\"normal\",\"package\":\"\"}}");
        assertNull(ShadowDialog.getLatestDialog());
        handler.onSuccess(200, null, "{\"update_dialog\":{\"store_version_code\":4,\"type\":\"force\",\"package\":\"x.y\"}}");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The forced dialog's negative button reads Exit, and the dialog cannot be dismissed by
        // back or by an outside tap.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void theMenuOpensLanguageDownloadsSettingsAndTheProfileOnlyWhenSignedIn() {
        Bahubhutaya_MainActivity activity = main();
        assertEquals(Bahubhutaya_DownloadsActivity.class.getName(), opened(activity, R.id.action_downloads));
        // Built separately only to read the downloads screen's action bar title.
        assertEquals("Downloads", Robolectric.buildActivity(Bahubhutaya_DownloadsActivity.class).setup().get().getSupportActionBar().getTitle().toString());
        assertEquals(Bahubhutaya_SettingsActivity.class.getName(), opened(activity, R.id.action_settings));
        // Without the signed-in flags, edit profile starts nothing.
        assertNull(opened(activity, R.id.action_edit_profile));
        prefs.putString("LOGGED", "TRUE");
        prefs.putString("ID_USER", "1");
        assertEquals(Bahubhutaya_EditActivity.class.getName(), opened(activity, R.id.action_edit_profile));
        assertEquals(Bahubhutaya_LanguageActivity.class.getName(), opened(activity, R.id.action_language));
        // Opening the language screen also finishes the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsStoreTheSwitchAndClearDataResetsIt() {
        ActivityController<Bahubhutaya_SettingsActivity> settings = Robolectric.buildActivity(Bahubhutaya_SettingsActivity.class).setup();
        Switch notifications = settings.get().findViewById(R.id.switch_notifications);
        assertTrue(notifications.isChecked());
        notifications.performClick();
        // The switch state is stored as a string, so turning it off reads "false".
        assertEquals("false", prefs.getString("notifications"));
        settings.get().findViewById(R.id.button_clear_data).performClick();
        // Clearing data posts its work to the looper. Idling runs it, after which the switch is a
        // new view, checked again, and the key reads empty.
        shadowOf(Looper.getMainLooper()).idle();
        Switch reloaded = settings.get().findViewById(R.id.switch_notifications);
        assertNotSame(notifications, reloaded);
        assertTrue(reloaded.isChecked());
        assertEquals("", prefs.getString("notifications"));
    }

    @Test
    public void thePermissionScreenAsksForStorageAndReturnsOnceGranted() {
        Bahubhutaya_PermissionActivity activity = Robolectric.buildActivity(Bahubhutaya_PermissionActivity.class).setup().get();
        activity.findViewById(R.id.button_permission_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // A denial keeps the screen open; only a grant finishes it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
    }
}
