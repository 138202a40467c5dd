package com.elbeza.write.melonai.bean;

/**
 * An error handed to the screens through errorData: the server's rc (or a local code such as
 * "999" or "-999") and the message to show.
 */
public class ErrorBean {

    private String errorCode;
    private String errorMsg;

    public ErrorBean(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
