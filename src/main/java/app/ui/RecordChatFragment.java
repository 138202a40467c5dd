/*
 * Shows chat records in a paged list with pull-to-refresh and load-more. initListener wires
 * AiWriteViewModel and its LiveData observers, initView builds the list and issues the first
 * request, and initData attaches the refresh, click and child-click handlers. Paging state lives
 * in pageNo, pageSize, noMoreData and records. Refresh, load-more and the chat refresh event each
 * change that state and then call requestRecords, whose results come back through the view model's
 * observers.
 */
package app.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PermissionFragment;
import app.databinding.RecordChatBinding;
import app.dispatch.ClickDispatcher;
import app.util.ToastUtils;
import app.listener.CallbackDispatcher;
import app.listener.EventDispatcher;
import app.util.UserPrefs;
import app.viewmodel.AiWriteViewModel;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CreateChatResponse;
import com.elbeza.write.melonai.bean.event.RefreshRecordEvent;
import com.elbeza.write.melonai.control.adapter.RecordChatAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public final class RecordChatFragment extends PermissionFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public RecordChatAdapter chatAdapter;
    public View footerView;
    public View headerView;
    public TextView headerText;
    public String keyword = "";
    /**
     * Id of the current chat, parsed in initView from the JSON stored under current_chat. It stays
     * null when nothing is stored.
     */
    public String chatId;
    /**
     * Chat id that DeleteConfirmCallback deletes on confirmation.
     */
    public String pendingText;
    public static final int TYPE_DEFAULT;
    /**
     * When true, load-more stops paging and shows the no-more-data state instead of sending a
     * request.
     */
    public boolean noMoreData;
    /**
     * Pages count from 1. Refresh and the chat refresh event reset it to 1, and each load-more
     * adds one.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public ArrayList records = new ArrayList<>();
    public AiWriteViewModel viewModel;

    static {
        TYPE_DEFAULT = 0;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131427519, viewGroup, false);
        // i is reassigned before each lookup so the exception names the view that is missing.
        int i = R.id.rv_record;
        View childViewById = ToastUtils.findChildViewById(i, inflate);
        if (childViewById != null) {
            i = R.id.sf_chat;
            View childViewById2 = ToastUtils.findChildViewById(i, inflate);
            if (childViewById2 != null) {
                return new RecordChatBinding((LinearLayout) inflate, (RecyclerView) childViewById, (SmartRefreshLayout) childViewById2);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ((RecordChatBinding) this.binding).rvRecord.setLayoutManager(new LinearLayoutManager(this.activity));
        ((RecordChatBinding) this.binding).rvRecord.setHasFixedSize(true);
        // Header and footer are inflated against the list so they take its layout params, but with
        // attachToRoot false they are not added to it.
        this.headerView = LayoutInflater.from(this.activity).inflate(2131427496, ((RecordChatBinding) this.binding).rvRecord, false);
        this.footerView = LayoutInflater.from(this.activity).inflate(2131427500, ((RecordChatBinding) this.binding).rvRecord, false);
        this.headerText = (TextView) this.headerView.findViewById(R.id.tv_clear);
        this.chatAdapter = new RecordChatAdapter();
        ((RecordChatBinding) this.binding).rvRecord.setAdapter(this.chatAdapter);
        String str = UserPrefs.getStringPref(this.activity, "current_chat", null);
        if (!TextUtils.isEmpty(str)) {
            this.chatId = ((CreateChatResponse) new Gson().fromJson(str, CreateChatResponse.class)).getChatid();
        }
        // The first load uses viewModel, so initListener must already have assigned it; otherwise
        // this call fails whenever the storage permission is held.
        requestRecords();
    }

    @Override
    public final void initData() {
        SmartRefreshLayout refreshLayout = ((RecordChatBinding) this.binding).sfChat;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // headerText is created in initView, so initView must run before this method.
        this.headerText.setOnClickListener(new ClickDispatcher(21, this));
        this.chatAdapter.setOnItemClickListener(new EventDispatcher(14, this));
        // Registering iv_more is what lets the child-click handler receive taps on that icon;
        // without it only whole-row clicks fire.
        this.chatAdapter.addChildClickViewIds(R.id.iv_more);
        this.chatAdapter.setOnItemChildClickListener(new CallbackDispatcher(19, this));
    }

    @Override
    public final void initListener() {
        // NewInstanceFactory gives this fragment its own AiWriteViewModel, kept in its view-model
        // store.
        this.viewModel = new ViewModelProvider(this.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        // Every request's completion (loadingData) hides the loading message; delete results arrive
        // on sendSuccess.
        this.viewModel.chatList.observe(this, new ChatListObserver(this, 0));
        this.viewModel.sendSuccess.observe(this, new MultiCaseObserver(4, this));
        this.viewModel.errorData.observe(this, new LiveDataObserver(2, this));
        this.viewModel.loadingData.observe(this, new ChatListObserver(this, 1));
    }

    @Override
    public final boolean needsLogin() {
        return true;
    }


    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((RecordChatBinding) this.binding).sfChat.finishLoadMore(800);
        if (!this.noMoreData) {
            // For example, with pageNo 1 and pageSize 20, the next call asks for page 2 at 20 per
            // page.
            ++this.pageNo;
            this.requestRecords();
        } else {
            // Marks the layout as exhausted so further pulls show the no-more-data footer. The
            // parameter is the same SmartRefreshLayout, hence the cast.
            this.showToast(this.getResources().getString(2131755466));
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    public final void requestRecords() {
        // Without the storage permission nothing is requested, and the list stays as it is.
        if (this.hasStoragePermission()) {
            this.viewModel.loadChatList(this, this.pageNo, this.pageSize, this.keyword);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RefreshRecordEvent refreshRecordEvent) {
        // Only events of type chat reset paging; all other types are ignored.
        if ("chat".equals(refreshRecordEvent.getType())) {
            this.pageNo = 1;
            this.records.clear();
            this.requestRecords();
        }

    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((RecordChatBinding) this.binding).sfChat.finishRefresh(800);
        // Resetting pageNo and clearing records before the request means page 1 is loaded into an
        // empty records list.
        this.pageNo = 1;
        this.records.clear();
        this.requestRecords();
    }
}
