/*
 * RecyclerView adapter for a language picker in single- or multiple-choice mode, each row showing
 * a flag and a checkable name. Rows are LanguageViewHolders that report clicks back to
 * onLanguageSelected, which rewrites the selected flags of every item: picking id 0 clears all
 * others, single mode keeps one choice, and if nothing is left selected the first entry is chosen.
 * The outer listener is then told which item was clicked, and getSelectedLanguages reads the final
 * state.
 */
package app.category.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.main.core.model.LanguageItem;

import com.milaria.pqwoireinxozlwonmc.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter implements LanguageViewHolder.LanguageSelectListener {
    public Activity activity;
    public LanguageViewHolder.LanguageSelectListener listener;
    public boolean multiple = false;
    public final List<LanguageItem> languages;

    public LanguageAdapter(LanguageViewHolder.LanguageSelectListener languageSelectListener, List<LanguageItem> list, boolean multiple, Activity activity) {
        this.listener = languageSelectListener;
        this.multiple = multiple;
        this.activity = activity;
        // The entries are copied into a new list, so adding to or removing from the caller's list
        // later does not change the adapter; the LanguageItem objects themselves are still shared.
        this.languages = new ArrayList<>();
        for (LanguageItem languageItem : list) {
            this.languages.add(languageItem);
        }
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Every row has the same type; LanguageItemClickListener checks for 2 to allow unchecking
        // a selected row.
        return this.multiple ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        LanguageItem languageItem = this.languages.get(i);
        languageViewHolder.checkedText.setText(languageItem.language);
        RequestCreator request = Picasso.with(this.activity.getApplicationContext()).load(languageItem.image);
        request.placeholder(R.drawable.flag_placeholder);
        request.error(R.drawable.flag_placeholder);
        request.into(languageViewHolder.languageImage, null);
        if (this.multiple) {
            TypedValue typedValue = new TypedValue();
            // The theme's checkbox indicator is used in multiple mode and the radio indicator
            // otherwise.
            languageViewHolder.checkedText.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, typedValue, true);
            languageViewHolder.checkedText.setCheckMarkDrawable(typedValue.resourceId);
        } else {
            TypedValue typedValue2 = new TypedValue();
            languageViewHolder.checkedText.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorSingle, typedValue2, true);
            languageViewHolder.checkedText.setCheckMarkDrawable(typedValue2.resourceId);
        }
        languageViewHolder.item = languageItem;
        // The holder's check state follows the item's stored flag, so a recycled holder does not
        // keep the previous row's check.
        languageViewHolder.updateSelection(languageViewHolder.item.selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LanguageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false), this);
    }

    @Override
    public void onLanguageSelected(LanguageItem languageItem) {
        Iterator<LanguageItem> it;
        // The item with id 0 clears every other selection
        if (languageItem.id.intValue() == 0) {
            it = this.languages.iterator();
            while (it.hasNext()) {
                it.next().selected = false;
            }
            this.languages.get(0).selected = true;
            notifyDataSetChanged();
        } else {
            // Any other pick clears entry 0.
            this.languages.get(0).selected = false;
            if (!this.multiple) {
                for (LanguageItem other : this.languages) {
                    // In single mode, every other selected item is cleared, and the clicked item
                    // is marked only if it already arrives with selected set.
                    if (!other.equals(languageItem)) {
                        if (other.selected) {
                            other.selected = false;
                        }
                    } else if (languageItem.selected) {
                        other.selected = true;
                    }
                }
                notifyDataSetChanged();
            }
            notifyDataSetChanged();
        }
        // With nothing selected, fall back to the first item
        Boolean noneSelected = true;
        // If the clicked item arrives unselected and no other item is selected, for example after
        // unchecking the only checked language in multiple mode, this scan finds nothing and entry
        // 0 is re-selected below.
        it = this.languages.iterator();
        while (it.hasNext()) {
            if (it.next().selected) {
                noneSelected = false;
            }
        }
        if (noneSelected) {
            for (LanguageItem other : this.languages) {
                other.selected = false;
            }
            this.languages.get(0).selected = true;
            notifyDataSetChanged();
        }
        // The outer listener gets the clicked item only after every flag is final, even when the
        // fallback chose entry 0 instead.
        this.listener.onLanguageSelected(languageItem);
    }

    /**
     * Returns a new list in adapter order; with the fallback above, this holds at least entry 0
     * after any onLanguageSelected call.
     */
    public List<LanguageItem> getSelectedLanguages() {
        List<LanguageItem> arrayList = new ArrayList<>();
        for (LanguageItem languageItem : this.languages) {
            if (languageItem.selected) {
                arrayList.add(languageItem);
            }
        }
        return arrayList;
    }
}
