/*
 * Builds the AI tools menu screen and routes taps on its tiles to the matching tool screens.
 * createBinding inflates the layout, checks in a fixed order that every required child view is
 * present, and wraps the tiles in an AiToolsBinding; if any view is absent it throws with that
 * view's resource name instead. initData makes the fragment the click listener of all eleven
 * tiles. onClick maps the tapped view's id to one tool activity, starting nine of them with a
 * source extra and two without extras, and then records the tap through ToastUtils.trackToolClick.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.PermissionFragment;
import app.databinding.AiToolsBinding;
import app.util.ViewUtils;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.SensitiveCheckActivity;
import com.elbeza.write.melonai.control.activity.TextAbbrActivity;
import com.elbeza.write.melonai.control.activity.TextAbstractActivity;
import com.elbeza.write.melonai.control.activity.TextContinueActivity;
import com.elbeza.write.melonai.control.activity.TextConvertActivity;
import com.elbeza.write.melonai.control.activity.TextExpandActivity;
import com.elbeza.write.melonai.control.activity.TextExtractActivity;
import com.elbeza.write.melonai.control.activity.TextKeywordActivity;
import com.elbeza.write.melonai.control.activity.TextModifyActivity;
import com.elbeza.write.melonai.control.activity.TextPolishActivity;
import com.elbeza.write.melonai.control.activity.TextTranslateActivity;

/**
 * Menu of AI writing tools. Each tile opens its activity and passes the tool's name to ToastUtils.trackToolClick.
 */
