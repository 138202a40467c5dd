/*
 * Holds one boolean flag, given to the constructor and later read with isGoto or replaced with
 * setGoto.
 */
package com.elbeza.write.melonai.bean.event;

public class GotoWorkEvent {

    private boolean isGoto;

    public GotoWorkEvent(boolean isGoto) {
        this.isGoto = isGoto;
    }

    public boolean isGoto() {
        return isGoto;
    }

    public void setGoto(boolean aGoto) {
        isGoto = aGoto;
    }
}
