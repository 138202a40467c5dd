/*
 * Data holder for a dubbing work. The server fields have getters only. playStatus and isSelected
 * also have setters, so a list can change them row by row while the other fields stay as received.
 */
package com.elbeza.write.melonai.bean;

/**
 * One dubbing work: its text and speaker settings, the background music and its mix, and the
 * made audio. playStatus (0 idle, 1 playing, 2 paused) and selected are list state only.
 */
public class WorksBean {

    private String wkid;
    private String wkname;
    private String voiceauthor;
    private String headpath;
    /**
     * The speaker, rate and intonation are kept as strings rather than numbers, so callers parse
     * them before doing any arithmetic.
     */
    private String speakercode;
    private String speechrate;
    private String intonation;
    private String zbid;
    private String bgname;
    private String bgmusic;
    /**
     * Both volumes are strings, while the two delays next to them are ints; any conversion is up
     * to the caller.
     */
    private String bgvolume;
    private String textvolume;
    private int textdelaytime;
    private int bgdelaytime;
    private String voicetext;
    private String musicpath;
    private String exttype;
    private long audioutime;
    /**
     * The setter does no range check, so values outside 0 to 2 are stored as they are.
     */
    private int playStatus;
    /**
     * The field is named isSelected, but its accessors are isSelected() and setSelected(), the
     * JavaBean form for a boolean property named selected.
     */
    private boolean isSelected;

    public long getAudioutime() {
        return audioutime;
    }

    public int getBgdelaytime() {
        return bgdelaytime;
    }

    public String getBgmusic() {
        return bgmusic;
    }

    public String getBgname() {
        return bgname;
    }

    public String getBgvolume() {
        return bgvolume;
    }

    public String getExttype() {
        return exttype;
    }

    public String getHeadpath() {
        return headpath;
    }

    public String getIntonation() {
        return intonation;
    }

    public String getMusicpath() {
        return musicpath;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public String getSpeakercode() {
        return speakercode;
    }

    public String getSpeechrate() {
        return speechrate;
    }

    public int getTextdelaytime() {
        return textdelaytime;
    }

    public String getTextvolume() {
        return textvolume;
    }

    public String getVoiceauthor() {
        return voiceauthor;
    }

    public String getVoicetext() {
        return voicetext;
    }

    public String getWkid() {
        return wkid;
    }

    public String getWkname() {
        return wkname;
    }

    public String getZbid() {
        return zbid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only the field changes; nothing is notified, so the caller must redraw the row itself.
     */
    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
