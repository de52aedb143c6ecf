/*
 * Displays a fixed list of videos handed in through the fragment arguments, without any network
 * request of its own. onCreateView copies the argument list into the shared ApiConfig.homeVideos.
 * When that list has rows, it builds a SubCategoryAdapter over it. The fragment also registers for
 * VideoListRefreshEvent, so later changes to the shared list are redrawn. The options menu offers
 * search through SearchQueryListener and an upload item that goes through
 * AppConfig.showRewardedVideo.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.MessageCallback;
import app.callback.ResultCallback;
import app.model.VideoItem;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.service.VideoListRefreshEvent;
import app.ui.adapter.SubCategoryAdapter;

import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the videos passed in the "array" argument. "type" is handed unchanged to the adapter.
 */
public class RelatedVideosFragment extends Fragment {

    /**
     * Read from the "array" argument and used only as the source copied into ApiConfig.homeVideos.
     */
    public List<VideoItem> items;
    public RecyclerView recyclerView;
    public SubCategoryAdapter adapter;
    public LayoutAnimationController layoutAnimation;
    public TextView emptyText;
    public ProgressBar progressBar;
    /**
     * Built in onCreateView and used by onOptionsItemSelected, so it is null until the view has
     * been created.
     */
    public AppConfig sessionManager;
    public ResultCallback callback;
    public MessageCallback uploadListener;
    public String type;

    /**
     * The fragment count is re-read on every pass, so it shrinks if the call removes fragments.
     */
    public void clearBackStack() {
        // getActivity() returns null once the fragment is detached, so calling this then throws a
        // NullPointerException.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        for (int i = 0; i < manager.getFragments().size(); i++) {
            // Each pass asks for one back-stack entry to be popped, so three fragments at the
            // start lead to at most three requests.
            manager.popBackStack();
        }
    }

    /**
     * The adapter exists only when the list was non-empty, so this refresh does nothing on an
     * empty screen.
     */
    @Subscribe
    public void getMessage(VideoListRefreshEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is cleared first so the activity's items are not shown alongside this menu.
        menu.clear();
        menuInflater.inflate(R.menu.dhruvaya_menu_related, menu);
        // The inflated menu must contain ic_searchView_related with a SearchView as its action
        // view. Otherwise findItem, getActionView or the cast fails here.
        SearchView searchView = (SearchView) menu.findItem(R.id.ic_searchView_related).getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater passed in is not used. A fresh one is taken from the activity's context.
        LayoutInflater i = LayoutInflater.from(getActivity());
        View rootView = i.inflate(R.layout.dhruvaya_category_fragment, container, false);

        // This registration is paired with the call in onDestroyView. Both must stay on the view
        // lifecycle.
        EventBus.getDefault().register(this);
        // The title goes into a shared static on AppConfig, not onto a toolbar.
        AppConfig.currentTitle = getResources().getString(R.string.related_video);
        callback = new RelatedVideoOpenListener(this);
        uploadListener = new UploadRequestHandler(this);
        // AppConfig receives both listeners, and each was built around this fragment just above.
        sessionManager = new AppConfig(getActivity(), callback, uploadListener);

        // Both arguments are required. A null "array" makes addAll throw a NullPointerException.
        type = getArguments().getString("type");
        // The cast is unchecked. A serialized list holding other element types fails only later,
        // when an element is used as a VideoItem.
        items = (List<VideoItem>) getArguments().getSerializable("array");

        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_category);
        emptyText = (TextView) rootView.findViewById(R.id.textView_category);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // homeVideos is a shared static list. The adapter shows that list rather than items, and
        // other users of it see it refilled.
        ApiConfig.homeVideos.clear();
        ApiConfig.homeVideos.addAll(items);

        if (!(ApiConfig.homeVideos.size() == 0)) {
            emptyText.setVisibility(View.GONE);
            // The adapter is built only for a non-empty list. Otherwise it stays null.
            adapter = new SubCategoryAdapter(getActivity(), ApiConfig.homeVideos, callback, type);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutAnimation(layoutAnimation);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }

        // The progress bar is hidden at once because this screen makes no request.
        progressBar.setVisibility(View.GONE);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ic_upload_related:
                // Only ic_upload_related is handled. Any other item id falls through to the return
                // below.
                sessionManager.showRewardedVideo("upload");
                break;
        }
        // Returning false leaves the item unconsumed, so other handlers still see it.
        return false;
    }

}
