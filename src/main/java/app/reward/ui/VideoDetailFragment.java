/*
 * Shows one video's detail screen: onCreateView reads the id, type and list position from its
 * arguments, sizes the views from the screen width and requests the details, whose response goes
 * to VideoDetailResponseHandler. Playback uses an ExoPlayer built in playVideo, and sharing first
 * downloads the video into the external cache with DownloadShareTask, then hands the file to the
 * chosen app. syncVideoLists copies the fetched likes, thumbnail and category back into the shared
 * list the user came from, and records the video in the local database. Helper listener and
 * handler classes reach this fragment's views and state through the static accessors at the end,
 * and EventBus events pause playback or redraw the related list.
 */
package app.reward.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.PlayerView;
import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;

import app.callback.MessageCallback;
import app.callback.ResultCallback;
import app.database.FavoritesDatabase;
import app.model.VideoItem;
import app.service.ApiConfig;
import app.service.AppConfig;
import app.service.PausePlayerEvent;
import app.service.FavouriteToggledEvent;
import app.ui.adapter.RelatedVideosAdapter;
import common.util.ActivityNavigator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

public class VideoDetailFragment extends Fragment {
    public RelativeLayout playerLayout, detailLayout,relatedLayout;
    public TextView titleText, subtitleText, timeText, likeText, viewCountText, noDataText;
    public ProgressBar loadingBar;
    public ImageView thumbnail, playButton, fullscreenButton,facebookButton,instagramButton,whatsappButton,twitterButton, likeButton, moreButton, downloadButton;
    public Button latestButton;
    public PlayerView playerView;
    public Animation bounceAnimation;
    public FavoritesDatabase database;
    public SimpleExoPlayer player;
    public RecyclerView relatedRecycler;
    public ResultCallback itemClickListener;
    public MessageCallback loadCallback;
    public AppConfig settings;
    public ProgressBar playerLoadingBar;
    public View detailView;
    public CardView cardView;
    /**
     * Holds the fetched detail. The sharing, playback, view-count, like and sync methods read only
     * its first entry, so a fetch must have filled it before any of them runs.
     */
    public List<VideoItem> videos;
    public List<VideoItem> relatedVideos;
    public RelatedVideosAdapter relatedAdapter;
    /**
     * Copied from the "id" and "type" arguments. contentType selects which shared list
     * syncVideoLists updates, and the value "notification" hides the latest button.
     */
    public String videoId, contentType;
    /**
     * position is this video's index in the list the user came from; syncVideoLists writes back at
     * that index. screenWidth comes from AppConfig and sizes the media and detail views.
     */
    public int position, screenWidth;
    /**
     * Read and changed only through isFullscreen and setFullscreen below.
     */
    public boolean inFullscreen = false;


