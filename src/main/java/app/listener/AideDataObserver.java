/*
 * Observes data for the assistant screen through androidx.lifecycle: kind 0 receives the grouped
 * assistant list, flattens it into the activity's three lists and then calls loadAideList, while
 * any other kind receives a Boolean and only hides the loading indicator.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.AideResponse;
import com.elbeza.write.melonai.control.activity.AideActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.CommonUtils2;

public final class AideDataObserver implements Observer {
    public final int kind;
    public final AideActivity activity;

    public AideDataObserver(AideActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AideActivity aideActivity = this.activity;
                List list = (List) obj;
                int defaultCode = AideActivity.DEFAULT_CODE;
                aideActivity.getClass();
                // All three lists are replaced with fresh empty lists first, so a null or empty
                // update still clears old data before loadAideList runs.
                aideActivity.aides = new ArrayList<>();
                aideActivity.favoriteList = new ArrayList<>();
                aideActivity.pendingList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    // aides becomes the same list object that was passed in, not a copy.
                    // favoriteList gets every second-level child and pendingList every third-level
                    // child; for example, one group with two children of three items each gives 1,
                    // 2 and 6 entries.
                    aideActivity.aides = list;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        List<AideResponse> list2 = ((AideResponse) it.next()).getList();
                        aideActivity.favoriteList.addAll(list2);
                        for (AideResponse aideResponse : list2) {
                            aideActivity.pendingList.addAll(aideResponse.getList());
                        }
                    }
                }
                aideActivity.loadAideList();
                return;
            default:
                AideActivity aideActivity2 = this.activity;
                // The Boolean's value is ignored, so any emission hides the loading indicator.
                Boolean bool = (Boolean) obj;
                int defaultCode2 = AideActivity.DEFAULT_CODE;
                aideActivity2.getClass();
                CommonUtils2.dismissLoading();
                return;
        }
    }
}
