/*
 * RecyclerView adapter that shows comments, each with an avatar, author name, creation time and
 * content text. Content is Base64-decoded as UTF-8 when possible, otherwise shown raw. The enabled
 * flag decides whether the decoded text appears in the primary colour or a "hidden" string appears
 * in gray. Avatars load through Picasso using the context passed in.
 */
package app.category.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.main.core.model.Comment;

import com.milaria.pqwoireinxozlwonmc.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {
    public List<Comment> comments = new ArrayList<>();
    public Context context;

    public static class CommentHolder extends RecyclerView.ViewHolder {
        /**
         * These lookups run after super(view), so itemView already holds the inflated item_comment
         * layout.
         */
        public final CircleImageView avatar = ((CircleImageView) itemView.findViewById(R.id.jay_image_view_comment_iten));
        public final TextView content = ((TextView) itemView.findViewById(R.id.jay_text_view_content_item_comment));
        public final TextView name = ((TextView) itemView.findViewById(R.id.jay_text_view_name_item_comment));
        public final TextView time = ((TextView) itemView.findViewById(R.id.jay_text_view_time_item_comment));

        public CommentHolder(View view) {
            super(view);
        }

        public static TextView getTimeView(CommentHolder commentHolder) {
            return commentHolder.time;
        }

        public static TextView getNameView(CommentHolder commentHolder) {
            return commentHolder.name;
        }

        public static CircleImageView getAvatarView(CommentHolder commentHolder) {
            return commentHolder.avatar;
        }

        public static TextView getContentView(CommentHolder commentHolder) {
            return commentHolder.content;
        }
    }

    public CommentAdapter(List<Comment> list, Context context) {
        this.context = context;
        this.comments = list;
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String content;
        CommentHolder commentHolder = (CommentHolder) viewHolder;
        // The created value is shown as stored, with no date formatting.
        CommentHolder.getTimeView(commentHolder).setText(this.comments.get(i).created);
        // Comment content is stored Base64-encoded; fall back to the raw value
        try {
            // Flag 0 is Base64.DEFAULT, so "aGk=" shows as "hi". Malformed Base64 makes decode
            // throw IllegalArgumentException, which leads to the raw value too.
            content = new String(Base64.decode(this.comments.get(i).getContent(), 0), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Either failure lands here, so content always ends up with a value before the enabled
            // check.
            e.printStackTrace();
            content = this.comments.get(i).getContent();
        }
        CommentHolder.getNameView(commentHolder).setText(this.comments.get(i).user);
        // No placeholder is set, only the profile drawable on error, so a recycled row can keep
        // showing the previous avatar until the load finishes.
        RequestCreator request = Picasso.with(this.context).load(this.comments.get(i).image);
        request.error(R.drawable.profile);
        request.into(CommentHolder.getAvatarView(commentHolder), null);
        // The content is decoded even for disabled comments, but only enabled ones display it.
        if (this.comments.get(i).enabled) {
            CommentHolder.getContentView(commentHolder).setText(content);
            CommentHolder.getContentView(commentHolder).setTextColor(this.context.getResources().getColor(R.color.primary_text));
            // Returning here skips the hidden-comment styling below; both branches set the colour,
            // so a recycled row never keeps the other state's colour.
            return;
        }
        CommentHolder.getContentView(commentHolder).setText(this.context.getResources().getString(R.string.comment_hidden));
        CommentHolder.getContentView(commentHolder).setTextColor(this.context.getResources().getColor(R.color.gray_color));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment, null, false);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; these are set by hand because inflating with
        // a null parent leaves the root without layout params.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CommentHolder(inflate);
    }
}