    /**
     * Clears whatever items the menu already holds before inflating this screen's own, so items
     * from the host do not show alongside. Search queries typed in its search view go to
     * DetailSearchQueryListener with this fragment.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        menu.clear();
        menuInflater.inflate(R.menu.dhruvaya_scd_menu,menu);
        MenuItem item = menu.findItem(R.id.ic_searchView_scd);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new DetailSearchQueryListener(this));
    }

    /**
     * The upload item pauses playback before the rewarded video is shown. false is returned for
     * every item, upload included, so no selection is reported as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.ic_upload_scd:
                pausePlayer();
                settings.showRewardedVideo("upload");
                break;
        }
        return false;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater lf = LayoutInflater.from(getActivity());
        // Inflate the layout for this fragment
        View view = lf.inflate(R.layout.dhruvaya_scdetail_fragment, container, false);
        // Paired with the unregister call in onDestroyView; keep both so the two stay balanced over
        // the view's life.
        EventBus.getDefault().register(this);
        videos = new ArrayList<>();
        database = new FavoritesDatabase(getActivity());
        bounceAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);

        // settings takes both callbacks in its constructor, so they are built first; screenWidth
        // can only be read once settings exists.
        itemClickListener = new VideoLoadCallback(this);
        loadCallback = new UploadNavigationListener(this);
        settings = new AppConfig(getActivity(),itemClickListener,loadCallback);
        screenWidth = settings.getScreenWidth();
        relatedVideos = new ArrayList<>();

        // The arguments bundle must carry "id", "type" and "position", as OpenDetailListener sets
        // them.
        videoId = getArguments().getString("id");
        contentType = getArguments().getString("type");
        position = getArguments().getInt("position");

        likeButton = view.findViewById(R.id.imageView_like_button_scd);
        latestButton = view.findViewById(R.id.button_latest_scd_fragment);
        detailView = view.findViewById(R.id.view_scd);
        thumbnail = view.findViewById(R.id.imageView_scd);
        playButton = view.findViewById(R.id.imageView_play_scd);
        downloadButton = view.findViewById(R.id.imageView_download_scd);
        titleText = view.findViewById(R.id.textView_title_scd);
        subtitleText = view.findViewById(R.id.textView_subtitle_scd);
        timeText = view.findViewById(R.id.textView_time_scd);
        viewCountText = view.findViewById(R.id.textView_view_scd);
        likeText = view.findViewById(R.id.textView_like_scd);
        noDataText = view.findViewById(R.id.textView_noData_scd_fragment);
        fullscreenButton = view.findViewById(R.id.imageView_fullscreen_scd);
        cardView = view.findViewById(R.id.cardView_scd);
        playerLayout = view.findViewById(R.id.relativeLayout_imageView_player_scd);
        detailLayout = view.findViewById(R.id.relativeLayout_detail_scd);
        relatedLayout = view.findViewById(R.id.relativeLayout_related_scd);
        facebookButton = view.findViewById(R.id.imageView_facebook_scd);
        instagramButton = view.findViewById(R.id.imageView_instagram_scd);
        whatsappButton = view.findViewById(R.id.imageView_whatsapp_scd);
        twitterButton = view.findViewById(R.id.imageView_twitter_scd);
        moreButton = view.findViewById(R.id.imageView_more_scd);


        // The fullscreen button, the player and its loading bar stay hidden until playVideo shows
        // them.
        fullscreenButton.setVisibility(View.GONE);

        fullscreenButton.setOnClickListener(new FullScreenToggleListener(this));

        playerView = view.findViewById(R.id.player_view);
        playerView.setVisibility(View.GONE);

        if (contentType.equals("notification")) {
            latestButton.setVisibility(View.GONE);
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        // Sizes come from the screen width: for 1080 px, thumbnail and player are 1080 x 540, a
        // 2:1 frame, and the detail view is 1080 x 310, since 1080 / 4 + 40 = 310.
        thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth / 2));
        playerView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth / 2));
        detailView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (screenWidth / 4) + 40));
        detailView.startAnimation(animation);
        loadingBar = view.findViewById(R.id.progressbar_scd_fragment);

        playerLoadingBar = view.findViewById(R.id.progressbar_player_scd_fragment);
        playerLoadingBar.setVisibility(View.GONE);
        relatedRecycler = view.findViewById(R.id.recyclerView_scd_fragment);
        relatedRecycler.setHasFixedSize(true);
        // Related videos scroll sideways in one row; fixed size lets the list skip re-measuring
        // itself when items change.
        relatedRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // A logged-in user sends the stored user id and anyone else sends "0". With no network
        // nothing is requested and only a message appears, so videos stays empty.
        if (settings.preferences.getBoolean(settings.loginKey, false)) {
            if (AppConfig.isNetworkAvailable(getActivity())) {
                fetchVideoDetails(videoId, settings.preferences.getString(settings.userIdKey, null));
            } else {
                ActivityNavigator.showMessage(this,R.string.internet_connection,getActivity(),0);
            }
        } else {
            if (AppConfig.isNetworkAvailable(getActivity())) {
                fetchVideoDetails(videoId, "0");
            } else {
                ActivityNavigator.showMessage(this,R.string.internet_connection,getActivity(),0);

            }
        }

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Pauses playback, then checks network, then storage permission, then for a named target
     * whether its app is installed. Only when every check passes does it start a DownloadShareTask
     * with the first video's length field as the URL, its videoId and the target. "all" skips the
     * install check, and an unknown target does nothing.
     */
    public void shareTo(String target){

        pausePlayer();

        if(!AppConfig.isNetworkAvailable(getActivity())){
            ActivityNavigator.showMessage(this,R.string.internet_connection,getActivity(),0);
        }else {
            if (AppConfig.storagePermitted) {

                switch (target){
                    case "whatsapp":
                        if(settings.isWhatsappInstalled(getActivity())) {
                            new DownloadShareTask().execute(new String[]{videos.get(0).length, videos.get(0).videoId, "whatsapp"});
                        }else {
                            ActivityNavigator.showMessage(this,R.string.please_install_whatsapp,getActivity(),0);
                        }
                        break;
                    case "facebook":
                        if(settings.isFacebookInstalled(getActivity())) {
                            new DownloadShareTask().execute(new String[]{videos.get(0).length, videos.get(0).videoId, "facebook"});
                        }else {
                            ActivityNavigator.showMessage(this,R.string.please_install_facebook,getActivity(),0);
                        }
                        break;
                    case "twitter":
                        if(settings.isTwitterInstalled(getActivity())) {
                            new DownloadShareTask().execute(new String[]{videos.get(0).length, videos.get(0).videoId, "twitter"});
                        }else {
                            ActivityNavigator.showMessage(this,R.string.please_install_twitter,getActivity(),0);
                        }
                        break;
                    case "instagram":
                        if(settings.isInstagramInstalled(getActivity())) {
                            new DownloadShareTask().execute(new String[]{videos.get(0).length, videos.get(0).videoId, "instagram"});
                        }else {
                            ActivityNavigator.showMessage(this,R.string.please_install_instagram,getActivity(),0);
                        }
                        break;
                    case "all":
                        new DownloadShareTask().execute(new String[]{videos.get(0).length, videos.get(0).videoId, "all"});
                        break;
                }
            } else {
                ActivityNavigator.showMessage(this,R.string.cannot_use_save_permission,getActivity(),0);
            }
        }
    }

