/*
 * Groups a list of CreateResponse nodes under a single type string. Both start null and are stored
 * as given, and the list is not copied.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class CreateV2Response {

    private String type;
    private List<CreateResponse> list;

    public List<CreateResponse> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setList(List<CreateResponse> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
