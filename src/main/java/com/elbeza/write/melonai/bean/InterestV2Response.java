/*
 * Pairs a type string with a list of InterestResponse nodes, each of which may hold nested nodes;
 * both fields stay null until set.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class InterestV2Response {
    private String type;
    private List<InterestResponse> list;
    public List<InterestResponse> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setList(List<InterestResponse> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
