/*
 * Bundles fourteen values into one mutable object: the text for speech, the speaker's identity and
 * delivery settings, the background music settings, and oldwkid. The constructor sets every field,
 * and each field can be read and replaced through a matching getter and setter. Nothing is
 * checked, so nulls, empty strings and out-of-range numbers are stored exactly as given.
 */
package com.elbeza.write.melonai.bean.event;

public class ReeditWorksEvent {

    private String ttsText;
    private String speakerHead;
    private String speakerName;
    private String speakerCode;
    private int speakerSpeed;
    private String speakerId;
    private int speakerPitch;
    private String bgMusicName;
    private String bgMusicUrl;
    /**
     * The two volumes are the only double fields; speed, pitch and both delays are ints, so a
     * fractional value for those must be converted by the caller before construction.
     */
    private double speakerVolume;
    private double bgVolume;
    /**
     * Each delay is a separate int with no unit or range enforced here; a negative value is stored
     * unchanged.
     */
    private int speakerDelayTime;
    private int bgDelayTime;
    private String oldwkid;

    /**
     * Parameter order differs from field order: speakerId comes fifth and speakerSpeed sixth.
     * Swapping those two fails to compile because one is a String and the other an int. Swapping
     * speakerHead, speakerName or speakerCode, which are all Strings, compiles silently and stores
     * the values in the wrong fields.
     */
    public ReeditWorksEvent(String ttsText, String speakerHead, String speakerName, String speakerCode,
                            String speakerId, int speakerSpeed, int speakerPitch, String bgMusicName, String bgMusicUrl,
                            double speakerVolume, double bgVolume, int speakerDelayTime, int bgDelayTime,
                            String oldwkid) {
        this.ttsText = ttsText;
        this.speakerHead = speakerHead;
        this.speakerName = speakerName;
        this.speakerCode = speakerCode;
        this.speakerSpeed = speakerSpeed;
        this.speakerId = speakerId;
        this.speakerPitch = speakerPitch;
        this.bgMusicName = bgMusicName;
        this.bgMusicUrl = bgMusicUrl;
        this.speakerVolume = speakerVolume;
        this.bgVolume = bgVolume;
        this.speakerDelayTime = speakerDelayTime;
        this.bgDelayTime = bgDelayTime;
        this.oldwkid = oldwkid;
    }

    public int getBgDelayTime() {
        return bgDelayTime;
    }

    public String getBgMusicName() {
        return bgMusicName;
    }

    public String getBgMusicUrl() {
        return bgMusicUrl;
    }

    public double getBgVolume() {
        return bgVolume;
    }

    public String getOldwkid() {
        return oldwkid;
    }

    public String getSpeakerCode() {
        return speakerCode;
    }

    public int getSpeakerDelayTime() {
        return speakerDelayTime;
    }

    public String getSpeakerHead() {
        return speakerHead;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public int getSpeakerPitch() {
        return speakerPitch;
    }

    public int getSpeakerSpeed() {
        return speakerSpeed;
    }

    public double getSpeakerVolume() {
        return speakerVolume;
    }

    public String getTtsText() {
        return ttsText;
    }

    public void setBgDelayTime(int bgDelayTime) {
        this.bgDelayTime = bgDelayTime;
    }

    public void setBgMusicName(String bgMusicName) {
        this.bgMusicName = bgMusicName;
    }

    public void setBgMusicUrl(String bgMusicUrl) {
        this.bgMusicUrl = bgMusicUrl;
    }

    public void setBgVolume(double bgVolume) {
        this.bgVolume = bgVolume;
    }

    public void setOldwkid(String oldwkid) {
        this.oldwkid = oldwkid;
    }

    public void setSpeakerCode(String speakerCode) {
        this.speakerCode = speakerCode;
    }

    public void setSpeakerDelayTime(int speakerDelayTime) {
        this.speakerDelayTime = speakerDelayTime;
    }

    public void setSpeakerHead(String speakerHead) {
        this.speakerHead = speakerHead;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public void setSpeakerPitch(int speakerPitch) {
        this.speakerPitch = speakerPitch;
    }

    public void setSpeakerSpeed(int speakerSpeed) {
        this.speakerSpeed = speakerSpeed;
    }

    public void setSpeakerVolume(double speakerVolume) {
        this.speakerVolume = speakerVolume;
    }

    public void setTtsText(String ttsText) {
        this.ttsText = ttsText;
    }
}
