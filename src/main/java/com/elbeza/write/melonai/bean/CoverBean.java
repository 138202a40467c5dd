/*
 * Holds a name, a url and a gender string, plus an isSelected flag that starts false and changes
 * only through setSelected. gender is stored as given and the class compares it with nothing.
 */
package com.elbeza.write.melonai.bean;

public class CoverBean {

    private String cname;
    private String curl;
    private String gender; // 附加属性，以表明数据属于哪个列表显示

    private boolean isSelected = false;


    public String getCname() {
        return cname;
    }

    public String getCurl() {
        return curl;
    }

    public String getGender() {
        return gender;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
