/*
 * Binds each PointRecord to a row from a single layout, so every position uses a
 * RewardPointViewHolder. A row shows an image loaded with Picasso, a title, a date, a time and a
 * points value. The title comes from the record's name unless that name is empty, in which case
 * the record's title is shown and the launcher icon is used as a placeholder while the image
 * loads. Holder views are looked up once at inflation and read back through static getters during
 * binding.
 */
package app.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.model.PointRecord;
import app.service.AppConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Shows reward-point history, one row per PointRecord with no footer row.
 */
public class RewardPointAdapter extends RecyclerView.Adapter {

    public List<PointRecord> items;
    public Activity activity;

    public RewardPointAdapter(Activity activity, List<PointRecord> items) {
        this.activity = activity;
        this.items = items;
        new AppConfig(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return new RewardPointViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_reward_point_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates RewardPointViewHolder instances.
        final RewardPointViewHolder viewHolder = (RewardPointViewHolder) holder;

        // getName() must not be null here, since equals is called on it. A record with name ""
        // shows its title with a placeholder image; one with a non-empty name shows that name and
        // loads the image without a placeholder.
        if (items.get(position).getName().equals("")) {

            RequestCreator request = Picasso.with(activity).load(items.get(position).getImage());
            request.placeholder(R.mipmap.ic_launcher);
            request.into(RewardPointViewHolder.getThumbnail(viewHolder), null);
            RewardPointViewHolder.getTitle(viewHolder).setText(items.get(position).getTitle());
        } else {
            Picasso.with(activity)
                    .load(items.get(position).getImage())
                    .into(RewardPointViewHolder.getThumbnail(viewHolder), null);
            RewardPointViewHolder.getTitle(viewHolder).setText(items.get(position).getName());
        }
        RewardPointViewHolder.getDate(viewHolder).setText(items.get(position).getDate());
        // time is read as a field directly, while the other values come from getters.
        RewardPointViewHolder.getTime(viewHolder).setText(items.get(position).time);
        RewardPointViewHolder.getPoints(viewHolder).setText(items.get(position).getPoints());
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all.
        return items.size();
    }

    /**
     * Caches the circular image and four text views of a row, looked up once when the row is
     * inflated.
     */
    public static class RewardPointViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView thumbnail;
        public TextView title, date, time, points;

        public RewardPointViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageView_reward_point_adapter);
            title = itemView.findViewById(R.id.textView_title_reward_point_adapter);
            date = itemView.findViewById(R.id.textView_date_reward_point_adapter);
            time = itemView.findViewById(R.id.textView_time_reward_point_adapter);
            points = itemView.findViewById(R.id.textView_point_reward_point_adapter);
        }

        public static CircleImageView getThumbnail(RewardPointViewHolder mViewHolder) {
            return mViewHolder.thumbnail;
        }

        public static TextView getTitle(RewardPointViewHolder mViewHolder) {
            return mViewHolder.title;
        }

        public static TextView getDate(RewardPointViewHolder mViewHolder) {
            return mViewHolder.date;
        }

        public static TextView getTime(RewardPointViewHolder mViewHolder) {
            return mViewHolder.time;
        }

        public static TextView getPoints(RewardPointViewHolder mViewHolder) {
            return mViewHolder.points;
        }
    }

}
