package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * One page of speakers, with the page number the server answered for.
 */
public class SpeakerResponse {

    private int curpage;
    private boolean lastPage;
    private List<SpeakerBean> list;

    public int getCurpage() {
        return curpage;
    }

    public List<SpeakerBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
