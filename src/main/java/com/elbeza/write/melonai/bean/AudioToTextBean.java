package com.elbeza.write.melonai.bean;

/**
 * File transcription result: status (20000000 on success, else an error code) and flash_result.
 */
public class AudioToTextBean {

    private int status;
    private FlashResultBean flash_result;

    public FlashResultBean getFlash_result() {
        return flash_result;
    }

    public int getStatus() {
        return status;
    }
}
