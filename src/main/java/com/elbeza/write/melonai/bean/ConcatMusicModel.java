/*
 * Pairs a file path with an integer delayTime, both given to the constructor and changeable
 * through setters. Nothing here checks that the path exists or that the delay is non-negative.
 */
package com.elbeza.write.melonai.bean;

public class ConcatMusicModel {
    private String filePath;
    private int delayTime;


    public ConcatMusicModel(String filePath, int delayTime) {
        this.filePath = filePath;
        this.delayTime = delayTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
