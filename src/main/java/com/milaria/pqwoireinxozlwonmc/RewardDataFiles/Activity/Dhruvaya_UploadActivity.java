/*
 * Collects a title, a category, one picked image and one picked video, checks them, and hands the
 * upload to a background service through an intent. onCreate binds the views, attaches click
 * listeners built from other classes, and requests the category list over HTTP through a response
 * handler that receives this activity. The public static getters return fields of a given
 * instance. Picker results arrive in onActivityResult, which fills selectedImages, videoPath and
 * videoDuration, while the spinner callback sets categoryId. submitUpload reads that shared state
 * and then either starts the service, when a login flag is stored, or opens the login screen;
 * resetForm clears most of that state again.
 */
package com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.nguyenhoanglam.imagepicker.activity.ImagePicker;
import com.nguyenhoanglam.imagepicker.activity.ImagePickerActivity;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Util.Dhruvaya_UploadService;

import app.account.ui.CategoryResponseHandler;
import app.account.ui.UploadImagePickListener;
import app.account.ui.UploadSubmitListener;
import app.account.ui.UploadVideoPickListener;
import app.model.CategoryItem;
import app.service.ApiConfig;
import app.service.AppConfig;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Also serves as the spinner's selection listener, so categoryId follows the chosen row.
 */
