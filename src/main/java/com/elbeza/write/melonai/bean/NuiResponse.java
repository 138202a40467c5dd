package com.elbeza.write.melonai.bean;

/**
 * Speech recognition credentials: app key and access token.
 */
public class NuiResponse {

    private String appkey;
    private String token;

    public String getAppkey() {
        return appkey;
    }

    public String getToken() {
        return token;
    }
}
