package app.service;

public class TextStubThree {

    public TextStubThree(String text) {
    }
}
