/*
 * Shows the aides for one category, taken from the "aide_list" JSON cached in user preferences,
 * and filters them by nickname when a search event arrives. newInstance packs three strings into
 * the arguments Bundle, and onCreate reads them back. initView builds the adapter from those
 * values, then narrows the cache first by category name and, when one is given, by subcategory
 * name into the aides field. onMessage later filters that field. initData wires the click
 * handlers, and initListener binds the view-model observers once per fragment instance.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AideResponse;
import com.elbeza.write.melonai.bean.event.SearchAideEvent;
import com.elbeza.write.melonai.control.adapter.AideAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.base.PermissionFragment;
import app.databinding.AideListBinding;
import app.listener.ActionDispatcher;
import app.listener.ActivityObserver;
import app.listener.EventDispatcher;
import app.util.UserPrefs;
import app.viewmodel.AiWriteViewModel;

public final class AideListFragment extends PermissionFragment {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Holds the unfiltered list for this category; searches build a separate list from it, so
     * clearing the keyword can restore the full list.
     */
    public ArrayList aides = new ArrayList<AideResponse>();
    public String catTypeId = "2";
    public String oppositeId, catName, catSubName;
    public AiWriteViewModel viewModel;
    public View emptyView, footerView;
    public AideAdapter adapter;

    public static AideListFragment newInstance(String oppositeId, String catName, String subName) {
        AideListFragment fragment = new AideListFragment();
        Bundle args = new Bundle();
        args.putString("oppositeId", oppositeId);
        args.putString("catName", catName);
        args.putString("catSubName", subName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container. If the layout lacks the recycler view, it
        // throws with that view's resource name instead of building a binding with a null field.
        View view = inflater.inflate(2131427501, container, false);
        RecyclerView recyclerView = (RecyclerView) app.util.ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131231337);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AideListBinding((LinearLayout) view, recyclerView);
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to "", so the equals and isEmpty checks below see an empty
            // string rather than null.
            oppositeId = bundle.getString("oppositeId", "");
            catName = bundle.getString("catName", "");
            catSubName = bundle.getString("catSubName", "");
        }
    }

    @Override
    public final void initView() {
        ((AideListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((AideListBinding) binding).recyclerView.setHasFixedSize(true);
        // Inflated with the recycler view as parent so they get its layout params, but with
        // attachToRoot false they are not added to it.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.state_empty, ((AideListBinding) binding).recyclerView, false);
        footerView = LayoutInflater.from(activity).inflate(R.layout.footer, ((AideListBinding) binding).recyclerView, false);
        adapter = new AideAdapter(catName, catSubName, oppositeId);
        adapter.setEmptyView(emptyView);
        adapter.setFooterView(footerView);
        ((AideListBinding) binding).recyclerView.setAdapter(adapter);
        // A null or empty cache skips loading, which leaves aides as its initial empty list and
        // the adapter without data.
        String data = UserPrefs.getStringPref(activity, "aide_list", null);
        if (!TextUtils.isEmpty(data)) {
            aides = new ArrayList();
            Gson gson = new Gson();
            List<AideResponse> results = gson.fromJson(data, new AideListTypeToken().getType());
            if (results != null && results.size() > 0) {
                List<AideResponse> datas = new ArrayList<>();
                for (AideResponse result : results) {
                    // Only the first top-level entry whose name matches is used. For example, with
                    // entries A and B and catName B, datas becomes B's child list; with no match
                    // it stays empty and nothing is shown.
                    if (catName.equals(result.getCatname())) {
                        datas = result.getList();
                        break;
                    }
                }
                if(datas != null && datas.size() > 0) {
                    // An empty catSubName shows the whole category; otherwise only the child list
                    // of the first subcategory with that name is added, and a null child list
                    // leaves aides empty.
                    if (!TextUtils.isEmpty(catSubName)) {
                        List list = new ArrayList();
                        for (Object object : datas) {
                            AideResponse aideResponse = (AideResponse) object;
                            if (catSubName.equals(aideResponse.getCatsubname())) {
                                list = aideResponse.getList();
                                break;
                            }
                        }
                        if (list != null) {
                            aides.addAll(list);
                        }
                    } else {
                        aides.addAll(datas);
                    }
                    // The adapter gets the aides list itself, the same object onMessage passes
                    // back when the keyword is cleared.
                    adapter.setNewInstance(aides);
                }
            }
        }
    }

    @Override
    public final void initData() {
        // Only taps on these two child views go to the child click handler; other taps on a row go
        // to the item click handler.
        adapter.addChildClickViewIds(R.id.modify_layout, R.id.del_layout);
        adapter.setOnItemChildClickListener(new ActionDispatcher(9, this));
        adapter.setOnItemClickListener(new EventDispatcher(9, this));
    }

    @Override
    public final void initListener() {
        // The pager re-creates this view on every list reload while the observers below stay bound
        // to the fragment; registering them again would replay the last result (and its reload).
        if (viewModel != null) return;
        // Scoped to this fragment's own ViewModelStore, so the view model and its LiveData live as
        // long as this fragment.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        viewModel.modifyReplyData.observe(this, new FavoriteResultObserver(this, 0));
        viewModel.deleteReplyData.observe(this, new DeleteResultObserver(this, 0));
        viewModel.createChatData.observe(this, new ActivityObserver(29, this));
        viewModel.errorData.observe(this, new FavoriteResultObserver(this, 1));
        viewModel.statusData.observe(this, new DeleteResultObserver(this, 1));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SearchAideEvent event) {
        String keyword = event.getKeyword();
        // Each search starts from the full list, not the last result. The match is a
        // case-sensitive substring: keyword "an" keeps "Diana" but not "ANNA". A null or empty
        // keyword restores the full list.
        if (!TextUtils.isEmpty(keyword)) {
            ArrayList<AideResponse> tempDatas = new ArrayList<>();
            if (aides != null && aides.size() > 0) {
                for (AideResponse aide : (ArrayList<AideResponse>) aides) {
                    if (aide.getNickname().contains(keyword)) {
                        tempDatas.add(aide);
                    }
                }
            }
            adapter.setNewInstance(tempDatas);
        } else {
            adapter.setNewInstance(aides);
        }
    }
}
