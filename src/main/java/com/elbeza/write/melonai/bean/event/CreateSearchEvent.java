package com.elbeza.write.melonai.bean.event;

/**
 * Event carrying the search text for the create list; empty clears the search.
 */
public class CreateSearchEvent {

    private String keyWord;

    public CreateSearchEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
