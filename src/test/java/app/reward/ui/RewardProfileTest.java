/*
 * Robolectric tests for the profile, reference code and settings screens of the rewards app. Each
 * test puts a fragment into the main container with open and waits for its asynchronous load. It
 * then clicks views, or passes RoboMenuItem instances to onOptionsItemSelected, and checks the
 * started activity, the clipboard or the stored preference.
 */
package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;
import static app.reward.ui.RewardListsHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Switch;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_PrivacyPolice;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class RewardProfileTest {

    private static <T extends Fragment> T open(Dhruvaya_MainActivity main, T fragment) {
        // commitNow makes the fragment live before returning, and the same instance is handed back
        // so its fields can be read.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, fragment).commitNow();
        return fragment;
    }

    @Test
    public void profileEditShowsTheNewName() {
        Dhruvaya_MainActivity main = RewardListsHost.start(true);
        ProfileFragment profile = open(main, new ProfileFragment());
        // The name arrives asynchronously, so the test waits for it.
        assertTrue(idle(() -> "Asha".equals(profile.nameView.getText().toString())));
        assertEquals("asha@example.com", profile.emailView.getText().toString());

        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        // Runs any transaction the menu item queued, so top can find EditProfileFragment.
        main.getSupportFragmentManager().executePendingTransactions();
        EditProfileFragment edit = top(main, EditProfileFragment.class);
        assertEquals("Asha", edit.nameField.getText().toString());
        edit.nameField.setText("Asha Rao");
        edit.getView().findViewById(R.id.button_edit_profile).performClick();

        // Saving closes the edit screen and shows a profile with the new name.
        assertTrue(idle(() -> top(main, EditProfileFragment.class) == null && top(main, ProfileFragment.class) != null
                && "Asha Rao".equals(top(main, ProfileFragment.class).nameView.getText().toString())));
        // The shown profile is a new ProfileFragment, not the first one updated in place.
        assertNotSame(profile, top(main, ProfileFragment.class));

        // Upload from the profile menu (no rewarded ad loaded: it opens at once).
        shadowOf(main).clearNextStartedActivities();
        top(main, ProfileFragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.ic_upload_profile_menu));
        assertEquals(Dhruvaya_UploadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void referenceCodeShowsCopiesAndShares() {
        Dhruvaya_MainActivity main = RewardListsHost.start(true);
        ReferenceCodeFragment code = open(main, new ReferenceCodeFragment());
        assertTrue(idle(() -> "ASHA01".equals(code.codeView.getText().toString())));

        // Tapping the copy container puts the code on the primary clip as its first item.
        code.copyContainer.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHA01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(main).clearNextStartedActivities();
        code.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // The share item starts a chooser, and the real share intent is its EXTRA_INTENT. That
        // intent's text starts with the label, then :-, the code and two newlines.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.your_reference_code) + ":-ASHA01\n\n"));
    }

    @Test
    public void settingsSwitchStoresTheChoiceAndPrivacyOpensItsScreen() {
        Dhruvaya_MainActivity main = RewardListsHost.start(false);
        SettingsFragment settings = open(main, new SettingsFragment());
        Switch notifications = (Switch) settings.getView().findViewById(R.id.switch_notification_settings);
        // Notifications start switched on.
        assertTrue(notifications.isChecked());

        notifications.performClick();
        // The tap stores false under the config's key. Reading with a default of true makes sure a
        // value was actually written.
        assertFalse(SettingsFragment.getConfig(settings).preferences.getBoolean(SettingsFragment.getConfig(settings).key, true));

        shadowOf(main).clearNextStartedActivities();
        settings.getView().findViewById(R.id.textView_privacy_policy_settings).performClick();
        assertEquals(Dhruvaya_PrivacyPolice.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
