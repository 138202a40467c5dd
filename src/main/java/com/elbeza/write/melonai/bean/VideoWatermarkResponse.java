package com.elbeza.write.melonai.bean;

/**
 * Answer of the video-link parser (its own envelope: code 0 on success, msg, body).
 */
public class VideoWatermarkResponse {

    private int code;
    private String msg;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The parsed video: its title and the address of the video without watermark.
     */
    public static class BodyBean {
        private String title;
        private String video_url;

        public String getTitle() {
            return title;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
