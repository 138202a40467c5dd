/*
 * Binds each SpeakerBean row of a speaker picker list. It loads the cover into a circular image
 * through Glide, or shows the aide_icon mipmap when there is none. It shows the speaker name or a
 * default label, and toggles the pause, play and selected indicators from the bean's fields. The
 * adapter keeps no state of its own, so the owning screen must change playStatus and selected on
 * the beans and then refresh the adapter for a row to change.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.SpeakerBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DefaultSpeakerAdapter extends BaseQuickAdapter {
    public DefaultSpeakerAdapter() {
        super(R.layout.item_default_speaker);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // The list must hold only SpeakerBean items; any other type throws ClassCastException
        // here.
        SpeakerBean speakerBean = (SpeakerBean) item;
        // The placeholder and error image are the same aide_icon used in the empty case, so a
        // loading, failed or missing cover all look alike; DiskCacheStrategy.DATA caches the
        // downloaded source bytes.
        if (!TextUtils.isEmpty(speakerBean.getZbcover())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(speakerBean.getZbcover()).centerCrop()).placeholder(R.mipmap.aide_icon)).error(R.mipmap.aide_icon)).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) helper.getView(R.id.ivSpeaker));
        } else {
            // Set explicitly because a recycled holder would otherwise keep the previous row's
            // image.
            helper.setImageResource(R.id.ivSpeaker, R.mipmap.aide_icon);
        }
        if (!TextUtils.isEmpty(speakerBean.getSpeakername())) {
            helper.setText(R.id.tvSpeakerName, speakerBean.getSpeakername());
        } else {
            helper.setText(R.id.tvSpeakerName, "主播");
        }
        // playStatus 1 shows only the pause icon and 2 shows only the play icon; any other value,
        // for example 0, hides both.
        if (speakerBean.getPlayStatus() == 1) {
            helper.getView(R.id.ivPause).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivPlay).setVisibility(View.GONE);
        } else if (speakerBean.getPlayStatus() == 2) {
            helper.getView(R.id.ivPause).setVisibility(View.GONE);
            helper.getView(R.id.ivPlay).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivPause).setVisibility(View.GONE);
            helper.getView(R.id.ivPlay).setVisibility(View.GONE);
        }
        // Selection shows the tick and switches the name colour; both branches set the colour so a
        // recycled row never keeps the other state's colour.
        if (speakerBean.isSelected()) {
            helper.getView(R.id.ivSelected).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tvSpeakerName, getContext().getResources().getColor(R.color.color_FFFFD2));
        } else {
            helper.getView(R.id.ivSelected).setVisibility(View.GONE);
            helper.setTextColor(R.id.tvSpeakerName, getContext().getResources().getColor(R.color.color_FFADAD));
        }
    }

}
