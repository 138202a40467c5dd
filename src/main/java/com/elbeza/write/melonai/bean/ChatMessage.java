package com.elbeza.write.melonai.bean;

/**
 * One chat message as sent to and returned by the chat models: {"role": ..., "content": ...}.
 */
public class ChatMessage {

    private String role;
    private String content;

    public ChatMessage(String role, String content) {
        this.role = role;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
