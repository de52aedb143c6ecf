/*
 * Listener that receives a numeric code and two text values in one call.
 */
package app.callback;

public interface ResultCallback {
    void onResult(int code, String data, String extra);
}
