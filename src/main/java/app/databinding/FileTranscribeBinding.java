/*
 * Builds the file transcription screen's view references: inflate creates fragment_file_transcribe
 * against a parent, create looks up six children by id, and the constructor keeps each in a final
 * field for the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.R;

/**
 * View binding for layout fragment_file_transcribe: the root view and the child views its users touch.
 */
public final class FileTranscribeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout selectLayout;
    public final LinearLayout fileLayout;
    public final TextView fileNameTv;
    public final TextView fileTimeTv;
    public final TextView actionView;
    public final TextView submitView;

    public FileTranscribeBinding(LinearLayout rootView, LinearLayout selectLayout, LinearLayout fileLayout, TextView fileNameTv, TextView fileTimeTv, TextView actionView, TextView submitView) {
        this.rootView = rootView;
        this.selectLayout = selectLayout;
        this.fileLayout = fileLayout;
        this.fileNameTv = fileNameTv;
        this.fileTimeTv = fileTimeTv;
        this.actionView = actionView;
        this.submitView = submitView;
    }

    /**
     * Never attaches the root to parent, so the caller must add it wherever it belongs.
     */
    public static FileTranscribeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is used only so the root's layout_ attributes have a parent to resolve against; a
        // null parent leaves them unapplied.
        return create(inflater.inflate(R.layout.fragment_file_transcribe, parent, false));
    }

    /**
     * An id absent from the tree yields a null field rather than an error; a view of the wrong
     * class throws ClassCastException at its cast.
     */
    private static FileTranscribeBinding create(View root) {
        return new FileTranscribeBinding((LinearLayout) root,
                (LinearLayout) root.findViewById(R.id.select_layout),
                (LinearLayout) root.findViewById(R.id.file_layout),
                (TextView) root.findViewById(R.id.file_name_tv),
                (TextView) root.findViewById(R.id.file_time_tv),
                (TextView) root.findViewById(R.id.action_view),
                (TextView) root.findViewById(R.id.submit_view));
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
