/*
 * Builds one lazily created Retrofit instance for the status API and logs replies the server
 * refused. getClient creates it on the first call and returns the same object afterwards. The
 * public static field can also be read or set directly, and a change to status.baseUrl after the
 * first call has no effect.
 */
package app.feed.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The status feed's one Retrofit client (Gson converter). The base URL is the system property
 * status.baseUrl when set.
 */
public class ApiClient {

    public static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("status.baseUrl", "http://service-host.example/status/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    // callbacks touch views, so they run on the main thread
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    /** Logs a reply the server refused. */
    public static void handleResponse(Context context, Response<?> response) {
        // A successful reply is not logged; a refused one logs its status code and requested URL.
        // The context argument is not used.
        if (!response.isSuccessful()) {
            Log.e("ApiClient", "HTTP " + response.code() + " " + response.raw().request().url());
        }
    }
}
