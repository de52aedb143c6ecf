/*
 * Toggles the bound post in the stored favorites on both like and unlike events. It loads the
 * stored list, checks by postId whether the post is already there, then saves either the list
 * without it or a copy with it appended, and sets the heart to match. In remove mode, a removal
 * also drops the post from the adapter's items and refreshes the list. Both handlers have the same
 * body, so the result depends on stored state, not on which event fired.
 */
package app.category.ui;

import com.like.LikeButton;

import com.like.OnLikeListener;
import app.main.core.model.Post;
import app.main.core.storage.FavoriteStorage;

import java.util.ArrayList;
import java.util.List;

public class FavoriteLikeListener implements OnLikeListener {
    public final PostAdapter adapter;
    public final FavoriteStorage store;
    /**
     * Index into the adapter's items, captured at bind time and looked up again on each event.
     */
    public final int position;
    public final PostAdapter.PostHolder holder;

    public FavoriteLikeListener(PostAdapter adapter, FavoriteStorage store, int position, PostAdapter.PostHolder holder) {
        this.adapter = adapter;
        this.store = store;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void liked(LikeButton likeButton) {
        List<Post> posts = store.loadFavorites();
        Boolean alreadyInFavorites = false;
        // A null result counts as empty, so the first like saves a one-element list.
        if (posts == null) posts = new ArrayList<>();
        // The scan does not stop at a match, and equals is called on each stored postId, so every
        // stored post must have one.
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).postId.equals(PostAdapter.getItems(adapter).get(position).postId)) {
                alreadyInFavorites = true;
            }
        }
        if (alreadyInFavorites) {
            List<Post> delete = new ArrayList<>();
            // Every entry with a matching postId is dropped, duplicates included; for example,
            // stored A, B, A with item A saves only B.
            for (int i = 0; i < posts.size(); i++) {
                if (!posts.get(i).postId.equals(PostAdapter.getItems(adapter).get(position).postId))
                    delete.add(posts.get(i));
            }
            // The filter above still reads the item by position, so it is removed only afterwards;
            // nothing later in this branch reads items at position.
            if (PostAdapter.isRemoveMode(adapter)) {
                PostAdapter.getItems(adapter).remove(position);
                adapter.notifyDataSetChanged();
            }
            store.saveFavorites(delete);
            PostAdapter.PostHolder.getFavoriteLikeButton(holder).setLiked(false);
        } else {
            // The loaded list is copied before appending; for example, stored A, B with item C
            // saves A, B, C.
            List<Post> insert = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                insert.add(posts.get(i));
            }
            insert.add(PostAdapter.getItems(adapter).get(position));
            store.saveFavorites(insert);
            PostAdapter.PostHolder.getFavoriteLikeButton(holder).setLiked(true);
        }
    }

    /**
     * This runs the same check as liked, so an unlike on a post that is not stored adds it and
     * sets the heart back on.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        List<Post> posts = store.loadFavorites();
        Boolean alreadyInFavorites = false;
        if (posts == null) posts = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).postId.equals(PostAdapter.getItems(adapter).get(position).postId)) {
                alreadyInFavorites = true;
            }
        }
        if (alreadyInFavorites) {
            List<Post> delete = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                if (!posts.get(i).postId.equals(PostAdapter.getItems(adapter).get(position).postId))
                    delete.add(posts.get(i));
            }
            if (PostAdapter.isRemoveMode(adapter)) {
                PostAdapter.getItems(adapter).remove(position);
                adapter.notifyDataSetChanged();
            }
            store.saveFavorites(delete);
            PostAdapter.PostHolder.getFavoriteLikeButton(holder).setLiked(false);
        } else {
            List<Post> insert = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                insert.add(posts.get(i));
            }
            insert.add(PostAdapter.getItems(adapter).get(position));
            store.saveFavorites(insert);
            PostAdapter.PostHolder.getFavoriteLikeButton(holder).setLiked(true);
        }
    }
}
