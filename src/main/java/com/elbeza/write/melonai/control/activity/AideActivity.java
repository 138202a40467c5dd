/*
 * Shows a searchable set of assistants in a tabbed ViewPager. initViews builds an AiWriteViewModel
 * and attaches observers to its aide list, aideV2, error and loading LiveData. initData reads
 * oppositeId and loads data, using getAideList when logged in and searchAides otherwise, with each
 * reply handled by a callback built from the view model. Search typing is debounced through
 * searchHandler and searchRunnable, and SearchHandler posts a SearchAideEvent for message 200. An
 * UpdateUserInfoEvent or a RefreshAideEvent each start a fresh load.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.api.RetrofitProvider;
import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbeza.write.melonai.bean.AideResponse;
import com.elbeza.write.melonai.bean.event.RefreshAideEvent;
import com.elbeza.write.melonai.bean.event.SearchAideEvent;
import com.elbeza.write.melonai.bean.event.UpdateUserInfoEvent;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;

import app.binding.AideActivityBinding;

import app.dispatch.UiRunnable;

import org.greenrobot.eventbus.Subscribe;

import app.api.ResponseMapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.AideDataObserver;

import org.greenrobot.eventbus.ThreadMode;

import app.rx.observer.SourceHolder;
import app.rx.observer.ScopedObservable;

import app.util.UserPrefs;

import app.viewmodel.AiWriteViewModel;
import app.viewmodel.AssistantInfoCallback;
import app.viewmodel.AssistantListCallback;

public class AideActivity extends BaseActivity {

    /**
     * Set only in initViews; loadAides and searchAides build their callbacks from it, so it must
     * exist before either runs.
     */
    public AiWriteViewModel viewModel;
    public String oppositeId;
    public ArrayList chatList = new ArrayList<>();
    public ArrayList allAideList = new ArrayList<>();
    /**
     * Starts empty; the watcher resets it to "" on cleared input, and SearchHandler sets it to the
     * trimmed input.
     */
    public String keyword = "";

    public ArrayList selectedAideList = new ArrayList<>();
    public List<AideResponse> aides = new ArrayList<>();
    public ArrayList favoriteList = new ArrayList<>();
    public ArrayList pendingList = new ArrayList<>();

    public static final int DEFAULT_CODE = 0;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427360, null, false);
        int id = 2131230924;
        // This ConstraintLayout must exist but is only checked, not kept in the binding.
        if ((ConstraintLayout) ToastUtils.findChildViewById(2131230924, view) != null) {
            id = 2131231010;
            EditText searchEdit = (EditText) ToastUtils.findChildViewById(2131231010, view);
            if (searchEdit != null) {
                id = 2131231445;
                SlidingTabLayout tabLayout = (SlidingTabLayout) ToastUtils.findChildViewById(2131231445, view);
                if (tabLayout != null) {
                    id = 2131231765;
                    ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
                    if (viewPager != null) {
                        // Reached only when all four lookups succeed; the root is cast to
                        // LinearLayout, and any miss falls through to the exception that names the
                        // stored id.
                        return new AideActivityBinding((LinearLayout) view, searchEdit, tabLayout, viewPager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        ((AideActivityBinding) binding).searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared input is handled at once with no delay: an empty SearchAideEvent is
                // posted and the keyboard is hidden.
                if (s.length() == 0) {
                    keyword = "";
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SearchAideEvent(keyword));
                    ToastUtils.hideKeyboard(self, ((AideActivityBinding) binding).searchEdit);
                } else {
                    // Debounce: search only after typing pauses
                    searchHandler.removeCallbacks(searchRunnable);
                    // Each keystroke removes the pending run before posting a new one. With keys
                    // at 0, 300 and 600 ms, only the last post survives, so the search runs once
                    // at about 1400 ms.
                    searchHandler.postDelayed(searchRunnable, 800);
                }
            }
        });
    }

    @Override
    public final void initData() {
        setToolbarTitleAndAction("更换角色", "创建角色");
        // Null when the launching intent has no "oppositeId" extra.
        oppositeId = getIntent().getStringExtra("oppositeId");
        // Uses viewModel, so initViews must already have run, or the callbacks would be built from
        // null.
        loadAides();
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        // NewInstanceFactory creates AiWriteViewModel through its no-argument constructor; because
        // it is stored in this activity's ViewModelStore, the same instance is returned after a
        // configuration change.
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(AiWriteViewModel.class);

        // Observers are bound to this activity's lifecycle, so they receive values only while it
        // is started. AideDataObserver serves two LiveData, distinguished by its 0 or 1 argument.
        viewModel.aideList.observe(this, new AideDataObserver(this, 0));
        viewModel.aideV2.observe(this, new ActivityLiveDataObserver(0, this));
        viewModel.errorData.observe(this, new ActivityLiveDataObserver2(0, this));
        viewModel.loadingData.observe(this, new AideDataObserver(this, 1));
    }

    public final void searchAides() {
        AiWriteViewModel model = viewModel;
        int providerState = RetrofitProvider.state;
        // The request map always carries keyword "" and does not use the activity's keyword field.
        HashMap map = app.util.MapBuilder.of("keyword", "");
        io.reactivex.Observable observable = RetrofitProvider.getService().searchAides(map);
        app.api.ApiRequest mapper = new app.api.ApiRequest(22);
        // The request runs on the RxJava io scheduler and its result is delivered on the Android
        // main thread, where the callback can update view-model state.
        io.reactivex.Observable scheduled = observable.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SourceHolder converter = AutoDisposeProvider.from(this);
        AssistantListCallback callback = new AssistantListCallback(model, model);
        new ScopedObservable<>(scheduled, converter.source).subscribe(callback);
    }

    public final void loadAides() {
        // Logged-in users get getAideList with an empty map, parsed by ResponseParser(2);
        // otherwise the method falls back to searchAides. In both cases the callback is built from
        // viewModel.
        if (UserPrefs.isLoggedIn(this)) {
            AiWriteViewModel model = viewModel;
            int providerState = RetrofitProvider.state;
            HashMap<String, Object> map = new HashMap<>();
            io.reactivex.Observable observable = RetrofitProvider.getService().getAideList(map);
            ResponseParser parser = new ResponseParser(2);
            io.reactivex.Observable scheduled = observable.map(parser).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            SourceHolder converter = AutoDisposeProvider.from(this);
            AssistantInfoCallback callback = new AssistantInfoCallback(model, model);
            new ScopedObservable<>(scheduled, converter.source).subscribe(callback);
        } else {
            searchAides();
        }
    }

    /**
     * Requests the assistant catalogue (getAideList) whatever the login state; its reply builds the
     * tabs. The search reply ends here, so it does not request itself again.
     */
    public final void loadAideList() {
        AiWriteViewModel model = viewModel;
        io.reactivex.Observable observable = RetrofitProvider.getService().getAideList(new HashMap<String, Object>());
        // Applies the same ResponseParser(2) mapping, threading and callback type as the logged-in
        // branch of loadAides.
        io.reactivex.Observable scheduled = observable.map(new ResponseParser(2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        new ScopedObservable<>(scheduled, AutoDisposeProvider.from(this).source).subscribe(new AssistantInfoCallback(model, model));
    }

    /**
     * Runs on the main thread whatever thread posted the event; the payload is ignored and the
     * data are simply reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent data) {
        loadAides();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RefreshAideEvent data) {
        // The event's isRefresh flag is not read; any RefreshAideEvent reloads.
        loadAides();
    }

    /**
     * Static, so it has no implicit reference to the activity; the WeakReference means queued
     * messages do not keep a destroyed activity reachable.
     */
    public static final class SearchHandler extends Handler {

        public WeakReference<AideActivity> activityRef;

        public SearchHandler(AideActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            AideActivity activity = activityRef.get();
            // The activity has been collected, so the message is dropped.
            if (activity == null) {
                return;
            }

            // Message 200 posts a search for the current input
            switch (msg.what) {
                case 200:
                    // keyword is updated before the empty check, so input such as "   " trims to
                    // "", sets keyword to "" and posts nothing.
                    activity.keyword = ((AideActivityBinding) activity.binding).searchEdit.getText().toString().trim();

                    if (TextUtils.isEmpty(activity.keyword)) {
                        return;
                    }

                    // Posts the trimmed text; for example, input " cat " sends
                    // SearchAideEvent("cat").
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SearchAideEvent(activity.keyword));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * These fields are set at construction, before initListeners can post searchRunnable.
     */
    public AideActivity.SearchHandler searchHandler = new AideActivity.SearchHandler(this);
    public List<AideResponse> searchedAides = new ArrayList<>();
    public int pageIndex = 0;

    /**
     * Final and shared, so the watcher removes and reposts the same object, and removeCallbacks
     * finds any pending run.
     */
    public final UiRunnable searchRunnable = new UiRunnable(1, this);

    @Override
    public final void onLoginHook() {
        // Opens CreateAideActivity.
        launchActivity(CreateAideActivity.class);
    }
}
