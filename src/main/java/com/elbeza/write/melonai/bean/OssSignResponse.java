/*
 * Holds four string values, endpoint, httpurl, sign and updir, read and written through plain
 * accessors with no checks.
 */
package com.elbeza.write.melonai.bean;

public class OssSignResponse {
    private String endpoint;
    private String httpurl;
    /**
     * Kept as an opaque string; nothing here builds or verifies it.
     */
    private String sign;
    private String updir;

    public String getEndpoint() {
        return this.endpoint;
    }

    public String getHttpurl() {
        return this.httpurl;
    }

    public String getSign() {
        return this.sign;
    }

    public String getUpdir() {
        return this.updir;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setHttpurl(String httpurl) {
        this.httpurl = httpurl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUpdir(String updir) {
        this.updir = updir;
    }
}
