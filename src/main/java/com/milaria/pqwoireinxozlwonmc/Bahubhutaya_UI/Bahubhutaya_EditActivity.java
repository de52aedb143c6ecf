/*
 * Lets a logged-in user edit their name, email and three social profile URLs. onCreate reads the
 * user's id, name and image from the intent extras, then calls bindViews, populateViews and
 * bindListeners in that order, because the later two use the view fields that bindViews sets.
 * populateViews loads the user image into an ImageLoadTarget and queues an asynchronous user fetch
 * handled by UserInfoCallback, showing loadingDialog meanwhile. FieldWatcher re-validates each
 * field as it is typed, and submitForm runs all five checks again before sending an update request
 * with the stored id and token. The static getters and setters give the callback and listener
 * objects, which are handed this activity, its views, dialogs and cached text.
 */
package com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.milaria.pqwoireinxozlwonmc.R;

import app.feed.core.api.ApiClient;
import app.feed.core.api.ApiService;
import app.main.core.storage.AppPrefs;
import d.app.core.ui.ImageLoadTarget;
import d.app.core.ui.SubmitCallback;
import d.app.core.ui.SubmitClickListener;
import d.app.core.ui.UserInfoCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class Bahubhutaya_EditActivity extends AppCompatActivity {

    public ImageView backgroundImage;
    public ImageView profileImage;
    public TextView nameLabel;

    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout facebookLayout;
    public TextInputLayout twitterLayout;
    public TextInputLayout instagramLayout;

    public EditText nameInput;
    public EditText emailInput;
    public EditText facebookInput;
    public EditText twitterInput;
    public EditText instagramInput;

    public Button submitButton;
    public String imagePath;
    public String userName;

    public int userId;

    public ProgressDialog loadingDialog;
    public ProgressDialog savingDialog;

    public String emailText, instagramText, twitterText, facebookText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras must be present; a missing "id" reads as 0, and a missing "name" or "image"
        // reads as null.
        Bundle extras = getIntent().getExtras();

        userId = extras.getInt("id");
        userName = extras.getString("name");
        imagePath = extras.getString("image");

        setContentView(R.layout.activity_edit);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getSupportActionBar().setTitle(getResources().getString(R.string.edit_my_profile));

        bindViews();
        populateViews();
        bindListeners();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The action bar's up arrow acts like the back button.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void bindViews(){
        nameLabel = (TextView)findViewById(R.id.text_view_name_user);
        emailInput = (EditText)findViewById(R.id.edit_input_email);
        nameInput = (EditText)findViewById(R.id.edit_input_name);
        facebookInput = (EditText)findViewById(R.id.edit_input_facebook);
        twitterInput = (EditText)findViewById(R.id.edit_input_twitter);
        instagramInput = (EditText)findViewById(R.id.edit_input_instragram);
        emailLayout = (TextInputLayout)findViewById(R.id.edit_input_layout_email);
        nameLayout = (TextInputLayout)findViewById(R.id.edit_input_layout_name);
        facebookLayout = (TextInputLayout)findViewById(R.id.edit_input_layout_facebook);
        twitterLayout = (TextInputLayout)findViewById(R.id.edit_input_layout_twitter);
        instagramLayout = (TextInputLayout)findViewById(R.id.edit_input_layout_instragram);
        backgroundImage = (ImageView)findViewById(R.id.image_view_user_background);
        profileImage = (ImageView)findViewById(R.id.image_view_user_profile);
        submitButton = (Button)findViewById(R.id.edit_button);
    }

    public void populateViews(){
        nameLabel.setText(userName);

        // Picasso holds targets only weakly, so storing the target as the background view's tag
        // keeps it alive until the load completes.
        ImageLoadTarget target = new ImageLoadTarget(this);
        backgroundImage.setTag(target);

        RequestCreator request = Picasso.with(this).load(imagePath);
        // The same profile drawable serves as both placeholder and error image, and the result is
        // center-cropped to 100 by 80 pixels.
        request.placeholder(R.drawable.profile);
        request.error(R.drawable.profile);
        request.centerCrop();
        request.resize(100, 80);
        request.into(target);

        // The dialog is shown before the fetch is queued, so it is already visible when the
        // response arrives.
        loadingDialog = ProgressDialog.show(Bahubhutaya_EditActivity.this, null, getString(R.string.loading_user_data));

        nameInput.setText(userName);

        ApiService service = ApiClient.getClient().create(ApiService.class);

        // userId is passed for both request parameters; enqueue returns at once and the response
        // is handled later by UserInfoCallback.
        service.getUser(userId, userId).enqueue(new UserInfoCallback(Bahubhutaya_EditActivity.this));
    }

    /**
     * Each watcher keeps its own EditText, so afterTextChanged can choose the validator by that
     * view's id.
     */
    public void bindListeners(){
        emailInput.addTextChangedListener(new FieldWatcher(emailInput));
        nameInput.addTextChangedListener(new FieldWatcher(nameInput));
        facebookInput.addTextChangedListener(new FieldWatcher(facebookInput));
        twitterInput.addTextChangedListener(new FieldWatcher(twitterInput));
        instagramInput.addTextChangedListener(new FieldWatcher(instagramInput));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    public static ImageView getBackgroundImage(Bahubhutaya_EditActivity activity) {
        return activity.backgroundImage;
    }

    public static ImageView getProfileImage(Bahubhutaya_EditActivity activity) {
        return activity.profileImage;
    }

    public static ProgressDialog getLoadingDialog(Bahubhutaya_EditActivity activity) {
        return activity.loadingDialog;
    }

    public static EditText getInstagramInput(Bahubhutaya_EditActivity activity) {
        return activity.instagramInput;
    }

    public static EditText getTwitterInput(Bahubhutaya_EditActivity activity) {
        return activity.twitterInput;
    }

    public static EditText getFacebookInput(Bahubhutaya_EditActivity activity) {
        return activity.facebookInput;
    }

    public static EditText getNameInput(Bahubhutaya_EditActivity activity) {
        return activity.nameInput;
    }

    public static EditText getEmailInput(Bahubhutaya_EditActivity activity) {
        return activity.emailInput;
    }

    public static ProgressDialog getSavingDialog(Bahubhutaya_EditActivity activity) {
        return activity.savingDialog;
    }

    public static String getInstagramText(Bahubhutaya_EditActivity activity) {
        return activity.instagramText;
    }

    public static String getTwitterText(Bahubhutaya_EditActivity activity) {
        return activity.twitterText;
    }

    public static String getFacebookText(Bahubhutaya_EditActivity activity) {
        return activity.facebookText;
    }

    public static String getEmailText(Bahubhutaya_EditActivity activity) {
        return activity.emailText;
    }

    /**
     * Each setter stores the value and also returns it.
     */
    public static String setInstagramText(Bahubhutaya_EditActivity activity, String instagramText) {
        return activity.instagramText = instagramText;
    }

    public static String setTwitterText(Bahubhutaya_EditActivity activity, String twitterText) {
        return activity.twitterText = twitterText;
    }

    public static String setFacebookText(Bahubhutaya_EditActivity activity, String facebookText) {
        return activity.facebookText = facebookText;
    }

    public static String setEmailText(Bahubhutaya_EditActivity activity, String emailText) {
        return activity.emailText = emailText;
    }

    /**
     * These wrappers run the matching validator, which also sets or clears that field's error and
     * may move focus to the field.
     */
    public static boolean isNameValid(Bahubhutaya_EditActivity activity) {
        return activity.validateName();
    }

    public static boolean isEmailValid(Bahubhutaya_EditActivity activity) {
        return activity.validateEmail();
    }

    public static boolean isFacebookValid(Bahubhutaya_EditActivity activity) {
        return activity.validateFacebook();
    }

    public static boolean isTwitterValid(Bahubhutaya_EditActivity activity) {
        return activity.validateTwitter();
    }

    public static boolean isInstagramValid(Bahubhutaya_EditActivity activity) {
        return activity.validateInstagram();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only the first bad field gets
     * an error and focus; with both a bad name and a bad email, only the name is flagged.
     */
    public void submitForm(){
        if (!validateName()){
            return;
        }

        if (!validateEmail()){
            return;
        }

        if (!validateFacebook()){
            return;
        }

        if (!validateTwitter()){
            return;
        }

        if (!validateInstagram()){
            return;
        }

        AppPrefs appPrefs = new AppPrefs(getApplicationContext());

        String checkIsLogged = appPrefs.getString("LOGGED");

        // When the stored flag is not "TRUE", nothing is sent and no dialog appears.
        if (checkIsLogged.equals("TRUE")) {

            String id = appPrefs.getString("ID_USER");

            String token = appPrefs.getString("TOKEN_USER");

            // The dialog is stored in savingDialog, where getSavingDialog can reach it.
            savingDialog = ProgressDialog.show(Bahubhutaya_EditActivity.this, null, getString(R.string.progress_login));

            ApiService service = ApiClient.getClient().create(ApiService.class);

            // The stored id must parse as an integer, or parseInt throws NumberFormatException.
            // Field text is sent untrimmed, and empty optional fields are sent as empty strings.
            service.updateProfile(Integer.parseInt(id), token,
                    nameInput.getText().toString(), emailInput.getText().toString(),
                    facebookInput.getText().toString(), twitterInput.getText().toString(),
                    instagramInput.getText().toString()).enqueue(new SubmitCallback(this, appPrefs));
        }
    }

    /**
     * Fails when the trimmed text is empty or the raw text is shorter than 3 characters. Spaces
     * count toward the length, so "ab " passes: its length is 3 and "ab" is not empty.
     */
    public final boolean validateName(){
        if (nameInput.getText().toString().trim().isEmpty() || nameInput.getText().length() < 3){
            nameLayout.setError(getString(R.string.error_short_value));

            focusAndShowError(nameInput);

            return false;
        } else {
            // Disabling the error clears the message and removes the space reserved for it.
            nameLayout.setErrorEnabled(false);
        }

        return true;
    }

    public final boolean validateEmail(){
        if (emailInput.getText().toString().trim().length() == 0) {
            emailLayout.setErrorEnabled(false);
            return true;
        }

        String email = emailInput.getText().toString().trim();

        if (email.isEmpty() || !(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())){
            emailLayout.setError(getString(R.string.error_mail_valide));

            focusAndShowError(emailInput);

            return false;
        } else {
            emailLayout.setErrorEnabled(false);
        }

        return true;
    }

    public final boolean validateFacebook(){
        if (facebookInput.getText().toString().trim().length() == 0) {
            facebookLayout.setErrorEnabled(false);
            return true;
        }

        if (!URLUtil.isValidUrl(facebookInput.getText().toString())) {
            facebookLayout.setError(getString(R.string.invalide_url));

            focusAndShowError(facebookInput);

            return false;
        } else {
            facebookLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Follows the same rule as validateFacebook: a blank value is accepted, and any other value
     * must begin with a scheme that URLUtil recognizes.
     */
    public final boolean validateTwitter(){
        if (twitterInput.getText().toString().trim().length() == 0) {
            twitterLayout.setErrorEnabled(false);
            return true;
        }

        if (!URLUtil.isValidUrl(twitterInput.getText().toString())) {
            twitterLayout.setError(getString(R.string.invalide_url));

            focusAndShowError(twitterInput);

            return false;
        } else {
            twitterLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Follows the same rule as validateFacebook: a blank value is accepted, and any other value
     * must begin with a scheme that URLUtil recognizes.
     */
    public final boolean validateInstagram(){
        if (instagramInput.getText().toString().trim().length() == 0) {
            instagramLayout.setErrorEnabled(false);
            return true;
        }

        if (!URLUtil.isValidUrl(instagramInput.getText().toString())) {
            instagramLayout.setError(getString(R.string.invalide_url));

            focusAndShowError(instagramInput);

            return false;
        } else {
            instagramLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * The soft keyboard is forced visible only when the view actually takes focus.
     */
    public final void focusAndShowError(View view){
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * As an inner class, the watcher reaches its activity through Bahubhutaya_EditActivity.this
     * and passes it to the static validity wrappers.
     */
    private class FieldWatcher implements TextWatcher {

        public View view;

        public FieldWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only after the text has changed does the watcher act, and any view id outside these
            // five is ignored.
            switch (view.getId()) {
                case R.id.edit_input_name:
                    isNameValid(Bahubhutaya_EditActivity.this);
                    break;
                case R.id.edit_input_email:
                    isEmailValid(Bahubhutaya_EditActivity.this);
                    break;
                case R.id.edit_input_facebook:
                    isFacebookValid(Bahubhutaya_EditActivity.this);
                    break;
                case R.id.edit_input_twitter:
                    isTwitterValid(Bahubhutaya_EditActivity.this);
                    break;
                case R.id.edit_input_instragram:
                    isInstagramValid(Bahubhutaya_EditActivity.this);
                    break;
            }
        }
    }

}
