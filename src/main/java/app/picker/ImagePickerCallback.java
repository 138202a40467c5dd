package app.picker;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to the picker below API 33 (the merged helper's kind 14); the picker
 * asks nothing of it.
 */
public final class ImagePickerCallback implements ImageEngine {
    public final int kind;

    public ImagePickerCallback(int kind) {
        this.kind = kind;
    }
}
