/*
 * Holds one configuration entry: title, prompt and type strings, a list of strings in elearr, an
 * Integer maxword and two Boolean flags, each stored as given.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class PageCfgBean {
    /**
     * The getter returns this same list and the setter keeps the passed reference, so changes made
     * through either side show up in the bean.
     */
    private List<String> elearr;
    /**
     * Boolean and Integer wrappers here are null when unset, so unboxing them in a condition or in
     * arithmetic throws NullPointerException.
     */
    private Boolean ismust;
    private Boolean isonerow;
    private Integer maxword;
    private String prompt;
    private String title;
    private String type;

    public List<String> getElearr() {
        return this.elearr;
    }

    public Boolean getIsmust() {
        return this.ismust;
    }

    public Boolean getIsonerow() {
        return this.isonerow;
    }

    public Integer getMaxword() {
        return this.maxword;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setElearr(List<String> elearr) {
        this.elearr = elearr;
    }

    public void setIsmust(Boolean ismust) {
        this.ismust = ismust;
    }

    public void setIsonerow(Boolean isonerow) {
        this.isonerow = isonerow;
    }

    public void setMaxword(Integer maxword) {
        this.maxword = maxword;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
