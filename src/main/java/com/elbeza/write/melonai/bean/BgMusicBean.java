/*
 * Describes one music record: string ids, names, a URL and type fields plus int and long numbers,
 * each stored and returned unchanged through a getter and setter pair with no checks.
 */
package com.elbeza.write.melonai.bean;

public class BgMusicBean {

    /**
     * bgid is a String while id below is an int; they are separate fields and nothing here keeps
     * them in step.
     */
    private String bgid;
    private String bgmusicurl;
    private String bgname;
    /**
     * The int fields bgscore, bgsortno, bgtimelen, id, playStatus and vol default to 0, so an
     * absent value reads the same as a real 0.
     */
    private int bgscore;
    private int bgsortno;
    /**
     * bgstatus is a String, so status tests need equals and must handle null.
     */
    private String bgstatus;
    private String bgsubname;
    private String bgsubtype;
    private int bgtimelen;
    private String bgtype;
    /**
     * ctime and utime are longs that default to 0, and nothing here requires utime to be at least
     * ctime.
     */
    private long ctime;
    private int id;
    private int playStatus;
    private long utime;
    private int vol;

    public String getBgid() {
        return bgid;
    }

    public String getBgmusicurl() {
        return bgmusicurl;
    }

    public String getBgname() {
        return bgname;
    }

    public int getBgscore() {
        return bgscore;
    }

    public int getBgsortno() {
        return bgsortno;
    }

    public String getBgstatus() {
        return bgstatus;
    }

    public String getBgsubname() {
        return bgsubname;
    }

    public String getBgsubtype() {
        return bgsubtype;
    }

    public int getBgtimelen() {
        return bgtimelen;
    }

    public String getBgtype() {
        return bgtype;
    }

    public long getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public long getUtime() {
        return utime;
    }

    public int getVol() {
        return vol;
    }

    public void setBgid(String bgid) {
        this.bgid = bgid;
    }

    public void setBgmusicurl(String bgmusicurl) {
        this.bgmusicurl = bgmusicurl;
    }

    public void setBgname(String bgname) {
        this.bgname = bgname;
    }

    public void setBgscore(int bgscore) {
        this.bgscore = bgscore;
    }

    /**
     * If used for ordering, bgsortno compares numerically, so 2 comes before 10.
     */
    public void setBgsortno(int bgsortno) {
        this.bgsortno = bgsortno;
    }

    public void setBgstatus(String bgstatus) {
        this.bgstatus = bgstatus;
    }

    public void setBgsubname(String bgsubname) {
        this.bgsubname = bgsubname;
    }

    public void setBgsubtype(String bgsubtype) {
        this.bgsubtype = bgsubtype;
    }

    public void setBgtimelen(int bgtimelen) {
        this.bgtimelen = bgtimelen;
    }

    public void setBgtype(String bgtype) {
        this.bgtype = bgtype;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    /**
     * Accepts any int, negatives included, with no clamping.
     */
    public void setVol(int vol) {
        this.vol = vol;
    }
}
