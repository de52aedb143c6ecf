/*
 * Click handler that shows a short "Center" toast, using the main activity as context; it changes
 * no state.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

public class CenterToastListener implements View.OnClickListener {

    public final Bahubhutaya_MainActivity activity;

    public CenterToastListener(Bahubhutaya_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "Center", Toast.LENGTH_SHORT).show();
    }
}
