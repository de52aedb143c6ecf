/*
 * Click listener that opens the all-categories screen from whatever activity the given adapter
 * holds, then applies the custom enter and exit animations. The activity is read from the adapter
 * on each click, not at construction, so a later change to that field takes effect.
 */
package app.category.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_AllCategoryActivity;
import com.milaria.pqwoireinxozlwonmc.R;

/**
 * Opens Bahubhutaya_AllCategoryActivity with no extras, using the CategoryAdapter's activity.
 */
public class AllCategoriesButtonListener implements View.OnClickListener {
    public final CategoryAdapter binder;

    public AllCategoriesButtonListener(CategoryAdapter categoryBinder) {
        this.binder = categoryBinder;
    }

    @Override
    public void onClick(View view) {
        this.binder.activity.startActivity(new Intent(this.binder.activity.getApplicationContext(), Bahubhutaya_AllCategoryActivity.class));
        // This must follow startActivity, because it sets the animations of the transition just
        // started.
        this.binder.activity.overridePendingTransition(R.anim.bahubhutaya_enter, R.anim.bahubhutaya_exit);
    }
}
