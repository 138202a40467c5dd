/*
 * Holds two rate values, pergrand and perparent, as strings. They are not parsed or combined here,
 * so a caller that needs numbers must convert each one itself.
 */
package com.elbeza.write.melonai.bean;

/**
 * 描述： 获取分销提成比例相对应的返回类
 */
public class CommissionRateResponse {

    private String pergrand;
    private String perparent;

    public String getPergrand() {
        return pergrand;
    }

    public String getPerparent() {
        return perparent;
    }

    public void setPergrand(String pergrand) {
        this.pergrand = pergrand;
    }

    public void setPerparent(String perparent) {
        this.perparent = perparent;
    }
}
