/*
 * Pairs an Integer icon with a String tool, both set by the only constructor.
 */
package com.elbeza.write.melonai.bean;

public class ToolResponse {

    /**
     * Boxed, so it can hold null, and unboxing a null icon into an int throws
     * NullPointerException.
     */
    private Integer icon;
    private String tool;

    public ToolResponse(Integer icon, String tool) {
        this.icon = icon;
        this.tool = tool;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getTool() {
        return tool;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }
}
