/*
 * Bottom sheet offering three export choices, text, Word and image, each backed by a LinearLayout
 * row in a FrameLayout layout. newInstance creates it with an empty argument bundle, createBinding
 * checks that all three rows exist, and initListener attaches a separate dispatcher to each row.
 * The ExportListener set through setOnExportClickListener declares a callback for each choice and
 * stays null until a caller sets it.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.base.BaseBottomSheet;
import app.listener.ClickDispatcher;
import app.listener.ViewClickDispatcher;
import databinding.ExportOptionsBinding;

public final class ExportOptionsFragment extends BaseBottomSheet {

    public static final int DEFAULT_FLAG = 0;

    public static ExportOptionsFragment newInstance() {
        ExportOptionsFragment fragment = new ExportOptionsFragment();
        // An empty Bundle still makes getArguments return non-null for this fragment.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427464, container, false);
        // Each row's id is stored before its lookup, so the exception below names the earliest
        // missing row. For instance, a missing Word row reports that row's resource name even
        // though the text row was found.
        int id = 2131231182;
        LinearLayout llExportTxt = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231182, view);
        if (llExportTxt != null) {
            id = 2131231192;
            LinearLayout llExportWord = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231192, view);
            if (llExportWord != null) {
                id = 2131231193;
                LinearLayout llExportImage = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231193, view);
                if (llExportImage != null) {
                    return new ExportOptionsBinding((FrameLayout) view, llExportTxt, llExportWord, llExportImage);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        ((ExportOptionsBinding) binding).llExportTxt.setOnClickListener(new ClickDispatcher(25,this));
        ((ExportOptionsBinding) binding).llExportWord.setOnClickListener(new ViewClickDispatcher(22,this));
        ((ExportOptionsBinding) binding).llExportImage.setOnClickListener(new app.dispatch.ClickDispatcher(28,this));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {

    }

    public interface ExportListener {
        void onExportTxt();
        void onExportWord();
        void onExportImage();
    }

    public ExportListener exportListener;

    public void setOnExportClickListener(ExportListener listener) {
        this.exportListener = listener;
    }

}
