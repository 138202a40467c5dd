/*
 * Backs a grid of picked screenshot paths for FeedbackActivity: getCount and getItem treat the
 * position just past the last path as the add cell, and getView fills one reused cell either with
 * a Glide-loaded path or with a camera icon. The list is read afresh on every call, so the grid's
 * counts and cells stay in step with items only after the grid is told to redraw.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.FeedbackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback screenshot grid: one cell per picked image path, then the add cell while fewer
 * than 3 are picked (FeedbackItemClickListener opens the picker from the last cell).
 */
public final class FeedbackImageAdapter extends BaseAdapter {
    public final FeedbackActivity activity;
    /**
     * Public and mutable; the adapter keeps no copy, so every change here is seen by the next
     * getCount or getView.
     */
    public List<String> items = new ArrayList<>();

    public FeedbackImageAdapter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The add cell is counted only below the cap: 2 paths give 3 cells (two images and the add
        // cell), and 3 paths also give 3, so the add cell vanishes once the cap is reached.
        return items.size() < 3 ? items.size() + 1 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Null marks the add cell, so callers must check before casting to String.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused cells keep their last scale type and drawable, so both branches below set each of
        // them again.
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.item_feedback_image, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_image);
        if (position < items.size()) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(items.get(position)).into(imageView);
        } else {
            // Cancels any Glide load still aimed at a reused cell, so a late image cannot replace
            // the camera icon.
            Glide.with(activity).clear(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.ic_photo_camera_white_24dp);
        }
        return view;
    }
}
