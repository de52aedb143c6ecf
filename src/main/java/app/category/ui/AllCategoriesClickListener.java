/*
 * Click handler that CategoryAdapter attaches to its "show all categories" row. It starts the
 * all-categories activity from the adapter's current activity and replaces the default transition
 * with the custom enter and exit animations.
 */
package app.category.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_AllCategoryActivity;
import com.milaria.pqwoireinxozlwonmc.R;

public class AllCategoriesClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;

    public AllCategoriesClickListener(CategoryAdapter categoryAdapter) {
        this.adapter = categoryAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.startActivity(new Intent(this.adapter.activity.getApplicationContext(), Bahubhutaya_AllCategoryActivity.class));
        // Must come after startActivity to affect that launch.
        this.adapter.activity.overridePendingTransition(R.anim.bahubhutaya_enter, R.anim.bahubhutaya_exit);
    }
}
