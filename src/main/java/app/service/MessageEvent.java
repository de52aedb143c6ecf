/*
 * Hands its text to VideoListRefreshEvent, which stores nothing, so this event carries no data
 * either.
 */
package app.service;

/**
 * Posted when a favourite changes or a detail screen is left; it is a VideoListRefreshEvent, so
 * the video lists subscribed to VideoListRefreshEvent refresh.
 */
public class MessageEvent extends VideoListRefreshEvent {

    public MessageEvent(String text) {
        super(text);
    }
}
