// Stand-in for Alibaba NUI speech SDK (com.alibaba.idst.nui.CommonUtils), which is not served (native, cloud service):
// a plain stand-in with only the members the app calls; it recognises no speech.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

/** Workspace of the speech SDK: the stand-in has no model files to copy, it only makes the directory. */
public class CommonUtils {

    private CommonUtils() {
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }
}
