/*
 * Forwards a click to SettingsFragment.handleSecondAction for the settings fragment given at
 * construction; the clicked view is not used.
 */
package app.reward.ui;

import android.view.View;

public class SecondActionClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;


	public SecondActionClickListener(SettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public void onClick(View v) {
		SettingsFragment.handleSecondAction(fragment);
	}
}
