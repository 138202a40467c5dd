/*
 * Wraps one list of SpeakerBean entries; the getter returns the stored list itself, and it is null
 * until set.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class DefaultSpeakerResponse {

    private List<SpeakerBean> defaultTtszhuboList;

    public List<SpeakerBean> getDefaultTtszhuboList() {
        return defaultTtszhuboList;
    }

    public void setDefaultTtszhuboList(List<SpeakerBean> defaultTtszhuboList) {
        this.defaultTtszhuboList = defaultTtszhuboList;
    }

}
