/*
 * Handles a dialog click by deleting the task's video file when one exists, then dismissing the
 * dialog and cancelling the task, in that order.
 */
package app.reward.ui;

import android.content.DialogInterface;

public class FileDeleteListener implements DialogInterface.OnClickListener {

    public final VideoDetailFragment.DownloadShareTask task;

    public FileDeleteListener(VideoDetailFragment.DownloadShareTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (VideoDetailFragment.getVideoFile(task) != null) {
            VideoDetailFragment.getVideoFile(task).delete();
        }
        dialog.dismiss();
        task.cancel(true);
    }
}
