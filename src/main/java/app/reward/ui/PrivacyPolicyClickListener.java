/*
 * Opens the privacy policy activity when its view is clicked, starting it through the settings
 * fragment with the fragment's host activity as the intent's context.
 */
package app.reward.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_PrivacyPolice;

public class PrivacyPolicyClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;

	public PrivacyPolicyClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), Dhruvaya_PrivacyPolice.class));
	}
}
