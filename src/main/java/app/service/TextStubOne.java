package app.service;

public class TextStubOne {

    public TextStubOne(String text) {
    }
}
