/*
 * Shows the settings screen: a notification switch stored in a private SharedPreferences file
 * named "reward_settings", and a privacy-policy row. onCreateView reads the stored flag into the
 * switch and hands changes to PreferenceToggleListener. It also wires the privacy row to
 * PrivacyPolicyClickListener and empties the options menu while this screen is shown.
 */
package app.reward.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

/**
 * Drawer settings: the notification switch (PreferenceToggleListener) and the privacy policy.
 */
public class SettingsFragment extends Fragment {

    /**
     * Created in onCreateView, so getConfig returns null before the view exists.
     */
    public Config config;

    /**
     * Where the notification switch is kept.
     */
    public static class Config {
        public SharedPreferences preferences;
        public SharedPreferences.Editor editor;
        /**
         * Key of the stored boolean. An absent value is read as true, so notifications start
         * switched on.
         */
        public String key = "notification";

        public Config(Context context) {
            preferences = context.getSharedPreferences("reward_settings", Context.MODE_PRIVATE);
            // One editor is kept and reused. Values written through it take effect only after
            // commit or apply.
            editor = preferences.edit();
        }
    }

    public static Config getConfig(SettingsFragment fragment) {
        return fragment.config;
    }

    // The code never says what the two action rows do, so their handlers do nothing.
    public static void handleFirstAction(SettingsFragment fragment) {
    }

    public static void handleSecondAction(SettingsFragment fragment) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_settings_fragment, container, false);
        // The static toolbar of the main activity must already exist, or this line throws.
        Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.settings_reward_upload));
        config = new Config(getActivity());
        Switch notificationSwitch = (Switch) view.findViewById(R.id.switch_notification_settings);
        notificationSwitch.setChecked(config.preferences.getBoolean(config.key, true));
        notificationSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this));
        view.findViewById(R.id.textView_privacy_policy_settings).setOnClickListener(new PrivacyPolicyClickListener(this));
        setHasOptionsMenu(true);
        return view;
    }
}
