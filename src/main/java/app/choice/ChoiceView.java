/*
 * Builds a labelled choice block: the constructor inflates a layout into this ConstraintLayout,
 * finds the title, subtitle and grid views, and wires a ChoiceAdapter into a four-column
 * RecyclerView with 5 dp spacing around each cell. Clicks from the adapter reach this view through
 * two dispatcher objects built with this view as their target. Other code reads the current pick
 * through getSelectedEle, and the completeness checks in the text watchers treat an empty result
 * as missing.
 */
package app.choice;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbeza.write.melonai.control.adapter.ChoiceAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listener.CallbackDispatcher;
import app.listener.EventDispatcher;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class ChoiceView extends ConstraintLayout {
    public static final int UNSET = 0;

    public List<String> choices;
    public OnClickChoiceListener choiceClickListener;
    public ChoiceAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Read through getSelectedEle; null or empty counts as not chosen in the form checks.
     */
    public String selectedEle;
    public String hint;
    public TextView titleView;

    public interface OnClickChoiceListener {
    }

    public final String getSelectedEle() {
        return selectedEle;
    }

    public final void setOnClickChoiceListener(OnClickChoiceListener onClickChoiceListener) {
        choiceClickListener = onClickChoiceListener;
    }

    public ChoiceView(BaseActivity baseActivity) {
        super(baseActivity);
        ArrayList<String> arrayList = new ArrayList<>();
        choices = arrayList;

        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below search this view's own tree.
        View view = LayoutInflater.from(getContext()).inflate(2131427643, this);

        titleView = view.findViewById(2131231713);
        TextView subtitleView = view.findViewById(2131231625);
        recyclerView = view.findViewById(2131231337);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Both offsets are 5 dp converted to pixels for the current screen, and each side of every
        // cell gets that padding, so neighbouring cells end up 10 dp apart.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(AutoSizeUtils.dp2px(getContext(), 5.0f), AutoSizeUtils.dp2px(getContext(), 5.0f)));

        adapter = new ChoiceAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new EventDispatcher(17, this));

        adapter.setOnChoiceClickListener(new CallbackDispatcher(27, this));
    }

}
