/*
 * Lists the downloaded videos that still exist on external storage. On view creation it sets up
 * the list and starts ScanVideosTask. Before the background work starts, the task reloads the
 * saved downloads from FavoritesDatabase. In the background it walks the Video_Status folder for
 * .mp4 files and keeps only the saved entries that match a file, removing the others from the
 * database. Afterwards it shows either the empty text or a DownloadAdapter over the matches. The
 * task reaches the fragment's fields through the static getters and setters.
 */
package app.reward.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.database.FavoritesDatabase;
import app.model.VideoItem;
import app.service.AppConfig;
import app.ui.adapter.DownloadAdapter;

public class DownloadsFragment extends Fragment {
    public FavoritesDatabase database;
    public DownloadAdapter adapter;
    /**
     * Every .mp4 file found under statusDirPath, appended to by findMp4Files.
     */
    public List<File> videoFiles;
    /**
     * Saved downloads as read from the database; each scan replaces this list rather than
     * appending to it.
     */
    public List<VideoItem> allVideos;
    /**
     * The subset of allVideos whose length string appears in some file path; this is the list the
     * adapter shows.
     */
    public List<VideoItem> matchedVideos;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public String statusDirPath;
    public TextView emptyText;

    public static List getAllVideos(DownloadsFragment fragment) {
        return fragment.allVideos;
    }

    public static RecyclerView getRecyclerView(DownloadsFragment fragment) {
        return fragment.recyclerView;
    }

    public static List getVideoFiles(DownloadsFragment fragment) {
        return fragment.videoFiles;
    }

    public static List getMatchedVideos(DownloadsFragment fragment) {
        return fragment.matchedVideos;
    }

    public static ProgressBar getProgressBar(DownloadsFragment fragment) {
        return fragment.progressBar;
    }

    public static FavoritesDatabase getDatabase(DownloadsFragment fragment) {
        return fragment.database;
    }

    public static String getStatusDirPath(DownloadsFragment fragment) {
        return fragment.statusDirPath;
    }

    public static TextView getEmptyText(DownloadsFragment fragment) {
        return fragment.emptyText;
    }

    public static DownloadAdapter getAdapter(DownloadsFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_category_fragment, viewGroup, false);
        Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.download));
        // The instance is not kept; only its constructor is run.
        new AppConfig(getActivity());
        database = new FavoritesDatabase(getActivity());
        videoFiles = new ArrayList<>();
        allVideos = new ArrayList<>();
        matchedVideos = new ArrayList<>();
        statusDirPath = Environment.getExternalStorageDirectory() + "/Video_Status/";
        progressBar = view.findViewById(R.id.progressbar_category);
        emptyText = view.findViewById(R.id.textView_category);
        recyclerView = view.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Hidden here and shown again by the task's onPreExecute, so the bar is visible only while
        // a scan runs.
        progressBar.setVisibility(View.GONE);
        // A new scan runs every time the view is created, and each scan clears the lists first.
        new ScanVideosTask().execute();
        return view;
    }

    class ScanVideosTask extends AsyncTask<String, Integer, String> {
        public ScanVideosTask() {
        }

        @Override
        public String doInBackground(String... strings) {
            DownloadsFragment.findVideos(DownloadsFragment.this, new File(DownloadsFragment.getStatusDirPath(DownloadsFragment.this)));
            // Filtering has to come after the walk, because it reads the videoFiles list that the
            // walk has just filled.
            DownloadsFragment.filterMatchedVideos(DownloadsFragment.this, DownloadsFragment.getVideoFiles(DownloadsFragment.this));
            return null;
        }

        @Override
        public void onPostExecute(String value) {
            // Runs on the UI thread after the background work, so it is safe to touch views here.
            if (DownloadsFragment.getMatchedVideos(DownloadsFragment.this).size() == 0) {
                DownloadsFragment.getEmptyText(DownloadsFragment.this).setVisibility(View.VISIBLE);
            } else {
                DownloadsFragment.getEmptyText(DownloadsFragment.this).setVisibility(View.GONE);
                DownloadsFragment.setAdapter(DownloadsFragment.this, new DownloadAdapter(DownloadsFragment.this.getActivity(), DownloadsFragment.getMatchedVideos(DownloadsFragment.this)));
                DownloadsFragment.getRecyclerView(DownloadsFragment.this).setAdapter(DownloadsFragment.getAdapter(DownloadsFragment.this));
            }
            DownloadsFragment.getProgressBar(DownloadsFragment.this).setVisibility(View.GONE);
            super.onPostExecute(value);
        }

        @Override
        public void onPreExecute() {
            DownloadsFragment.getProgressBar(DownloadsFragment.this).setVisibility(View.VISIBLE);
            // allVideos is cleared and then replaced by the database list below, so this clear
            // only empties the previous list object.
            DownloadsFragment.getAllVideos(DownloadsFragment.this).clear();
            DownloadsFragment.getVideoFiles(DownloadsFragment.this).clear();
            DownloadsFragment.getMatchedVideos(DownloadsFragment.this).clear();
            // The database is read here on the UI thread, before the background walk starts.
            DownloadsFragment.setAllVideos(DownloadsFragment.this, DownloadsFragment.getDatabase(DownloadsFragment.this).getDownloadedVideos());
            super.onPreExecute();
        }
    }

    public static List setAllVideos(DownloadsFragment fragment, List videos) {
        fragment.allVideos = videos;
        return videos;
    }

    // Keeps saved videos found among the files; entries without a match are deleted when any file was scanned.
    public static List filterMatchedVideos(DownloadsFragment fragment, List videoFiles) {
        // Each saved entry is tested against the files in order. For example, with files a.mp4 and
        // b.mp4, an entry matching b is kept at j=1. An entry matching neither reaches j=1, the
        // last index, and is deleted. The inner loop breaks on the first match, so each entry is
        // added to matchedVideos at most once.
        for (int i = 0; i < fragment.allVideos.size(); i++) {
            int j = 0;
            while (true) {
                if (j < videoFiles.size()) {
                    // The test is a substring check of the entry's length field against the file's
                    // full path.
                    if (videoFiles.get(j).toString().contains(fragment.allVideos.get(i).length)) {
                        fragment.matchedVideos.add(fragment.allVideos.get(i));
                        break;
                    } else if (j == videoFiles.size() - 1) {
                        fragment.database.deleteDownload(fragment.allVideos.get(i).videoId);
                    }
                    j = j + 1;
                } else {
                    break;
                }
            }
        }
        return fragment.matchedVideos;
    }

    public static List findVideos(DownloadsFragment fragment, File file) {
        return fragment.findMp4Files(file);
    }

    public static DownloadAdapter setAdapter(DownloadsFragment fragment, DownloadAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    /**
     * Breadth-first walk using a queue: directories have their children queued, and files ending
     * in .mp4 are appended to videoFiles. Results add to the existing list, which onPreExecute
     * clears before each scan.
     */
    public final List<File> findMp4Files(File rootDir) {
        try {
            Queue<File> fileQueue = new LinkedList<>();
            fileQueue.addAll(Arrays.asList(rootDir.listFiles()));
            while (!fileQueue.isEmpty()) {
                File file = fileQueue.remove();
                if (file.isDirectory()) {
                    fileQueue.addAll(Arrays.asList(file.listFiles()));
                } else if (file.getName().endsWith(".mp4")) {
                    videoFiles.add(file);
                }
            }
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
        return videoFiles;
    }
}
