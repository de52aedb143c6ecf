/*
 * Static one-line helpers that keep no state and act only on their arguments.
 */
package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Small helpers the screens share: open a screen, log a reply, toast a string resource,
 * compare a string resource, build URLs and lists.
 */
public class ActivityNavigator {

    public static void startActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void logResponse(byte[] bytes, String tag) {
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        Log.d(tag, new String(bytes));
    }

    public static void showMessage(Fragment fragment, int resId, Context context, int duration) {
        // The text comes from the fragment's resources but the toast uses the given context;
        // getString throws if the fragment is not attached.
        Toast.makeText(context, fragment.getString(resId), duration).show();
    }

    public static boolean stringEquals(Fragment fragment, int resId, String value) {
        // The resource string comes first, so a null value gives false instead of throwing.
        return fragment.getString(resId).equals(value);
    }

    public static StringBuilder newBuilder(String base, String text) {
        StringBuilder builder = new StringBuilder();
        // A null base is skipped, so newBuilder(null, "x") gives "x", while a null text appends
        // the word "null".
        if (base != null) {
            builder.append(base);
        }
        return builder.append(text);
    }

    public static StringBuilder appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second);
    }

    public static StringBuilder appendText(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder startBuilderWith(String text, String separator) {
        return new StringBuilder().append(text).append(separator);
    }

    public static void setImage(Activity activity, int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
