/*
 * Holds a file's name, path, length and date, all given at construction and replaceable through
 * setters; nothing here reads the file system or checks that the values agree.
 */
package com.elbeza.write.melonai.bean;

public class TxtFileBean {

    private String fileName;
    private String filePath;
    private long fileLength;
    /**
     * Boxed Long, but the constructor and setFileDate take only a primitive long, so when set
     * through them it is never null and unboxing getFileDate() cannot throw.
     */
    private Long fileDate;

    public TxtFileBean(String fileName, String filePath, long fileLength, long fileDate) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileLength = fileLength;
        this.fileDate = fileDate;
    }

    public Long getFileDate() {
        return fileDate;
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

    public void setFileDate(long fileDate) {
        this.fileDate = fileDate;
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
}
