/*
 * Holds a status string and an extdata string, both stored and returned as given, so either is
 * null until set.
 */
package com.elbeza.write.melonai.bean;

public class OrderStatusResponse {
    private String extdata;
    private String status;

    public String getExtdata() {
        return this.extdata;
    }

    public String getStatus() {
        return this.status;
    }

    public void setExtdata(String extdata) {
        this.extdata = extdata;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
