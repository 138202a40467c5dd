/*
 * Holds four values fixed at construction, userIdType, userId, cvType and cvTime, and serves as
 * the element type of the dataList held by the report request class in this package.
 */
package com.elbeza.write.melonai.bean;

public class VivoDataBean {

    private String userIdType;
    private String userId;
    private String cvType;
    /**
     * Primitive long, so it cannot be null and holds whatever the constructor or setter passes; no
     * unit is enforced here.
     */
    private long cvTime;

    public VivoDataBean(String userIdType, String userId, String cvType, long cvTime) {
        this.userIdType = userIdType;
        this.userId = userId;
        this.cvType = cvType;
        this.cvTime = cvTime;
    }

    public long getCvTime() {
        return cvTime;
    }

    public String getCvType() {
        return cvType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdType() {
        return userIdType;
    }

    public void setCvTime(long cvTime) {
        this.cvTime = cvTime;
    }

    public void setCvType(String cvType) {
        this.cvType = cvType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdType(String userIdType) {
        this.userIdType = userIdType;
    }
}
