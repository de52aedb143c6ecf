/*
 * A marker event whose constructor stores nothing, so only its class matters.
 */
package app.service;

public class PausePlayerEvent {

    public PausePlayerEvent(String text) {
    }
}
