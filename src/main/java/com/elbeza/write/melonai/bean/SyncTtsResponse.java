/*
 * Stores six values with plain getters and setters, and no logic ties one to another.
 */
package com.elbeza.write.melonai.bean;

public class SyncTtsResponse {

    /**
     * audiodata is typed Object, so its getter carries no compile-time type and callers must test
     * with instanceof before casting.
     */
    private Object audiodata;
    private int audionum;
    private String audiourl;
    private String iscache;
    /**
     * ttsetime is a String while ttstime is an int defaulting to 0; the class never converts
     * between them.
     */
    private String ttsetime;
    private int ttstime;

    public Object getAudiodata() {
        return audiodata;
    }

    public int getAudionum() {
        return audionum;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public String getIscache() {
        return iscache;
    }

    public String getTtsetime() {
        return ttsetime;
    }

    public int getTtstime() {
        return ttstime;
    }

    public void setAudiodata(Object audiodata) {
        this.audiodata = audiodata;
    }

    public void setAudionum(int audionum) {
        this.audionum = audionum;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public void setIscache(String iscache) {
        this.iscache = iscache;
    }

    public void setTtsetime(String ttsetime) {
        this.ttsetime = ttsetime;
    }

    public void setTtstime(int ttstime) {
        this.ttstime = ttstime;
    }
}
