/*
 * Click listener that opens the category screen for the entry at a fixed position in the adapter's
 * items. It passes the entry's id and title as the "id" and "title" extras, starting from the
 * adapter's current activity.
 */
package app.category.ui;

import android.content.Intent;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_CategoryActivity;
import com.milaria.pqwoireinxozlwonmc.R;

public class CategoryLinkClickListener implements View.OnClickListener {
    public final int position;
    public final CategoryAdapter binder;

    public CategoryLinkClickListener(CategoryAdapter categoryBinder, int i) {
        this.binder = categoryBinder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.binder.activity.getApplicationContext(), Bahubhutaya_CategoryActivity.class);
        // The items.get call throws if the position is out of range, and the field read throws if
        // the entry is null.
        intent.putExtra("id", this.binder.items.get(this.position).id);
        intent.putExtra("title", this.binder.items.get(this.position).title);
        this.binder.activity.startActivity(intent);
        // Sets the animations for the activity started just above.
        this.binder.activity.overridePendingTransition(R.anim.bahubhutaya_enter, R.anim.bahubhutaya_exit);
    }
}
