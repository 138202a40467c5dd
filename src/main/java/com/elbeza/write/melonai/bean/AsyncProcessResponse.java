/*
 * Holds six Strings tied to an asyncId: a processState, processText, failDesc, fileUrl and
 * originUrl, each stored and returned unchanged.
 */
package com.elbeza.write.melonai.bean;

public class AsyncProcessResponse {

    private String asyncId;
    /**
     * failDesc and fileUrl are independent fields; nothing here clears one when the other is set,
     * so both can be non-null at once.
     */
    private String failDesc;
    private String fileUrl;
    private String originUrl;
    /**
     * processState is a String, so checks on it must use equals rather than ==, and it is null
     * until set.
     */
    private String processState;
    private String processText;

    public String getAsyncId() {
        return asyncId;
    }

    public String getFailDesc() {
        return failDesc;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getProcessState() {
        return processState;
    }

    public String getProcessText() {
        return processText;
    }

    public void setAsyncId(String asyncId) {
        this.asyncId = asyncId;
    }

    public void setFailDesc(String failDesc) {
        this.failDesc = failDesc;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public void setProcessText(String processText) {
        this.processText = processText;
    }
}
