/*
 * Holds a coupon record that can travel through an Android Parcel. writeToParcel writes fifteen
 * string fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The two booleans isShowRules and isSelected are not written, so a copy
 * rebuilt from a Parcel has both set to false. Every string field is null until it is set or read.
 */
package com.elbeza.write.melonai.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponResponse implements Parcelable {

    private String bgimg;
    private String cjsubtype;
    private String cjtype;
    private String desp;
    private String etime;
    private String jb;
    private String jbtj;
    private String mint;
    private String rmb;
    private String rmbtj;
    private String status;
    private String usedesp;
    private String yhqdesp;
    private String yhqid;
    private String yhqtype;

    private boolean isShowRules;  //是否显示ai使用规则
    /**
     * Neither this flag nor isShowRules is part of the parcel data, so both reset to false on any
     * object made by CREATOR.
     */
    private boolean isSelected;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes form the parcel layout, and the constructor reads by position. Adding,
        // removing or reordering a field here needs the same change there, or every later field
        // shifts into the wrong slot. For example, dropping the desp write would put etime's text
        // into desp on read.
        dest.writeString(bgimg);
        dest.writeString(cjsubtype);
        dest.writeString(cjtype);
        dest.writeString(desp);
        dest.writeString(etime);
        dest.writeString(jb);
        dest.writeString(jbtj);
        dest.writeString(mint);
        dest.writeString(rmb);
        dest.writeString(rmbtj);
        dest.writeString(status);
        dest.writeString(usedesp);
        dest.writeString(yhqdesp);
        dest.writeString(yhqid);
        dest.writeString(yhqtype);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    // 创建一个内部类Creator，用于从Parcel中创建对象
    public static final Parcelable.Creator<CouponResponse> CREATOR = new Parcelable.Creator<CouponResponse>() {
        @Override
        public CouponResponse createFromParcel(Parcel in) {
            return new CouponResponse(in);
        }

        @Override
        public CouponResponse[] newArray(int size) {
            // Returns an array of the given size holding only nulls, for the caller to fill.
            return new CouponResponse[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. This is the class's only
     * constructor, so every instance has to be built from a Parcel.
     */
    public CouponResponse(Parcel p) {
        this.bgimg = p.readString();
        this.cjsubtype = p.readString();
        this.cjtype = p.readString();
        this.desp = p.readString();
        this.etime = p.readString();
        this.jb = p.readString();
        this.jbtj = p.readString();
        this.mint = p.readString();
        this.rmb = p.readString();
        this.rmbtj = p.readString();
        this.status = p.readString();
        this.usedesp = p.readString();
        this.yhqdesp = p.readString();
        this.yhqid = p.readString();
        this.yhqtype = p.readString();
    }

    public String getBgimg() {
        return bgimg;
    }

    public String getCjsubtype() {
        return cjsubtype;
    }

    public String getCjtype() {
        return cjtype;
    }

    public String getDesp() {
        return desp;
    }

    public String getEtime() {
        return etime;
    }

    public String getJb() {
        return jb;
    }

    public String getJbtj() {
        return jbtj;
    }

    public String getMint() {
        return mint;
    }

    public String getRmb() {
        return rmb;
    }

    public String getRmbtj() {
        return rmbtj;
    }

    public String getStatus() {
        return status;
    }

    public String getUsedesp() {
        return usedesp;
    }

    public String getYhqdesp() {
        return yhqdesp;
    }

    public String getYhqid() {
        return yhqid;
    }

    public String getYhqtype() {
        return yhqtype;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowRules() {
        return isShowRules;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public void setCjsubtype(String cjsubtype) {
        this.cjsubtype = cjsubtype;
    }

    public void setCjtype(String cjtype) {
        this.cjtype = cjtype;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public void setJbtj(String jbtj) {
        this.jbtj = jbtj;
    }

    public void setMint(String mint) {
        this.mint = mint;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setRmbtj(String rmbtj) {
        this.rmbtj = rmbtj;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowRules(boolean showRules) {
        isShowRules = showRules;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsedesp(String usedesp) {
        this.usedesp = usedesp;
    }

    public void setYhqdesp(String yhqdesp) {
        this.yhqdesp = yhqdesp;
    }

    public void setYhqid(String yhqid) {
        this.yhqid = yhqid;
    }

    public void setYhqtype(String yhqtype) {
        this.yhqtype = yhqtype;
    }
}
