/*
 * Renders a TxtFileBean row in the text import list. It shows the name, an icon chosen by whether
 * AppUtils.isTxtFile accepts the file name, the date as a day, and the formatted size.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.TxtFileBean;

import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.DateFormatUtils.DateFormatPattern;

public class ImportTxtAdapter extends BaseQuickAdapter {

    public ImportTxtAdapter() {
        super(R.layout.item_txt_import);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        TxtFileBean bean = (TxtFileBean) item;
        if (!TextUtils.isEmpty(bean.getFileName())) {
            helper.setText(R.id.tvFileName, bean.getFileName());
        } else {
            helper.setText(R.id.tvFileName, "");
        }
        // Text files get note_icon and all others get file_icon; isTxtFile is given the raw name,
        // which may be empty here.
        if (AppUtils.isTxtFile(bean.getFileName())) {
            helper.setImageResource(R.id.ivIcon, R.mipmap.note_icon);
        } else {
            helper.setImageResource(R.id.ivIcon, R.mipmap.file_icon);
        }
        // The background is set to note_icon for text files and cleared with resource id 0
        // otherwise, so recycled views lose it.
        helper.getView(R.id.ivIcon).setBackgroundResource(AppUtils.isTxtFile(bean.getFileName()) ? R.mipmap.note_icon : 0);
        helper.setText(R.id.tvFileDate, DateFormatUtils.format(bean.getFileDate(), DateFormatPattern.ONLY_DAY));
        helper.setText(R.id.tvFileSize, AppUtils.formatFileSize(bean.getFileLength()));
    }

}
