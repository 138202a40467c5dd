/*
 * Groups a list of BgMusicBean items under one category named by catname, cattype, catsubname and
 * catsubtype, with a selection flag that starts false.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class BgMusicResponse {

    private List<BgMusicBean> bgmusicList;
    private String catname;
    private String catsubname;
    private String catsubtype;
    private String cattype;
    /**
     * Every new instance starts unselected, and setSelected is the only way to change it.
     */
    private boolean isSelected = false;

    /**
     * Returns the stored list reference, not a copy, so edits through it change this object; it is
     * null until setBgmusicList runs.
     */
    public List<BgMusicBean> getBgmusicList() {
        return bgmusicList;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setBgmusicList(List<BgMusicBean> bgmusicList) {
        this.bgmusicList = bgmusicList;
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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
