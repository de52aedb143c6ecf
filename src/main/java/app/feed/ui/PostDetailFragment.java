/*
 * Shows the detail screen for one post: the post's data comes in through the fragment arguments,
 * fills the header, the reaction counts and the comment section, and sets up one listener or
 * callback object per control, each handed this fragment. The chosen reaction is stored in
 * AppPrefs under "reaction_" plus the post id, and highlightReaction restores it on every view
 * creation. Favourites and downloads are stored as whole lists of Post records, which are
 * reloaded, rebuilt and saved on each change. Sharing runs through DownloadTask, which saves the
 * media file to external storage, records it, reports it to the server and then picks a share
 * target from a package-name string. The static accessors at the end expose fields and views to
 * the listener and callback classes.
 */
package app.feed.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.like.LikeButton;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_MyAppy;
import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_PermissionActivity;
import com.milaria.pqwoireinxozlwonmc.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.category.ui.CommentAdapter;
import app.main.core.model.Comment;
import app.main.core.model.Post;
import app.main.core.storage.AppPrefs;
import app.main.core.storage.DownloadStorage;
import app.main.core.storage.FavoriteStorage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class PostDetailFragment extends android.support.v4.app.Fragment {

    /**
     * Player instance that the lifecycle methods release through releasePlayer; null means there
     * is nothing to release.
     */
    public com.google.android.exoplayer2.SimpleExoPlayer player;
    /**
     * Inflated once in onCreateView; every view lookup below goes through it, so it must be set
     * before any of them run.
     */
    public View rootView;
    /**
     * Created in onCreateView and passed as the transfer listener of the HTTP data source factory
     * built there.
     */
    public com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter;
    public CardView commentsCard;
    public EditText commentInput;
    /**
     * The post fields from here down are copied from the fragment arguments in onCreateView.
     * toggleFavourite and saveVideoEntry later copy them again into new Post records.
     */
    public String thumbnailUrl;
    public String title;
    public String videoUrl;
    public String imageUrl;
    public String extension;
    public String type;
    /**
     * Path from the "local" argument; onPostExecute shares this file when no downloaded path is
     * set.
     */
    public String localPath;
    /**
     * Assigned only as the last step of DownloadTask.doInBackground, so it stays unchanged if any
     * earlier step throws; onPostExecute branches on whether it is null.
     */
    public String downloadedPath;
    public String userName;
    public String tags;
    /**
     * Per-screen AppPrefs instance; highlightReaction writes the selected reaction through it.
     */
    public AppPrefs preferences;
    public String userImage;
    /**
     * Id of the post's author; compared with the signed-in user's id to hide the follow button and
     * sent to the follow requests.
     */
    public int userId;
    /**
     * Post id, used as the key for favourites, saved downloads, the stored reaction and the
     * downloaded file name.
     */
    public int videoId;
    public int downloads;
    public String createdDate;
    public boolean commentsEnabled;
    /**
     * Boxed flag set by setLoading and read by isDownloading; it starts false so unboxing it
     * before any download cannot fail.
     */
    public Boolean loading = false;
    public Button followButton;
    public boolean review;
    public TextView progressText;
    public ProgressBar downloadProgress;
    public ProgressBar commentListProgress;
    public ProgressBar commentAddProgress;
    public ImageView commentAddButton;
    public ImageView commentBoxClose;
    /**
     * Shown in two text views in onCreateView and copied into stored Post records;
     * setCommentsCount changes only this field, not the views.
     */
    public int commentsCount = 0;
    public RelativeLayout progressLayout;
    public RelativeLayout commentSectionLayout;
    public RelativeLayout dialogTopLayout;
    public LinearLayoutManager layoutManager;
    public TextView titleText;
    public TextView userNameText;
    public TextView likeCountText;
    public TextView loveCountText;
    public TextView angryCountText;
    public TextView sadCountText;
    public TextView hahaCountText;
    public TextView woowCountText;
    public TextView wallpaperCommentsCount;
    public TextView commentCountText;

    public LinearLayout reactionsLoadingLayout;

    public ImageView videoImage;
    public ImageView loadingImage;

    public LikeButton likeButton;
    public LikeButton loveButton;
    public LikeButton hahaButton;
    public LikeButton woowButton;
    public LikeButton sadButton;
    public LikeButton angryButton;

    public LikeButton downloadButton;
    public LikeButton facebookButton;
    public LikeButton whatsappButton;
    public LikeButton instagramButton;
    public LikeButton twitterButton;
    public LikeButton messengerButton;
    public LikeButton snapchatButton;
    public LikeButton hikeButton;
    public LikeButton favouriteButton;
    public LikeButton shareButton;
    public LikeButton commentGifButton;

    /**
     * Reaction totals from the arguments, shown through formatCount. The static setters change
     * them without touching the matching text views.
     */
    public int likeCount;
    public int loveCount;
    public int angryCount;
    public int sadCount;
    public int hahaCount;
    public int woowCount;

    public CircleImageView userAvatar;
    /**
     * The same list instance is given to CommentAdapter, so items added here appear in the
     * RecyclerView once the adapter is notified.
     */
    public ArrayList<Comment> comments = new ArrayList<>();
    public RecyclerView commentsRecycler;
    public CommentAdapter commentAdapter;
    public ImageView emptyCommentImage;

    public PostDetailFragment() {
    }

    /**
     * Thresholds for formatCount, one per power of 1000 from 10^3 to 10^18. floorEntry picks the
     * largest key not above the value, so every long from 1000 up to Long.MAX_VALUE (about 9.2 ×
     * 10^18, shown with "E") finds an entry.
     */
    public static final NavigableMap<Long, String> unitSuffixes = new TreeMap<>();
    static {
        unitSuffixes.put(1_000L, "k");
        unitSuffixes.put(1_000_000L, "M");
        unitSuffixes.put(1_000_000_000L, "G");
        unitSuffixes.put(1_000_000_000_000L, "T");
        unitSuffixes.put(1_000_000_000_000_000L, "P");
        unitSuffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * The permission check runs first, before any view exists. It may start the permission screen
     * and finish the host activity, but the rest of this method still runs and returns the
     * inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        checkStoragePermission();
        ApiClient.getClient().create(ApiService.class).getLanguages().enqueue(new NoOpLanguagesCallback(this));

        rootView = layoutInflater.inflate(R.layout.fragment_video, viewGroup, false);

        // The arguments bundle must be present or the first getString throws. An absent key gives
        // 0 from getInt, false from getBoolean and null from getString, so a missing "title"
        // leaves the title text empty.
        Bundle arg = this.getArguments();
        String from = arg.getString("from");
        videoId = arg.getInt("id");
        localPath = arg.getString("local");
        title = arg.getString("title");
        thumbnailUrl = arg.getString("thumbnail");
        userId = arg.getInt("userid");
        userName = arg.getString("user");
        userImage = arg.getString("userimage");
        type = arg.getString("type");
        videoUrl = arg.getString("video");
        imageUrl = arg.getString("image");
        extension = arg.getString("extension");
        commentsEnabled = arg.getBoolean("comment");
        downloads = arg.getInt("downloads");
        tags = arg.getString("tags");
        review = arg.getBoolean("review");
        commentsCount = arg.getInt("comments");
        createdDate = arg.getString("created");

        // Reaction totals are read as plain ints; an absent key counts as 0.
        woowCount = arg.getInt("woow");
        likeCount = arg.getInt("like");
        loveCount = arg.getInt("love");
        angryCount = arg.getInt("angry");
        sadCount = arg.getInt("sad");
        hahaCount = arg.getInt("haha");

        Context appContext = this.getActivity().getApplicationContext();
        this.preferences = new AppPrefs(appContext);

        preferences.getString("LANGUAGE_DEFAULT");

        // Each ID must exist in the fragment_video layout. findViewById returns null for a missing
        // one, and the first call on that view then throws.
        videoImage = (ImageView) this.rootView.findViewById(R.id.image_view_video_fragement_video);
        loadingImage = (ImageView) this.rootView.findViewById(R.id.image_view_load_video_item);
        RelativeLayout videoRelativeLayout = (RelativeLayout) this.rootView.findViewById(R.id.relative_layout_fragement_video_thum);
        reactionsLoadingLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_reactions_loading);
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.exo_controller);
        downloadButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_download_fragement_video));
        facebookButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_facebook_fragement_video));
        instagramButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_instagram_fragement_video));
        downloadProgress = (ProgressBar) this.rootView.findViewById(R.id.progress_bar_fragement_video);
        progressText = (TextView) this.rootView.findViewById(R.id.text_view_progress_fragement_video);
        progressLayout = (RelativeLayout) this.rootView.findViewById(R.id.relative_layout_progress_fragement_video);
        angryButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_angry_fragement_video));
        likeButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_like_fragement_video));
        loveButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_love_fragement_video));
        sadButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_sad_fragement_video));
        woowButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_woow_fragement_video));
        hahaButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_haha_fragement_video));
        sadCountText = (TextView) this.rootView.findViewById(R.id.text_view_sad_fragement_video);
        angryCountText = (TextView) this.rootView.findViewById(R.id.text_view_angry_fragement_video);
        hahaCountText = (TextView) this.rootView.findViewById(R.id.text_view_haha_fragement_video);
        loveCountText = (TextView) this.rootView.findViewById(R.id.text_view_love_fragement_video);
        likeCountText = (TextView) this.rootView.findViewById(R.id.text_view_like_fragement_video);
        woowCountText = (TextView) this.rootView.findViewById(R.id.text_view_woow_fragement_video);
        commentBoxClose = (ImageView) this.rootView.findViewById(R.id.image_view_comment_box_close);
        commentCountText = (TextView) this.rootView.findViewById(R.id.text_view_comment_box_count);
        ScrollView mainScroll = (ScrollView) this.rootView.findViewById(R.id.scroll_view_main);
        RelativeLayout mainLayout = (RelativeLayout) this.rootView.findViewById(R.id.relative_layout_main);
        whatsappButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_whatsapp_fragement_video));
        messengerButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_messenger_fragement_video));
        twitterButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_twitter_fragement_video));
        snapchatButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_snapshat_fragement_video));
        hikeButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_hike_fragement_video));
        favouriteButton = ((LikeButton) this.rootView.findViewById(R.id.like_button_fav_fragement_video));
        shareButton = ((LikeButton) this.rootView.findViewById(R.id.like_botton_share_fragement_video));
        userNameText = ((TextView) this.rootView.findViewById(R.id.text_view_fragement_video_name_user));
        titleText = (TextView) this.rootView.findViewById(R.id.text_view_fragement_video_title);
        userAvatar = (CircleImageView) this.rootView.findViewById(R.id.circle_image_view_fragement_video_user);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        wallpaperCommentsCount = (TextView) this.rootView.findViewById(R.id.text_view_wallpaper_comments_count);

        commentSectionLayout = (RelativeLayout) this.rootView.findViewById(R.id.relative_layout_comment_section);
        commentInput = (EditText) this.rootView.findViewById(R.id.edit_text_comment_add);
        commentAddProgress = (ProgressBar) this.rootView.findViewById(R.id.progress_bar_comment_add);
        commentListProgress = (ProgressBar) this.rootView.findViewById(R.id.progress_bar_comment_list);
        commentAddButton = (ImageView) this.rootView.findViewById(R.id.image_button_comment_add);
        commentsRecycler = (RecyclerView) this.rootView.findViewById(R.id.recycle_view_comment);

        // The adapter holds the comments field itself, not a copy; setHasFixedSize tells the
        // RecyclerView that item changes never resize it.
        commentAdapter = new CommentAdapter(comments, this.getActivity().getApplication());
        commentsRecycler.setHasFixedSize(true);
        commentsRecycler.setAdapter(commentAdapter);
        commentsRecycler.setLayoutManager(layoutManager);
        emptyCommentImage = (ImageView) this.rootView.findViewById(R.id.imageView_empty_comment);
        commentGifButton = ((LikeButton) this.rootView.findViewById(R.id.like_botton_comment_activity_gif));
        commentsCard = (CardView) rootView.findViewById(R.id.card_view_wallpaper_comments);

        // Starts disabled; only hasCommentText, called from the text watcher, enables it, so an
        // empty box cannot be sent.
        commentAddButton.setEnabled(false);

        followButton = (Button) this.rootView.findViewById(R.id.button_follow_user_activity);

        dialogTopLayout = (RelativeLayout) this.rootView.findViewById(R.id.relative_layout_dialog_top);

        // Decides the favourite button's initial state by scanning the stored favourites for an
        // entry with this post id. A null list counts as empty, and the loop keeps scanning after
        // a match, so duplicate entries do no harm.
        Context context = this.getActivity().getApplicationContext();
        FavoriteStorage favoriteStorage = new FavoriteStorage(context);
        List<Post> favouriteList = favoriteStorage.loadFavorites();

        if (favouriteList == null) {
            favouriteList = new ArrayList<Post>();
        }

        Boolean isFavourite = false;
        for (int i = 0; i < favouriteList.size(); i++) {
            if (favouriteList.get(i).postId.equals(videoId)) {
                isFavourite = true;
            }
        }

        if (isFavourite == true) {
            favouriteButton.setLiked(true);
        } else {
            favouriteButton.setLiked(false);
        }

        this.bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        Context playerContext = this.getActivity().getApplicationContext();
        String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this.getActivity().getApplicationContext(), "mediaPlayerSample");
        new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(userAgent, (com.google.android.exoplayer2.upstream.TransferListener) this.bandwidthMeter);
        playerContext.getApplicationContext();

        ImageView imageView2 = (ImageView) this.rootView.findViewById(R.id.exo_controller);

        // Every listener gets this fragment and works on its fields through the static accessors
        // below.
        this.loadingImage.setOnClickListener(new VideoOpenListener(this));
        this.likeButton.setOnLikeListener(new LikeReactionListener(this));
        this.loveButton.setOnLikeListener(new LoveReactionListener(this));
        this.woowButton.setOnLikeListener(new WoowReactionListener(this));
        this.angryButton.setOnLikeListener(new AngryReactionListener(this));
        this.sadButton.setOnLikeListener(new SadReactionListener(this));
        this.hahaButton.setOnLikeListener(new HahaReactionListener(this));
        this.commentBoxClose.setOnClickListener(new CommentsToggleClickListener(this));
        this.followButton.setOnClickListener(new FollowClickListener(this));
        this.dialogTopLayout.setOnClickListener(new PlaceholderClickListener(this));
        this.whatsappButton.setOnAnimationEndListener(new WhatsAppShareListener(this));
        this.whatsappButton.setOnAnimationEndListener(new WhatsAppShareFallbackListener(this));
        this.messengerButton.setOnAnimationEndListener(new MessengerShareListener(this));
        this.facebookButton.setOnAnimationEndListener(new FacebookShareListener(this));
        this.instagramButton.setOnAnimationEndListener(new InstagramShareListener(this));
        this.twitterButton.setOnAnimationEndListener(new TwitterShareListener(this));
        this.shareButton.setOnAnimationEndListener(new AllAppsShareListener(this));
        this.downloadButton.setOnAnimationEndListener(new DownloadShareListener(this));
        this.hikeButton.setOnAnimationEndListener(new HikeShareListener(this));
        this.snapchatButton.setOnAnimationEndListener(new SnapchatShareListener(this));
        // The favourite button uses a like listener, not an animation-end listener; its initial
        // liked state was set from storage above.
        this.favouriteButton.setOnLikeListener(new FavouriteToggleListener(this));

        this.commentAddButton.setOnClickListener(new CommentSendClickListener(this));
        // The watcher gets the EditText itself so that afterTextChanged can check the view's id
        // before it reacts.
        this.commentInput.addTextChangedListener(new CommentTextWatcher(this.commentInput));
        this.commentGifButton.setOnLikeListener(new PlayStoreLinkListener(this));

        // Picasso loads the thumbnail and the avatar in the background; a transparent drawable
        // stands in for the thumbnail, and the profile drawable for the avatar, while loading or
        // on error.
        com.squareup.picasso.RequestCreator thumbnailRequest = com.squareup.picasso.Picasso.with(this.getActivity().getApplicationContext()).load(thumbnailUrl);
        thumbnailRequest.placeholder(R.drawable.bg_transparant);
        thumbnailRequest.error(R.drawable.bg_transparant);
        thumbnailRequest.into(videoImage, null);
        com.squareup.picasso.RequestCreator avatarRequest = com.squareup.picasso.Picasso.with(this.getActivity().getApplicationContext()).load(userImage);
        avatarRequest.placeholder(R.drawable.profile);
        avatarRequest.error(R.drawable.profile);
        avatarRequest.into(userAvatar, null);
        titleText.setText(title);
        userNameText.setText(userName);
        wallpaperCommentsCount.setText("" + commentsCount);
        if (commentsEnabled) {
            commentSectionLayout.setVisibility(View.VISIBLE);
        } else {
            commentSectionLayout.setVisibility(View.GONE);
        }
        wallpaperCommentsCount.setText("" + commentsCount);
        // Builds text such as "12 " followed by the localized comments string, from the count in
        // the arguments.
        commentCountText.setText(commentsCount + " " + this.getActivity().getResources().getString(R.string.comments));
        if (commentsEnabled) {
            commentSectionLayout.setVisibility(View.VISIBLE);
        } else {
            commentSectionLayout.setVisibility(View.GONE);
        }
        // Counts are shortened for display, so 1500 likes show as "1.5k".
        likeCountText.setText(this.formatCount(likeCount));
        loveCountText.setText(this.formatCount(loveCount));
        angryCountText.setText(this.formatCount(angryCount));
        hahaCountText.setText(this.formatCount(hahaCount));
        woowCountText.setText(this.formatCount(woowCount));
        sadCountText.setText(this.formatCount(sadCount));
        // Being signed in means the "LOGGED" preference equals exactly "TRUE". Then the follow
        // button is disabled until the follow check answers, and "ID_USER" must parse as an int or
        // parseInt throws NumberFormatException.
        Context prefsContext = this.getActivity().getApplicationContext();
        AppPrefs signInPrefs = new AppPrefs(prefsContext);
        // -1 marks a viewer who is not signed in; it is sent unchanged to checkFollow in that
        // case.
        int viewerId = -1;
        int authorId = this.userId;
        String loggedKey = "LOGGED";
        if (signInPrefs.getString(loggedKey).toString().equals("TRUE")) {
            followButton.setEnabled(false);
            viewerId = Integer.parseInt(signInPrefs.getString("ID_USER"));
        }

        // The follow button is hidden on the logged-in user's own posts.
        if (viewerId == authorId) {
            followButton.setVisibility(View.GONE);
        }
        // FollowCheckCallback receives the server's answer for this author and viewer pair.
        ApiClient.getClient().create(ApiService.class).checkFollow(authorId, viewerId).enqueue(new FollowCheckCallback(this));

        // Restores the stored reaction for this post. highlightReaction clears all six marks, then
        // marks the stored one and writes the same value back to the same key.
        String currentReaction = this.preferences.getString("reaction_" + this.videoId);
        this.highlightReaction(currentReaction);

        return rootView;
    }

    /**
     * Posts the typed comment only when signed in; otherwise it does nothing. The text is UTF-8
     * encoded and then Base64 encoded with the DEFAULT flags, which add a line break at the end,
     * so "hi" is sent as "aGk=" plus a newline. The send button is swapped for a spinner, and
     * PostCommentCallback handles the reply.
     */
    public void uploadComment() {
        String idUserString;
        String encodedComment;
        AppPrefs appPrefs = new AppPrefs(this.getActivity().getApplicationContext());
        if (appPrefs.getString("LOGGED").toString().equals("TRUE")) {
            idUserString = appPrefs.getString("ID_USER").toString();
            try {
                encodedComment = Base64.encodeToString(this.commentInput.getText().toString().getBytes("UTF-8"), Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                // On the exception path the raw text is sent unencoded in place of the Base64
                // form.
                e.printStackTrace();
                encodedComment = this.commentInput.getText().toString();
            }

            this.commentAddProgress.setVisibility(View.VISIBLE);
            this.commentAddButton.setVisibility(View.GONE);

            ApiClient.getClient().create(ApiService.class).addComment(idUserString, videoId, encodedComment).enqueue(new PostCommentCallback(this));
        }
    }

    /**
     * Only afterTextChanged does anything: it reruns the blank check on every edit, so the send
     * button follows the current contents.
     */
    private class CommentTextWatcher implements TextWatcher {
        public View watchedView;

        private CommentTextWatcher(View watchedView) {
            this.watchedView = watchedView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (watchedView.getId() == R.id.edit_text_comment_add) {
                PostDetailFragment.this.hasCommentText();
            }
        }
    }

    // Enables the send button only when the comment is not blank
    public boolean hasCommentText() {
        // trim makes a box holding only spaces count as empty, so "   " keeps the button disabled.
        boolean empty = this.commentInput.getText().toString().trim().isEmpty();
        commentAddButton.setEnabled(!empty);
        return !empty;
    }

    /**
     * Downloads one media file on a worker thread and then shares or announces it on the UI
     * thread. execute takes five values in order: URL string, base file name, extension, an
     * Integer, and the target package string that onPostExecute turns into a share action.
     */
    class DownloadTask extends AsyncTask {
        public String packageName;
        /**
         * Cleared by onCancelled.
         */
        public boolean running = true;
        /**
         * Starts at a value no real percentage can take, so the first published value always
         * differs and updates the UI.
         */
        public String lastProgress = "-100";

        public DownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            setLoading(true);
        }

        /**
         * Every exception, including a bad cast of a parameter or an I/O failure, is caught and
         * dropped here; onPostExecute then sees whichever downloadedPath was set before.
         */
        @Override
        public Object doInBackground(Object[] params) {
            String fileName;
            try {
                URL url = new URL((String) params[0]);
                fileName = String.valueOf(params[1]);
                String fileExtension = String.valueOf(params[2]);
                ((Integer) params[3]).intValue();
                this.packageName = (String) params[4];
                URLConnection connection = url.openConnection();
                // Asks for an unencoded body so the reported content length matches the bytes
                // written; both the reuse check and the percentage depend on that match.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.connect();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream(), 8192);
                // The folder lies on shared external storage, which is why writing needs the
                // WRITE_EXTERNAL_STORAGE check done in checkStoragePermission.
                String dirPath = Environment.getExternalStorageDirectory().toString() + "/StatusVideos/";
                File file = new File(dirPath);
                // mkdirs also creates any missing parent folders.
                if (!file.exists() || !file.isDirectory()) {
                    File dir = new File(dirPath);
                    dir.mkdirs();
                    dir.mkdir();
                }
                // The file name is the base name with '/' turned into '_' (a '/' would be read as
                // a folder), then "_", the post id and the extension, so "a/b", 42 and "mp4" give
                // "a_b_42.mp4". An existing file with that name is reused and not downloaded
                // again when it has the reported content length; a shorter one, left by an
                // interrupted download, is downloaded again. The same expression is rebuilt four
                // more times below, and all copies must stay identical.
                File target = new File(dirPath + fileName.replace("/", "_") + "_" + videoId + "." + fileExtension);
                if (!target.exists() || target.length() != connection.getContentLength()) {
                    FileOutputStream fileOutputStream = new FileOutputStream(dirPath + fileName.replace("/", "_") + "_" + videoId + "." + fileExtension);
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        // total is a long so 100 * total cannot overflow: for a 30,000,000-byte
                        // file, 100 × 30,000,000 = 3,000,000,000 already exceeds Integer.MAX_VALUE
                        // (2,147,483,647).
                        total += read;
                        // Percent done as an integer string, so 512000 of 1024000 bytes gives
                        // "50". An unknown length (-1) or a length of 0 publishes no percentage.
                        if (connection.getContentLength() > 0) {
                            publishProgress(new String[]{"" + (int) ((100 * total) / connection.getContentLength())});
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                // The stream is closed on both paths, including when an existing file was reused
                // and nothing was read.
                bufferedInputStream.close();
                // Adds the file to the media store so galleries and share targets can see it;
                // DownloadTaskScanListener gets the scan result.
                MediaScannerConnection.scanFile(PostDetailFragment.this.getActivity().getApplicationContext(), new String[]{dirPath + fileName.replace("/", "_") + "_" + videoId + "." + fileExtension}, null, new DownloadTaskScanListener(this));
                // From API 19 a scan broadcast is sent for this single file; older releases get a
                // media-mounted broadcast for the whole external storage root.
                if (Build.VERSION.SDK_INT >= 19) {
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(new File(dirPath + fileName.replace("/", "_") + "_" + videoId + "." + fileExtension)));
                    PostDetailFragment.this.getActivity().sendBroadcast(intent);
                } else {
                    PostDetailFragment.this.getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                // Set only after the file, the scan and the broadcast all succeeded, so a failure
                // at any earlier step leaves the earlier value.
                PostDetailFragment.this.downloadedPath = dirPath + fileName.replace("/", "_") + "_" + videoId + "." + fileExtension;
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            this.running = false;
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            String[] progress = (String[]) values;
            try {
                if (!progress[0].equals(this.lastProgress)) {
                    this.lastProgress = progress[0];
                    setLoading(true);
                    setDownloadProgress(Integer.parseInt(progress[0]));
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPostExecute(Object result) {
            setLoading(false);
            if (PostDetailFragment.this.downloadedPath != null) {
                reportDownload(videoId);
                saveVideoEntry(PostDetailFragment.this.downloadedPath);
                String targetPackage = this.packageName;
                // Maps the chosen target package to a share action
                int action = 1;
                // A package string not listed below keeps the initial 1, so it gets the same share
                // as the second case. Only the "com.android.download" value does not share; it
                // shows the saved-file toast.
                switch (targetPackage) {
                    case "com.whatsapp":
                        action = 0;
                        break;
                    case "com.facebook.katana":
                        action = 1;
                        break;
                    case "com.facebook.orca":
                        action = 2;
                        break;
                    case "com.instagram.android":
                        action = 3;
                        break;
                    case "com.android.all":
                        action = 4;
                        break;
                    case "com.twitter.android":
                        action = 5;
                        break;
                    case "com.snapchat.android":
                        action = 6;
                        break;
                    case "com.bsb.hike":
                        action = 7;
                        break;
                    case "com.android.download":
                        action = 8;
                        break;
                    default:
                        break;
                }
                switch (action) {
                    case 0:
                        shareToWhatsapp(PostDetailFragment.this.downloadedPath);
                        return;
                    case 1:
                        shareToFacebook(PostDetailFragment.this.downloadedPath);
                        return;
                    case 2:
                        shareToMessenger(PostDetailFragment.this.downloadedPath);
                        return;
                    case 3:
                        shareToInstagram(PostDetailFragment.this.downloadedPath);
                        return;
                    case 4:
                        shareToChooser(PostDetailFragment.this.downloadedPath);
                        return;
                    case 5:
                        shareToTwitter(PostDetailFragment.this.downloadedPath);
                        return;
                    case 6:
                        shareToSnapchat(PostDetailFragment.this.downloadedPath);
                        return;
                    case 7:
                        shareToHike(PostDetailFragment.this.downloadedPath);
                        return;
                    case 8:
                        showDownloadedToast();
                        return;
                    default:
                        return;
                }
            } else if (PostDetailFragment.this.localPath != null) {
                String targetPackage2 = this.packageName;
                int action2 = 1;
                switch (targetPackage2) {
                    case "com.whatsapp":
                        action2 = 0;
                        break;
                    case "com.facebook.katana":
                        action2 = 1;
                        break;
                    case "com.facebook.orca":
                        action2 = 2;
                        break;
                    case "com.instagram.android":
                        action2 = 3;
                        break;
                    case "com.android.all":
                        action2 = 4;
                        break;
                    case "com.twitter.android":
                        action2 = 5;
                        break;
                    case "com.snapchat.android":
                        action2 = 6;
                        break;
                    case "com.bsb.hike":
                        action2 = 7;
                        break;
                    case "com.android.download":
                        action2 = 8;
                        break;
                    default:
                        break;
                }
                switch (action2) {
                    case 0:
                        shareToWhatsapp(PostDetailFragment.this.localPath);
                        return;
                    case 1:
                        shareToFacebook(PostDetailFragment.this.localPath);
                        return;
                    case 2:
                        shareToMessenger(PostDetailFragment.this.localPath);
                        return;
                    case 3:
                        shareToInstagram(PostDetailFragment.this.localPath);
                        return;
                    case 4:
                        shareToChooser(PostDetailFragment.this.localPath);
                        return;
                    case 5:
                        shareToTwitter(PostDetailFragment.this.localPath);
                        return;
                    case 6:
                        shareToSnapchat(PostDetailFragment.this.localPath);
                        return;
                    case 7:
                        shareToHike(PostDetailFragment.this.localPath);
                        return;
                    case 8:
                        showDownloadedToast();
                        return;
                    default:
                        return;
                }
            } else {
                // The toast uses the application instance; any exception, such as getResources on
                // a fragment that is no longer attached, is swallowed.
                try {
                    es.dmoral.toasty.Toasty.error(Bahubhutaya_MyAppy.getInstance(), PostDetailFragment.this.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT, true).show();
                } catch (Exception e) {
                }
            }
        }

        /**
         * Wraps the file in a content URI whose authority is the app's package name plus
         * ".provider". That authority must match the provider declared in the manifest, and the
         * file must lie under one of its configured paths. The MIME type comes from the post's
         * type field, and a chooser lets the user pick any app that accepts it.
         */
        public void shareToChooser(String path) {
            Uri uri = FileProvider.getUriForFile(PostDetailFragment.this.getActivity(), PostDetailFragment.this.getActivity().getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", PostDetailFragment.this.getResources().getString(R.string.download_more_from_link));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(PostDetailFragment.this.type);
            // Lets the receiving app read the content URI; without it the target cannot open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                PostDetailFragment.this.startActivity(Intent.createChooser(intent, PostDetailFragment.this.getResources().getString(R.string.share_via) + " " + PostDetailFragment.this.getResources().getString(R.string.app_name)), null);
            } catch (ActivityNotFoundException e) {
                es.dmoral.toasty.Toasty.error(PostDetailFragment.this.getActivity().getApplicationContext(), PostDetailFragment.this.getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Same content URI and extras as the chooser share, but setPackage limits the intent to
         * one app. If that app is missing, startActivity throws ActivityNotFoundException and a
         * not-installed toast is shown.
         */
        public void shareToWhatsapp(String path) {
            Uri uri = FileProvider.getUriForFile(PostDetailFragment.this.getActivity(), PostDetailFragment.this.getActivity().getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.whatsapp");
            intent.putExtra("android.intent.extra.TEXT", PostDetailFragment.this.getResources().getString(R.string.download_more_from_link));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(PostDetailFragment.this.type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                PostDetailFragment.this.startActivity(intent, null);
            } catch (ActivityNotFoundException e) {
                es.dmoral.toasty.Toasty.error(PostDetailFragment.this.getActivity().getApplicationContext(), PostDetailFragment.this.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Same targeted share as above; only the package and the not-installed message differ.
         */
        public void shareToMessenger(String path) {
            Uri uri = FileProvider.getUriForFile(PostDetailFragment.this.getActivity(), PostDetailFragment.this.getActivity().getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.facebook.orca");
            intent.putExtra("android.intent.extra.TEXT", PostDetailFragment.this.getResources().getString(R.string.download_more_from_link));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(PostDetailFragment.this.type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                PostDetailFragment.this.startActivity(intent, null);
            } catch (ActivityNotFoundException e) {
                es.dmoral.toasty.Toasty.error(PostDetailFragment.this.getActivity().getApplicationContext(), PostDetailFragment.this.getResources().getString(R.string.messenger_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Same targeted share pattern, with its own package and not-installed message.
         */
        public void shareToFacebook(String path) {
            Uri uri = FileProvider.getUriForFile(PostDetailFragment.this.getActivity(), PostDetailFragment.this.getActivity().getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.facebook.katana");
            intent.putExtra("android.intent.extra.TEXT", PostDetailFragment.this.getResources().getString(R.string.download_more_from_link));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(PostDetailFragment.this.type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                PostDetailFragment.this.startActivity(intent, null);
            } catch (ActivityNotFoundException e) {
                es.dmoral.toasty.Toasty.error(PostDetailFragment.this.getActivity().getApplicationContext(), PostDetailFragment.this.getResources().getString(R.string.facebook_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Same targeted share pattern, with its own package and not-installed message.
         */
        public void shareToInstagram(String path) {
            Uri uri = FileProvider.getUriForFile(PostDetailFragment.this.getActivity(), PostDetailFragment.this.getActivity().getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.instagram.android");
            intent.putExtra("android.intent.extra.TEXT", PostDetailFragment.this.getResources().getString(R.string.download_more_from_link));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(PostDetailFragment.this.type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                PostDetailFragment.this.startActivity(intent, null);
            } catch (ActivityNotFoundException e) {
                es.dmoral.toasty.Toasty.error(PostDetailFragment.this.getActivity().getApplicationContext(), PostDetailFragment.this.getResources().getString(R.string.instagram_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Same targeted share pattern, with its own package and not-installed message.
         */
        public void shareToTwitter(String path) {
            Uri uri = FileProvider.getUriForFile(PostDetailFragment.this.getActivity(), PostDetailFragment.this.getActivity().getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.twitter.android");
            intent.putExtra("android.intent.extra.TEXT", PostDetailFragment.this.getResources().getString(R.string.download_more_from_link));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(PostDetailFragment.this.type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                PostDetailFragment.this.startActivity(intent, null);
            } catch (ActivityNotFoundException e) {
                es.dmoral.toasty.Toasty.error(PostDetailFragment.this.getActivity().getApplicationContext(), PostDetailFragment.this.getResources().getString(R.string.twitter_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Used for the download-only action; the file is already saved and recorded when this
         * shows.
         */
        public final void showDownloadedToast() {
            es.dmoral.toasty.Toasty.success(PostDetailFragment.this.getActivity().getApplicationContext(), PostDetailFragment.this.getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
        }

        /**
         * Same targeted share pattern, with its own package and not-installed message.
         */
        public void shareToHike(String path) {
            Uri uri = FileProvider.getUriForFile(PostDetailFragment.this.getActivity(), PostDetailFragment.this.getActivity().getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.bsb.hike");
            intent.putExtra("android.intent.extra.TEXT", PostDetailFragment.this.getResources().getString(R.string.download_more_from_link));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(PostDetailFragment.this.type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                PostDetailFragment.this.startActivity(intent, null);
            } catch (ActivityNotFoundException e) {
                es.dmoral.toasty.Toasty.error(PostDetailFragment.this.getActivity().getApplicationContext(), PostDetailFragment.this.getResources().getString(R.string.hike_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Same targeted share pattern, with its own package and not-installed message.
         */
        public void shareToSnapchat(String path) {
            Uri uri = FileProvider.getUriForFile(PostDetailFragment.this.getActivity(), PostDetailFragment.this.getActivity().getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.snapchat.android");
            intent.putExtra("android.intent.extra.TEXT", PostDetailFragment.this.getResources().getString(R.string.download_more_from_link));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(PostDetailFragment.this.type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                PostDetailFragment.this.startActivity(intent, null);
            } catch (ActivityNotFoundException e) {
                es.dmoral.toasty.Toasty.error(PostDetailFragment.this.getActivity().getApplicationContext(), PostDetailFragment.this.getResources().getString(R.string.snapchat_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }
    }

    /**
     * Acts only on API 23 and above, where storage access is granted at runtime. When write access
     * is missing, both branches do the same thing: open Bahubhutaya_PermissionActivity with the
     * custom transition and finish the host activity. Being called from onCreateView and onResume
     * means each return to the screen checks again.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), Manifest.permission.READ_CONTACTS)) {
                    Intent intent = new Intent(this.getActivity().getApplicationContext(), Bahubhutaya_PermissionActivity.class);
                    PostDetailFragment.this.startActivity(intent, null);
                    PostDetailFragment.this.getActivity().overridePendingTransition(R.anim.bahubhutaya_enter, R.anim.bahubhutaya_exit);
                    PostDetailFragment.this.getActivity().finish();
                    return;
                }
                Intent intent2 = new Intent(this.getActivity().getApplicationContext(), Bahubhutaya_PermissionActivity.class);
                PostDetailFragment.this.startActivity(intent2, null);
                this.getActivity().overridePendingTransition(R.anim.bahubhutaya_enter, R.anim.bahubhutaya_exit);
                this.getActivity().finish();
            }
        }
    }

    /**
     * Flips this post's favourite state in storage. If any stored entry has this id, the list is
     * saved again without every such entry; otherwise a copy with a new Post built from the fields
     * added at the end is saved. The button state is not changed here.
     */
    public void toggleFavourite() {
        Context context = this.getActivity().getApplicationContext();
        FavoriteStorage favoriteStorage = new FavoriteStorage(context);
        List<Post> favouriteList = favoriteStorage.loadFavorites();
        Boolean isFavourite = false;

        if (favouriteList == null) {
            favouriteList = new ArrayList<Post>();
        }
        for (int i = 0; i < favouriteList.size(); i++) {
            if (favouriteList.get(i).postId.equals(videoId)) {
                isFavourite = true;
            }
        }
        if (isFavourite) {
            List<Post> newFavouriteList = new ArrayList<Post>();
            for (int i = 0; i < favouriteList.size(); i++) {
                if (!favouriteList.get(i).postId.equals(videoId)) {
                    newFavouriteList.add(favouriteList.get(i));
                }
            }
            favoriteStorage.saveFavorites(newFavouriteList);
        } else {
            List<Post> newFavouriteList = new ArrayList<Post>();
            for (int i = 0; i < favouriteList.size(); i++) {
                newFavouriteList.add(favouriteList.get(i));
            }
            Post post = new Post();
            post.postId = videoId;
            post.title = title;
            post.downloadCount = downloads;
            post.thumbnail = thumbnailUrl;
            post.video = videoUrl;
            post.imageUrl = imageUrl;
            post.userId = userId;
            post.user = userName;
            post.tags = tags;
            post.review = review;
            post.userImage = userImage;
            post.commentCount = commentsCount;
            post.commentEnabled = commentsEnabled;
            post.createdDate = createdDate;
            post.downloadCount = downloads;
            post.extension = extension;
            post.type = type;
            post.likeCount = likeCount;
            post.loveCount = loveCount;
            post.angryCount = angryCount;
            post.sadCount = sadCount;
            post.hahaCount = hahaCount;
            post.woowCount = woowCount;

            newFavouriteList.add(post);
            favoriteStorage.saveFavorites(newFavouriteList);
        }
    }

    /**
     * Does nothing when not signed in. Otherwise the follow button shows the loading text and is
     * disabled, and a follow request carrying the author id, the viewer id and the stored token is
     * queued. FollowStatusCallback then handles the reply.
     */
    public void refreshFollowState() {
        AppPrefs signInPrefs = new AppPrefs(this.getActivity().getApplicationContext());
        if (signInPrefs.getString("LOGGED").toString().equals("TRUE")) {
            followButton.setText(getResources().getString(R.string.loading));
            followButton.setEnabled(false);
            String viewerId = signInPrefs.getString("ID_USER");
            ApiClient.getClient().create(ApiService.class).follow(userId, Integer.parseInt(viewerId), signInPrefs.getString("TOKEN_USER")).enqueue(new FollowStatusCallback(this));
        }
    }

    /**
     * Setting the field to null after release makes a second call, for example from both onPause
     * and setUserVisibleHint, do nothing.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    /**
     * Only these six exact lowercase names undo anything; any other string is ignored.
     */
    public void removeReaction(String result) {
        // result must not be null, since equals is called on it before any check. videoId is boxed
        // into the Integer that each remover takes.
        if (result.equals("like")) {
            removeLike(videoId);
        } else if (result.equals("woow")) {
            removeWoow(videoId);
        } else if (result.equals("love")) {
            removeLove(videoId);
        } else if (result.equals("angry")) {
            removeAngry(videoId);
        } else if (result.equals("sad")) {
            removeSad(videoId);
        } else if (result.equals("haha")) {
            removeHaha(videoId);
        }
    }

    /**
     * Clears all six reactions first, so at most one is marked afterwards. A matching name gets
     * the selected background, white text and the liked state, and is stored under "reaction_"
     * plus the post id. Any other string, such as "none", leaves everything cleared and does not
     * change the stored value.
     */
    public void highlightReaction(String result) {
        likeCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count));
        loveCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count));
        angryCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count));
        sadCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count));
        hahaCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count));
        woowCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count));
        likeCountText.setTextColor(getResources().getColor(R.color.primary_text));
        woowCountText.setTextColor(getResources().getColor(R.color.primary_text));
        loveCountText.setTextColor(getResources().getColor(R.color.primary_text));
        sadCountText.setTextColor(getResources().getColor(R.color.primary_text));
        angryCountText.setTextColor(getResources().getColor(R.color.primary_text));
        hahaCountText.setTextColor(getResources().getColor(R.color.primary_text));
        likeButton.setLiked(false);
        loveButton.setLiked(false);
        angryButton.setLiked(false);
        hahaButton.setLiked(false);
        sadButton.setLiked(false);
        woowButton.setLiked(false);

        if (result.equals("like")) {
            this.preferences.putString("reaction_" + this.videoId, "like");
            likeCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count_select));
            likeCountText.setTextColor(getResources().getColor(R.color.white));
            likeButton.setLiked(true);
        } else if (result.equals("woow")) {
            this.preferences.putString("reaction_" + this.videoId, "woow");
            woowCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count_select));
            woowCountText.setTextColor(getResources().getColor(R.color.white));
            woowButton.setLiked(true);
        } else if (result.equals("love")) {
            this.preferences.putString("reaction_" + this.videoId, "love");
            loveCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count_select));
            loveCountText.setTextColor(getResources().getColor(R.color.white));
            loveButton.setLiked(true);
        } else if (result.equals("angry")) {
            this.preferences.putString("reaction_" + this.videoId, "angry");
            angryCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count_select));
            angryCountText.setTextColor(getResources().getColor(R.color.white));
            angryButton.setLiked(true);
        } else if (result.equals("sad")) {
            this.preferences.putString("reaction_" + this.videoId, "sad");
            sadCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count_select));
            sadCountText.setTextColor(getResources().getColor(R.color.white));
            sadButton.setLiked(true);
        } else if (result.equals("haha")) {
            this.preferences.putString("reaction_" + this.videoId, "haha");
            hahaCountText.setBackground(getResources().getDrawable(R.drawable.bahubhutaya_bg_card_count_select));
            hahaCountText.setTextColor(getResources().getColor(R.color.white));
            hahaButton.setLiked(true);
        }
    }

    /**
     * Records a finished download as a Post whose label holds the file path, but only if no stored
     * entry has this post id; entries are never removed here. Like the favourites list, a null
     * list counts as empty and the whole list is saved again.
     */
    public void saveVideoEntry(String filePath) {
        Context context = this.getActivity().getApplicationContext();
        DownloadStorage watchedDownloads = new DownloadStorage(context);
        List alreadyWatchedList = watchedDownloads.loadDownloads();
        Boolean exists = false;

        if (alreadyWatchedList == null) {
            alreadyWatchedList = new ArrayList<Post>();
        }
        for (int i = 0; i < alreadyWatchedList.size(); i++) {
            if (((Post) alreadyWatchedList.get(i)).postId.equals(videoId)) {
                exists = true;
            }
        }

        if (!exists) {
            List<Post> newWatchList = new ArrayList<Post>();
            for (int i = 0; i < alreadyWatchedList.size(); i++) {
                newWatchList.add((Post) alreadyWatchedList.get(i));
            }
            Post post = new Post();
            post.postId = videoId;
            post.title = title;
            post.downloadCount = downloads;
            post.thumbnail = thumbnailUrl;
            post.video = videoUrl;
            post.imageUrl = imageUrl;
            post.user = userName;
            post.userId = userId;
            post.tags = tags;
            post.review = review;
            post.userImage = userImage;
            post.commentCount = commentsCount;
            post.commentEnabled = commentsEnabled;
            post.createdDate = createdDate;
            post.downloadCount = downloads;
            post.extension = extension;
            post.type = type;
            post.likeCount = likeCount;
            post.loveCount = loveCount;
            post.angryCount = angryCount;
            post.sadCount = sadCount;
            post.hahaCount = hahaCount;
            post.woowCount = woowCount;
            post.label = filePath;
            newWatchList.add(post);
            watchedDownloads.saveDownloads(newWatchList);
        }
    }

    /**
     * Each reaction remover shows the reaction loading row before queuing its request; each uses
     * its own callback class.
     */
    public void removeWoow(Integer postId) {
        // The request is built before the loading row is shown; WoowRemoveCallback handles the
        // reply.
        retrofit2.Call<Integer> call = ApiClient.getClient().create(ApiService.class).removeWoow(postId);
        this.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new WoowRemoveCallback(this));
    }

    public void removeLike(Integer postId) {
        // LikeRemoveCallback handles the reply.
        retrofit2.Call<Integer> call = ApiClient.getClient().create(ApiService.class).removeLike(postId);
        this.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new LikeRemoveCallback(this));
    }

    public void removeAngry(Integer postId) {
        // AngryRemoveCallback handles the reply.
        retrofit2.Call<Integer> call = ApiClient.getClient().create(ApiService.class).removeAngry(postId);
        this.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new AngryRemoveCallback(this));
    }

    public void removeSad(Integer postId) {
        // SadRemoveCallback handles the reply.
        retrofit2.Call<Integer> call = ApiClient.getClient().create(ApiService.class).removeSad(postId);
        this.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new SadRemoveCallback(this));
    }

    public void removeLove(Integer postId) {
        // LoveRemoveCallback handles the reply.
        retrofit2.Call<Integer> call = ApiClient.getClient().create(ApiService.class).removeLove(postId);
        this.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new LoveRemoveCallback(this));
    }

    public void removeHaha(Integer postId) {
        // HahaRemoveCallback handles the reply.
        retrofit2.Call<Integer> call = ApiClient.getClient().create(ApiService.class).removeHaha(postId);
        this.reactionsLoadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new HahaRemoveCallback(this));
    }

    // Shortens a count with a metric suffix, e.g. 1500 -> "1.5k"
    public static String formatCount(long value) {

        // Long.MIN_VALUE cannot be negated (its negation is itself), so it is moved up by one
        // before the sign is split off; other negatives get a "-" in front of their positive form.
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + formatCount(-value);
        if (value < 1000) return Long.toString(value);

        // For 1500, floorEntry gives 1000 and "k"; for 2,500,000 it gives 1,000,000 and "M".
        Map.Entry<Long, String> e = unitSuffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the threshold keeps one extra digit: 1500 / 100 = 15, 123456 /
        // 100 = 1234, 999999 / 100 = 9999. Digits beyond that are cut off, not rounded.
        long truncated = value / (divideBy / 10);
        // A decimal is shown only for results under 10 units that have a nonzero tenth. 15 gives
        // 1.5 against 1, so "1.5k"; 20 gives 2.0 equal to 2, so "2k"; 1234 is not under 100, so
        // 1234 / 10 gives "123k", and 9999 gives "999k".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);

        return hasDecimal ? new StringBuilder().append(truncated / 10d).append(suffix).toString() :
                new StringBuilder().append(truncated / 10).append(suffix).toString();
    }

    /**
     * Shows or hides the download overlay and records the state that isDownloading reports.
     */
    public void setLoading(Boolean loadingShown) {
        if (loadingShown) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
        loading = loadingShown;
    }

    /**
     * For 42 the text is the localized downloading string, then " 42 %".
     */
    public void setDownloadProgress(int progress) {
        this.downloadProgress.setProgress(progress);
        this.progressText.setText(getResources().getString(R.string.downloading) + " " + progress + " %");
    }

    /**
     * Reports one download of the post with this id to the server through addDownload.
     * onPostExecute passes the post id.
     */
    public void reportDownload(Integer postId) {
        retrofit2.Call<Integer> call = ApiClient.getClient().create(ApiService.class).addDownload(postId);
        // EmptyCallback receives the reply.
        call.enqueue(new EmptyCallback(this));
    }

    /**
     * Up to API 23 the player is released in onPause; from API 24 release waits for onStop,
     * because a paused fragment can still be visible in multi-window mode.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        // Checks the permission before super.onResume, so a revoked permission sends the user to
        // the permission screen again.
        checkStoragePermission();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Acts only while the fragment is visible. On API 23 and below the player is released whether
     * the hint turns true or false; on later releases nothing happens here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (this.isVisible()) {
            if (!isVisibleToUser && com.google.android.exoplayer2.util.Util.SDK_INT <= 23) {
                releasePlayer();
            }
            if (isVisibleToUser && com.google.android.exoplayer2.util.Util.SDK_INT <= 23) {
                releasePlayer();
            }
        }
    }

    /**
     * Static accessors for the listener and callback classes of this screen. isDownloading reports
     * whether a download is running.
     */
    public static Integer getVideoId(PostDetailFragment fragment) {
        return fragment.videoId;
    }

    public static String getVideoUrl(PostDetailFragment fragment) {
        return fragment.videoUrl;
    }

    public static String getTitle(PostDetailFragment fragment) {
        return fragment.title;
    }

    public static String getExtension(PostDetailFragment fragment) {
        return fragment.extension;
    }

    public static AppPrefs getPreferences(PostDetailFragment fragment) {
        return fragment.preferences;
    }

    /**
     * Unboxes the Boolean loading field, which starts as false.
     */
    public static boolean isDownloading(PostDetailFragment fragment) {
        return fragment.loading;
    }

    public static Button getFollowButton(PostDetailFragment fragment) {
        return fragment.followButton;
    }

    /**
     * Returns the live list that the adapter shows, not a copy.
     */
    public static ArrayList<Comment> getComments(PostDetailFragment fragment) {
        return fragment.comments;
    }

    public static CommentAdapter getCommentsAdapter(PostDetailFragment fragment) {
        return fragment.commentAdapter;
    }

    public static RecyclerView getCommentsRecycler(PostDetailFragment fragment) {
        return fragment.commentsRecycler;
    }

    public static EditText getCommentInput(PostDetailFragment fragment) {
        return fragment.commentInput;
    }

    public static ImageView getCommentAddButton(PostDetailFragment fragment) {
        return fragment.commentAddButton;
    }

    public static ImageView getEmptyCommentImage(PostDetailFragment fragment) {
        return fragment.emptyCommentImage;
    }

    public static ProgressBar getCommentAddProgress(PostDetailFragment fragment) {
        return fragment.commentAddProgress;
    }

    public static ProgressBar getCommentListProgress(PostDetailFragment fragment) {
        return fragment.commentListProgress;
    }

    public static TextView getWallpaperCommentsCount(PostDetailFragment fragment) {
        return fragment.wallpaperCommentsCount;
    }

    public static TextView getCommentCountText(PostDetailFragment fragment) {
        return fragment.commentCountText;
    }

    public static CardView getCommentsCard(PostDetailFragment fragment) {
        return fragment.commentsCard;
    }

    public static int getCommentsCount(PostDetailFragment fragment) {
        return fragment.commentsCount;
    }

    public static LinearLayout getReactionsLoadingLayout(PostDetailFragment fragment) {
        return fragment.reactionsLoadingLayout;
    }

    public static int getLikeCount(PostDetailFragment fragment) {
        return fragment.likeCount;
    }

    public static TextView getLikeCountText(PostDetailFragment fragment) {
        return fragment.likeCountText;
    }

    public static int getLoveCount(PostDetailFragment fragment) {
        return fragment.loveCount;
    }

    public static TextView getLoveCountText(PostDetailFragment fragment) {
        return fragment.loveCountText;
    }

    public static int getAngryCount(PostDetailFragment fragment) {
        return fragment.angryCount;
    }

    public static TextView getAngryCountText(PostDetailFragment fragment) {
        return fragment.angryCountText;
    }

    public static int getSadCount(PostDetailFragment fragment) {
        return fragment.sadCount;
    }

    public static TextView getSadCountText(PostDetailFragment fragment) {
        return fragment.sadCountText;
    }

    public static int getHahaCount(PostDetailFragment fragment) {
        return fragment.hahaCount;
    }

    public static TextView getHahaCountText(PostDetailFragment fragment) {
        return fragment.hahaCountText;
    }

    public static int getWoowCount(PostDetailFragment fragment) {
        return fragment.woowCount;
    }

    public static TextView getWoowCountText(PostDetailFragment fragment) {
        return fragment.woowCountText;
    }

    public static LikeButton getWhatsappButton(PostDetailFragment fragment) {
        return fragment.whatsappButton;
    }

    public static LikeButton getDownloadButton(PostDetailFragment fragment) {
        return fragment.downloadButton;
    }

    public static LikeButton getFacebookButton(PostDetailFragment fragment) {
        return fragment.facebookButton;
    }

    public static LikeButton getInstagramButton(PostDetailFragment fragment) {
        return fragment.instagramButton;
    }

    public static LikeButton getMessengerButton(PostDetailFragment fragment) {
        return fragment.messengerButton;
    }

    public static LikeButton getTwitterButton(PostDetailFragment fragment) {
        return fragment.twitterButton;
    }

    public static LikeButton getSnapchatButton(PostDetailFragment fragment) {
        return fragment.snapchatButton;
    }

    public static LikeButton getHikeButton(PostDetailFragment fragment) {
        return fragment.hikeButton;
    }

    public static LikeButton getShareButton(PostDetailFragment fragment) {
        return fragment.shareButton;
    }

    /**
     * These setters change only the stored numbers; the matching text views, reachable through
     * their getters, must be updated separately to show the new value.
     */
    public static void setCommentsCount(PostDetailFragment fragment, int value) {
        fragment.commentsCount = value;
    }

    public static void setLikeCount(PostDetailFragment fragment, int value) {
        fragment.likeCount = value;
    }

    public static void setLoveCount(PostDetailFragment fragment, int value) {
        fragment.loveCount = value;
    }

    public static void setAngryCount(PostDetailFragment fragment, int value) {
        fragment.angryCount = value;
    }

    public static void setSadCount(PostDetailFragment fragment, int value) {
        fragment.sadCount = value;
    }

    public static void setHahaCount(PostDetailFragment fragment, int value) {
        fragment.hahaCount = value;
    }

    public static void setWoowCount(PostDetailFragment fragment, int value) {
        fragment.woowCount = value;
    }
}
