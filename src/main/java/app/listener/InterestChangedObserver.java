/*
 * Observes two live values for the interest screen, selected by kind. Kind 0 receives an
 * InterestV2Response, stores its list on the activity, and shows that list in one of two recycler
 * views according to the response type. Any other kind receives a Boolean and only dismisses the
 * loading indicator, whatever the value.
 */
package app.listener;

import android.view.View;

import databinding.InterestBinding;
import app.util.CommonUtils2;

import com.elbeza.write.melonai.bean.InterestV2Response;
import com.elbeza.write.melonai.control.activity.InterestActivity;

public final class InterestChangedObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final InterestActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                InterestActivity activity = this.activity;
                InterestV2Response response = (InterestV2Response) value;
                int defaultCode = InterestActivity.DEFAULT_CODE;
                activity.getClass();
                // A null response is ignored entirely, so the previous list and views stay as they
                // were.
                if (response != null) {
                    String type = response.getType();
                    // The list is stored even when it is empty or when its type matches neither
                    // layout, so activity.interests always holds the list from the last non-null
                    // response.
                    activity.interests = response.getList();
                    if (activity.interests != null && activity.interests.size() > 0) {
                        // Type "1" uses interestRecycler and type "2" uses interestV2Recycler, and
                        // the other view is hidden so only one list shows. Any other type leaves
                        // both views and both adapters unchanged.
                        if ("1".equals(type)) {
                            ((InterestBinding) activity.binding).interestRecycler.setVisibility(View.VISIBLE);
                            ((InterestBinding) activity.binding).interestV2Recycler.setVisibility(View.GONE);
                            activity.interestAdapter.setNewInstance(activity.interests);
                        } else if ("2".equals(type)) {
                            ((InterestBinding) activity.binding).interestRecycler.setVisibility(View.GONE);
                            ((InterestBinding) activity.binding).interestV2Recycler.setVisibility(View.VISIBLE);
                            activity.interestV2Adapter.setNewInstance(activity.interests);
                        }
                    }
                }
                break;
            }
            default: {
                InterestActivity activity = this.activity;
                Boolean isSuccess = (Boolean) value;
                int defaultCode = InterestActivity.DEFAULT_CODE;
                activity.getClass();
                CommonUtils2.dismissLoading();
                break;
            }
        }
    }

    public InterestChangedObserver(InterestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
