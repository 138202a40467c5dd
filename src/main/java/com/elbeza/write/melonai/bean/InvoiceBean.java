/*
 * Carries two strings, crgid and kpje, and implements Android's Parcelable so it can be written
 * into a Parcel and rebuilt from it, for example when passed in an Intent.
 */
package com.elbeza.write.melonai.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceBean implements Parcelable {

    private String crgid;

    private String kpje;

    public InvoiceBean(String crgid, String kpje) {
        this.crgid = crgid;
        this.kpje = kpje;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes crgid first and kpje second, and the Parcel constructor reads them in the same
        // order. Changing either order would put each value into the other field.
        dest.writeString(this.crgid);
        dest.writeString(this.kpje);
    }

    public InvoiceBean(Parcel in) {
        this.crgid = in.readString();
        this.kpje = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
        @Override
        public InvoiceBean createFromParcel(Parcel source) {
            return new InvoiceBean(source);
        }

        @Override
        public InvoiceBean[] newArray(int size) {
            return new InvoiceBean[size];
        }
    };

    public String getCrgid() {
        return crgid;
    }

    public void setCrgid(String crgid) {
        this.crgid = crgid;
    }

    public String getKpje() {
        return kpje;
    }

    public void setKpje(String kpje) {
        this.kpje = kpje;
    }
}
