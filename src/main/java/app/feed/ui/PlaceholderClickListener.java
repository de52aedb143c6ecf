/*
 * A click listener that ignores the fragment it is given and does nothing on click.
 */
package app.feed.ui;

import android.view.View;

public class PlaceholderClickListener implements View.OnClickListener {
    public PlaceholderClickListener(PostDetailFragment videoFragment) {

    }

    @Override
    public void onClick(View v) {
    }
}
