package app.service;

public class TextStubTwo {

    public TextStubTwo(String text) {
    }
}
