// Stand-in for the Matisse image picker (com.zhihu.matisse.SelectionCreator), which is not served: it hands the pick on to the
// system picker (Intent.ACTION_GET_CONTENT). Only the members the app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.Set;

/**
 * Settings of one pick, then {@link #forResult}: starts the system picker (ACTION_GET_CONTENT) for the chosen
 * image types, allowing several images when more than one may be picked. The result comes back to the
 * activity's onActivityResult with the request code, carrying the picked Uris (getData, or ClipData for several).
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec selectionSpec;

    public SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.selectionSpec = SelectionSpec.getCleanInstance();
        this.selectionSpec.mimeTypeSet = mimeTypes;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        selectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (selectionSpec.mimeTypeSet != null && !selectionSpec.mimeTypeSet.isEmpty()) {
            String[] mimeTypes = new String[selectionSpec.mimeTypeSet.size()];
            int i = 0;
            for (MimeType mimeType : selectionSpec.mimeTypeSet) {
                mimeTypes[i++] = mimeType.toString();
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionSpec.maxSelectable > 1);
        Fragment fragment = matisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
