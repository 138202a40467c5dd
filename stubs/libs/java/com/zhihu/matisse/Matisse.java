// Stand-in for the Matisse image picker (com.zhihu.matisse.Matisse), which is not served: it hands the pick on to the
// system picker (Intent.ACTION_GET_CONTENT). Only the members the app calls.
package com.zhihu.matisse;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Entry point of the picker: the activity (or fragment) the result goes back to. */
public final class Matisse {
    private final Activity activity;
    private final Fragment fragment;

    public Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }
}
