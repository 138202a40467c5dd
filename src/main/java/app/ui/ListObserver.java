/*
 * Observes WriteFragment's data: mode 0 puts a received category list into the adapter, and any
 * other mode dismisses loading whatever value arrives.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.util.CommonUtils2;

public final class ListObserver implements Observer {
    public final WriteFragment owner;
    public final int mode;

    public ListObserver(WriteFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                WriteFragment writeFragment = this.owner;
                List list = (List) obj;
                if (list == null) return;
                // An empty list leaves the adapter's current items in place rather than clearing
                // them.
                if (list.size() > 0) {
                    writeFragment.adapter.setNewInstance(list);
                }
                return;
            default:
                WriteFragment fragment = this.owner;
                Boolean bool = (Boolean) obj;

                CommonUtils2.dismissLoading();
                return;
        }
    }
}
