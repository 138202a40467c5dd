/*
 * Pairs a text value with an integer delayTime, a download flag and a file name, all passed to the
 * constructor and changeable through setters. Nothing ties isDownload to fileName or fileText, so
 * callers must keep them consistent.
 */
package com.elbeza.write.melonai.bean;

/**
 * 描述：文件上传里面的车内元素文本文件与配音延迟的实体Model
 */
public class ContentModel {

    private String fileText;
    private int delayTime;
    private boolean isDownload;

    private String fileName;

    /**
     * Arguments go in the order text, delay, flag, name. Swapping the two String arguments still
     * compiles but stores each in the wrong field.
     */
    public ContentModel(String fileText, int delayTime,boolean isDownload,String fileName) {
        this.fileText = fileText;
        this.delayTime = delayTime;
        this.isDownload = isDownload;
        this.fileName = fileName;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileText() {
        return fileText;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileText(String fileText) {
        this.fileText = fileText;
    }
}
