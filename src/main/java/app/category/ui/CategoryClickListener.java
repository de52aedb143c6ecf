/*
 * Click listener that opens the category screen for one adapter entry, sending that entry's id and
 * title as the "id" and "title" extras. CategoryAdapter attaches it to each category title.
 */
package app.category.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_CategoryActivity;
import com.milaria.pqwoireinxozlwonmc.R;

public class CategoryClickListener implements View.OnClickListener {
    public final int position;
    public final CategoryAdapter adapter;

    public CategoryClickListener(CategoryAdapter categoryAdapter, int i) {
        this.adapter = categoryAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity.getApplicationContext(), Bahubhutaya_CategoryActivity.class);
        // The entry is read at click time, and it must be non-null; a null show-all entry here
        // would throw.
        intent.putExtra("id", this.adapter.items.get(this.position).id);
        intent.putExtra("title", this.adapter.items.get(this.position).title);
        this.adapter.activity.startActivity(intent);
        // Replaces the default transition animation of the launch above.
        this.adapter.activity.overridePendingTransition(R.anim.bahubhutaya_enter, R.anim.bahubhutaya_exit);
    }
}
