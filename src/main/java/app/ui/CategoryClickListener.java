/*
 * Opens the creation-details screen when a category is tapped in WriteFragment's list, passing the
 * category name, icon and domain id as extras, then logs the tap as a version-1 or version-2 event
 * depending on the fragment's modelVersion.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elbeza.write.melonai.bean.CreateTypeResponse;
import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;

import app.dialog.NumWordsDialog;
import app.util.ToastUtils;

public final class CategoryClickListener implements OnItemClickListener, NumWordsDialog.OnNumWordsClickListener {
    public final WriteFragment owner;

    public CategoryClickListener(WriteFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(
            BaseQuickAdapter<?, ?> adapter, View v, int position) {
        WriteFragment writeFragment = this.owner;

        // The adapter's data must hold CreateTypeResponse items; any other type fails this cast.
        CreateTypeResponse createTypeResponse =
                (CreateTypeResponse) adapter.getData().get(position);
        if (createTypeResponse != null) {
            String createType = createTypeResponse.getCname();
            Bundle bundle = new Bundle();
            bundle.putString("catName", createType);
            bundle.putString("catIcon", createTypeResponse.getIcon());
            bundle.putString("doMainId", createTypeResponse.getDomainid());
            writeFragment.startActivityWithExtras(CreateDetailsActivity.class, bundle);
            // Only the exact string "1" picks the version-1 log; null or any other value falls to
            // version 2.
            if ("1".equals(writeFragment.modelVersion)) {
                ToastUtils.logCreateTypeV1(createType);
            } else {
                ToastUtils.logCreateTypeV2(createType);
            }
        }
    }
}
