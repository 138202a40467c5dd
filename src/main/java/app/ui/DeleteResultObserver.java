/*
 * LiveData observer for a delete request in AideListFragment, where kind picks the reaction. Kind
 * 0 shows a success toast and posts RefreshAideEvent(true) on the default EventBus so subscribers
 * reload. Any other kind only dismisses the loading indicator.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.util.CommonUtils2;
import com.elbeza.write.melonai.bean.event.RefreshAideEvent;

public final class DeleteResultObserver implements Observer {

    public final int kind;
    public final AideListFragment owner;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                AideListFragment fragment2 = (AideListFragment) owner;
                Boolean r2 = (Boolean)o;
                fragment2.showToast("删除成功");
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshAideEvent(true));
                break;

            default:
                Boolean r = (Boolean)o;
                CommonUtils2.dismissLoading();
        }
    }

    public DeleteResultObserver(AideListFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }
}
