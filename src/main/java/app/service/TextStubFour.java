/*
 * Holds nothing; its constructor accepts text and keeps none of it.
 */
package app.service;

public class TextStubFour {

    public TextStubFour(String text) {
    }
}