public final class AiToolsFragment extends PermissionFragment<AiToolsBinding>
        implements View.OnClickListener {

    /**
     * Looks views up one at a time, each lookup nested inside the success of the one before, so
     * the first absent view ends the chain. The casts assume the layout's view types: a view of
     * another type throws ClassCastException before it reaches its null check.
     */
    @Override
    public final AiToolsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching; container only supplies layout parameters for the root, and
        // attaching is left to the fragment machinery.
        View view = inflater.inflate(2131427522, container, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.ctl_zhinengsuoxie;
        ConstraintLayout ctlZhinengsuoxie = (ConstraintLayout) app.util.ToastUtils.findChildViewById(id, view);
        if (ctlZhinengsuoxie != null) {
            // Each step reassigns id just before its lookup, so id always names the view whose
            // check may fail next.
            id = R.id.ctl_zhaiyaotiqu;
            ConstraintLayout ctlZhaiyaotiqu = (ConstraintLayout) app.util.ToastUtils.findChildViewById(id, view);
            if (ctlZhaiyaotiqu != null) {
                id = R.id.ctl_jianfantizhuanhuan;
                ConstraintLayout ctlJianfantizhuanhuan = (ConstraintLayout) app.util.ToastUtils.findChildViewById(id, view);
                if (ctlJianfantizhuanhuan != null) {
                    id = R.id.ctl_wenantiqu;
                    ConstraintLayout ctlWenantiqu = (ConstraintLayout) app.util.ToastUtils.findChildViewById(id, view);
                    if (ctlWenantiqu != null) {
                        id = R.id.ctl_guanjianzitiqu;
                        ConstraintLayout ctlGuanjianzitiqu = (ConstraintLayout) app.util.ToastUtils.findChildViewById(id, view);
                        if (ctlGuanjianzitiqu != null) {
                            id = R.id.ctl_mingganjianceceshi;
                            ConstraintLayout ctlMingganjianceceshi = (ConstraintLayout) app.util.ToastUtils.findChildViewById(id, view);
                            if (ctlMingganjianceceshi != null) {
                                // This view and the two TextViews checked further down must exist,
                                // yet none of them is stored in the binding; their checks only
                                // make inflation fail early when the layout lacks them.
                                id = 2131230924;
                                if ((ConstraintLayout) app.util.ToastUtils.findChildViewById(id, view) != null) {
                                    id = R.id.ctl_zhinengfanyi;
                                    ConstraintLayout ctlZhinengfanyi = (ConstraintLayout) app.util.ToastUtils.findChildViewById(id, view);
                                    if (ctlZhinengfanyi != null) {
                                        id = R.id.ctl_zhinengxuxie;
                                        // From here the tiles are LinearLayouts rather than
                                        // ConstraintLayouts, and the casts must match the
                                        // constructor's parameter types.
                                        LinearLayout ctlZhinengxuxie = (LinearLayout) app.util.ToastUtils.findChildViewById(id, view);
                                        if (ctlZhinengxuxie != null) {
                                            id = R.id.ctl_zhinengkuoxie;
                                            LinearLayout ctlZhinengkuoxie = (LinearLayout) app.util.ToastUtils.findChildViewById(id, view);
                                            if (ctlZhinengkuoxie != null) {
                                                id = R.id.ctl_zhinengxiezuo;
                                                LinearLayout ctlZhinengxiezuo = (LinearLayout) app.util.ToastUtils.findChildViewById(id, view);
                                                if (ctlZhinengxiezuo != null) {
                                                    id = R.id.ctl_zhinengrunse;
                                                    LinearLayout ctlZhinengrunse = (LinearLayout) app.util.ToastUtils.findChildViewById(id, view);
                                                    if (ctlZhinengrunse != null) {
                                                        id = 2131231432;
                                                        // statusView is kept as a plain View; initView later
                                                        // hands it to ViewUtils.setViewsHeight.
                                                        View statusView = app.util.ToastUtils.findChildViewById(id, view);
                                                        if (statusView != null) {
                                                            id = 2131231532;
                                                            if ((TextView) app.util.ToastUtils.findChildViewById(id, view) != null) {
                                                                id = 2131231569;
                                                                if ((TextView) app.util.ToastUtils.findChildViewById(id, view) != null) {
                                                                    // Reached only when all fifteen lookups succeed; the
                                                                    // root is cast to LinearLayout, so the layout's top
                                                                    // element must be one.
                                                                    return new AiToolsBinding((LinearLayout) view,
                                                                            ctlZhinengsuoxie, ctlZhaiyaotiqu,
                                                                            ctlJianfantizhuanhuan, ctlWenantiqu,
                                                                            ctlGuanjianzitiqu, ctlMingganjianceceshi,
                                                                            ctlZhinengfanyi, ctlZhinengxuxie,
                                                                            ctlZhinengkuoxie, ctlZhinengxiezuo,
                                                                            ctlZhinengrunse, statusView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. id still holds the id assigned just before that
        // lookup, so the message names the first absent view. For example, if ctl_wenantiqu is
        // absent, id is set to it at the fourth step, its null check fails, every outer branch
        // falls through, and getResourceName reports that entry's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Only statusView needs setting up here; the tiles are wired in initData.
        ViewUtils.setViewsHeight(binding.statusView);
    }

    @Override
    public final void initData() {
        // One listener, this fragment, serves all eleven tiles, and onClick tells them apart only
        // by view id. A tile added here also needs a branch in onClick, or its taps do nothing.
        binding.ctlWenantiqu.setOnClickListener(this);
        binding.ctlZhinengrunse.setOnClickListener(this);
        binding.ctlZhinengxiezuo.setOnClickListener(this);
        binding.ctlZhinengxuxie.setOnClickListener(this);
        binding.ctlZhinengkuoxie.setOnClickListener(this);
        binding.ctlZhinengsuoxie.setOnClickListener(this);
        binding.ctlZhinengfanyi.setOnClickListener(this);
        binding.ctlZhaiyaotiqu.setOnClickListener(this);
        binding.ctlGuanjianzitiqu.setOnClickListener(this);
        binding.ctlJianfantizhuanhuan.setOnClickListener(this);
        binding.ctlMingganjianceceshi.setOnClickListener(this);
    }

    /**
     * Left empty because the tile listeners are registered in initData.
     */
    @Override
    public final void initListener() {
    }

    @Override
    public final void onClick(View v) {
        // An id that matches no branch leaves the method without starting any screen or tracking
        // anything.
        int id = v.getId();
        // bundle stays null on the two branches that start their screens without extras.
        Bundle bundle = null;
        // Each tool that takes extras gets a "source" of "AI工具-" followed by the same name passed
        // to ToastUtils.trackToolClick, so the two stay in step.
        if (id == R.id.ctl_zhinengxuxie) {
            // A new Bundle is built on each tap and carries only the source string to the started
            // screen.
            bundle = new Bundle();
            bundle.putString("source", "AI工具-智能续写");
            // The activity is started before the tap is tracked, so an exception from
            // startActivityWithExtras would skip tracking for that tool.
            startActivityWithExtras(TextContinueActivity.class, bundle);
            app.util.ToastUtils.trackToolClick("智能续写");
        } else if (id == R.id.ctl_zhinengxiezuo) {
            bundle = new Bundle();
            bundle.putString("source", "AI工具-智能改写");
            startActivityWithExtras(TextModifyActivity.class, bundle);
            app.util.ToastUtils.trackToolClick("智能改写");
        } else if (id == R.id.ctl_zhinengkuoxie) {
            bundle = new Bundle();
            bundle.putString("source", "AI工具-智能扩写");
            startActivityWithExtras(TextExpandActivity.class, bundle);
            app.util.ToastUtils.trackToolClick("智能扩写");
        } else if (id == R.id.ctl_zhinengsuoxie) {
            bundle = new Bundle();
            bundle.putString("source", "AI工具-智能缩写");
            startActivityWithExtras(TextAbbrActivity.class, bundle);
            app.util.ToastUtils.trackToolClick("智能缩写");
        } else if (id == R.id.ctl_zhinengrunse) {
            bundle = new Bundle();
            bundle.putString("source", "AI工具-智能润色");
            startActivityWithExtras(TextPolishActivity.class, bundle);
            app.util.ToastUtils.trackToolClick("智能润色");
        } else if (id == R.id.ctl_zhaiyaotiqu) {
            bundle = new Bundle();
            bundle.putString("source", "AI工具-摘要提取");
            startActivityWithExtras(TextAbstractActivity.class, bundle);
            app.util.ToastUtils.trackToolClick("摘要提取");
        } else if (id == R.id.ctl_zhinengfanyi) {
            bundle = new Bundle();
            bundle.putString("source", "AI工具-智能翻译");
            startActivityWithExtras(TextTranslateActivity.class, bundle);
            app.util.ToastUtils.trackToolClick("智能翻译");
        } else if (id == R.id.ctl_guanjianzitiqu) {
            bundle = new Bundle();
            bundle.putString("source", "AI工具-关键字提取");
            startActivityWithExtras(TextKeywordActivity.class, bundle);
            app.util.ToastUtils.trackToolClick("关键字提取");
        } else if (id == R.id.ctl_jianfantizhuanhuan) {
            bundle = new Bundle();
            bundle.putString("source", "AI工具-简繁体转换");
            startActivityWithExtras(TextConvertActivity.class, bundle);
            app.util.ToastUtils.trackToolClick("简繁体转换");
        } else if (id == R.id.ctl_wenantiqu) {
            // TextExtractActivity and SensitiveCheckActivity are started with plain startActivity,
            // so those two screens receive no source extra.
            startActivity(TextExtractActivity.class);
            app.util.ToastUtils.trackToolClick("文案提取");
        } else if (id == R.id.ctl_mingganjianceceshi) {
            startActivity(SensitiveCheckActivity.class);
            app.util.ToastUtils.trackToolClick("敏感词检测");
        }
    }
}
