/*
 * Handles the reply to the main screen's update request. A successful reply's body text goes to
 * UpdateChecker.checkUpdate together with the activity; any exception it throws is printed and
 * dropped, and a failed request does nothing.
 */
package app.ui.listener;

import com.loopj.android.http.TextHttpResponseHandler;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_MainActivity;

import cz.msebera.android.httpclient.Header;

import app.main.core.update.UpdateChecker;

public class UpdateCheckHandler extends TextHttpResponseHandler {

    /**
     * Passed to UpdateChecker with each successful reply.
     */
    public final Bahubhutaya_MainActivity activity;

    public UpdateCheckHandler(Bahubhutaya_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // A reply with bad or incomplete JSON is printed and dropped, so no dialog appears.
        try {
            // onSuccess runs only for a success status, so an error page never reaches
            // UpdateChecker.
            UpdateChecker.checkUpdate(activity, responseString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request shows no update prompt either.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }
}
