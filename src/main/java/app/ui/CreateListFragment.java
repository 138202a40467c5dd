/*
 * Shows a paged two-column grid of create items for the category and subcategory given in the
 * arguments, with pull-to-refresh, load-more and keyword search. The first display, refresh,
 * load-more and a search event each set page or keyword and then call loadData. loadData sends one
 * request built from those fields and passes the parsed result to the view model through a
 * callback. The view model's LiveData are observed from initListener.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.event.CreateSearchEvent;
import com.elbeza.write.melonai.control.adapter.CreateAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.base.PermissionFragment;
import app.databinding.CreateListBinding;
import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.CallbackDispatcher;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.CreateTypesCallback;

public final class CreateListFragment extends PermissionFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public static final int DEFAULT_ZERO = 0;
    public AiWriteViewModel viewModel;
    /**
     * 1-based page number sent as "page"; it goes back to 1 whenever the query restarts.
     */
    public int page = 1;
    public int pageSize = 20;
    public String catType, catSubType;
    /**
     * Search text sent with every request; it stays empty until a search event sets it.
     */
    public String keyword = "";
    /**
     * While true, load-more requests nothing and shows a toast instead.
     */
    public boolean lastPage;
    public CreateAdapter adapter;
    public View emptyView, footerView;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427506, container, false);
        // Tracks the id being looked up so the error names the first absent view. For example, if
        // the recycler view is found but the refresh layout is not, missingId has already advanced
        // to the second id.
        int missingId = 2131231337;
        RecyclerView recyclerView = (RecyclerView) app.util.ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView != null) {
            missingId = 2131231403;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) app.util.ToastUtils.findChildViewById(2131231403, view);
            if (refreshLayout != null) {
                return new CreateListBinding((LinearLayout) view, recyclerView, refreshLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean needsLogin() {
        return true;
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        Bundle bundle = getArguments();
        if (bundle != null) {
            catType = bundle.getString("catType", "");
            catSubType = bundle.getString("catSubType", "");
        }
    }

    @Override
    public final void initView() {
        ((CreateListBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        ((CreateListBinding) binding).recyclerView.setHasFixedSize(true);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.state_empty, ((CreateListBinding) binding).recyclerView, false);
        footerView = LayoutInflater.from(activity).inflate(R.layout.footer, ((CreateListBinding) binding).recyclerView, false);
        adapter = new CreateAdapter();
        adapter.setEmptyView(emptyView);
        adapter.setFooterView(footerView);
        ((CreateListBinding) binding).recyclerView.setAdapter(adapter);
        // The first page is requested as soon as the views and adapter exist.
        loadData();
    }

    @Override
    public final void initListener() {
        // Each CreateListFragment has its own ViewModelStore, so each tab gets its own view model
        // and LiveData.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        viewModel.createLayerData.observe(this, new ActivityLiveDataObserver2(25, this));
        viewModel.errorData.observe(this, new MultiCaseObserver(0, this));
        viewModel.statusData.observe(this, new ActivityLiveDataObserver(29, this));
    }

    @Override
    public final void initData() {
        SmartRefreshLayout refreshLayout = ((CreateListBinding) binding).refreshLayout;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new CallbackDispatcher(14, this));
    }

    public final void loadData() {
        AiWriteViewModel viewModel = this.viewModel;
        // The map is built from the current fields, so callers change page or keyword first and
        // then call loadData.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", pageSize);
        map.put("cattype", catType);
        map.put("catsubtype", catSubType);
        map.put("keyword", keyword);
        // request the page and hand the result to the view model's callback
        io.reactivex.Observable request = RetrofitProvider.getApi().getCreateList(map);
        // ResponseParser runs upstream of observeOn, so parsing happens on the IO thread with the
        // network call, and only the result reaches the main thread.
        io.reactivex.Observable observable = request.map(new ResponseParser(3)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(new CreateTypesCallback(viewModel, viewModel));
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((CreateListBinding) binding).refreshLayout.finishLoadMore(800);
        // Example: on page 3 with lastPage false, page becomes 4 and that page is requested. With
        // lastPage true nothing is requested, and the layout switches to its no-more-data state.
        if (!lastPage) {
            page += 1;
            loadData();
        } else {
            String err = getResources().getString(R.string.last_page);
            showToast(err);
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((CreateListBinding) binding).refreshLayout.finishRefresh(800);
        // Refresh restarts at page 1 and keeps the current keyword.
        page = 1;
        loadData();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CreateSearchEvent event) {
        // A new keyword starts again from page 1, since later pages of the old query no longer
        // apply.
        keyword = event.getKeyWord();
        page = 1;
        loadData();
    }
}
