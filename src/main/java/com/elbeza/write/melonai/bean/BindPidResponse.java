package com.elbeza.write.melonai.bean;

/**
 * Result of binding an invite code: the inviter's code.
 */
public class BindPidResponse {

    private String parentid;

    public String getParentid() {
        return parentid;
    }
}
