/*
 * Forwards a click on its view to SettingsFragment.handleFirstAction for the settings fragment
 * given at construction.
 */
package app.reward.ui;

import android.view.View;

public class FirstActionClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;

	public FirstActionClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SettingsFragment.handleFirstAction(fragment);
	}
}