public class Dhruvaya_UploadActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Cleared in loadCategories before each request. onItemSelected reads it by spinner position,
     * so it must hold an entry for every row the spinner shows.
     */
    public List<CategoryItem> categories;
    /**
     * Set from the selected spinner row. submitUpload rejects a null or empty value, and resetForm
     * sets it to empty.
     */
    public String categoryId;
    /**
     * Stays null or empty until a picked video passes the type, size and duration checks in
     * onActivityResult. submitUpload requires it to be non-empty.
     */
    public String videoPath;
    /**
     * Holds the mm:ss text built in onActivityResult and is sent as the video_duration extra. It
     * is assigned before the duration limit is checked.
     */
    public String videoDuration;
    public AppConfig session;
    /**
     * These two request codes tell the picker results apart in onActivityResult.
     */
    public int videoRequestCode = 0;
    public int imageRequestCode = 1;
    /**
     * Replaced by the picker's result list. Only the first entry is used, both for the preview and
     * as the thumbnail path.
     */
    public ArrayList<Image> selectedImages;

    public Toolbar toolbar;

    public ProgressBar progressBar;
    public EditText titleEditText;
    public Button uploadButton;

    public Spinner categorySpinner;
    public TextView noDataText;
    public TextView selectImageLabel;
    public TextView selectVideoLabel;
    public TextView selectedImageLabel;
    public TextView selectedVideoLabel;

    public InputMethodManager inputMethodManager;
    public ImageView previewImage;

    public LinearLayout linearLayout;

    /**
     * Each static accessor takes an instance and returns one of its fields, so code outside the
     * class can reach them.
     */
    public static int getVideoRequestCode(Dhruvaya_UploadActivity activity) {
        return activity.videoRequestCode;
    }

    public static EditText getTitleEditText(Dhruvaya_UploadActivity activity) {
        return activity.titleEditText;
    }

    public static InputMethodManager getInputMethodManager(Dhruvaya_UploadActivity activity) {
        return activity.inputMethodManager;
    }

    public static List<CategoryItem> getCategories(Dhruvaya_UploadActivity activity) {
        return activity.categories;
    }

    public static ProgressBar getProgressBar(Dhruvaya_UploadActivity activity) {
        return activity.progressBar;
    }

    public static Spinner getCategorySpinner(Dhruvaya_UploadActivity activity) {
        return activity.categorySpinner;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context through Calligraphy, so views inflated here get its font
        // handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Clears the list and shows the progress bar, then issues an asynchronous GET and returns at
     * once. The response goes to CategoryResponseHandler, which is handed this activity.
     */
    public void loadCategories() {
        categories.clear();
        progressBar.setVisibility(View.VISIBLE);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(ApiConfig.categoryListUrl, null, new CategoryResponseHandler(this));

    }

    public void openImagePicker() {
        // Builds the picker intent by hand from the builder's fields: one image at most, folder
        // view, and no camera. The result returns to onActivityResult under imageRequestCode as
        // the selectedImages extra.
        ImagePicker.Builder builder = new ImagePicker.Builder(this);
        builder.folderMode = true;
        builder.folderTitle = "Folder";
        builder.imageTitle = "Tap to select";
        builder.mode = 2;
        builder.limit = 1;
        builder.showCamera = false;
        builder.imageDirectory = "Camera";
        Intent intent = new Intent(builder.activity, ImagePickerActivity.class);
        intent.putExtra("mode", builder.mode);
        intent.putExtra("limit", builder.limit);
        intent.putExtra("showCamera", builder.showCamera);
        intent.putExtra("folderTitle", builder.folderTitle);
        intent.putExtra("imageTitle", builder.imageTitle);
        intent.putExtra("selectedImages", builder.selectedImages);
        intent.putExtra("folderMode", builder.folderMode);
        intent.putExtra("imageDirectory", builder.imageDirectory);
        builder.activity.startActivityForResult(intent, imageRequestCode);
    }

    public void submitUpload() {

        // Checks title, then image, then category, then video, and reports only the first failure.
        // Nothing is sent unless all four pass.
        String title = titleEditText.getText().toString();

        titleEditText.setError(null);

        // Both tests catch only an empty title, so a title made only of spaces passes.
        if (title.equals("") || title.isEmpty()) {
            titleEditText.requestFocus();
            titleEditText.setError(getResources().getString(R.string.please_enter_title));
        } else if (selectedImages.size() == 0) {
            Toast.makeText(this, getResources().getString(R.string.please_select_image), Toast.LENGTH_SHORT).show();
        } else if (categoryId == null || categoryId.equals("") || categoryId.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_select_category), Toast.LENGTH_SHORT).show();
        } else if (videoPath == null || videoPath.equals("") || videoPath.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_select_video), Toast.LENGTH_SHORT).show();
        } else {
            // The login flag defaults to false when it is absent. An unset preference therefore
            // sets AppConfig.loginRequested and opens the login activity instead of uploading.
            if (session.preferences.getBoolean(session.loginKey, false)) {

                // The stored user id is passed as the userId argument, and the first picked
                // image's path becomes the thumbnail.
                startUploadService(session.preferences.getString(session.userIdKey, null), categoryId, title, videoDuration, videoPath, selectedImages.get(0).path);
            } else {
                AppConfig.loginRequested = true;
                startActivity(new Intent(Dhruvaya_UploadActivity.this, Dhruvaya_Login.class));
            }

        }
    }

    public void resetForm() {

        // Does nothing before onCreate has bound titleEditText. Otherwise it shows the upload
        // button and clears the title, category, video path and images. videoDuration and the
        // spinner position are left as they are.
        if (titleEditText != null) {
            uploadButton.setVisibility(View.VISIBLE);

            titleEditText.setText("");
            categoryId = "";
            videoPath = "";

            selectedImages.clear();
            previewImage.setVisibility(View.GONE);
            selectedImageLabel.setText(getResources().getString(R.string.no_file_selected));
            selectedVideoLabel.setText(getResources().getString(R.string.no_file_selected_video));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For an image result, the returned list replaces selectedImages. Picasso loads its first
        // path into the preview, and the same path becomes the label text.
        if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            selectedImages = data.getParcelableArrayListExtra("selectedImages");
            Picasso.with(getApplicationContext()).load(Uri.fromFile(new File(selectedImages.get(0).path))).into(previewImage, null);
            previewImage.setVisibility(View.VISIBLE);
            selectedImageLabel.setText(selectedImages.get(0).path);
        }

        // For a video result, data must carry a Uri. A path is resolved from it and then checked
        // before it is accepted.
        if (requestCode == videoRequestCode && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            final Uri uri = data.getData();
            String path = null;
            // Picks the document lookup on API 19 and above, and the direct query below that.
            final boolean isKitKat = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;

            // Resolve the picked video to a file path
            final ContentResolver resolver = getContentResolver();
            try {
                if (isKitKat) {
                    // Treats the Uri as a document Uri whose id has the form type:rowId. The part
                    // after the colon is matched as _id in the external video store to read its
                    // DATA column.
                    String documentId = DocumentsContract.getDocumentId(uri);
                    String split[] = documentId.split(":");
                    String selection = "_id=?";
                    String[] selectionArgs = new String[]{split[1]};
                    String column = MediaStore.Video.Media.DATA;
                    String[] projection = {column};
                    Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

                    int column_index = cursor.getColumnIndex(projection[0]);
                    // If no row matches, path becomes "" rather than null.
                    path = cursor.moveToFirst() ? cursor.getString(column_index) : "";

                    cursor.close();
                } else {
                    // Reads the DATA column straight from the returned Uri. When no cursor comes
                    // back, the Uri's own path is used instead.
                    if (uri != null) {
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = managedQuery(uri, projection, null, null, null);
                        if (cursor == null) {
                            path = uri.getPath();

                        } else {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            path = cursor.getString(columnIndex);
                        }
                    }
                }
            } catch (Exception e) {

                // A failure in the document lookup falls back to the same direct query the older
                // branch uses. getDocumentId throws for a Uri that is not a document Uri.
                e.printStackTrace();

                if (uri != null) {
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = managedQuery(uri, projection, null, null, null);
                    if (cursor == null) {
                        path = uri.getPath();

                    } else {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                    }
                }
            }

            // A lookup that gives no path leaves "", which fails the extension check below.
            File file = new File(path == null ? "" : path);

            // This is whole MiB by floor division. A 15,728,639-byte file gives 14, and a missing
            // file gives 0.
            int fileSizeMib = (int) (file.length() / 1048576);
            Log.d("file_size", String.valueOf(fileSizeMib));

            // The type is checked first, then the size. The type test looks for the resource
            // string anywhere in the file name. Either failure clears videoPath and shows its own
            // message.
            if (!file.getName().contains(getResources().getString(R.string.file_type_extension))) {
                videoPath = "";
                selectedVideoLabel.setText(getResources().getString(R.string.file_type));
            } else if (fileSizeMib > ApiConfig.maxUploadSizeMb) {
                videoPath = "";
                selectedVideoLabel.setText(getResources().getString(R.string.file_size));
            } else {
                // The path is accepted for now. The duration check below can still clear it.
                videoPath = path;

                // Format the duration as mm:ss
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
                long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                // Worked example: 125,400 ms gives 125400 % 60000 / 1000 = 5 seconds, padded to
                // "05", and 125400 / 60000 = 2 minutes, padded to "02", so the text is "02:05".
                // Minutes are never folded into hours, so a 65-minute clip reads "65:00".
                String seconds = String.valueOf(duration % 60000L / 1000L);
                if (Integer.parseInt(seconds) < 10) {
                    seconds = "0" + seconds;
                }
                String minutes = String.valueOf(duration / 60000L);
                if (Integer.parseInt(minutes) < 10) {
                    minutes = "0" + minutes;
                }
                String durationText = minutes + ":" + seconds;
                // release() declares IOException on newer SDKs
                try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }
                // Assigned before the limit check below, so a clip rejected there still leaves
                // this value set.
                videoDuration = durationText;

                // The whole duration in seconds is compared against the limit
                MediaMetadataRetriever secondsRetriever = new MediaMetadataRetriever();
                // A second retriever reads the same duration again for the limit check.
                secondsRetriever.setDataSource(videoPath);
                // 125,400 ms gives 125 here, so a 2:05 clip is judged as 125 seconds.
                int secondsPart = (int) (Long.parseLong(secondsRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
                try { secondsRetriever.release(); } catch (IOException e) { e.printStackTrace(); }

                // A clip over the limit clears videoPath, so submitUpload will refuse to send it.
                // Otherwise the label shows the accepted path.
                if (secondsPart > ApiConfig.maxUploadSeconds) {
                    videoPath = "";
                    selectedVideoLabel.setText(getResources().getString(R.string.file_size_duration));
                } else {
                    selectedVideoLabel.setText(videoPath);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lists and views must be bound before the listeners and loadCategories can touch
        // them.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dhruvaya_upload_fragment);

        AppConfig.setupWindow(getWindow(), this);

        // Publishes this instance through a static field of AppConfig.
        AppConfig.uploadActivity = this;

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Keeps the keyboard hidden when the screen opens, even though the title field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        session = new AppConfig(this);

        toolbar = findViewById(R.id.toolbar_upload);
        toolbar.setTitle(getResources().getString(R.string.upload_video));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        categories = new ArrayList<>();
        selectedImages = new ArrayList<>();
        progressBar = findViewById(R.id.progressbar_upload);
        titleEditText = findViewById(R.id.editText_upload);
        uploadButton = findViewById(R.id.button_upload);
        previewImage = findViewById(R.id.imageView_upload);
        categorySpinner = findViewById(R.id.spinner_upload);
        noDataText = findViewById(R.id.textView_noData_found_upload);
        selectImageLabel = findViewById(R.id.textView_image_select_upload);
        selectVideoLabel = findViewById(R.id.textView_video_select_upload);
        selectedImageLabel = findViewById(R.id.textView_image_upload);
        selectedVideoLabel = findViewById(R.id.textView_video_upload);
        linearLayout = findViewById(R.id.linearLayout_upload);

        // Sets the layout direction of the form's root layout from a global setting.
        if (AppConfig.rtlEnabled) {
            AppConfig.applyRtl(linearLayout, this);
        } else {
            AppConfig.applyLtr(linearLayout, this);
        }
        // startUploadService sets uploadEnabled to false. Reopening this screen afterwards keeps
        // the button hidden until the flag is set true again.
        if (AppConfig.uploadEnabled) {
            uploadButton.setVisibility(View.VISIBLE);
        } else {
            uploadButton.setVisibility(View.GONE);
        }
        previewImage.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);

        categorySpinner.setOnItemSelectedListener(this);

        selectImageLabel.setOnClickListener(new UploadImagePickListener(this));
        selectVideoLabel.setOnClickListener(new UploadVideoPickListener(this));
        uploadButton.setOnClickListener(new UploadSubmitListener(this));

        // Categories load only when a network is available. Otherwise a toast is shown and the
        // list stays empty.
        if (AppConfig.isNetworkAvailable(this)) {
            loadCategories();
        } else {
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {

        // Both branches store the category id of the row at position i. Only the text color
        // differs: row 0 gets one color and every other row another, applied to the spinner's
        // first child view.
        if (i == 0) {
            ((TextView) adapter.getChildAt(0)).setTextColor(getResources().getColor(R.color.textView_upload_fragment));
            categoryId = categories.get(i).categoryId;
        } else {
            ((TextView) adapter.getChildAt(0)).setTextColor(getResources().getColor(R.color.toolbar));
            categoryId = categories.get(i).categoryId;
        }
    }

    /**
     * Leaves categoryId unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Clears the shared AppConfig.uploadEnabled flag and hides the button, which prevents a second
     * submit. It then sends an explicit START intent to the service with the upload fields as
     * extras. The description extra is a fixed literal.
     */
    public void startUploadService(String userId, String categoryId, String title, String videoDuration, String videoPath, String videoThumbPath) {

        AppConfig.uploadEnabled = false;
        uploadButton.setVisibility(View.GONE);
        Toast.makeText(this, getResources().getString(R.string.upload), Toast.LENGTH_SHORT).show();
        Intent message = new Intent(this, Dhruvaya_UploadService.class);
        message.setAction("com.myupload.action.START");

        // The upload URL comes from ApiConfig, not from the caller.
        message.putExtra("uploadUrl", ApiConfig.uploadUrl);
        message.putExtra("user_id", userId);
        message.putExtra("cat_id", categoryId);
        message.putExtra("video_title", title);
        message.putExtra("video_duration", videoDuration);
        message.putExtra("video_description", "abcd");
        message.putExtra("video_local", videoPath);
        message.putExtra("video_thumbnail", videoThumbPath);

        startService(message);
    }


    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
