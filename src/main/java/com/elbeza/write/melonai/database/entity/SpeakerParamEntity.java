package com.elbeza.write.melonai.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SpeakerParamEntity {
    @Id
    private Long nonSenseId;
    private String speakerId;
    private int speakerSpeed;
    private int speakerPitch;
    private double speakerVolume;
    private String isPitch;
    @Generated(hash = 1492319211)
    public SpeakerParamEntity(Long nonSenseId, String speakerId, int speakerSpeed,
            int speakerPitch, double speakerVolume, String isPitch) {
        this.nonSenseId = nonSenseId;
        this.speakerId = speakerId;
        this.speakerSpeed = speakerSpeed;
        this.speakerPitch = speakerPitch;
        this.speakerVolume = speakerVolume;
        this.isPitch = isPitch;
    }
    @Generated(hash = 490174684)
    public SpeakerParamEntity() {
    }
    public String getIsPitch() {
        return this.isPitch;
    }
    public Long getNonSenseId() {
        return this.nonSenseId;
    }
    public String getSpeakerId() {
        return this.speakerId;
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
    public void setIsPitch(String isPitch) {
        this.isPitch = isPitch;
    }
    public void setNonSenseId(Long nonSenseId) {
        this.nonSenseId = nonSenseId;
    }
    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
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
