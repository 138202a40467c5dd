/*
 * Lists the user's dubbing works in a paged, refreshable list, lets the user select several, and
 * plays a work's audio inline through one shared MediaPlayer. createBinding inflates the layout
 * and checks its required views by hand. initViews binds a SpeakerWorksViewModel, initData creates
 * the player and requests page 1, and initListeners attaches the list, button and player
 * callbacks. playingIndex links a list position to the player: onPrepared and onCompletion act
 * only while it points into items, setting that item's play status to 2 or 0 and redrawing the
 * list.
 */
package com.elbeza.write.melonai.control.activity;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SpeakerWorksViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.bean.WorksBean;
import com.elbeza.write.melonai.control.adapter.BatchDubAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityObserver;
import app.listener.BatchDubObserver;
import app.listener.CallbackDispatcher;
import app.listener.ClickDispatcher;
import app.listener.EventDispatcher;
import app.listener.ViewClickDispatcher;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.databinding.BatchDubBinding;

import app.util.ToastUtils;

import app.util.ViewUtils;

import java.util.ArrayList;

public class BatchDubActivity extends BaseActivity implements OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public static final int DEFAULT_CODE = 0;

    public BatchDubAdapter adapter;
    public SpeakerWorksViewModel viewModel;
    public View emptyView;
    public ArrayList<WorksBean> items = new ArrayList<>();
    public ArrayList selectedItems = new ArrayList<>();
    public int pageIndex = 1;
    public int pageSize = 20;
    public boolean noMoreData = false;

    /**
     * A single player is reused for every item. onDestroy releases it and sets the field to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * -1 means no item is playing. Any other value is read as an index into items.
     */
    public int playingIndex = -1;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflates with no parent, then looks up each required child in turn. missingId always
        // holds the id being checked, so the first absent view is the one named in the exception.
        View view = getLayoutInflater().inflate(2131427357, null, false);
        int missingId = 2131230898;
        // This view is only checked for presence and is not passed to the binding; the same holds
        // for the LinearLayout checked below.
        if ((ConstraintLayout) ToastUtils.findChildViewById(2131230898, view) != null) {
            missingId = 2131231092;
            ImageView backButton = (ImageView) ToastUtils.findChildViewById(2131231092, view);
            if (backButton != null) {
                missingId = 2131231123;
                ImageView selectAllButton = (ImageView) ToastUtils.findChildViewById(2131231123, view);
                if (selectAllButton != null) {
                    missingId = 2131231206;
                    if ((LinearLayout) ToastUtils.findChildViewById(2131231206, view) != null) {
                        missingId = 2131231337;
                        RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
                        if (recyclerView != null) {
                            missingId = 2131231403;
                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ToastUtils.findChildViewById(2131231403, view);
                            if (refreshLayout != null) {
                                missingId = 2131231432;
                                View headerView = ToastUtils.findChildViewById(2131231432, view);
                                if (headerView != null) {
                                    missingId = 2131231572;
                                    TextView confirmButton = (TextView) ToastUtils.findChildViewById(2131231572, view);
                                    if (confirmButton != null) {
                                        // The root is cast to LinearLayout, so the layout's root
                                        // must be one.
                                        return new BatchDubBinding((LinearLayout) view, backButton, selectAllButton,
                                                recyclerView, refreshLayout, headerView, confirmButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        ViewUtils.setViewsHeight(((BatchDubBinding) binding).headerView);

        // The player must exist before initListeners runs, because that method attaches listeners
        // to mediaPlayer without a null check.
        initPlayer();

        ((BatchDubBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(self));
        ((BatchDubBinding) binding).recyclerView.setHasFixedSize(true);
        emptyView = LayoutInflater.from(self).inflate(2131427500, ((BatchDubBinding) binding).recyclerView, false);

        adapter = new BatchDubAdapter();
        ((BatchDubBinding) binding).recyclerView.setAdapter(adapter);

        // 加载作品数据
        viewModel.loadWorks(this, pageIndex, pageSize);
    }

    @Override
    public final void initViews() {
        //配音模块的viewModel为SpeakerWorksViewModel
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        viewModel = provider.get(SpeakerWorksViewModel.class);

        viewModel.worksData.observe(this, new BatchDubObserver(this, 0));
        viewModel.resultData.observe(this, new ActivityObserver(2, this));
        viewModel.errorData.observe(this, new ActivityLiveDataObserver(2, this));
        viewModel.loadingData.observe(this, new BatchDubObserver(this, 1));
    }

    public final void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Full volume on both channels, each track plays once, and the screen stays on during
        // playback.
        mediaPlayer.setVolume(1, 1);
        mediaPlayer.setLooping(false);
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    /**
     * 停止所有播放
     */
    public final void stopPlayback() {
        // Cleared first so that any later onPrepared or onCompletion call fails its guard and
        // leaves the item statuses alone.
        playingIndex = -1;
        // If the player is not currently playing, nothing is stopped or reset and the item
        // statuses stay unchanged.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();

            if (items != null && items.size() > 0) {
                // 更新播放状态
                for (int i = 0; i < items.size(); i++) {
                    // 0 is the idle status, also set by onCompletion. onPrepared sets 2 while an
                    // item plays.
                    items.get(i).setPlayStatus(0);
                }

                // 刷新UI
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void initListeners() {
        ((BatchDubBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((BatchDubBinding) binding).refreshLayout.setOnLoadMoreListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        ((BatchDubBinding) binding).backButton.setOnClickListener(new ClickDispatcher(2, this));
        ((BatchDubBinding) binding).selectAllButton.setOnClickListener(new ViewClickDispatcher(2, this));
        ((BatchDubBinding) binding).confirmButton.setOnClickListener(new app.dispatch.ClickDispatcher(4, this));
        adapter.setOnItemClickListener(new EventDispatcher(1, this));
        // Only taps on this child view id go to the CallbackDispatcher. Taps elsewhere on a row go
        // to the item click listener.
        adapter.addChildClickViewIds(2131231119);
        adapter.setOnItemChildClickListener(new CallbackDispatcher(1, this));
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((BatchDubBinding) binding).refreshLayout.finishRefresh(800);

        // Back to page 1 with an empty list, which the next worksData result refills.
        // selectedItems is left as it is here.
        pageIndex = 1;
        items.clear();
        viewModel.loadWorks(this, pageIndex, pageSize);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((BatchDubBinding) binding).refreshLayout.finishLoadMore(800);
        if (!noMoreData) {
            pageIndex += 1;
            // Page N+1 is requested with the same page size of 20.
            viewModel.loadWorks(this, pageIndex, pageSize);
        } else {
            ToastUtils.showToast(this, getResources().getString(2131755466));
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Acts only when playingIndex is a real position. After stopPlayback (-1), or if the list
        // has shrunk below the index, the callback does nothing.
        if (items != null && items.size() > 0 && playingIndex < items.size() && playingIndex != -1) {
            // Playback starts here, once the player reports it is prepared, rather than when the
            // source is set.
            mediaPlayer.start();
            // 更新播放状态
            items.get(playingIndex).setPlayStatus(2);
            // 刷新UI
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Same guard as onPrepared. The finished item goes back to status 0 so its row shows as
        // idle.
        if (items != null && items.size() > 0 && playingIndex < items.size() && playingIndex != -1) {
            // 更新播放状态
            items.get(playingIndex).setPlayStatus(0);
            // 刷新UI
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        // Stops, resets and releases in that order, then sets the field to null so that
        // stopPlayback's null check skips it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // The player is released before the base class tears down.
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs after the base onStop, so audio does not keep playing once the screen is no longer
        // visible.
        stopPlayback();
    }
}
