/*
 * Requests deletion of one of the user's videos on the server. If a network is available, it shows
 * the adapter's progress dialog titled with the delete string. It then issues an asynchronous GET
 * and passes the response, with the same adapter and position, to DeleteResponseHandler. Without a
 * network it only shows a short toast.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;

import app.service.ApiConfig;
import app.service.AppConfig;

public class MyVideoDeleteClickListener implements View.OnClickListener {
    public final MyVideoAdapter adapter;
    public final int position;

    public MyVideoDeleteClickListener(MyVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.isNetworkAvailable(adapter.activity)) {
            adapter.progressDialog.setTitle(adapter.activity.getResources().getString(R.string.delete));
            // The dialog is made non-cancelable, so the user cannot dismiss it while the request
            // is running.
            adapter.progressDialog.setCancelable(false);
            adapter.progressDialog.show();
            String videoId = adapter.items.get(position).videoId;
            AsyncHttpClient client = new AsyncHttpClient();
            // The URL is the delete endpoint, then the adapter's user id, then the video id, all
            // appended without URL encoding.
            client.get(ApiConfig.deleteVideoUrl + adapter.userId + "&user_video_id=" + videoId, null, new DeleteResponseHandler(adapter, position));
        } else {
            Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