    public void shareToWhatsApp(String path){
        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.setPackage("com.whatsapp");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(intent);
    }

    /**
     * The story intent is started only when resolveActivity finds a handler, so otherwise nothing
     * happens. The result is requested on the activity with code 0, not on this fragment; any
     * exception is shown as a toast of its text.
     */
    public void shareToInstagramStory(File path) {
        try {
            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
            intent.setDataAndType(Uri.fromFile(path), "video/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("content_url", "");

            FragmentActivity activity = getActivity();
            if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                activity.startActivityForResult(intent, 0);
            }

        } catch (Exception e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Takes three strings: URL, video id and target. onPreExecute shows a 0 to 100 progress
     * dialog, doInBackground fills the cache file and sets target and videoFile, and onPostExecute
     * uses those fields to share. The result is null on success and the exception text on failure.
     */
    public class DownloadShareTask extends AsyncTask<String, ProgressDialog,String> {

        /**
         * Created in onPreExecute on the UI thread, before doInBackground reads it to set
         * progress.
         */
        ProgressDialog progressDialog;
        String cacheDirPath;
        /**
         * Stays null until doInBackground builds the path, so the failure path and getVideoFile
         * must allow for null.
         */
        File videoFile;
        String target;

        @Override
        public String doInBackground(String... strings) {
            BufferedInputStream input = null;
            FileOutputStream output = null;
            try {

                URL url = new URL(strings[0]);
                String videoId = strings[1];
                target = strings[2];
                // The name is "file" + id + ".mp4", so id 42 gives file42.mp4; each video has one
                // cache file that later shares reuse.
                cacheDirPath = getActivity().getExternalCacheDir().getAbsolutePath();
                videoFile = new File(cacheDirPath, "file" + videoId + ".mp4");

                // An existing file skips the download and falls through to the final null return,
                // so the cached copy is shared.
                if (!videoFile.exists()) {
                    // This connection is used only to read the content length; the bytes come
                    // through a second stream from url.openStream(). Asking for identity encoding
                    // keeps a compressed transfer from making the length differ from the bytes
                    // read.
                    URLConnection connection = url.openConnection();
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();

                    int fileLength = connection.getContentLength();
                    input = new BufferedInputStream(url.openStream(), 8192);
                    output = new FileOutputStream(videoFile);
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // A server that sends no length (-1) or 0 leaves the bar at 0.
                        if (fileLength > 0) {
                            // total is a long, so total * 100 cannot overflow for large files;
                            // 5,000,000 of 20,000,000 bytes gives 25.
                            progressDialog.setProgress((int) (total * 100 / fileLength));
                            Log.d("progressDialog", String.valueOf((int) (total * 100 / fileLength)));
                        }
                        output.write(data, 0, count);
                    }

                    output.flush();
                    // Streams are closed here on success; the catch block closes them on failure.
                    output.close();
                    input.close();
                    return null;
                }
                Log.d("File_name", videoFile.toString());
            } catch (Exception e) {
                // A failed download is not shared: its streams are closed and its partial file
                // removed, so a later share downloads the video again.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException closeError) {
                    // The partial file is removed below all the same.
                }
                if (videoFile != null) {
                    videoFile.delete();
                }
                return e.toString();
            }

            // A null result means the file is ready. onPostExecute then relies on the target and
            // videoFile fields set above.
            return null;
        }

        /**
         * Runs on the UI thread. The dialog is dismissed first so it closes on both outcomes, and
         * a non-null s shows the failure message and returns before target or videoFile are used.
         */
        @Override
        public void onPostExecute(String s) {
            Log.d("exiqute", "exiqute");
            progressDialog.dismiss();
            if (s != null) {
                ActivityNavigator.showMessage(VideoDetailFragment.this, R.string.download_failed, getActivity(), 0);
                return;
            }
            // target was set in doInBackground; a value matching no case leaves the file
            // downloaded but unshared.
            switch (target){
                case "whatsapp":
                    shareToWhatsApp(videoFile.toString());
                    break;
                case "facebook":
                    // This case and the one after restrict the send intent to one package and
                    // still wrap it in a chooser titled "Share to".
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.setPackage("com.facebook.katana");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoFile.toString())));
                    startActivity(Intent.createChooser(intent, "Share to"));
                break;
                case "instagram":

