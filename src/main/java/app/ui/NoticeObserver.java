/*
 * Updates the mine page from LiveData in one of two modes, chosen by kind. Mode 0 reads a notice
 * list. For a notice of type "1", it shows the content and shows or hides the notice view by its
 * time window. Any other mode closes the loading dialog.
 */
package app.ui;

import android.view.View;

import com.elbeza.write.melonai.bean.NoticeInfoResponse;

import java.util.List;

import app.base.PermissionFragment;
import app.databinding.FragmentMineBinding;
import app.util.CommonUtils2;

/**
 * 通知观察者
 * <p>
 * 观察通知数据变化，更新UI显示
 */
public final class NoticeObserver implements androidx.lifecycle.Observer {
	public final MineFragment owner;

	public final int kind;

	public NoticeObserver(MineFragment page, int kind) {
		this.kind = kind;
		this.owner = page;
	}



@Override
				public final void onChanged(Object t) {
		switch (this.kind) {
			case 0 :
				PermissionFragment fragment = this.owner;
                List<NoticeInfoResponse> notices = (List<NoticeInfoResponse>) t;
				fragment.getClass();
                // Only the first notice is read, so the list must hold at least one entry, and
                // later entries are ignored.
                String type = notices.get(0).getType();
                String content = notices.get(0).getContent();
                // A type other than "1" leaves the text and the view as they were.
                if ("1".equals(type)) {
                    ((FragmentMineBinding) fragment.binding).noticeText.setText(content);
                
                    long startTime = notices.get(0).getStarttime();
                    long endTime = notices.get(0).getEndtime();
                    // Both bounds are exclusive, so a current time equal to startTime or endTime
                    // hides the view.
                    long currentTime = System.currentTimeMillis();

                    // 仅在通知的有效时间段内显示
                    if (currentTime > startTime && currentTime < endTime) {
                        ((FragmentMineBinding) fragment.binding).noticeView.setVisibility(View.VISIBLE);
                    } else {
                        ((FragmentMineBinding) fragment.binding).noticeView.setVisibility(View.GONE);
                    }
                }
				
				return;
			default :
				MineFragment page2 = this.owner;
				Boolean status = (Boolean) t;
				page2.getClass();
				CommonUtils2.dismissLoading();
				return;
		}
	}}
