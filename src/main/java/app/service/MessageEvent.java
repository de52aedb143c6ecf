package app.service;

/**
 * Posted when a favourite changes or a detail screen is left; it is a TextStubOne, so the video
 * lists subscribed to TextStubOne refresh.
 */
public class MessageEvent extends TextStubOne {

    public MessageEvent(String text) {
        super(text);
    }
}
