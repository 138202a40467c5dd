package com.elbeza.write.melonai.bean.event;

/**
 * Event carrying the search text for the assistant list.
 */
public class SearchAideEvent {

    private String keyword;

    public SearchAideEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
