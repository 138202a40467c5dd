package com.elbeza.write.melonai.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class WritingEntity {
    @Id
    private Long nonSenseId;
    private String text;
    private boolean isCurrentShow;
    private long cTime;
    @Generated(hash = 1419059376)
    public WritingEntity(Long nonSenseId, String text, boolean isCurrentShow,
            long cTime) {
        this.nonSenseId = nonSenseId;
        this.text = text;
        this.isCurrentShow = isCurrentShow;
        this.cTime = cTime;
    }
    @Generated(hash = 260053200)
    public WritingEntity() {
    }
    public long getCTime() {
        return this.cTime;
    }
    public boolean getIsCurrentShow() {
        return this.isCurrentShow;
    }
    public Long getNonSenseId() {
        return this.nonSenseId;
    }
    public String getText() {
        return this.text;
    }
    public void setCTime(long cTime) {
        this.cTime = cTime;
    }
    public void setIsCurrentShow(boolean isCurrentShow) {
        this.isCurrentShow = isCurrentShow;
    }
    public void setNonSenseId(Long nonSenseId) {
        this.nonSenseId = nonSenseId;
    }
    public void setText(String text) {
        this.text = text;
    }
}
