/*
 * Holds eleven settings, speaker and bg values plus three flags, all set together by the
 * constructor and each changeable later through its own setter; nothing checks their ranges.
 */
package com.elbeza.write.melonai.bean;

/**
 * No no-argument constructor is declared, so Java code must supply all eleven values at once.
 */
public class SettingParamsResponse {
    private int bgDelayTime;
    /**
     * Volumes are doubles while speed, pitch, loop and delay values are ints, so fractional values
     * only fit the two volume fields.
     */
    private double bgVolume;
    private boolean hasBgMusic;
    private boolean isAddBlank;
    private boolean isDiminution;
    /**
     * The flags isLoop, isDiminution and isAddBlank use is-prefixed fields, but their setters drop
     * the prefix: setLoop, setDiminution, setAddBlank.
     */
    private boolean isLoop;
    private int speakerDelayTime;
    private int speakerLoopTime;
    private int speakerPitch;
    private int speakerSpeed;
    private double speakerVolume;

    /**
     * Parameter order differs from field order, and neighbouring parameters share types, so
     * swapping speakerLoopTime, speakerDelayTime and bgDelayTime, or speakerVolume and bgVolume,
     * still compiles; pass them in exactly this order.
     */
    public SettingParamsResponse(boolean hasBgMusic, int speakerSpeed, int speakerPitch, double speakerVolume, double bgVolume, int speakerLoopTime, int speakerDelayTime, int bgDelayTime, boolean isLoop, boolean isDiminution, boolean isAddBlank) {
        this.hasBgMusic = hasBgMusic;
        this.speakerSpeed = speakerSpeed;
        this.speakerPitch = speakerPitch;
        this.speakerVolume = speakerVolume;
        this.bgVolume = bgVolume;
        this.speakerLoopTime = speakerLoopTime;
        this.speakerDelayTime = speakerDelayTime;
        this.bgDelayTime = bgDelayTime;
        this.isLoop = isLoop;
        this.isDiminution = isDiminution;
        this.isAddBlank = isAddBlank;
    }

    public int getBgDelayTime() {
        return this.bgDelayTime;
    }

    public double getBgVolume() {
        return this.bgVolume;
    }

    public int getSpeakerDelayTime() {
        return this.speakerDelayTime;
    }

    public int getSpeakerLoopTime() {
        return this.speakerLoopTime;
    }

    public int getSpeakerPitch() {
        return this.speakerPitch;
    }

    public int getSpeakerSpeed() {
        return this.speakerSpeed;
    }

    public double getSpeakerVolume() {
        return this.speakerVolume;
    }

    public boolean isAddBlank() {
        return this.isAddBlank;
    }

    public boolean isDiminution() {
        return this.isDiminution;
    }

    /**
     * hasBgMusic keeps its full field name inside the accessors, giving isHasBgMusic and
     * setHasBgMusic.
     */
    public boolean isHasBgMusic() {
        return this.hasBgMusic;
    }

    public boolean isLoop() {
        return this.isLoop;
    }

    public void setAddBlank(boolean addBlank) {
        this.isAddBlank = addBlank;
    }

    public void setBgDelayTime(int bgDelayTime) {
        this.bgDelayTime = bgDelayTime;
    }

    public void setBgVolume(double bgVolume) {
        this.bgVolume = bgVolume;
    }

    public void setDiminution(boolean diminution) {
        this.isDiminution = diminution;
    }

    public void setHasBgMusic(boolean hasBgMusic) {
        this.hasBgMusic = hasBgMusic;
    }

    public void setLoop(boolean loop) {
        this.isLoop = loop;
    }

    public void setSpeakerDelayTime(int speakerDelayTime) {
        this.speakerDelayTime = speakerDelayTime;
    }

    public void setSpeakerLoopTime(int speakerLoopTime) {
        this.speakerLoopTime = speakerLoopTime;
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
}
