package d.app.core.ui;

import android.widget.Toast;

import com.milaria.pqwoireinxozlwonmc.Bahubhutaya_UI.Bahubhutaya_EditActivity;

import app.main.core.model.ApiResponse;
import app.main.core.storage.AppPrefs;
import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the profile update: code 200 shows the server's message and closes the edit screen,
 * anything else shows the message as an error.
 */
public class SubmitCallback implements Callback<ApiResponse> {
    public final Bahubhutaya_EditActivity activity;

    public SubmitCallback(Bahubhutaya_EditActivity activity, AppPrefs appPrefs) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        Bahubhutaya_EditActivity.getSavingDialog(activity).dismiss();
        if (response.isSuccessful() && response.body().code == 200) {
            Toasty.success(activity.getApplicationContext(), response.body().message, Toast.LENGTH_SHORT, true).show();
            activity.finish();
        } else if (response.isSuccessful()) {
            Toasty.error(activity.getApplicationContext(), response.body().message, Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Bahubhutaya_EditActivity.getSavingDialog(activity).dismiss();
    }
}
