package logging.core;

import android.util.Log;

/** Debug log of the app. */
public class Logger {
    public static final String TAG = "Bahubhutaya_MyAppy";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
