/*
 * Tests the upload screen from start to end under Robolectric. Each test opens the screen, fills
 * the form through the screen's own picker intents and spinner, and then checks what the form
 * accepts or refuses. The private helpers build files of a set size in the app cache, register a
 * fake duration for them, and feed them back as picker results. The first test runs the upload
 * service by hand, then checks that the result reaches the user's list, where deleting a row
 * shrinks both the list and the server's count. The static AppConfig flags persist between
 * activities, so tests set or reset them before relying on them.
 */
package app.reward.ui;

import static app.reward.ui.RewardListsHost.idle;
import static app.reward.ui.RewardListsHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_Login;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_UploadActivity;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_UploadService;
import com.nguyenhoanglam.imagepicker.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.IOException;
import java.util.ArrayList;

import app.service.AppConfig;
import app.ui.adapter.MyVideoAdapter;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RewardUploadTest {

    /** The upload screen with its categories loaded; the session prefs are left as they are. */
    private static Dhruvaya_UploadActivity openUpload() {
        // uploadEnabled is static and outlives any one activity. The upload test below shows that
        // a click drops it to false until the service finishes, so each open starts with it true.
        AppConfig.uploadEnabled = true;
        Dhruvaya_UploadActivity upload = Robolectric.buildActivity(Dhruvaya_UploadActivity.class).setup().get();
        // Categories arrive after setup. idle is asserted true, so the test waits until the
        // spinner has an adapter before any selection is made.
        assertTrue(idle(() -> upload.categorySpinner.getAdapter() != null));
        return upload;
    }

    /**
     * Creates or overwrites a cache file of exactly the given length without writing its contents,
     * so large sizes cost no real data.
     */
    private static File file(String name, long bytes) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // setLength fixes the size, and try-with-resources closes the handle before the file is
        // handed to the screen.
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.setLength(bytes);
        }
        return f;
    }

    /** Picks a video through the screen's own picker intent; durationMs is what the file reports. */
    private static File pickVideo(Dhruvaya_UploadActivity upload, String name, long bytes, long durationMs) throws IOException {
        File video = file(name, bytes);
        // The retriever shadow stores the duration as a string under the file's path, e.g. 12000
        // becomes "12000". The screen then reads that value back when the file is picked.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        pickVideo(upload, Uri.fromFile(video));
        return video;
    }

    /**
     * Goes through the real click path so the test also checks the intent the screen starts, not
     * just its result handling.
     */
    private static void pickVideo(Dhruvaya_UploadActivity upload, Uri uri) {
        upload.selectVideoLabel.performClick();
        Intent picker = shadowOf(upload).getNextStartedActivity();
        // The picker must ask for mp4 video. Any other type fails the test before a result is
        // sent.
        assertEquals("video/mp4", picker.getType());
        // receiveResult delivers the chosen uri to the activity as if the picker had returned it
        // with RESULT_OK.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static void pickImage(Dhruvaya_UploadActivity upload) throws IOException {
        upload.selectImageLabel.performClick();
        Intent picker = shadowOf(upload).getNextStartedActivity();
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, "thumb.png", file("thumb.png", 64).getPath()));
        // The result carries one Image under "selectedImages", pointing at a real 64-byte cache
        // file.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", images));
    }

    /**
     * Setting the selection alone is not enough, because the chosen id is applied through the
     * spinner's listener. The wait holds until both the position and categoryId match the category
     * at that index.
     */
    private static void selectCategory(Dhruvaya_UploadActivity upload, int position) {
        upload.categorySpinner.setSelection(position);
        assertTrue(idle(() -> upload.categorySpinner.getSelectedItemPosition() == position && upload.categoryId != null
                && upload.categoryId.equals(upload.categories.get(position).categoryId)));
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void uploadReachesTheServerAndAppearsInMyUploadsWhereDeleteRemovesIt() throws IOException {
        // start(true) gives a signed-in session. The guest test below clears the session and is
        // sent to login instead.
        Dhruvaya_MainActivity main = RewardListsHost.start(true);
        Dhruvaya_UploadActivity upload = openUpload();
        assertEquals(4, upload.categories.size());
        upload.titleEditText.setText("My new clip");
        pickImage(upload);
        selectCategory(upload, 2);
        File video = pickVideo(upload, "clip.mp4", 2048, 12000);
        assertEquals(video.getPath(), upload.videoPath);
        // A duration of 12000 ms is shown as whole minutes and seconds: 12 seconds gives "00:12".
        assertEquals("00:12", upload.videoDuration);

        upload.uploadButton.performClick();
        // The flag drops to false as soon as the upload click goes through, before any service has
        // run.
        assertFalse(AppConfig.uploadEnabled);
        Intent start = shadowOf(upload).getNextStartedService();
        assertEquals("com.myupload.action.START", start.getAction());
        // The start intent carries the signed-in user's id, here "1".
        assertEquals("1", start.getStringExtra("user_id"));
        // Robolectric does not run started services by itself. The captured intent is fed to a
        // service built by hand, with flags 0 and start id 1.
        Robolectric.buildService(Dhruvaya_UploadService.class, start).create().startCommand(0, 1);
        // The flag returns to true only after the service has finished, and only then is the form
        // reset.
        assertTrue(idle(() -> AppConfig.uploadEnabled));
        assertEquals("", upload.titleEditText.getText().toString());
        assertEquals(text(R.string.no_file_selected_video), upload.selectedVideoLabel.getText().toString());

        // The user's list, newest first, shows the upload once the server has stored it.
        MyUploadFragment mine = openMyUploads(main);
        // The server may not list the upload at once. The list is reopened up to 20 times until
        // the newest row is the new clip.
        for (int tries = 0; tries < 20 && !"My new clip".equals(mine.items.get(0).description); tries++) {
            mine = openMyUploads(main);
        }
        assertEquals("My new clip", mine.items.get(0).description);
        // The count label reads 5 once the new upload is listed.
        assertEquals("5", mine.textView_count.getText().toString());

        // Delete the second row: that row goes, here and on the server.
        String deletedId = mine.items.get(1).videoId;
        // bind creates and binds a holder for row 1, so its delete icon can be clicked like a real
        // tap.
        RewardListsHost.bind(mine.adapter, 1).itemView.findViewById(R.id.imageView_delete_my_video_adapter).performClick();
        // mine is reassigned in the loop above, so the lambda needs this effectively final copy.
        MyUploadFragment shown = mine;
        assertTrue(idle(() -> shown.items.size() == 4));
        for (int i = 0; i < 4; i++) {
            assertFalse(deletedId.equals(shown.items.get(i).videoId));
        }
        // A freshly opened fragment reloads from the server. Its count of 4 shows the delete
        // reached the server and did not only change local rows.
        MyVideoAdapter other = openMyUploads(main).adapter;
        assertEquals("4", top(main, MyUploadFragment.class).textView_count.getText().toString());

        // Each list hides its own loading row, not the one created last.
        View footer = RewardListsHost.bind(shown.adapter, 4).itemView;
        RewardListsHost.bind(other, 4);
        shown.adapter.hideLoading();
        assertEquals(View.GONE, footer.findViewById(R.id.progressBar).getVisibility());
    }

    /** Opens my uploads as the drawer does and waits for its first page. */
    private static MyUploadFragment openMyUploads(Dhruvaya_MainActivity main) {
        // commitNow performs the replace at once, so top can find the new fragment right away.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_main, new MyUploadFragment()).commitNow();
        MyUploadFragment mine = top(main, MyUploadFragment.class);
        // The adapter is set only after the first page has loaded.
        assertTrue(idle(() -> mine.adapter != null));
        return mine;
    }

    @Test
    public void formChecksRunInOrderAndAGuestIsSentToLogin() throws IOException {
        // Resets shared state, and the cleared "reward_session" prefs leave no signed-in user for
        // this test.
        StandIn.fresh();
        RuntimeEnvironment.getApplication().getSharedPreferences("reward_session", Context.MODE_PRIVATE).edit().clear().commit();
        Dhruvaya_UploadActivity upload = openUpload();

        upload.uploadButton.performClick();
        // The title is checked first, and its message appears as the field's error rather than a
        // toast.
        assertEquals(text(R.string.please_enter_title), upload.titleEditText.getError().toString());

        upload.titleEditText.setText("Title");
        upload.uploadButton.performClick();
        // Once a title is set, the next missing piece (the image) is reported by toast. Each later
        // step fills one gap and exposes the next.
        assertEquals(text(R.string.please_select_image), ShadowToast.getTextOfLatestToast());

        pickImage(upload);
        upload.uploadButton.performClick();
        assertEquals(text(R.string.please_select_category), ShadowToast.getTextOfLatestToast());

        selectCategory(upload, 1);
        upload.uploadButton.performClick();
        assertEquals(text(R.string.please_select_video), ShadowToast.getTextOfLatestToast());

        pickVideo(upload, "ok.mp4", 1024, 20000);
        upload.uploadButton.performClick();
        // With every field valid, a guest is sent to Dhruvaya_Login and the flag is raised. The
        // picked video is kept for the next try.
        assertTrue(AppConfig.loginRequested);
        assertEquals(Dhruvaya_Login.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(upload.videoPath);
        // loginRequested is static, so it is cleared here to keep it from affecting later
        // assertions.
        AppConfig.loginRequested = false;

        // Offline no category list loads; the form still asks for a category.
        shadowOf(upload.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Built directly rather than through openUpload, because that helper waits for categories
        // that never arrive offline.
        Dhruvaya_UploadActivity offline = Robolectric.buildActivity(Dhruvaya_UploadActivity.class).setup().get();
        offline.titleEditText.setText("Title");
        pickImage(offline);
        offline.uploadButton.performClick();
        assertEquals(text(R.string.please_select_category), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoChecksRejectWrongTypeTooLargeAndTooLong() throws IOException {
        StandIn.fresh();
        Dhruvaya_UploadActivity upload = openUpload();

        // The .avi name is refused even with a valid size and duration, and videoPath is reset to
        // empty.
        pickVideo(upload, "clip.avi", 1024, 10000);
        assertEquals("", upload.videoPath);
        assertEquals(text(R.string.file_type), upload.selectedVideoLabel.getText().toString());

        // A media row without a file path is refused as the wrong type.
        Uri row = Uri.parse("content://files.example/video/7");
        // The cursor reports a row whose every column reads null, so the content uri yields no
        // file path.
        shadowOf(upload.getContentResolver()).setCursor(row, new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return null;
            }
        });
        pickVideo(upload, row);
        assertEquals("", upload.videoPath);
        assertEquals(text(R.string.file_type), upload.selectedVideoLabel.getText().toString());

        // 6 * 1048576 = 6291456 bytes, which is refused with the size message.
        pickVideo(upload, "big.mp4", 6 * 1048576, 10000);
        assertEquals("", upload.videoPath);
        assertEquals(text(R.string.file_size), upload.selectedVideoLabel.getText().toString());
        // 3L << 30 = 3221225472 bytes, more than Integer.MAX_VALUE, which is also refused. The
        // file is deleted at once to free the cache.
        File huge = pickVideo(upload, "huge.mp4", 3L << 30, 10000);
        huge.delete();
        assertEquals("", upload.videoPath);
        assertEquals(text(R.string.file_size), upload.selectedVideoLabel.getText().toString());

        // The whole length is held against the limit of 30 seconds: 0:45 and 2:05 are refused.
        pickVideo(upload, "long.mp4", 1024, 45000);
        assertEquals("", upload.videoPath);
        assertEquals(text(R.string.file_size_duration), upload.selectedVideoLabel.getText().toString());
        pickVideo(upload, "longer.mp4", 1024, 125000);
        assertEquals("", upload.videoPath);
        assertEquals(text(R.string.file_size_duration), upload.selectedVideoLabel.getText().toString());

        // 30000 ms is exactly 30 seconds and is accepted, so the limit includes its bound. The
        // label then shows the path.
        File ok = pickVideo(upload, "short.mp4", 1024, 30000);
        assertEquals(ok.getPath(), upload.videoPath);
        assertEquals(ok.getPath(), upload.selectedVideoLabel.getText().toString());
    }
}
