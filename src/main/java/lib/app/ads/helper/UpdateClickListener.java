package lib.app.ads.helper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_FirstActivity;

/** "Update" of the update dialog: opens the config's update link. */
public class UpdateClickListener implements View.OnClickListener {
    public final Adikaraya_FirstActivity activity;

    public UpdateClickListener(Adikaraya_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.updateLink)));
    }
}
