/*
 * Reacts to a category being picked in the category grid. It stores the chosen type in
 * AppConfig.selectedType, builds a CategoryFragment whose arguments carry the category's id, its
 * name and the type, and adds that fragment over the main frame layout. The transaction goes on
 * the back stack, so Back returns to the grid.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.model.CategoryItem;
import app.service.AppConfig;
import android.support.v4.app.FragmentTransaction;

public class CategoryOpenListener implements ResultCallback {
    public final CategoryGridFragment fragment;

    public CategoryOpenListener(CategoryGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int i, String type, String message) {
        AppConfig.selectedType = type;
        Fragment categoryVideosFragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        // The item's categoryId is sent as the id and its name as the category name. i must be
        // a valid index into the categories list.
        bundle.putString("id", ((CategoryItem) CategoryGridFragment.getCategories(fragment).get(i)).categoryId);
        bundle.putString("category_name", ((CategoryItem) CategoryGridFragment.getCategories(fragment).get(i)).name);
        bundle.putString("type", type);
        categoryVideosFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // add, not replace, keeps the grid underneath the new fragment, and the type string
        // doubles as the fragment's tag.
        fragmentTransaction.add(R.id.framelayout_main, categoryVideosFragment, type);
        fragmentTransaction.addToBackStack("sub");
        fragmentTransaction.commit();
    }
}
