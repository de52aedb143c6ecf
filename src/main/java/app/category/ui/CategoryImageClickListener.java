/*
 * Click listener that CategoryAdapter attaches to each category image. It starts the category
 * activity with the entry's id and title as the "id" and "title" extras, then sets the custom
 * transition.
 */
package app.category.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_CategoryActivity;
import com.milaria.pqwoireinxozlwonmc.R;

public class CategoryImageClickListener implements View.OnClickListener {
    public final int position;
    public final CategoryAdapter adapter;

    public CategoryImageClickListener(CategoryAdapter categoryAdapter, int i) {
        this.adapter = categoryAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity.getApplicationContext(), Bahubhutaya_CategoryActivity.class);
        // The position was fixed when the listener was made, so the entry is fetched at click time
        // and must not be null.
        intent.putExtra("id", this.adapter.items.get(this.position).id);
        intent.putExtra("title", this.adapter.items.get(this.position).title);
        this.adapter.activity.startActivity(intent);
        // Only affects the transition when called right after startActivity.
        this.adapter.activity.overridePendingTransition(R.anim.bahubhutaya_enter, R.anim.bahubhutaya_exit);
    }
}
