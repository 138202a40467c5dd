/*
 * Stores two Strings, doubleVipImg and singleVipImg, that are null until set and are returned
 * unchanged by their getters.
 */
package com.elbeza.write.melonai.bean;

public class VipEquityImgBean {

    private String doubleVipImg;
    private String singleVipImg;

    public String getDoubleVipImg() {
        return doubleVipImg;
    }

    public String getSingleVipImg() {
        return singleVipImg;
    }

    public void setDoubleVipImg(String doubleVipImg) {
        this.doubleVipImg = doubleVipImg;
    }

    public void setSingleVipImg(String singleVipImg) {
        this.singleVipImg = singleVipImg;
    }
}
