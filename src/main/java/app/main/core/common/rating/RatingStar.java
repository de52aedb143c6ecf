/*
 * An ImageView for one star of the rating row. It keeps its construction id so a click can report
 * it, and it switches between an empty image and a filled one, faded when only part of a star is
 * filled.
 */
package app.main.core.common.rating;

import android.content.Context;
import android.widget.ImageView;

import com.milaria.pqwoireinxozlwonmc.R;

/** One star of a RatingBarView; its view id is its number (1..5). */
public class RatingStar extends ImageView {

    public RatingStar(Context context, int id) {
        super(context);
        setId(id);
        // The 4 dp padding is converted to pixels and truncated by the cast; at density 2.75 it is
        // 11 px.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setEmpty();
    }

    public void setEmpty() {
        setImageResource(R.drawable.adikaraya_star_empty);
        // Full alpha is restored so a star faded by setFilled does not stay faded once emptied.
        setImageAlpha(255);
    }

    /** fraction 1 is a whole star; a part of a star is drawn faded. */
    public void setFilled(float fraction) {
        setImageResource(R.drawable.adikaraya_star_filled);
        // Any fraction below 1, such as 0.3 or 0.9, gets the same half alpha; the fraction's size
        // isn't drawn.
        setImageAlpha(fraction < 1f ? 128 : 255);
    }
}
