/*
 * Fills the form from its arguments in onCreateView and submits it when the button is clicked.
 * getArguments() must not be null, and the keys name, email, phone and profileId are read from it.
 * profileId is kept in a field for the request URL. onClick sends the current field values as
 * parameters of a GET to profileUpdateUrl with profileId appended. The static getProgressBar gives
 * UpdateResponseHandler the bar that onClick shows.
 */
package app.reward.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.service.ApiConfig;
import app.service.AppConfig;
import common.util.ActivityNavigator;

/**
 * Edits the name, email and phone passed in by ProfileFragment and sends them to
 * profileUpdateUrl; UpdateResponseHandler shows the reply and goes back to the profile.
 */
public class EditProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Read at click time, so the values sent are the user's edits, not the original arguments.
     */
    public EditText nameField, emailField, phoneField;
    public ProgressBar progressBar;
    public String profileId;

    public static ProgressBar getProgressBar(EditProfileFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu removes every item the activity or other fragments added, leaving this
        // screen without options.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dhruvaya_edit_profile_fragment, container, false);
        Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.edit_profile_reward_upload));
        nameField = (EditText) view.findViewById(R.id.editText_name_edit_profile);
        emailField = (EditText) view.findViewById(R.id.editText_email_edit_profile);
        phoneField = (EditText) view.findViewById(R.id.editText_phone_edit_profile);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_edit_profile);
        // A missing key gives null, which setText shows as an empty field.
        nameField.setText(getArguments().getString("name"));
        emailField.setText(getArguments().getString("email"));
        phoneField.setText(getArguments().getString("phone"));
        profileId = getArguments().getString("profileId");
        ((Button) view.findViewById(R.id.button_edit_profile)).setOnClickListener(this);
        // Without this call onCreateOptionsMenu isn't invoked for this fragment, and the menu
        // would keep its items.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        // When offline nothing is sent, and the progress bar stays hidden.
        if (AppConfig.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams();
            params.put("name", nameField.getText().toString());
            params.put("email", emailField.getText().toString());
            params.put("phone", phoneField.getText().toString());
            // RequestParams on a GET go into the query string, URL-encoded. If profileId was
            // absent, concatenation appends the text "null".
            new AsyncHttpClient().get(ApiConfig.profileUpdateUrl + profileId, params, new UpdateResponseHandler(this));
        } else {
            ActivityNavigator.showMessage(this, R.string.internet_connection, getActivity(), 0);
        }
    }
}
