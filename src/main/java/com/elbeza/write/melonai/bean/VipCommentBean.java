/*
 * Holds four values fixed at construction, the ints img and vipImg and the Strings name and
 * comment; setters can replace each later and no method checks them.
 */
package com.elbeza.write.melonai.bean;

public class VipCommentBean {

    /**
     * Plain ints with no range check; whatever value the constructor or a setter gets is returned
     * as is.
     */
    private int img;
    private String name;
    private int vipImg;
    private String comment;

    public VipCommentBean(int img, String name, int vipImg, String comment) {
        this.img = img;
        this.name = name;
        this.vipImg = vipImg;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getVipImg() {
        return vipImg;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVipImg(int vipImg) {
        this.vipImg = vipImg;
    }
}
