/*
 * Builds one report record from seven values given in a single constructor call; the accessors
 * then read or replace each value with no checks.
 */
package com.elbeza.write.melonai.bean;

/**
 * No no-argument constructor is declared, so Java code that creates this must pass all seven
 * values.
 */
public class OppoReportRequest {
    private int ascribeType;
    private int channel;
    private int dataType;
    private String ouId;
    private String pkg;
    private long timestamp;
    private int type;

    /**
     * Three adjacent int parameters and a later int and long share types, so swapping two of them
     * still compiles; pass them in this exact order: ascribeType, channel, dataType, ouId, pkg,
     * timestamp, type.
     */
    public OppoReportRequest(int ascribeType, int channel, int dataType, String ouId, String pkg, long timestamp, int type) {
        this.ascribeType = ascribeType;
        this.channel = channel;
        this.dataType = dataType;
        this.ouId = ouId;
        this.pkg = pkg;
        this.timestamp = timestamp;
        this.type = type;
    }

    public int getAscribeType() {
        return this.ascribeType;
    }

    public int getChannel() {
        return this.channel;
    }

    public int getDataType() {
        return this.dataType;
    }

    public String getOuId() {
        return this.ouId;
    }

    public String getPkg() {
        return this.pkg;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getType() {
        return this.type;
    }

    public void setAscribeType(int ascribeType) {
        this.ascribeType = ascribeType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setOuId(String ouId) {
        this.ouId = ouId;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
