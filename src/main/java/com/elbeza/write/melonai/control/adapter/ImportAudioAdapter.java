/*
 * Renders an AudioFileBean row in the audio import list. It shows the file name, the date
 * formatted as a day, a readable size, and a play or pause control chosen from the bean's play
 * status.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AudioFileBean;

import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.DateFormatUtils.DateFormatPattern;

public class ImportAudioAdapter extends BaseQuickAdapter {
    public ImportAudioAdapter() {
        super(R.layout.item_audio_import);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        AudioFileBean bean = (AudioFileBean) item;
        if (!TextUtils.isEmpty(bean.getFileName())) {
            helper.setText(R.id.tvFileName, bean.getFileName());
        } else {
            // An empty string is set rather than skipping the call, so a recycled row drops the
            // previous file name.
            helper.setText(R.id.tvFileName, "");
        }
        helper.setText(R.id.tvFileDate, DateFormatUtils.format(bean.getFileDate(), DateFormatPattern.ONLY_DAY));
        helper.setText(R.id.tvFileSize, AppUtils.formatFileSize(bean.getFileLength()));
        // Status 1 hides the play button with INVISIBLE, keeping its space, and shows pause.
        // Status 2 shows play with the pause_play image, and any other value shows it with
        // play_welcome. The image is reset in both visible branches because holders are reused
        // across states.
        if (bean.getPlayStatus() == 1) {
            helper.getView(R.id.ivPlay).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ivPause).setVisibility(View.VISIBLE);
        } else if (bean.getPlayStatus() == 2) {
            helper.getView(R.id.ivPlay).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivPause).setVisibility(View.GONE);
            helper.setImageResource(R.id.ivPlay, R.mipmap.pause_play);
        } else {
            helper.getView(R.id.ivPlay).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivPause).setVisibility(View.GONE);
            helper.setImageResource(R.id.ivPlay, R.mipmap.play_welcome);
        }
    }

}
