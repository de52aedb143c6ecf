/*
 * Copies the fragment's current reference code to the system clipboard when the copy area is
 * clicked, then shows the copy message. It reaches the fragment through the response handler that
 * created it, so it copies whatever code was stored last, and it needs the fragment still attached
 * to an activity.
 */
package app.reward.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import common.util.ActivityNavigator;

public class CopyClickListener implements View.OnClickListener {

    public final ReferenceCodeResponseHandler handler;

    public CopyClickListener(ReferenceCodeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) handler.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", ReferenceCodeFragment.getReferenceCode(handler.fragment));
        clipboard.setPrimaryClip(clip);
        android.support.v4.app.FragmentActivity activity = handler.fragment.getActivity();
        ActivityNavigator.showMessage(handler.fragment, R.string.copy_text, activity, 0);
    }
}
