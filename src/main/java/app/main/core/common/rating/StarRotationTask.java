/*
 * A Runnable that sets the bar's rating field directly and fills one star, then spins that star
 * through a full turn.
 */
package app.main.core.common.rating;

/** Fills one star (partly, for the last star of a partial rating) and spins it in. */
public class StarRotationTask implements Runnable {
    public final RatingBarView ratingBar;
    public final int id;
    public final double lastNum;
    public final RatingStar star;
    public final float rating;

    public StarRotationTask(RatingBarView ratingBar, int id, double lastNum, RatingStar star, float rating) {
        this.ratingBar = ratingBar;
        this.id = id;
        this.lastNum = lastNum;
        this.star = star;
        this.rating = rating;
    }

    @Override
    public void run() {
        ratingBar.rating = rating;
        // Only the star whose id equals lastNum gets a part fill. With rating 3.5 and id 4, the
        // fill is 3.5 - 4 + 1 = 0.5, drawn faded; other stars get 1.
        star.setFilled(id == lastNum ? rating - id + 1 : 1f);
        star.setRotation(0f);
        // Rotation is reset to 0 before animating to 360 over 300 ms, so the star makes one full
        // turn on each run.
        star.animate().rotation(360f).setDuration(300).start();
    }
}
