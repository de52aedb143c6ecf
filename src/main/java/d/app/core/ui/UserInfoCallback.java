package d.app.core.ui;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_EditActivity;

import app.main.core.model.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the edit screen's name, email and link fields from the user record, then closes the loading
 * dialog.
 */
public class UserInfoCallback implements Callback<ApiResponse> {
    public final Bahubhutaya_EditActivity activity;

    public UserInfoCallback(Bahubhutaya_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.isSuccessful() && response.body().values != null) {
            for (int i = 0; i < response.body().values.size(); i++) {
                String name = response.body().values.get(i).name;
                String value = response.body().values.get(i).value;
                if (name.equals("name")) {
                    Bahubhutaya_EditActivity.getNameInput(activity).setText(value);
                } else if (name.equals("email")) {
                    Bahubhutaya_EditActivity.getEmailInput(activity).setText(Bahubhutaya_EditActivity.setEmailText(activity, value));
                } else if (name.equals("facebook")) {
                    Bahubhutaya_EditActivity.getFacebookInput(activity).setText(Bahubhutaya_EditActivity.setFacebookText(activity, value));
                } else if (name.equals("twitter")) {
                    Bahubhutaya_EditActivity.getTwitterInput(activity).setText(Bahubhutaya_EditActivity.setTwitterText(activity, value));
                } else if (name.equals("instagram")) {
                    Bahubhutaya_EditActivity.getInstagramInput(activity).setText(Bahubhutaya_EditActivity.setInstagramText(activity, value));
                }
            }
        }
        Bahubhutaya_EditActivity.getLoadingDialog(activity).dismiss();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Bahubhutaya_EditActivity.getLoadingDialog(activity).dismiss();
    }
}
