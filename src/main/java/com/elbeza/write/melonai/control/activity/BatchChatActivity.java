/*
 * Paged, pull-to-refresh list of chats shown through BatchAideAdapter, with back, select-all and
 * confirm controls. initViews creates AiWriteViewModel and observes its chat list, send result,
 * error and loading LiveData. initData reads the saved chat's id, builds the RecyclerView and
 * adapter, and requests the first page. Refresh resets to page 1 and clears both lists, while
 * load-more advances the page and clears only displayList. Every request goes through loadChats
 * using page, pageSize and keyword.
 */
package com.elbeza.write.melonai.control.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ChatListBean;
import com.elbeza.write.melonai.bean.CreateChatResponse;
import com.elbeza.write.melonai.control.adapter.BatchAideAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;

import app.databinding.BatchChatBinding;

import app.dispatch.ClickDispatcher;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityObserver;
import app.listener.BatchChatObserver;
import app.listener.CallbackDispatcher;
import app.listener.ViewClickDispatcher;

import app.util.UserPrefs;
import app.util.ViewUtils;

import app.viewmodel.AiWriteViewModel;

public class BatchChatActivity extends BaseActivity implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public AiWriteViewModel viewModel;
    public ArrayList chatList = new ArrayList<>();
    public ArrayList displayList = new ArrayList<>();
    public BatchAideAdapter adapter;
    public ChatListBean currentChat;
    public View headerView;
    public String chatId;
    /**
     * Starts false, so until something sets it, each load-more advances the page.
     */
    public boolean isLastPage;
    public int page = 1;
    /**
     * Sent with every request; with 20 per page, the third page starts at item 41.
     */
    public int pageSize = 20;
    public String keyword = "";

    public static final int DEFAULT_CODE = 0;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        return BatchChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initListeners() {
        SmartRefreshLayout refreshLayout = ((BatchChatBinding) binding).refreshLayout;
        // Both listener slots point at this activity, so onLoadMore() and onRefresh() below receive the gestures.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        ((BatchChatBinding) binding).backView.setOnClickListener(new ViewClickDispatcher(0, this));
        ((BatchChatBinding) binding).selectAllView.setOnClickListener(new ClickDispatcher(2, this));
        ((BatchChatBinding) binding).confirmView.setOnClickListener(new app.listener.ClickDispatcher(0, this));
        // adapter is created in initData, so initData must run before this line or the call fails
        // with a NullPointerException.
        adapter.setOnItemClickListener(new CallbackDispatcher(0, this));
    }

    @Override
    public final void initData() {
        ViewUtils.setViewsHeight(((BatchChatBinding) binding).statusBarView);

        // The saved value is parsed as CreateChatResponse JSON; if it is missing or empty, chatId
        // stays null.
        String chatJson = UserPrefs.getStringPref(self, "current_chat", null);
        if (!TextUtils.isEmpty(chatJson)) {
            CreateChatResponse chatBean = new Gson().fromJson(chatJson, CreateChatResponse.class);
            chatId = chatBean.getChatid();
        }

        ((BatchChatBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(self));
        ((BatchChatBinding) binding).recyclerView.setHasFixedSize(true);
        // The RecyclerView is passed only for layout params; attachToRoot is false, so the header
        // is not added here.
        headerView = LayoutInflater.from(self).inflate(R.layout.activity_batch_chat_header,
                ((BatchChatBinding) binding).recyclerView, false);
        adapter = new BatchAideAdapter();
        ((BatchChatBinding) binding).recyclerView.setAdapter(adapter);

        // Requests page 1 with an empty keyword, and only if logged in; viewModel must already
        // exist from initViews.
        loadChats();
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(AiWriteViewModel.class);

        viewModel.chatList.observe(this, new BatchChatObserver(this, 0));
        viewModel.sendSuccess.observe(this, new ActivityObserver(0, this));
        viewModel.errorData.observe(this, new ActivityLiveDataObserver(1, this));
        viewModel.loadingData.observe(this, new BatchChatObserver(this, 1));
    }

    public final void loadChats() {
        // When logged out, no request is made and the list stays as it was.
        if (UserPrefs.isLoggedIn(this)) {
            viewModel.loadChatList(this, page, pageSize, keyword);
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((BatchChatBinding) binding).refreshLayout.finishLoadMore(800);

        if (!isLastPage) {
            page++;
            // Only displayList is cleared and select-all is unticked, so the new page is not shown
            // as already selected; chatList keeps earlier pages.
            displayList.clear();
            ((BatchChatBinding) binding).selectAllView.setSelected(false);
            loadChats();
        } else {
            // On the last page no request is sent, and the footer switches to its no-more-data
            // state.
            ToastUtils.showToast(this, getResources().getString(R.string.loading_last));
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((BatchChatBinding) binding).refreshLayout.finishRefresh(800);

        // Going back to page 1 and clearing both lists makes the next reply replace the list
        // rather than add to it.
        page = 1;
        chatList.clear();
        displayList.clear();
        ((BatchChatBinding) binding).selectAllView.setSelected(false);
        loadChats();
    }
}
