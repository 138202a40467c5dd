package com.elbeza.write.melonai.control.adapter;

import java.util.ArrayList;

import u4.a_2;

/**
 * An empty subclass keeps ArrayList<String> in its generic superclass signature, where it can be
 * read at runtime.
 */
class StringListType extends a_2<ArrayList<String>> {}
