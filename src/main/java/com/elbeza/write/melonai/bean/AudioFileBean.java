/*
 * Describes one audio file by name, path, duration, length and date, all set by the only
 * constructor, plus a play status and selection flag that callers change afterward. Every field
 * also has a setter with no checks.
 */
package com.elbeza.write.melonai.bean;

public class AudioFileBean {
    private String fileName; //音频文件名
    private String filePath; //音频文件路径
    private int fileDuration;//音频时长
    private long fileLength; //音频文件长度
    private long fileDate; //音频创建时间

    /**
     * The constructor does not set this, so it starts at 0 for every new instance.
     */
    private int playStatus;

    /**
     * Also left out of the constructor, so each instance starts unselected.
     */
    private boolean isSelected = false;

    /**
     * As the only constructor, it means no instance exists without all five values; it stores them
     * as given, accepting null strings or negative numbers.
     */
    public AudioFileBean(String fileName,String filePath,int fileDuration,long fileLength,long fileDate) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileDuration = fileDuration;
        this.fileLength = fileLength;
        this.fileDate = fileDate;
    }

    public long getFileDate() {
        return fileDate;
    }

    public int getFileDuration() {
        return fileDuration;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFileDate(long fileDate) {
        this.fileDate = fileDate;
    }

    public void setFileDuration(int fileDuration) {
        this.fileDuration = fileDuration;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
