/*
 * Describes one item with display strings, a boxed chat count and a like flag, and can nest
 * further AideResponse items through list, which forms a tree of any depth. AideFirstResponse,
 * AideSecondResponse and AideV2Response all carry lists of this type. Every accessor stores or
 * returns its field directly, with no validation or defaults.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class AideResponse {
    private String avatar;
    private String catname;
    private String catsubname;
    private String catsubtype;
    private String cattype;
    /**
     * chatnum is an Integer, so it is null until set, and unboxing it to int at that point throws
     * NullPointerException.
     */
    private Integer chatnum;
    private String domainid;
    /**
     * Starts false for every new instance; the explicit initializer matches Java's default for
     * boolean.
     */
    private boolean isLike = false;
    /**
     * Self-typed list: each child may hold its own list, and since nothing here creates an empty
     * list, a leaf shows up as null.
     */
    private List<AideResponse> list;
    private String nickname;
    private String setdesc;
    private String smartid;
    private String startdesp;

    public String getAvatar() {
        return avatar;
    }

    public String getCatname() {
        return catname;
    }

    public String getCatsubname() {
        return catsubname;
    }

    public String getCatsubtype() {
        return catsubtype;
    }

    public String getCattype() {
        return cattype;
    }

    public Integer getChatnum() {
        return chatnum;
    }

    public String getDomainid() {
        return domainid;
    }

    public List<AideResponse> getList() {
        return list;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSetdesc() {
        return setdesc;
    }

    public String getSmartid() {
        return smartid;
    }

    public String getStartdesp() {
        return startdesp;
    }

    /**
     * Under JavaBeans naming, isLike and setLike expose this property as like, not isLike.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCatsubname(String catsubname) {
        this.catsubname = catsubname;
    }

    public void setCatsubtype(String catsubtype) {
        this.catsubtype = catsubtype;
    }

    public void setCattype(String cattype) {
        this.cattype = cattype;
    }

    public void setChatnum(Integer chatnum) {
        this.chatnum = chatnum;
    }

    public void setDomainid(String domainid) {
        this.domainid = domainid;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setList(List<AideResponse> list) {
        this.list = list;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSetdesc(String setdesc) {
        this.setdesc = setdesc;
    }

    public void setSmartid(String smartid) {
        this.smartid = smartid;
    }

    public void setStartdesp(String startdesp) {
        this.startdesp = startdesp;
    }
}
