package com.elbeza.write.melonai.bean.event;

/**
 * Event telling that the user's info changed: true after a login, false after a logout.
 */
public class UpdateUserInfoEvent {

    private boolean login;

    public UpdateUserInfoEvent(boolean login) {
        this.login = login;
    }
}
