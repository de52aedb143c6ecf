package app.service;

public class TextStubFive {

    public TextStubFive(String text) {
    }
}
