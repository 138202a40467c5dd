/*
 * Applies LiveData updates to CreateAideActivity: mode 0 handles a loaded cover list and any other
 * mode handles a successful submit. Mode 0 seeds the screen's default cover, while the other mode
 * closes the screen and tells subscribers to refresh.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CoverBean;
import com.elbeza.write.melonai.bean.CoverResponse;
import com.elbeza.write.melonai.bean.event.RefreshAideEvent;
import com.elbeza.write.melonai.control.activity.CreateAideActivity;

import java.util.List;

import app.util.ToastUtils;

public final class CreateAideObserver implements Observer {
    public final int mode;
    public final CreateAideActivity activity;

    public CreateAideObserver(CreateAideActivity createAideActivity, int i) {
        this.mode = i;
        this.activity = createAideActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                CreateAideActivity activity = this.activity;
                CoverResponse coverResponse = (CoverResponse) obj;
                int i = CreateAideActivity.ZERO_INDEX;
                activity.getClass();
                coverResponse.isLastPage();
                List<CoverBean> list = coverResponse.getList();
                // The list is stored even when null or empty, replacing earlier covers, but
                // avatarPath and the adapter are only touched when at least one cover exists.
                activity.covers = list;
                if (list != null && list.size() > 0) {
                    activity.covers.get(0).setSelected(true);
                    // The first cover is marked selected, so its curl becomes the default
                    // avatarPath, which CreateAideStateObserver can later overwrite.
                    activity.avatarPath = activity.covers.get(0).getCurl();
                    activity.coverAdapter.setNewInstance(coverResponse.getList());
                    return;
                }
                return;
            default:
                CreateAideActivity activity2 = this.activity;
                String str = (String) obj;
                int i2 = CreateAideActivity.ZERO_INDEX;
                ToastUtils.showToast(activity2, activity2.getResources().getString(R.string.find_form_tips));
                activity2.removeAndFinish();
                // The RefreshAideEvent(true) goes to the default EventBus after the screen has
                // been asked to finish; the String payload itself is never read.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshAideEvent(true));
                return;
        }
    }
}
