/*
 * Single-method listener through which a component hands one text message to its caller.
 */
package app.callback;

public interface MessageCallback {
    void onMessage(String message);
}