                    shareToInstagramStory(videoFile);
                    break;
                case "twitter":
                    Intent intent3 = new Intent(Intent.ACTION_SEND);
                    intent3.setType("video/*");
                    intent3.setPackage("com.twitter.android");
                    intent3.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoFile.toString())));
                    startActivity(Intent.createChooser(intent3, "Share to"));
                break;
                case "all":
                     Intent shareIntent =new Intent(Intent.ACTION_SEND);
                     shareIntent.setType("video/*");
                     shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoFile.toString())));
                     startActivity(Intent.createChooser(shareIntent, "Share to"));

                     break;
            }
        }

        /**
         * Runs before doInBackground, so progressDialog exists by the time the download reports
         * progress.
         */
        @Override
        public void onPreExecute() {

            progressDialog = new ProgressDialog(getActivity());

            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            // Back cannot close the dialog; only the cancel button, handled by
            // FileDeleteListener, can.
            progressDialog.setCancelable(false);
            // Matches the percentage computed in doInBackground, where 100 means the whole file.
            progressDialog.setMax(100);
            // The cancel button hands this task to FileDeleteListener.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel_dialog), new FileDeleteListener(this));
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Calls popBackStack as many times as getFragments().size() reports at each pass; each call
     * queues a pop of the top back-stack entry, and the queued pops run after this method returns.
     */
    public void clearBackStack() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        for (int i = 0; i < getActivity().getSupportFragmentManager().getFragments().size(); i++) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Needs a fetched video: the first item's length field is parsed as the media URI. A view is
     * counted only for a logged-in user. Each call builds a new SimpleExoPlayer, binds it to
     * playerView and prepares an ExtractorMediaSource; setPlayWhenReady(true) starts playback once
     * enough is buffered, and PlayerStateListener receives the player's state changes.
     */
    public void playVideo() {
        if (settings.preferences.getBoolean(settings.loginKey, false)) {
            countView(settings.preferences.getString(settings.userIdKey, null));
        }
        fullscreenButton.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.VISIBLE);
        playerLoadingBar.setVisibility(View.VISIBLE);
        player = ExoPlayerFactory.newSimpleInstance(getActivity(), new DefaultTrackSelector());
        playerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), getResources().getString(R.string.app_name)), null);
        DefaultLoadErrorHandlingPolicy bandwidthMeter = new DefaultLoadErrorHandlingPolicy();
        Uri uri = Uri.parse(videos.get(0).length);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        player.prepare(new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null));
        player.setPlayWhenReady(true);
        PlayerStateListener listener = new PlayerStateListener(this);
        // register the player state listener
        player.addListener(listener);

    }

    /**
     * player is null until playVideo runs, so a pause before playback does nothing.
     * setPlayWhenReady(false) pauses without releasing the player, so playback can resume from the
     * same point.
     */
    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Pauses playback when a PausePlayerEvent arrives.
     */
    @Subscribe
    public void getPlay(PausePlayerEvent event) {
        pausePlayer();
    }

    /**
     * Appends the first video's id and the user id to viewCountUrl, for example id 7 and user 3
     * give viewCountUrl + "7&single_user_id=3". The response goes to ViewCountHandler with this
     * fragment.
     */
    public void countView(String userId) {
        String url = ApiConfig.viewCountUrl+videos.get(0).videoId+"&single_user_id="+userId;
        new AsyncHttpClient().get(url,null,new ViewCountHandler(this));
    }

    /**
     * The order differs from countView: the user id follows likeUrl directly and the video id
     * comes after as post_id. The response goes to LikeResponseHandler with this fragment.
     */
    public void toggleLike(String userId) {
        String url = ApiConfig.likeUrl+userId+"&post_id="+videos.get(0).videoId;
        new AsyncHttpClient().get(url,null,new LikeResponseHandler(this));
    }

    /**
     * Redraws the related list on a FavouriteToggledEvent, once its adapter exists.
     */
    @Subscribe
    public void getNotify(FavouriteToggledEvent event) {
        if (relatedAdapter != null) {
            relatedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both lists are cleared before the request, so the response handler adds into empty lists,
     * and loadingBar is shown while it is pending. For id 7 and user "0" the URL is videoViewUrl +
     * "7&user_id=0".
     */
    public void fetchVideoDetails(String videoId, String userId) {
        videos.clear();
        relatedVideos.clear();
        loadingBar.setVisibility(View.VISIBLE);
        String url = ApiConfig.videoViewUrl+videoId+"&user_id="+userId;
        new AsyncHttpClient().get(url,null,new VideoDetailResponseHandler(this));
    }

    /**
     * Only when the fetched id equals the requested one, copies likes, thumbnail and categoryName
     * of the first video into the shared list entry at position, chosen by contentType. "slider"
     * updates only likes in popularVideos, the favorites string updates videoList, and a type
     * matching none of the listed values writes into latestVideos when latestListOpen is set.
     */
    public void syncVideoLists() {
        if (videoId.equals(videos.get(0).videoId)) {
            if (contentType.equals("slider")) {
                ApiConfig.popularVideos.get(position).likes = String.valueOf(videos.get(0).likes);
            }
            if (ActivityNavigator.stringEquals(this, R.string.related_video, contentType)) {
                // An empty shared list is skipped; otherwise position is used as the index
                // directly.
                if (ApiConfig.homeVideos.size() != 0) {
                    ApiConfig.homeVideos.get(position).likes = String.valueOf(videos.get(0).likes);
                    ApiConfig.homeVideos.get(position).thumbnail = videos.get(0).thumbnail;
                    ApiConfig.homeVideos.get(position).categoryName = videos.get(0).categoryName;
                }
            }
            // The category, home, latest and popular screens and "viewPager" all write into
            // userVideos.
            if (ActivityNavigator.stringEquals(this, R.string.category, contentType) || ActivityNavigator.stringEquals(this, R.string.home, contentType) || contentType.equals("viewPager") || ActivityNavigator.stringEquals(this, R.string.latest_videos, contentType) || ActivityNavigator.stringEquals(this, R.string.popular_videos, contentType))
            {
                if (ApiConfig.userVideos.size() != 0) {
                    ApiConfig.userVideos.get(position).likes = String.valueOf(videos.get(0).likes);
                    ApiConfig.userVideos.get(position).thumbnail = videos.get(0).thumbnail;
                    ApiConfig.userVideos.get(position).categoryName = videos.get(0).categoryName;
                }
            }
            if (ActivityNavigator.stringEquals(this, R.string.favorites, contentType)) {
                ApiConfig.videoList.get(position).likes = String.valueOf(videos.get(0).likes);
                ApiConfig.videoList.get(position).thumbnail = videos.get(0).thumbnail;
                ApiConfig.videoList.get(position).categoryName = videos.get(0).categoryName;
            }

            // True only when contentType is none of the types handled above, so each type updates
            // at most one list.
            if ((!contentType.equals("slider")) && (!ActivityNavigator.stringEquals(this, R.string.related_video, contentType)) && (!ActivityNavigator.stringEquals(this, R.string.category, contentType)) && (!ActivityNavigator.stringEquals(this, R.string.home, contentType)) && (!contentType.equals("viewPager")) && (!ActivityNavigator.stringEquals(this, R.string.latest_videos, contentType)) && (!ActivityNavigator.stringEquals(this, R.string.popular_videos, contentType)) && (!ActivityNavigator.stringEquals(this, R.string.favorites, contentType))) {
                // latestListOpen is set by OpenDetailListener, which also fills latestVideos so
                // that position indexes into it.
                if (AppConfig.latestListOpen) {
                    if (ApiConfig.latestVideos != null && ApiConfig.latestVideos.size() != 0) {
                        ApiConfig.latestVideos.get(position).likes = videos.get(0).likes;
                        ApiConfig.latestVideos.get(position).thumbnail = videos.get(0).thumbnail;
                        ApiConfig.latestVideos.get(position).categoryName = videos.get(0).categoryName;
                    }
                }
            }
        }
        // Runs after every fetch, even when the ids differ. saveViews and saveLikes are called
        // only while hasVideo reports the video absent, so an existing row is not rewritten.
        if (!database.hasVideo(videos.get(0).videoId)) {
            database.saveViews(videos.get(0).videoId, String.valueOf(videos.get(0).likes));
            database.saveLikes(videos.get(0).videoId, videos.get(0).thumbnail, videos.get(0).categoryName);
        }
    }

    /**
     * Static accessors used by the listener and handler classes in this package.
     */
    public static List<VideoItem> getVideos(VideoDetailFragment f) { return f.videos; }
    public static List<VideoItem> getRelatedList(VideoDetailFragment f) { return f.relatedVideos; }
    public static AppConfig getSettings(VideoDetailFragment f) { return f.settings; }
    public static FavoritesDatabase getDatabase(VideoDetailFragment f) { return f.database; }
    public static ImageView getLikeButton(VideoDetailFragment f) { return f.likeButton; }
    public static ImageView getDownloadButton(VideoDetailFragment f) { return f.downloadButton; }
    public static ImageView getPlayButton(VideoDetailFragment f) { return f.playButton; }
    public static ImageView getWhatsappButton(VideoDetailFragment f) { return f.whatsappButton; }
    public static ImageView getFacebookButton(VideoDetailFragment f) { return f.facebookButton; }
    public static ImageView getInstagramButton(VideoDetailFragment f) { return f.instagramButton; }
    public static ImageView getTwitterButton(VideoDetailFragment f) { return f.twitterButton; }
    public static ImageView getMoreButton(VideoDetailFragment f) { return f.moreButton; }
    public static ImageView getFullscreenButton(VideoDetailFragment f) { return f.fullscreenButton; }
    public static ImageView getThumbnail(VideoDetailFragment f) { return f.thumbnail; }
    public static Button getLatestButton(VideoDetailFragment f) { return f.latestButton; }
    public static Animation getBounceAnimation(VideoDetailFragment f) { return f.bounceAnimation; }
    public static PlayerView getPlayerView(VideoDetailFragment f) { return f.playerView; }
    public static RelativeLayout getPlayerLayout(VideoDetailFragment f) { return f.playerLayout; }
    public static RelativeLayout getDetailLayout(VideoDetailFragment f) { return f.detailLayout; }
    public static RelativeLayout getRelatedLayout(VideoDetailFragment f) { return f.relatedLayout; }
    public static CardView getCardView(VideoDetailFragment f) { return f.cardView; }
    public static int getScreenWidth(VideoDetailFragment f) { return f.screenWidth; }
    public static boolean isFullscreen(VideoDetailFragment f) { return f.inFullscreen; }
    /**
     * Stores the new flag and returns it, so a caller can set and test it in one expression.
     */
    public static boolean setFullscreen(VideoDetailFragment f, boolean inFullscreen) { f.inFullscreen = inFullscreen; return inFullscreen; }
    // The player's loading bar, shown by playVideo until playback starts.
    public static View getPlayerLoadingBar(VideoDetailFragment f) { return f.playerLoadingBar; }
    public static TextView getNoDataText(VideoDetailFragment f) { return f.noDataText; }
    public static TextView getTitleText(VideoDetailFragment f) { return f.titleText; }
    public static TextView getSubtitleText(VideoDetailFragment f) { return f.subtitleText; }
    public static TextView getTimeText(VideoDetailFragment f) { return f.timeText; }
    public static TextView getViewCountText(VideoDetailFragment f) { return f.viewCountText; }
    public static TextView getLikeText(VideoDetailFragment f) { return f.likeText; }
    /**
     * Stores the adapter and returns it; once set, getNotify redraws the related list on each
     * FavouriteToggledEvent.
     */
    public static RelatedVideosAdapter setRelatedAdapter(VideoDetailFragment f, RelatedVideosAdapter adapter) { f.relatedAdapter = adapter; return adapter; }
    public static RelatedVideosAdapter getRelatedAdapter(VideoDetailFragment f) { return f.relatedAdapter; }
    public static RecyclerView getRelatedRecycler(VideoDetailFragment f) { return f.relatedRecycler; }
    public static ResultCallback getItemClickListener(VideoDetailFragment f) { return f.itemClickListener; }
    public static ProgressBar getLoadingBar(VideoDetailFragment f) { return f.loadingBar; }
    public static String getVideoId(VideoDetailFragment f) { return f.videoId; }
    public static String getContentType(VideoDetailFragment f) { return f.contentType; }
    public static int getPosition(VideoDetailFragment f) { return f.position; }
    /**
     * Returns null until the task's doInBackground has built the file path.
     */
    public static File getVideoFile(DownloadShareTask task) { return task.videoFile; }
}
