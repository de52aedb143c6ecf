/*
 * Shows the action dialog held by the bound adapter each time the view is clicked, fetching it
 * through a static accessor.
 */
package app.category.ui;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final PostAdapter adapter;

    public ActionClickListener(PostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PostAdapter.getActionDialog(adapter).show();
    }
}
