package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * Writing options offered by the server: the word counts and the tones.
 */
public class WriteConfigResponse {

    private List<String> numwords;
    private List<String> tones;

    public List<String> getNumwords() {
        return numwords;
    }

    public List<String> getTones() {
        return tones;
    }
}
