/*
 * A marker event posted after a related row's favourite is added or removed; it carries no data.
 */
package app.service;

public class FavouriteToggledEvent {

    public FavouriteToggledEvent(String text) {
    }
}
