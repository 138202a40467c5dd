/*
 * LiveData observer for the favourite toggle in AideListFragment. Kind 0 receives a status string;
 * any other kind receives an ErrorBean and shows its message.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.event.RefreshAideEvent;

public final class FavoriteResultObserver implements Observer {

    public final int kind;
    public final AideListFragment owner;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                AideListFragment fragment2 = (AideListFragment) owner;
                String result = (String) o;
                // A null or empty result does nothing and posts no refresh. "0" shows the
                // favourited message and any other value the unfavourited one, and both post
                // RefreshAideEvent so lists reload.
                if (!TextUtils.isEmpty(result)) {
                    if ("0".equals(result)) {
                        fragment2.showToast("收藏成功");
                    } else {
                        fragment2.showToast("取消收藏成功");
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshAideEvent(true));
                }
                break;

            default:
                AideListFragment fragment1 = (AideListFragment)owner;
                ErrorBean errorBean = (ErrorBean) o;
                fragment1.showToast(errorBean.getErrorMsg());
        }
    }

    public FavoriteResultObserver(AideListFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }
}
