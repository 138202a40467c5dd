package com.elbeza.write.melonai.bean;

/**
 * One message of the minimaxMessages request list. Nothing reads it: it only passes through Gson
 * from the minimaxMessagesRequest field into the request body, in the shape of that model's chat
 * messages (sender_type, text; the reply side is MinimaxBean).
 */
public class MinimaxMessage {

    private String sender_type;
    private String text;
}
