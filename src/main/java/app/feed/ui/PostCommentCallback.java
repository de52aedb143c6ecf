/*
 * Handles the reply after the user posts a comment. On a reply with code 200 it raises the comment
 * count, shows a success toast and clears the input. It then builds a Comment from the reply's
 * name/value pairs and appends it to the fragment's shared list. Any other code shows the server's
 * message as an error toast. After any reply the list scrolls to its end, and the progress view
 * gives way to the add button again; onFailure only restores the button.
 */
package app.feed.ui;

import android.view.View;
import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.R;

import app.main.core.model.ApiResponse;
import app.main.core.model.Comment;

public class PostCommentCallback implements retrofit2.Callback<ApiResponse> {
    public final PostDetailFragment fragment;

    public PostCommentCallback(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ApiResponse> call, retrofit2.Response<ApiResponse> response) {
        if (response.isSuccessful()) {
            // Only code 200 counts as a posted comment; every other code falls through to the
            // error toast with the server's message.
            if (response.body().code == 200) {
                // The count is kept in the fragment, so 4 existing comments become 5 here and
                // later loads or posts start from 5.
                PostDetailFragment.setCommentsCount(fragment, PostDetailFragment.getCommentsCount(fragment) + 1);
                PostDetailFragment.getWallpaperCommentsCount(fragment).setText(PostDetailFragment.getCommentsCount(fragment) + "");
                // The text of the plain count label is reused, so the second label reads "5 "
                // followed by the localized comments word.
                PostDetailFragment.getCommentCountText(fragment).setText(PostDetailFragment.getWallpaperCommentsCount(fragment).getText() + " " + fragment.getActivity().getResources().getString(R.string.comments));

                // A first comment must make the list visible and hide the empty-comment image that
                // an empty load left showing.
                PostDetailFragment.getCommentsRecycler(fragment).setVisibility(View.VISIBLE);
                PostDetailFragment.getEmptyCommentImage(fragment).setVisibility(View.GONE);

                es.dmoral.toasty.Toasty.success(fragment.getActivity(), response.body().message, Toast.LENGTH_SHORT).show();

                PostDetailFragment.getCommentInput(fragment).setText("");

                // Each field defaults to an empty string, so a pair missing from the reply leaves
                // that field empty on the new comment.
                String id = "";
                String user = "";
                String content = "";
                String image = "";

                // Each pair is checked against all four names; if a name appears twice, the later
                // value wins.
                for (int d = 0; d < response.body().values.size(); d++) {

                    if (response.body().values.get(d).name.equals("id")) {
                        id = response.body().values.get(d).value;
                    }

                    if (response.body().values.get(d).name.equals("content")) {
                        content = response.body().values.get(d).value;
                    }

                    if (response.body().values.get(d).name.equals("user")) {
                        user = response.body().values.get(d).value;
                    }

                    if (response.body().values.get(d).name.equals("image")) {
                        image = response.body().values.get(d).value;
                    }
                }

                Comment comment = new Comment();
                // the id is parsed, when the reply has one, but not stored
                if (!id.isEmpty()) {
                    Integer.parseInt(id);
                }
                comment.user = user;
                comment.content = content;
                comment.image = image;
                comment.enabled = true;
                // The creation time is a local resource string rather than a time from the server.
                comment.created = fragment.getResources().getString(R.string.now_time);

                // Appending to the list the adapter reads means the new comment shows at the
                // bottom after notifyDataSetChanged.
                PostDetailFragment.getComments(fragment).add(comment);

                PostDetailFragment.getCommentsAdapter(fragment).notifyDataSetChanged();

            } else {
                es.dmoral.toasty.Toasty.error(fragment.getActivity(), response.body().message, Toast.LENGTH_SHORT).show();
            }
        }

        // Runs after every reply, successful or not, moving the list to its last item so a newly
        // added comment is in view.
        PostDetailFragment.getCommentsRecycler(fragment).scrollToPosition(PostDetailFragment.getCommentsRecycler(fragment).getAdapter().getItemCount() - 1);
        PostDetailFragment.getCommentsRecycler(fragment).scrollToPosition(PostDetailFragment.getCommentsRecycler(fragment).getAdapter().getItemCount() - 1);

        PostDetailFragment.getCommentsAdapter(fragment).notifyDataSetChanged();

        // Swaps the progress view back to the add button so the user can post again.
        PostDetailFragment.getCommentAddProgress(fragment).setVisibility(View.GONE);
        PostDetailFragment.getCommentAddButton(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(retrofit2.Call<ApiResponse> call, Throwable t) {
        PostDetailFragment.getCommentAddProgress(fragment).setVisibility(View.GONE);
        PostDetailFragment.getCommentAddButton(fragment).setVisibility(View.VISIBLE);
    }
}
