/*
 * Holds a track's name, path, time text and an int play status. The only constructor takes all
 * four, so there is no no-argument form, and every field can be changed later through its setter.
 */
package com.elbeza.write.melonai.bean;

public class LocalMusicBean {
    private String musicName;
    private String musicPath;
    private String musicTime;
    /**
     * An int whose values come from callers; this class neither limits its range nor names any of
     * its values.
     */
    private int playStatus;

    public LocalMusicBean(String musicName, String musicPath, String musicTime, int playStatus) {
        this.musicName = musicName;
        this.musicPath = musicPath;
        this.musicTime = musicTime;
        this.playStatus = playStatus;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getMusicTime() {
        return musicTime;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public void setMusicTime(String musicTime) {
        this.musicTime = musicTime;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }
}
