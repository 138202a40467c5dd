/*
 * Pairs a type String with a list of AideResponse items; getList returns the stored reference,
 * which is null until setList runs.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class AideV2Response {

    private String type;
    private List<AideResponse> list;

    public String getType() {
        return type;
    }

    public List<AideResponse> getList() {
        return list;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setList(List<AideResponse> list) {
        this.list = list;
    }
}
