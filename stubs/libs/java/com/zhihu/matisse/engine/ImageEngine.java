// Stand-in for the Matisse image picker (com.zhihu.matisse.engine.ImageEngine), which is not served: it hands the pick on to the
// system picker (Intent.ACTION_GET_CONTENT). Only the members the app calls.
package com.zhihu.matisse.engine;

/** Loads the picker's thumbnails; the system picker used here draws its own, so nothing is asked of it. */
public interface ImageEngine {
}
