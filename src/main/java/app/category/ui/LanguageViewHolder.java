/*
 * Binds one language row: it finds the checked text and image in the row view and hooks a click
 * listener built from this holder onto the text. Through updateSelection, the highlight, the check
 * mark and the bound item's selected flag change together.
 */
package app.category.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.main.core.model.LanguageItem;

public class LanguageViewHolder extends RecyclerView.ViewHolder {
    public LanguageSelectListener listener;
    public ImageView languageImage;
    public CheckedTextView checkedText;
    public LanguageItem item;

    public LanguageViewHolder(View itemView, LanguageSelectListener listener) {
        super(itemView);
        this.listener = listener;
        checkedText = (CheckedTextView) itemView.findViewById(R.id.jay_checked_text_item);
        languageImage = (ImageView) itemView.findViewById(R.id.jay_image_view_iten_language);
        checkedText.setOnClickListener(new LanguageItemClickListener(this));
    }

    /**
     * With true, the row gets a translucent background colour and is checked; with false, the
     * background is removed and the row is unchecked.
     */
    public void updateSelection(boolean isSelect) {
        if (isSelect) {
            checkedText.setBackgroundColor(Color.parseColor("#6F36B2E2"));
        } else {
            checkedText.setBackground(null);
        }
        // The constructor never sets item, so it must be assigned before this is called. The model
        // flag is written here so that it stays in step with the view.
        item.selected = isSelect;
        checkedText.setChecked(isSelect);
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageItem item);
    }
}
