/*
 * Shows the signed-in user's profile. If the login flag in preferences is set and the network is
 * available, it requests the profile for the stored user id and passes the response to
 * UserInfoResponseHandler; otherwise it hides the profile layout and shows the information text.
 * helper is created in onCreateView and then read by the menu callbacks, so those depend on
 * onCreateView having run first. The static accessors expose the name, email and phone fields and
 * the views to other classes that hold this fragment, and the edit action copies those fields into
 * EditProfileFragment.
 */
package app.reward.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.loopj.android.http.AsyncHttpClient;
import com.milaria.pqwoireinxozlwonmc.R;
import com.milaria.pqwoireinxozlwonmc.RewardDataFiles.Activity.Dhruvaya_MainActivity;

import app.callback.MessageCallback;
import app.service.ApiConfig;
import app.service.AppConfig;

public class ProfileFragment extends Fragment {

    public String name, email, phone;
    public RelativeLayout profileLayout;
    public TextView infoView, nameView, emailView, phoneView;
    public ProgressBar progressBar;
    public MessageCallback uploadListener;
    public AppConfig helper;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items that the activity or earlier fragments added, so only this
        // fragment's menu shows.
        menu.clear();
        inflater.inflate(R.menu.dhruvaya_profile_menu, menu);
        Menu nav_Menu = menu;
        final MenuItem item1 = nav_Menu.findItem(R.id.action_edit);
        // The edit item is shown only when the stored login flag is true, which matches when
        // onCreateView loads a profile.
        if (helper.preferences.getBoolean(helper.loginKey, false)) {
            item1.setVisible(true);
        } else {
            item1.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.from(getActivity()).inflate(R.layout.dhruvaya_profile_fragment, container, false);
        // The title is set through the main activity's static toolbar, so that activity must
        // already have set it.
        Dhruvaya_MainActivity.toolbar.setTitle(getResources().getString(R.string.profile));
        uploadListener = new ProfileUploadListener(this);
        // helper reports messages to uploadListener, which opens the upload screen.
        helper = new AppConfig(getActivity(), uploadListener);

        profileLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout_profile);
        infoView = (TextView) view.findViewById(R.id.textView_information_profile);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_profile);
        nameView = (TextView) view.findViewById(R.id.textView_name_profile);
        emailView = (TextView) view.findViewById(R.id.textView_email_profile);
        phoneView = (TextView) view.findViewById(R.id.textView_phone_profile);

        // Both views start hidden, and exactly one of the branches below decides what becomes
        // visible.
        progressBar.setVisibility(View.GONE);
        infoView.setVisibility(View.GONE);

        if (!helper.preferences.getBoolean(helper.loginKey, false)) {
            profileLayout.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);
        } else {
            if (AppConfig.isNetworkAvailable(getActivity())) {
                // The request URL is profileUrl with the stored user id appended directly.
                String profileId = helper.preferences.getString(helper.userIdKey, null);
                progressBar.setVisibility(View.VISIBLE);
                final AsyncHttpClient client = new AsyncHttpClient();
                // The request is asynchronous, so the progress bar stays visible until
                // UserInfoResponseHandler takes the reply.
                client.get(ApiConfig.profileUrl + profileId,
                        new UserInfoResponseHandler(ProfileFragment.this));
            } else {
                profileLayout.setVisibility(View.GONE);
                infoView.setVisibility(View.VISIBLE);
            }
        }
        // This enables the onCreateOptionsMenu and onOptionsItemSelected callbacks for this
        // fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            // The editor receives whatever name, email and phone hold at this moment, and each is
            // null until something has set it.
            Fragment fragment = new EditProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("email", email);
            bundle.putString("phone", phone);
            bundle.putString("profileId", helper.preferences.getString(helper.userIdKey, null));
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            String title = getResources().getString(R.string.profile);
            // add rather than replace keeps the profile underneath, and the back-stack entry lets
            // Back pop the editor off again.
            fragmentTransaction.add(R.id.framelayout_main, fragment, title);
            fragmentTransaction.addToBackStack("edit_profile");
            fragmentTransaction.commit();
        } else if(id==R.id.ic_upload_profile_menu)
        {
            helper.showRewardedVideo("profile");
        }

        // false is returned for every item, handled or not, so the selection is never reported as
        // consumed.
        return false;
    }

    public static String getName(ProfileFragment profileFragment) {
        return profileFragment.name;
    }

    /**
     * Each setter returns the value it assigned, so it can be used inside an expression.
     */
    public static String setName(ProfileFragment profileFragment, String name) {
        profileFragment.name = name;
        return name;
    }

    public static String getEmail(ProfileFragment profileFragment) {
        return profileFragment.email;
    }

    public static String setEmail(ProfileFragment profileFragment, String email) {
        profileFragment.email = email;
        return email;
    }

    public static String getPhone(ProfileFragment profileFragment) {
        return profileFragment.phone;
    }

    public static String setPhone(ProfileFragment profileFragment, String phone) {
        profileFragment.phone = phone;
        return phone;
    }

    public static TextView getNameView(ProfileFragment profileFragment) {
        return profileFragment.nameView;
    }

    public static TextView getEmailView(ProfileFragment profileFragment) {
        return profileFragment.emailView;
    }

    public static TextView getPhoneView(ProfileFragment profileFragment) {
        return profileFragment.phoneView;
    }

    public static ProgressBar getProgressBar(ProfileFragment profileFragment) {
        return profileFragment.progressBar;
    }

    /**
     * Both identity methods return their argument unchanged and never read the fragment.
     */
    public static String identityEmail(ProfileFragment profileFragment, String email) {
        return email;
    }

    public static String identityPhone(ProfileFragment profileFragment, String phone) {
        return phone;
    }
}
