/*
 * Holds the interest screen's root, two interest lists and two button texts. The right button is
 * also exposed as btnNext.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_interest: the root view and the child views its users touch.
 */
public final class InterestBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView interestRecycler;
    public final RecyclerView interestV2Recycler;
    public final TextView leftButton;
    public final TextView rightButton;
    public final TextView btnNext;

    public InterestBinding(ConstraintLayout rootView, RecyclerView interestRecycler, RecyclerView interestV2Recycler, TextView leftButton, TextView rightButton) {
        this.rootView = rootView;
        this.interestRecycler = interestRecycler;
        this.interestV2Recycler = interestV2Recycler;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        // btnNext is the rightButton view under a second name. The constructor takes four child
        // views and fills five child fields.
        this.btnNext = rightButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
