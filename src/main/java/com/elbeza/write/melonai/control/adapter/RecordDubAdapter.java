/*
 * Binds WorksBean records into item_record_dub rows for BaseQuickAdapter. Each row shows a
 * circular cover image, a play-status indicator, the work name and the narrator. Empty text fields
 * fall back to "未知".
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.WorksBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RecordDubAdapter extends BaseQuickAdapter<WorksBean, BaseViewHolder> {

    public RecordDubAdapter() {
        super(R.layout.item_record_dub);
    }

    @Override
    public void convert(BaseViewHolder helper, WorksBean item) {
        // A non-empty head path is loaded with Glide: centre-cropped, then circle-cropped, with
        // the default icon as placeholder and on error, and source data cached on disk.
        if (!TextUtils.isEmpty(item.getHeadpath())){
            ((RequestBuilder) app.util.GlideUtils.circleCrop((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(getContext())
                    .load(item.getHeadpath()).centerCrop()).placeholder(R.mipmap.icon_defult)).error(R.mipmap.icon_defult)).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) helper.getView(R.id.iv_cover));
        }else {
            // Setting the default icon directly keeps a reused row from showing the previous
            // item's cover.
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_defult);
        }

        //设置试听状态
        if (item.getPlayStatus() == 1) {
            // Status 1 only shows the spinner and leaves iv_listen_status unchanged, so it keeps
            // whatever icon the view last had.
            helper.getView(R.id.pb_loading).setVisibility(View.VISIBLE);
        } else if(item.getPlayStatus() == 2){
            // Status 2 hides the spinner and shows the "off" icon; any other value shows the play
            // icon.
            helper.getView(R.id.pb_loading).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_listen_status, R.mipmap.icon_record_list_off);
        }else {
            helper.getView(R.id.pb_loading).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_listen_status, R.mipmap.icon_record_list_play);
        }


        if (!TextUtils.isEmpty(item.getWkname())) {
            helper.setText(R.id.tv_work_name, item.getWkname());
        }else{
            helper.setText(R.id.tv_work_name, "未知");
        }

        if (!TextUtils.isEmpty(item.getVoiceauthor())) {
            // The "主播：" prefix is added only to a real name; the fallback is "未知" with no prefix.
            helper.setText(R.id.tv_speaker_name, "主播："+item.getVoiceauthor());
        }else{
            helper.setText(R.id.tv_speaker_name, "未知");
        }
    }
}
