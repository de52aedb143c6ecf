/*
 * Builds the category screen in onCreateView. It picks a title from the "type" argument, creates
 * the click listener and wires a grid, then, if the network is up, starts one asynchronous
 * request. The response handler fills the fragment's list and sets the adapter through the static
 * accessors below. onCreateView must therefore set every field before a reply can arrive.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.model.CategoryItem;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.ui.adapter.CategoryAdapter;
import common.util.ActivityNavigator;

/**
 * Shows categories in a two-column grid loaded from categoryListUrl when online. A result from the
 * list is handled by CategoryOpenListener.
 */
public class CategoryGridFragment extends Fragment {
    public String title;
    public String type;
    /**
     * Created empty on each onCreateView and appended to by CategoryResponseHandler; that same
     * reference goes to the adapter.
     */
    public List<CategoryItem> categories;
    /**
     * Null until a non-empty response arrives.
     */
    public CategoryAdapter adapter;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Given both to AppConfig and to each CategoryAdapter built from a response.
     */
    public ResultCallback responseListener;
    public TextView emptyText;
    /**
     * Set on the RecyclerView only after items arrive.
     */
    public LayoutAnimationController listAnimation;

    /**
     * These static getters and setAdapter let the response handlers in this package reach the
     * fragment's fields.
     */
    public static List getCategories(CategoryGridFragment fragment) {
        // Returns a raw List, so the handler's add calls are not type-checked.
        return fragment.categories;
    }

    public static TextView getEmptyText(CategoryGridFragment fragment) {
        return fragment.emptyText;
    }

    public static CategoryAdapter getAdapter(CategoryGridFragment fragment) {
        return fragment.adapter;
    }

    public static String getTitle(CategoryGridFragment fragment) {
        return fragment.title;
    }

    public static ResultCallback getResponseListener(CategoryGridFragment fragment) {
        return fragment.responseListener;
    }

    public static RecyclerView getRecyclerView(CategoryGridFragment fragment) {
        return fragment.recyclerView;
    }

    public static LayoutAnimationController getListAnimation(CategoryGridFragment fragment) {
        return fragment.listAnimation;
    }

    public static ProgressBar getProgressBar(CategoryGridFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_category_fragment, viewGroup, false);
        // A new list on each view creation, so returning to this fragment doesn't append the
        // categories to the old list.
        categories = new ArrayList<>();
        // The "type" argument is required, since a missing one is null and the next line throws.
        // Only "drawer_category" gets the Category title, and any other value gets Home.
        type = getArguments().getString("type");
        if (type.equals("drawer_category")) {
            title = getResources().getString(R.string.category);
            Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.category));
        } else {
            title = getResources().getString(R.string.home);
            Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.home));
        }
        // responseListener is set first so AppConfig receives it rather than null.
        responseListener = new CategoryOpenListener(this);
        // The AppConfig instance isn't kept; only its construction with this listener happens
        // here.
        new AppConfig(getActivity(), responseListener);

        listAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        progressBar = view.findViewById(R.id.progressbar_category);
        emptyText = view.findViewById(R.id.textView_category);
        recyclerView = view.findViewById(R.id.recyclerView_category);
        // The grid's size doesn't depend on its contents, so RecyclerView can skip relayout when
        // items change.
        recyclerView.setHasFixedSize(true);
        // Two columns: six categories fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (AppConfig.isNetworkAvailable(getActivity())) {
            // The list was just created, so clearing it only guards against items already present.
            categories.clear();
            progressBar.setVisibility(View.VISIBLE);
            // Results arrive asynchronously in CategoryResponseHandler, which receives this
            // fragment.
            new AsyncHttpClient().get(ApiConfig.categoryListUrl, new CategoryResponseHandler(this));
        } else {
            // Offline, no request is made and the list stays empty. Nothing retries when the
            // connection returns.
            ActivityNavigator.showMessage(this, R.string.internet_connection, getActivity(), 0);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the superclass; becoming visible triggers no reload.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public static CategoryAdapter setAdapter(CategoryGridFragment fragment, CategoryAdapter adapter) {
        // Returns the same adapter so a caller can use it in one expression.
        fragment.adapter = adapter;
        return adapter;
    }
}
