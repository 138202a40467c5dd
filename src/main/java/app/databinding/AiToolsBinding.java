/*
 * Holds the views of a tools screen in final fields that the constructor sets once each, with
 * getRoot returning the top-level LinearLayout. The eleven ctl-prefixed fields do not share one
 * type: seven are ConstraintLayout and four are LinearLayout, so code that handles them together
 * has to use a common supertype such as ViewGroup or View.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_ai_tools: the root view and the child views its users touch.
 */
public final class AiToolsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout ctlZhinengsuoxie;
    public final ConstraintLayout ctlZhaiyaotiqu;
    public final ConstraintLayout ctlJianfantizhuanhuan;
    public final ConstraintLayout ctlWenantiqu;
    public final ConstraintLayout ctlGuanjianzitiqu;
    public final ConstraintLayout ctlMingganjianceceshi;
    public final ConstraintLayout ctlZhinengfanyi;
    /**
     * From here on the ctl fields are LinearLayout; the declared type here and the matching
     * constructor parameter must change together.
     */
    public final LinearLayout ctlZhinengxuxie;
    public final LinearLayout ctlZhinengkuoxie;
    public final LinearLayout ctlZhinengxiezuo;
    public final LinearLayout ctlZhinengrunse;
    /**
     * Plain View, so only View methods are available without a cast.
     */
    public final View statusView;

    /**
     * Parameters follow field order one for one, and each field takes its same-named argument.
     */
    public AiToolsBinding(LinearLayout rootView, ConstraintLayout ctlZhinengsuoxie, ConstraintLayout ctlZhaiyaotiqu, ConstraintLayout ctlJianfantizhuanhuan, ConstraintLayout ctlWenantiqu, ConstraintLayout ctlGuanjianzitiqu, ConstraintLayout ctlMingganjianceceshi, ConstraintLayout ctlZhinengfanyi, LinearLayout ctlZhinengxuxie, LinearLayout ctlZhinengkuoxie, LinearLayout ctlZhinengxiezuo, LinearLayout ctlZhinengrunse, View statusView) {
        this.rootView = rootView;
        this.ctlZhinengsuoxie = ctlZhinengsuoxie;
        this.ctlZhaiyaotiqu = ctlZhaiyaotiqu;
        this.ctlJianfantizhuanhuan = ctlJianfantizhuanhuan;
        this.ctlWenantiqu = ctlWenantiqu;
        this.ctlGuanjianzitiqu = ctlGuanjianzitiqu;
        this.ctlMingganjianceceshi = ctlMingganjianceceshi;
        this.ctlZhinengfanyi = ctlZhinengfanyi;
        this.ctlZhinengxuxie = ctlZhinengxuxie;
        this.ctlZhinengkuoxie = ctlZhinengkuoxie;
        this.ctlZhinengxiezuo = ctlZhinengxiezuo;
        this.ctlZhinengrunse = ctlZhinengrunse;
        this.statusView = statusView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
