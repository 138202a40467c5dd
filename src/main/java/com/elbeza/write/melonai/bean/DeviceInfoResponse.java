package com.elbeza.write.melonai.bean;

/**
 * Result of registering the device: the device id the server gives it.
 */
public class DeviceInfoResponse {

    private String did;

    public String getDid() {
        return did;
    }
}
