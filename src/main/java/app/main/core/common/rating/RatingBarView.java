/*
 * Builds five RatingStar children in order and listens for clicks on all of them. A click passes
 * the tapped star's view id into setRating, so the rating equals that star's position in the row.
 */
package app.main.core.common.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A row of five stars; tapping a star rates with its number. Subclasses draw the change. */
public class RatingBarView extends LinearLayout implements View.OnClickListener {
    public List<RatingStar> stars = new ArrayList<>();
    public float rating;

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ids start at 1, so tapping the first star rates 1, not 0, and the fifth rates 5.
        for (int id = 1; id <= 5; id++) {
            RatingStar star = new RatingStar(context, id);
            star.setOnClickListener(this);
            stars.add(star);
            addView(star);
        }
    }

    public void setRating(float rating) {
        // Only the field changes here; no star is redrawn in this class.
        this.rating = rating;
    }

    public float getRating() {
        return rating;
    }

    @Override
    public void onClick(View v) {
        // getId() is an int widened to float, so the third star gives 3.0.
        setRating(v.getId());
    }
}
