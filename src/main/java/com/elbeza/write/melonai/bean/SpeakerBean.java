/*
 * Holds one speaker record as private fields, each reached through a plain getter and setter pair,
 * with two boolean flags, isCollected and isSelected, kept beside the record values. No method
 * reads a second field or checks its argument, so the object enforces no ranges or relations
 * between fields: each setter overwrites one value and each getter returns it unchanged. A new
 * instance starts with null Strings, zero numbers and both flags false.
 */
package com.elbeza.write.melonai.bean;

public class SpeakerBean {



    /**
     * Defaults to 0; nothing in this class gives particular values a meaning, it only stores
     * whatever setPlayStatus receives.
     */
    private int playStatus;
    private String catname;
    private String catsubtype;
    private String cattype;
    /**
     * ctime and utime are held as long here, defaulting to 0, unlike the String ctime and utime in
     * UserRichResponse.
     */
    private long ctime;
    private String emotion;
    private String erhuayin;
    private String feature;
    private String hot;
    private int id;
    /**
     * isemotion, ispitch and issvipzb are Strings, not booleans, so testing them means comparing
     * text, and an unset one is null rather than false.
     */
    private String isemotion;
    private String ispitch;
    private String issvipzb;
    private String language;
    private String pause;
    /**
     * pitch, speed and vol are ints while their bounds pitchmax/pitchmin, speedmax/speedmin and
     * volmax/volmin are Strings; nothing here compares them, so setPitch(500) stores 500 even when
     * pitchmax holds "100", and any clamping has to parse the bound first.
     */
    private int pitch;
    private String pitchmax;
    private String pitchmin;
    private String polyphonic;
    private String samplerate;
    private String speakercode;
    private String speakername;
    private int speed;
    private String speedmax;
    private String speedmin;
    private String stagid;
    private String stagname;
    private String ttstype;
    /**
     * Plain int defaulting to 0; no setter or getter derives it from any text held in the other
     * fields.
     */
    private int txtnum;
    private long utime;
    private String vendor;
    private String vendorcode;
    private int vol;
    private String volmax;
    private String volmin;
    private String zbcover;
    private String zbdesp;
    private String zbid;
    private String zbmusicurl;
    /**
     * zbsortno and zbuplimit are ints defaulting to 0, while the other zb-prefixed fields are
     * Strings that start null.
     */
    private int zbsortno;
    private String zbstatus;
    private int zbuplimit;



    /**
     * isCollected and isSelected stand apart from the record fields; isSelected is set to false
     * explicitly, which matches the default any boolean field gets anyway.
     */
    private boolean isCollected;
    private boolean isSelected = false;

    public String getCatname() {
        return catname;
    }

    public String getCatsubtype() {
        return catsubtype;
    }

    public String getCattype() {
        return cattype;
    }

    public long getCtime() {
        return ctime;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getErhuayin() {
        return erhuayin;
    }

    public String getFeature() {
        return feature;
    }

    public String getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getIsemotion() {
        return isemotion;
    }

    public String getIspitch() {
        return ispitch;
    }

    public String getIssvipzb() {
        return issvipzb;
    }

    public String getLanguage() {
        return language;
    }

    public String getPause() {
        return pause;
    }

    public int getPitch() {
        return pitch;
    }

    public String getPitchmax() {
        return pitchmax;
    }

    public String getPitchmin() {
        return pitchmin;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public String getPolyphonic() {
        return polyphonic;
    }

    public String getSamplerate() {
        return samplerate;
    }

    public String getSpeakercode() {
        return speakercode;
    }

    public String getSpeakername() {
        return speakername;
    }

    public int getSpeed() {
        return speed;
    }

    public String getSpeedmax() {
        return speedmax;
    }

    public String getSpeedmin() {
        return speedmin;
    }

    public String getStagid() {
        return stagid;
    }

    public String getStagname() {
        return stagname;
    }

    public String getTtstype() {
        return ttstype;
    }

    public int getTxtnum() {
        return txtnum;
    }

    public long getUtime() {
        return utime;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendorcode() {
        return vendorcode;
    }

    public int getVol() {
        return vol;
    }

    public String getVolmax() {
        return volmax;
    }

    public String getVolmin() {
        return volmin;
    }

    public String getZbcover() {
        return zbcover;
    }

    public String getZbdesp() {
        return zbdesp;
    }

    public String getZbid() {
        return zbid;
    }

    public String getZbmusicurl() {
        return zbmusicurl;
    }

    public int getZbsortno() {
        return zbsortno;
    }

    public String getZbstatus() {
        return zbstatus;
    }

    public int getZbuplimit() {
        return zbuplimit;
    }

    /**
     * The accessors drop the is prefix from the field name, isCollected() with setCollected, so
     * bean-style tools see a property called collected while code reading fields directly sees
     * isCollected.
     */
    public boolean isCollected() {
        return isCollected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCatsubtype(String catsubtype) {
        this.catsubtype = catsubtype;
    }

    public void setCattype(String cattype) {
        this.cattype = cattype;
    }

    /**
     * The parameter is named collected, so the field can be assigned without this. as no name is
     * shadowed.
     */
    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }



    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setErhuayin(String erhuayin) {
        this.erhuayin = erhuayin;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsemotion(String isemotion) {
        this.isemotion = isemotion;
    }

    public void setIspitch(String ispitch) {
        this.ispitch = ispitch;
    }

    public void setIssvipzb(String issvipzb) {
        this.issvipzb = issvipzb;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public void setPitchmax(String pitchmax) {
        this.pitchmax = pitchmax;
    }

    public void setPitchmin(String pitchmin) {
        this.pitchmin = pitchmin;
    }

    /**
     * Accepts any int, negatives included; no other field changes with it.
     */
    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setPolyphonic(String polyphonic) {
        this.polyphonic = polyphonic;
    }

    public void setSamplerate(String samplerate) {
        this.samplerate = samplerate;
    }

    /**
     * Only this instance's flag changes; nothing here clears isSelected on other instances, so
     * keeping a single speaker selected is up to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpeakercode(String speakercode) {
        this.speakercode = speakercode;
    }

    public void setSpeakername(String speakername) {
        this.speakername = speakername;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpeedmax(String speedmax) {
        this.speedmax = speedmax;
    }

    public void setSpeedmin(String speedmin) {
        this.speedmin = speedmin;
    }

    public void setStagid(String stagid) {
        this.stagid = stagid;
    }

    public void setStagname(String stagname) {
        this.stagname = stagname;
    }

    public void setTtstype(String ttstype) {
        this.ttstype = ttstype;
    }

    public void setTxtnum(int txtnum) {
        this.txtnum = txtnum;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVendorcode(String vendorcode) {
        this.vendorcode = vendorcode;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }

    public void setVolmax(String volmax) {
        this.volmax = volmax;
    }

    public void setVolmin(String volmin) {
        this.volmin = volmin;
    }

    public void setZbcover(String zbcover) {
        this.zbcover = zbcover;
    }

    public void setZbdesp(String zbdesp) {
        this.zbdesp = zbdesp;
    }

    public void setZbid(String zbid) {
        this.zbid = zbid;
    }

    public void setZbmusicurl(String zbmusicurl) {
        this.zbmusicurl = zbmusicurl;
    }

    public void setZbsortno(int zbsortno) {
        this.zbsortno = zbsortno;
    }

    public void setZbstatus(String zbstatus) {
        this.zbstatus = zbstatus;
    }

    public void setZbuplimit(int zbuplimit) {
        this.zbuplimit = zbuplimit;
    }
}
