// Stand-in for the Matisse image picker (com.zhihu.matisse.internal.entity.SelectionSpec), which is not served: it hands the pick on to the
// system picker (Intent.ACTION_GET_CONTENT). Only the members the app calls.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/** The picker's settings (one shared instance). Only the types and the maximum count reach the system picker. */
public final class SelectionSpec {
    public Set<MimeType> mimeTypeSet;
    public boolean countable;
    public int maxSelectable = 1;
    public int orientation;
    public int spanCount = 3;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public boolean capture;
    public boolean originalable;

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** The shared instance, reset to the defaults. */
    public static SelectionSpec getCleanInstance() {
        SelectionSpec spec = INSTANCE;
        spec.mimeTypeSet = null;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.orientation = 0;
        spec.spanCount = 3;
        spec.thumbnailScale = 0.5f;
        spec.imageEngine = null;
        spec.capture = false;
        spec.originalable = false;
        return spec;
    }
}
