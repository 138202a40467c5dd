package com.elbeza.write.melonai.bean;

/**
 * Model of the save-works answer; nothing is read from it (the rc alone tells the result).
 */
public class UpdateWorkResponse {
}
