/*
 * Backs the image grid of ReportActivity with up to four picked paths plus a trailing add cell:
 * positions below paths.size() map to a path, the one after maps to the add cell, and getView
 * draws either kind into the same inflated item layout that the feedback grid uses.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.ReportActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The report image grid: one cell per picked image path, then the add cell while fewer than 4 are
 * picked (ReportImagePickListener opens the picker from the last cell).
 */
public final class ImageAdapter extends BaseAdapter {
    public final ReportActivity activity;
    /**
     * Read directly on every call and never copied, so edits made by the screen show up on the
     * next redraw.
     */
    public List<String> paths = new ArrayList<>();

    public ImageAdapter(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // 3 paths give 4 cells (three images and the add cell); at 4 the count stays 4 and no add
        // cell is left.
        return paths.size() < 4 ? paths.size() + 1 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell carries no path, so this returns null there.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.item_feedback_image, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_image);
        if (position < paths.size()) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(paths.get(position)).into(imageView);
        } else {
            // A recycled cell may still have a pending path load; clearing it first keeps the
            // camera icon from being replaced.
            Glide.with(activity).clear(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.ic_photo_camera_white_24dp);
        }
        return view;
    }
}
