/*
 * Generic wrapper that pairs a model of any type T with three Strings, rc, rd and rid; nothing
 * here checks them or links the model to them.
 */
package com.elbeza.write.melonai.bean;

public class BaseResponse<T> {

    private T model;
    private String rc;
    private String rd;
    private String rid;

    public T getModel() {
        return model;
    }

    public String getRc() {
        return rc;
    }

    public String getRd() {
        return rd;
    }

    public String getRid() {
        return rid;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
