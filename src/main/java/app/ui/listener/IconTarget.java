package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.R;

import d.r.a.D;
import d.r.a.P;

public class IconTarget implements P {

    public final Bahubhutaya_MainActivity activity;
    public final MenuItem menuItem;

    public IconTarget(Bahubhutaya_MainActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    /**
     * A loaded bitmap becomes the menu item's icon, scaled using the activity's resources.
     */
    @Override
    public void a(Bitmap bitmap, D.b_2 from) {
        menuItem.setIcon(new BitmapDrawable(activity.getResources(), bitmap));
    }

    /**
     * On error the item falls back to ic_global.
     */
    @Override
    public void a(Drawable errorDrawable) {
        menuItem.setIcon(activity.getResources().getDrawable(R.drawable.ic_global));
    }

    /**
     * Leaves the current icon unchanged.
     */
    @Override
    public void b(Drawable placeHolderDrawable) {

    }

}
