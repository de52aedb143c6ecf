package com.milaria.pqwoireinxozlwonmc.Adikaraya_MyOwnData.Adikaraya_RateUs;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import app.main.core.common.rating.RatingBarView;
import app.main.core.common.rating.RatingStar;
import app.main.core.common.rating.StarRotationTask;

public class Adikaraya_RotationRatingBar extends RatingBarView {

    /**
     * Realizes star rotation animation effect
     */
    public Handler handler = new Handler();

    public Adikaraya_RotationRatingBar(Context context) {
        super(context, null, 0);

    }

    public Adikaraya_RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public Adikaraya_RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setRating(float rating) {
        // Drops this bar's pending rotations before the new ones are queued.
        handler.removeCallbacksAndMessages(null);
        int num = 0;

        // Stars beyond the rating are emptied; the others rotate in one after another, 15 ms apart.
        for (RatingStar star : stars) {
            int id = star.getId();
            // Partial ratings round up: a rating of 3.5 gives 4, so stars with id up to 4 rotate
            // in and any higher id is emptied.
            double lastNum = Math.ceil(rating);
            if (id > lastNum) {
                star.setEmpty();
            } else {
                num += 15;
                handler.postDelayed(new StarRotationTask(this, id, lastNum, star, rating), num);
            }

        }

    }
}
