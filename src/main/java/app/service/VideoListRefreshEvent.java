/*
 * A marker event that stores no data; MessageEvent extends it.
 */
package app.service;

public class VideoListRefreshEvent {

    public VideoListRefreshEvent(String text) {
    }
}
