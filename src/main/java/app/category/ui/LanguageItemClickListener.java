/*
 * Click handler for a language row that sets the row's check state and then reports the row's item
 * to the holder's listener, which is the adapter.
 */
package app.category.ui;

import android.view.View;

public class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageViewHolder holder;

    public LanguageItemClickListener(LanguageViewHolder languageViewHolder) {
        this.holder = languageViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Only in multiple mode (view type 2) does clicking a checked row uncheck it; in single
        // mode a click always checks it.
        if (this.holder.item.selected && this.holder.getItemViewType() == 2) {
            this.holder.updateSelection(false);
        } else {
            this.holder.updateSelection(true);
        }
        this.holder.listener.onLanguageSelected(this.holder.item);
    }
}
