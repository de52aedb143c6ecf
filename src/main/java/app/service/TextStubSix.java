package app.service;

public class TextStubSix {

    public TextStubSix(String text) {
    }
}
