/*
 * Lists AI voice speakers by tag, with paging, keyword search and audio preview through one
 * MediaPlayer. initViews must run first because initData uses the view model it creates; initData
 * must precede initListeners, which uses the player and both adapters created there. Paging state
 * (page, pageSize, category, lastId, keyword) lives in fields, and loadSpeakers forwards all of it
 * to SpeakerWorksViewModel. Refresh, clearing the search and load-more change those fields before
 * calling it. Playback state is shared through playingPosition and each item's play status:
 * onPrepared sets 2, while onCompletion and stopPlaying set 0.
 */
package com.elbeza.write.melonai.control.activity;

import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SpeakerTagsCallback;
import app.viewmodel.SpeakerWorksViewModel;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.bean.SpeakerBean;
import com.elbeza.write.melonai.bean.SpeakerTagResponse;
import com.elbeza.write.melonai.control.adapter.SpeakerAdapter;
import com.elbeza.write.melonai.control.adapter.SpeakerTabAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listener.ActionDispatcher;
import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityObserver;
import app.listener.CallbackDispatcher;
import app.listener.EventDispatcher;
import app.api.ResponseParser;
import app.listener.SpeakerEditorActionListener;
import app.listener.SpeakerObserver;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import app.rx.observer.ScopedObservable;

import app.binding.SpeakerBinding;

import app.api.ApiConfig;
import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;

import app.util.ToastUtils;

import app.util.UserPrefs;

