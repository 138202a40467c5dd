package com.elbeza.write.melonai.bean.event;

/**
 * Event carrying the search text typed on the import screens (audio and documents).
 */
public class AudioSearchEvent {

    private String keyWord;

    public AudioSearchEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
