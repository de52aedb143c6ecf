/*
 * Robolectric tests for the downloads list of the rewards app. Each test starts the main activity
 * through RewardListsHost.start, which clears the session and the local database. It then either
 * drives a download from the video detail screen or writes rows straight into FavoritesDatabase.
 * Robolectric only records a started service, so the test builds Dhruvaya_DownloadService itself
 * from the recorded intent and polls until the static AppConfig.downloadFinished flag turns true.
 * DownloadsFragment is then put into the main container, and its adapter, rows and database are
 * checked.
 */
package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;
import static app.reward.ui.RewardListsHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_VideoPlayer;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.database.FavoritesDatabase;
import app.model.VideoItem;
import app.service.AppConfig;
import app.ui.adapter.HomeItemClickListener;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RewardDownloadsTest {

    @Test
    public void downloadThenTheDownloadsListShowsPlaysAndDeletesIt() {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        // Taps row 0 of the latest list. The detail fragment loads its video asynchronously, so
        // the wait covers both a one-video list and the related adapter.
        new HomeItemClickListener(RewardListsHost.home(activity).latestAdapter, 0).onClick(null);
        assertTrue(idle(() -> top(activity, VideoDetailFragment.class) != null && top(activity, VideoDetailFragment.class).videos != null
                && top(activity, VideoDetailFragment.class).videos.size() == 1 && top(activity, VideoDetailFragment.class).relatedAdapter != null));
        VideoDetailFragment detail = top(activity, VideoDetailFragment.class);
        String title = detail.videos.get(0).description;

        detail.downloadButton.performClick();
        // The click only records a service start; nothing runs until the service is built below.
        Intent started = shadowOf(activity).getNextStartedService();
        assertNotNull(started);
        // The static flag is still false before the service runs, so the later wait cannot pass on
        // a value left from earlier.
        assertFalse(AppConfig.downloadFinished);
        // Runs onCreate and then onStartCommand with start id 1, using the extras the detail
        // screen put into the intent.
        Robolectric.buildService(Dhruvaya_DownloadService.class, started).create().startCommand(0, 1);
        // The target file is download_dir joined with file_name, both read from the recorded
        // intent.
        File file = new File(started.getStringExtra("download_dir"), started.getStringExtra("file_name"));
        // The url of the first downloaded row holds the thumbnail path, and that row already
        // exists at this point.
        File thumbnail = new File(new FavoritesDatabase(activity).getDownloadedVideos().get(0).url);
        // The video file and its thumbnail must both be non-empty, not just flagged as finished.
        assertTrue(idle(() -> AppConfig.downloadFinished && file.length() > 0 && thumbnail.length() > 0));
        assertTrue(file.getParentFile().getPath().endsWith("Video_Status"));

        // commitNow puts the downloads list in place synchronously, but its adapter still appears
        // later.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, new DownloadsFragment()).commitNow();
        DownloadsFragment downloads = top(activity, DownloadsFragment.class);
        assertTrue(idle(() -> downloads.adapter != null));
        assertEquals(1, downloads.adapter.getItemCount());
        // Binds row 0 by hand, so the check does not depend on the RecyclerView having laid it
        // out.
        View row = RewardListsHost.bind(downloads.adapter, 0).itemView;
        assertEquals(title, ((android.widget.TextView) row.findViewById(R.id.textView_title_download_adapter)).getText().toString());

        // Tapping the thumbnail area plays the local file, and the intent carries the file path as
        // Video_url.
        row.findViewById(R.id.relativeLayout_imageView_download_adapter).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dhruvaya_VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(file.getPath(), play.getStringExtra("Video_url"));
        Dhruvaya_VideoPlayer player = Robolectric.buildActivity(Dhruvaya_VideoPlayer.class, play).setup().get();
        // The wait passes once the player hides its progress bar.
        assertTrue(idle(() -> player.progressBar.getVisibility() == View.GONE));

        // Delete must remove the adapter row, the video file, its thumbnail and the database row,
        // all checked straight away without idling.
        row.findViewById(R.id.imageView_delete_download_adapter).performClick();
        assertEquals(0, downloads.adapter.getItemCount());
        assertFalse(file.exists());
        assertFalse(thumbnail.exists());
        assertEquals(0, downloads.database.getDownloadedVideos().size());
    }

    @Test
    public void aDownloadThatCannotBeWrittenEndsAndStopsTheService() throws Exception {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        // A plain file named taken sits at this path, so using it as a directory makes writing the
        // download fail.
        File notADir = new File(activity.getCacheDir(), "taken");
        notADir.createNewFile();
        Intent intent = new Intent(activity, Dhruvaya_DownloadService.class).putExtra("download_url", StandIn.base() + "media/clip.mp4")
                .putExtra("download_dir", notADir.getPath() + "/").putExtra("file_name", "video1.mp4").putExtra("thumbnail_url", StandIn.base() + "media/v1.png");
        // Set by hand because the flag is static and an earlier test may have left it true.
        AppConfig.downloadFinished = false;
        Dhruvaya_DownloadService service = Robolectric.buildService(Dhruvaya_DownloadService.class, intent).create().startCommand(0, 1).get();
        // Even when the write fails, the service must raise the flag and stop itself.
        assertTrue(idle(() -> AppConfig.downloadFinished && shadowOf(service).isStoppedBySelf()));
    }

    @Test
    public void aDownloadRowWhoseFileIsGoneIsDropped() throws Exception {
        Dhruvaya_MainActivity activity = RewardListsHost.start(false);
        // Uses the Video_Status folder under external storage, the same folder the download test
        // checks.
        File dir = new File(Environment.getExternalStorageDirectory(), "Video_Status");
        dir.mkdirs();
        File kept = new File(dir, "video3.mp4");
        try (FileOutputStream out = new FileOutputStream(kept)) {
            out.write(new byte[]{1, 2, 3});
        }
        FavoritesDatabase database = new FavoritesDatabase(activity);
        // Row 3 points at a file that exists with three bytes; row 4 points at video4.mp4, which
        // is never created.
        database.addDownload(new VideoItem("3", "2", "Street drums", kept.getPath(), "", null, null, null, null, "Music", null));
        database.addDownload(new VideoItem("4", "2", "Morning raga", new File(dir, "video4.mp4").getPath(), "", null, null, null, null, "Music", null));

        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, new DownloadsFragment()).commitNow();
        DownloadsFragment downloads = top(activity, DownloadsFragment.class);
        assertTrue(idle(() -> downloads.adapter != null));
        // Opening the list drops the row whose file is missing, both from the adapter and from the
        // database.
        assertEquals(1, downloads.adapter.getItemCount());
        assertEquals("3", downloads.database.getDownloadedVideos().get(0).videoId);
        assertEquals(1, downloads.database.getDownloadedVideos().size());
    }
}
