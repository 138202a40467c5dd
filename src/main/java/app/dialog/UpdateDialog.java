package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

/**
 * imageUrl must be set before the dialog is first shown, because the image is loaded only in
 * onCreate.
 */
public final class UpdateDialog extends Dialog implements View.OnClickListener {

    public interface UpdateDialogListener {
        void onClickUpdate();

        void onClickClose();
    }

    public UpdateDialogListener listener;
    public ImageView previewImage;
    public String imageUrl;

    public UpdateDialog(BaseActivity context) {
        super(context, R.style.DialogStyle);
    }

    public void setOnClickBottomListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        previewImage = findViewById(R.id.iv_preview);

        findViewById(R.id.tv_update).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // With an empty or null URL the preview is left as the layout defines it.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Pick the request manager that matches the view's host (fragment, activity or application)
            View target = previewImage;
            z2.j_2 retriever = com.bumptech.glide.b_2.c(target.getContext());
            com.bumptech.glide.h_2 requestManager;
            if (g3.j_2.f()) {
                requestManager = retriever.f(target.getContext().getApplicationContext());
            } else {
                if (target.getContext() == null) {
                    throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                }
                Activity activity = z2.j_2.a(target.getContext());
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        // The map is cleared before filling and again after the search, so it
                        // holds no views between loads.
                        retriever.f.clear();
                        z2.j_2.c(fragmentActivity.A().c.d(), retriever.f);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        // Walks up from the preview toward the content view and stops at the first
                        // view mapped to a fragment, or when the parent is not a View.
                        for (; !target.equals(content); target = (View) target.getParent()) {
                            fragment = retriever.f.getOrDefault(target, null);
                            if (fragment != null || !(target.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.f.clear();
                        // A fragment found without a host throws instead of loading.
                        if (fragment != null) {
                            if (fragment.g() == null) {
                                throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                            }
                            if (g3.j_2.f()) {
                                requestManager = retriever.f(fragment.g().getApplicationContext());
                            } else {
                                androidx.fragment.app.o_2 childManager = fragment.d();
                                requestManager = retriever.k(fragment.g(), childManager, fragment, fragment.q());
                            }
                        } else {
                            requestManager = retriever.g(fragmentActivity);
                        }
                    } else {
                        // Same search for activities that are not FragmentActivity, using the
                        // platform fragment map.
                        retriever.g.clear();
                        retriever.b(activity.getFragmentManager(), retriever.g);
                        View content = activity.findViewById(android.R.id.content);
                        android.app.Fragment fragment = null;
                        for (; !target.equals(content); target = (View) target.getParent()) {
                            fragment = retriever.g.getOrDefault(target, null);
                            if (fragment != null || !(target.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.g.clear();
                        if (fragment == null) {
                            requestManager = retriever.e(activity);
                        } else {
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!g3.j_2.f()) {
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                            } else {
                                requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    // When the context yields no activity, the application context is used.
                    requestManager = retriever.f(target.getContext().getApplicationContext());
                }
            }
            ((com.bumptech.glide.g_2) requestManager.m(imageUrl).e(m2.l_2.c)).y(previewImage);
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /**
     * Update leaves the dialog open, while close always dismisses it, even with no listener.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                if (listener != null) {
                    listener.onClickUpdate();
                }
                break;
            case R.id.iv_close:
                if (listener != null) {
                    listener.onClickClose();
                }
                dismiss();
                break;
        }
    }
}
