/*
 * Shows PointHistoryItem entries as rows of type, date and points text, taken straight from each
 * item's getters. HistoryViewHolder finds the row layout's text views once per holder, and each
 * bind fills them. Rows have no click handling and no computed sizes.
 */
package app.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.model.PointHistoryItem;
import app.service.AppConfig;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * The caller's list is kept as given, without a copy. Changes to it show only after the caller
     * notifies this adapter.
     */
    public List<PointHistoryItem> items;

    public HistoryAdapter(Activity activity, List<PointHistoryItem> items) {
        this.activity = activity;
        this.items = items;
        new AppConfig(activity);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and a null list throws here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        HistoryViewHolder.getType(viewHolder).setText(items.get(position).getType());
        HistoryViewHolder.getDate(viewHolder).setText(items.get(position).getDate());
        HistoryViewHolder.getPoints(viewHolder).setText(items.get(position).getPoints());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, so the RecyclerView adds the row to the
        // parent. Its layout params still come from the parent.
        return new HistoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.dhruvaya_history_point_adapter, parent, false));
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public static TextView getType(HistoryViewHolder holder) {
            return holder.type;
        }

        public static TextView getDate(HistoryViewHolder holder) {
            return holder.date;
        }

        public static TextView getPoints(HistoryViewHolder holder) {
            return holder.points;
        }

        public TextView type, date, points;

        public HistoryViewHolder(View view) {
            super(view);
            RelativeLayout layout = view.findViewById(R.id.relativeLayout_history_point_adapter);
            type = view.findViewById(R.id.textView_type_history_point_adapter);
            date = view.findViewById(R.id.textView_date_history_point_adapter);
            points = view.findViewById(R.id.textView_point_history_point_adapter);
        }

    }

}
