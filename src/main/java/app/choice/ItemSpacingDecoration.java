/*
 * Adds a fixed pixel gap around every RecyclerView item and leaves drawing to the default
 * decoration behaviour.
 */
package app.choice;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 子项间距
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing;
    public int verticalSpacing;

    /**
     * Puts the horizontal value on the left and right and the vertical value on the top and bottom
     * of every item, so two items side by side are separated by twice horizontalSpacing; with 5
     * px, for example, the gap is 10 px.
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i = horizontalSpacing;
        rect.left = i;
        int i2 = verticalSpacing;
        rect.top = i2;
        rect.right = i;
        rect.bottom = i2;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
    }

    public ItemSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }
}