public class SpeakerActivity extends BaseActivity implements OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    public static final int INITIAL_VALUE;
    public MediaPlayer player;
    public String category;
    /**
     * Read by onLoadMore: when true, no further page is requested and the footer shows that there
     * is no more data.
     */
    public boolean isLastPage;
    /**
     * Assigned in initViews; initData and loadSpeakers dereference it.
     */
    public SpeakerWorksViewModel viewModel;
    public SpeakerTabAdapter tabAdapter;
    public SpeakerAdapter speakerAdapter;
    public View footerView;
    public SpeakerBean selectedSpeaker;
    public List<SpeakerTagResponse> tags = new ArrayList<>();
    public ArrayList<SpeakerBean> speakers = new ArrayList<>();
    /**
     * Starts as the id of the restored selection, if any, and is reset to empty by refresh,
     * clearing the search and load-more before each request.
     */
    public String lastId = "";
    public String keyword = "";
    /**
     * Restored from the "selected_speaker_position" preference, with 0 as the default.
     */
    public int selectedPosition = 0;
    /**
     * Index into speakers of the item being previewed; -1 means none, and onPrepared and
     * onCompletion do nothing while it is -1.
     */
    public int playingPosition = -1;
    /**
     * 1-based page number: refresh and clearing the search reset it to 1, while load-more adds
     * one.
     */
    public int page = 1;
    /**
     * Sent with every request; for example, page 3 with pageSize 50 asks for the third block of
     * 50.
     */
    public int pageSize = 50;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427390, null, false);
        // id records the view currently checked so that the exception reports the first missing
        // one.
        int id = 2131230912;
        if (ToastUtils.findChildViewById(2131230912, view) != null) {
            id = 2131231010;
            EditText searchEdit = (EditText) ToastUtils.findChildViewById(2131231010, view);
            if (searchEdit != null) {
                id = 2131231103;
                if (ToastUtils.findChildViewById(2131231103, view) != null) {
                    id = 2131231180;
                    if (ToastUtils.findChildViewById(2131231180, view) != null) {
                        id = 2131231188;
                        if (ToastUtils.findChildViewById(2131231188, view) != null) {
                            id = 2131231359;
                            RecyclerView tabList = (RecyclerView) ToastUtils.findChildViewById(2131231359, view);
                            if (tabList != null) {
                                id = 2131231364;
                                RecyclerView speakerList = (RecyclerView) ToastUtils.findChildViewById(2131231364, view);
                                if (speakerList != null) {
                                    id = 2131231403;
                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ToastUtils.findChildViewById(2131231403, view);
                                    if (refreshLayout != null) {
                                        id = 2131231576;
                                        if (ToastUtils.findChildViewById(2131231576, view) != null) {
                                            // Five child views are kept, and the root must be a
                                            // LinearLayout.
                                            return new SpeakerBinding((LinearLayout) view, searchEdit, tabList,
                                                    speakerList, refreshLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle("AI主播");
        // Creates the player before initListeners registers callbacks on it.
        initPlayer();
        ((SpeakerBinding) this.binding).tabList.setLayoutManager(new LinearLayoutManager(this.self));
        ((SpeakerBinding) this.binding).tabList.setHasFixedSize(true);
        SpeakerTabAdapter speakerTabAdapter = new SpeakerTabAdapter();
        this.tabAdapter = speakerTabAdapter;
        ((SpeakerBinding) this.binding).tabList.setAdapter(speakerTabAdapter);
        ((SpeakerBinding) this.binding).speakerList.setLayoutManager(new LinearLayoutManager(this.self));
        ((SpeakerBinding) this.binding).speakerList.setHasFixedSize(true);
        // Inflating against speakerList without attaching lets the footer's layout params resolve
        // for the RecyclerView while it stays detached.
        this.footerView = LayoutInflater.from(this.self).inflate(2131427500, ((SpeakerBinding) this.binding).speakerList, false);
        SpeakerAdapter speakerAdapter = new SpeakerAdapter();
        this.speakerAdapter = speakerAdapter;
        ((SpeakerBinding) this.binding).speakerList.setAdapter(speakerAdapter);
        this.selectedPosition = UserPrefs.getIntPref(this.self, 0, "selected_speaker_position");
        String stringPref = UserPrefs.getStringPref(this.self, "selected_speaker", null);
        if (!TextUtils.isEmpty(stringPref)) {
            // The stored JSON is parsed back into a SpeakerBean; its zbid becomes both lastId and
            // the adapter's selectedId, so the first request and the list highlighting use the
            // saved speaker.
            SpeakerBean speakerBean = (SpeakerBean) new Gson().fromJson(stringPref, SpeakerBean.class);
            this.selectedSpeaker = speakerBean;
            this.lastId = speakerBean.getZbid();
            this.speakerAdapter.selectedId = this.selectedSpeaker.getZbid();
        }
        // Request the speaker tags, bound to this activity's lifecycle.
        SpeakerWorksViewModel model = this.viewModel;
        int code = ApiConfig.code;
        // An empty parameter map is sent with the tag request.
        HashMap<String, Object> params = new HashMap<>();
        io.reactivex.Observable request = RetrofitProvider.getApi().getSpeakerTags(params);
        ResponseParser parser = new ResponseParser(24);
        // The network call and its parsing run on the IO scheduler, and results are delivered on
        // the main thread, where the callback can touch LiveData and views.
        io.reactivex.Observable observable = request.map(parser).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        SpeakerTagsCallback callback = new SpeakerTagsCallback(model, model);
        new ScopedObservable<>(observable, scope.source).subscribe(callback);
    }

    @Override
    public final void initListeners() {
        // player must already exist, which initData ensures through initPlayer.
        this.player.setOnPreparedListener(this);
        this.player.setOnCompletionListener(this);
        SmartRefreshLayout refreshLayout = ((SpeakerBinding) this.binding).refreshLayout;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        ((SpeakerBinding) this.binding).searchEdit.setOnEditorActionListener(new SpeakerEditorActionListener(this));
        ((SpeakerBinding) this.binding).searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the field does anything here: it stops any preview and resets the
                // keyword, page, lastId and list, then reloads the unfiltered first page. Typing
                // non-empty text triggers no request from this watcher.
                if (s.length() == 0) {
                    SpeakerActivity.this.stopPlaying();
                    SpeakerActivity.this.keyword = "";
                    SpeakerActivity.this.page = 1;
                    SpeakerActivity.this.lastId = "";
                    SpeakerActivity.this.speakers.clear();
                    SpeakerActivity.this.loadSpeakers();
                }
            }
        });
        this.tabAdapter.setOnItemClickListener(new ActionDispatcher(4, this));
        this.speakerAdapter.setOnItemClickListener(new EventDispatcher(4, this));
        // This child id is registered so that taps on it reach the child-click listener set on the
        // next line.
        this.speakerAdapter.addChildClickViewIds(2131231119);
        this.speakerAdapter.setOnItemChildClickListener(new CallbackDispatcher(7, this));
    }

    @Override
    public final void initViews() {
        // NewInstanceFactory creates the view model with its no-argument constructor, scoped to
        // this activity's ViewModelStore.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        (this.viewModel = new ViewModelProvider(store, factory).get(SpeakerWorksViewModel.class)).tabsData.observe(this, new SpeakerObserver(this, 0));
        this.viewModel.speakerTypeData.observe(this, new ActivityObserver(16, this));
        this.viewModel.speakersData.observe(this, new ActivityLiveDataObserver(16, this));
        this.viewModel.loadingData.observe(this, new SpeakerObserver(this, 1));
    }

    public final void initPlayer() {
        // An existing player is reused, so calling this again only reapplies the settings below.
        if (this.player == null) {
            this.player = new MediaPlayer();
        }
        // Full volume on both channels, no looping, so onCompletion fires after one play, and the
        // screen is kept on while audio plays.
        this.player.setVolume(1.0f, 1.0f);
        this.player.setLooping(false);
        this.player.setScreenOnWhilePlaying(true);
    }

    public final void stopPlaying() {
        // Reset first and unconditionally, so a pending onPrepared finds -1 and will not start
        // playback.
        this.playingPosition = -1;
        MediaPlayer mediaPlayer = this.player;
        // The stop, reset and status clearing happen only while audio is actually playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.player.stop();
            // reset returns the player to its idle state so a new data source can be set for the
            // next preview.
            this.player.reset();
            ArrayList<SpeakerBean> arrayList = this.speakers;
            if (arrayList != null && arrayList.size() > 0) {
                // Every item goes back to status 0, not just the one that was playing, followed by
                // one full adapter refresh.
                for (int i = 0; i < this.speakers.size(); i++) {
                    this.speakers.get(i).setPlayStatus(0);
                }
                this.speakerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((SpeakerBinding) this.binding).refreshLayout.finishRefresh(800);
        this.page = 1;
        this.lastId = "";
        // The list is cleared before reloading so page 1 replaces the old contents.
        this.speakers.clear();
        loadSpeakers();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ((SpeakerBinding) this.binding).refreshLayout.finishLoadMore(800);
        // The page advances only while isLastPage is false, for example from 1 to 2. Unlike
        // onRefresh, speakers is not cleared here.
        if (!this.isLastPage) {
            this.page++;
            this.lastId = "";
            loadSpeakers();
        } else {
            ToastUtils.showToast(this, "没有更多数据了");
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        ArrayList<SpeakerBean> arrayList = this.speakers;
        // Returns when the list is empty or the position is out of range; for example, with 3
        // speakers a playingPosition of 3 is ignored.
        if (arrayList == null || arrayList.size() <= 0 || this.playingPosition >= this.speakers.size()) {
            return;
        }
        int i = this.playingPosition;
        // -1 passes the range check above, so this test is what keeps a cancelled preview from
        // starting.
        if (i != -1) {
            this.player.start();
            this.speakers.get(this.playingPosition).setPlayStatus(2);
            this.speakerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        ArrayList<SpeakerBean> arrayList = this.speakers;
        // Uses the same guards as onPrepared, so a completion for a stale or cleared position
        // changes nothing.
        if (arrayList == null || arrayList.size() <= 0 || this.playingPosition >= this.speakers.size()) {
            return;
        }
        int i = this.playingPosition;
        if (i != -1) {
            this.speakers.get(i).setPlayStatus(0);
            this.speakerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops any preview when the activity is no longer visible.
        stopPlaying();
    }

    @Override
    public final void onDestroy() {
        MediaPlayer mediaPlayer = this.player;
        // The player is stopped, reset and released before super.onDestroy, and set to null so
        // that later null checks skip it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.player.reset();
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }

    public final void loadSpeakers() {
        // All paging and filter fields are read at call time, so callers must update them before
        // calling this.
        this.viewModel.loadSpeakerTypes(this, this.page, this.pageSize, this.category, this.lastId, this.keyword);
    }
}
