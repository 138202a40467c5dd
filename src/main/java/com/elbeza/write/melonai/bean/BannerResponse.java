/*
 * Holds one banner's id, name, description, image, URL and an int bannerType, each stored and
 * returned unchanged through getter and setter pairs.
 */
package com.elbeza.write.melonai.bean;

public class BannerResponse {

    private String bannerDesp;
    private String bannerId;
    private String bannerImg;
    private String bannerName;
    /**
     * The only primitive field: it reads 0 when never set, so an unset type cannot be told from a
     * real type 0.
     */
    private int bannerType;
    private String bannerUrl;

    public String getBannerDesp() {
        return bannerDesp;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerName() {
        return bannerName;
    }

    public int getBannerType() {
        return bannerType;
    }

    /**
     * Returns the stored String as is, or null when it was never set.
     */
    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerDesp(String bannerDesp) {
        this.bannerDesp = bannerDesp;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
