/*
 * Binds RedeemRequest entries to rows that show points, date text, price and a pending or approved
 * status badge. The list is kept by reference, so changes made by the caller show only after a
 * notify call on this adapter. Each row's click goes to a RewardPointClickListener built with this
 * adapter and the row position. helper is an AppConfig built from the activity and the given
 * result callback.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.ResultCallback;
import app.model.RedeemRequest;
import app.service.ApiConfig;
import app.service.AppConfig;

import java.util.List;

public class PointHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<RedeemRequest> points;
    public AppConfig helper;

    public PointHistoryAdapter(Activity activity, List<RedeemRequest> points, ResultCallback resultCallback, String action) {
        this.activity = activity;
        this.points = points;
        helper = new AppConfig(activity, resultCallback);
    }

    /**
     * The holder looks up its views once per inflated row, so binding reuses them instead of
     * searching again.
     */
    public class PointViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root, statusLayout;
        public TextView pointView, dateView, priceView, statusView;

        public PointViewHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_rm_adapter);
            statusLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_status_rm_adapter);
            pointView = (TextView) itemView.findViewById(R.id.textView_point_rm_adapter);
            dateView = (TextView) itemView.findViewById(R.id.textView_date_rm_adapter);
            priceView = (TextView) itemView.findViewById(R.id.textView_price_rm_adapter);
            statusView = (TextView) itemView.findViewById(R.id.textView_status_rm_adapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent supplies the layout params, while attachToRoot stays false because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.dhruvaya_user_rm_adapter, parent, false);
        return new PointViewHolder(v);
    }

    /**
     * Text is built by concatenation, hence the suppression. The points label gets the user_point
     * prefix, the date view shows source, and the price comes from getLink. The holder cast holds
     * because only PointViewHolder is ever created.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PointViewHolder)holder).pointView.setText(activity.getResources().getString(R.string.user_point) + " " + points.get(position).label);
        ((PointViewHolder)holder).dateView.setText(points.get(position).source);
        // The currency suffix is added only while ApiConfig.appSettings is set; otherwise the
        // price shows on its own.
        if (ApiConfig.appSettings != null) {
            ((PointViewHolder)holder).priceView.setText(points.get(position).getLink() + " " + ApiConfig.appSettings.getRedeemCurrency());
        } else {
            ((PointViewHolder)holder).priceView.setText(points.get(position).getLink());
        }
        // extra equal to "0" means pending and any other value means approved; equals is called on
        // extra, so it must not be null.
        if (points.get(position).extra.equals("0")) {
            ((PointViewHolder)holder).statusView.setText(activity.getResources().getString(R.string.pending));
            ((PointViewHolder)holder).statusLayout.setBackground(activity.getResources().getDrawable(R.drawable.dhruvaya_button_background));
        } else {
            ((PointViewHolder)holder).statusView.setText(activity.getResources().getString(R.string.approve));
            ((PointViewHolder)holder).statusLayout.setBackground(activity.getResources().getDrawable(R.drawable.dhruvaya_approve_background));
        }
        // On KitKat and older, padding of 15dp by 8dp is set in pixels, where adding 0.5 rounds to
        // nearest: at density 2.0, 15*2+0.5 gives 30 and 8*2+0.5 gives 16.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            final float scale = activity.getResources().getDisplayMetrics().density;
            int pixels = (int) (15 * scale + 0.5f);
            int pixels2 = (int) (8 * scale + 0.5f);
            ((PointViewHolder)holder).statusLayout.setPadding(pixels, pixels2, pixels, pixels2);
        }
        ((PointViewHolder)holder).root.setOnClickListener(new RewardPointClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the shared list.
        return points.size();
    }
}
