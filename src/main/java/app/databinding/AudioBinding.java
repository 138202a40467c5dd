package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.R;

/**
 * View binding for layout fragment_audio_transcribe: the root view and the child views its users touch.
 */
public final class AudioBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout layoutEmpty;

    public AudioBinding(LinearLayout rootView, LinearLayout layoutEmpty) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
    }

    public static AudioBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_audio_transcribe, parent, false));
    }

    public static AudioBinding bind(View root) {
        return new AudioBinding((LinearLayout) root,
                (LinearLayout) root.findViewById(R.id.layout_empty));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
