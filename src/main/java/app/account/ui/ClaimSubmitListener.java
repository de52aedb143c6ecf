/*
 * Holds one claim screen and, on each tap, works in a fixed order: it takes the detail field out
 * of focus, closes the soft keyboard tied to that field's window, and only then asks the screen to
 * submit.
 */
package app.account.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_RewardPointClaim;

/**
 * Submits a claim after clearing focus from the detail field and hiding its keyboard.
 */
public class ClaimSubmitListener implements View.OnClickListener {
    private final Dhruvaya_RewardPointClaim claim;

    public ClaimSubmitListener(Dhruvaya_RewardPointClaim claim) {
        this.claim = claim;
    }

    @Override
    public void onClick(View v) {
        Dhruvaya_RewardPointClaim.getDetailField(claim).clearFocus();

        // Flags value 0 passes no extra hide options.
        Dhruvaya_RewardPointClaim.getInputMethodManager(claim).hideSoftInputFromWindow(Dhruvaya_RewardPointClaim.getDetailField(claim).getWindowToken(), 0);

        // Submission runs last, so submitClaim starts with the field already out of focus and the
        // keyboard closed.
        claim.submitClaim();
    }
}
