package app.reward.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.model.CategoryItem;
import app.service.AppConfig;
import android.support.v4.app.FragmentTransaction;

public class CategoryOpenListener implements ResultCallback {
    public final CategoryFragment3 fragment;

    public CategoryOpenListener(CategoryFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int i, String type, String message) {
        // The chosen type is stored globally before the category list opens.
        AppConfig.selectedType = type;
        Fragment fragment2 = new CategoryFragment();
        Bundle bundle = new Bundle();
        // The item's categoryId is sent as the id and its name as the category name. i must be
        // a valid index into the categories list.
        bundle.putString("id", ((CategoryItem) CategoryFragment3.getCategories(fragment).get(i)).categoryId);
        bundle.putString("category_name", ((CategoryItem) CategoryFragment3.getCategories(fragment).get(i)).name);
        bundle.putString("type", type);
        fragment2.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // 1: add operation
        fragmentTransaction.add(R.id.framelayout_main, fragment2, type);
        fragmentTransaction.addToBackStack("sub");
        fragmentTransaction.commit();
    }
}
