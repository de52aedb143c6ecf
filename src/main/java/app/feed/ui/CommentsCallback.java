/*
 * Fills the comment list of a post detail screen from the server's reply. A successful reply
 * replaces the fragment's shared comment list with the returned comments. It writes the comment
 * count into two labels and switches between the list, the empty image and the progress view. The
 * fragment's adapter is then told to redraw from that same list.
 */
package app.feed.ui;

import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;

import java.util.List;

import app.main.core.model.Comment;

public class CommentsCallback implements retrofit2.Callback<List<Comment>> {
    public final PostDetailFragment fragment;

    public CommentsCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Comment>> call, retrofit2.Response<List<Comment>> response) {
        if (response.isSuccessful()) {

            // Clearing first means a repeated load replaces the old comments instead of appending
            // duplicates.
            PostDetailFragment.getComments(fragment).clear();

            // The count is taken from the reply size, so with 5 comments both labels show 5, the
            // second as "5 " plus the localized comments word.
            PostDetailFragment.setCommentsCount(fragment, response.body().size());

            PostDetailFragment.getWallpaperCommentsCount(fragment).setText(PostDetailFragment.getCommentsCount(fragment) + "");
            PostDetailFragment.getCommentCountText(fragment).setText(PostDetailFragment.getCommentsCount(fragment) + " " + fragment.getActivity().getResources().getString(R.string.comments));

            // An empty reply hides both the list and the progress view and shows the empty-comment
            // image instead.
            if (response.body().size() != 0) {

                for (int co = 0; co < response.body().size(); co++) {
                    PostDetailFragment.getComments(fragment).add(response.body().get(co));
                }

                PostDetailFragment.getCommentsAdapter(fragment).notifyDataSetChanged();

                PostDetailFragment.getCommentListProgress(fragment).setVisibility(View.GONE);
                PostDetailFragment.getCommentsRecycler(fragment).setVisibility(View.VISIBLE);
                PostDetailFragment.getEmptyCommentImage(fragment).setVisibility(View.GONE);

            } else {

                PostDetailFragment.getCommentListProgress(fragment).setVisibility(View.GONE);
                PostDetailFragment.getCommentsRecycler(fragment).setVisibility(View.GONE);
                PostDetailFragment.getEmptyCommentImage(fragment).setVisibility(View.VISIBLE);
            }
        }

        // Runs for successful and unsuccessful replies alike, so the list never scrolls on its own
        // inside the enclosing scroll view.
        PostDetailFragment.getCommentsRecycler(fragment).setNestedScrollingEnabled(false);

    }

    /**
     * A failed call changes nothing on screen.
     */
    @Override
    public void onFailure(retrofit2.Call<List<Comment>> call, Throwable t) {

    }
}
