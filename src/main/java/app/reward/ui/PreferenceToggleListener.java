/*
 * Sets the OneSignal push subscription to match the switch, then stores the same boolean under the
 * settings config's key and commits it straight away.
 */
package app.reward.ui;

import android.widget.CompoundButton;

public class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final SettingsFragment fragment;

	public PreferenceToggleListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked)
			com.onesignal.OneSignal.setSubscription(true);
		else
			com.onesignal.OneSignal.setSubscription(false);
		SettingsFragment.getConfig(fragment).editor.putBoolean(SettingsFragment.getConfig(fragment).key, isChecked);
		SettingsFragment.getConfig(fragment).editor.commit();
	}
}
