/*
 * A ResultCallback that ignores its fragment and every result, for callers that need one but want
 * no action.
 */
package app.reward.ui;

import app.callback.ResultCallback;

public class EmptyResultCallback implements ResultCallback {

    public EmptyResultCallback(PointRecordsFragment pointRecordsFragment) {
        // do nothing
    }

    @Override
    public void onResult(int result, String itemId, String categoryId) {
        // do nothing
    }

}
