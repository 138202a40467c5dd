/*
 * Gson type token for ArrayList<String>, keeping the element type for deserialization.
 */
package com.elbeza.write.melonai.control.adapter;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class StringListType extends TypeToken<ArrayList<String>> {}
