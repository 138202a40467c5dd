/*
 * Shows the template catalogue with a search box above a tab strip and pager, and turns typing
 * into search events on the EventBus. initViews obtains the AiWriteViewModel and subscribes
 * observers to its templates, error message and loading state. initData then requests templates
 * off the main thread and hands the parsed result to a callback built on that same view model. An
 * emptied search box posts an empty CreateSearchEvent at once. Non-empty text is scheduled through
 * searchHandler with an 800 ms delay, and the handler's message 200 posts the trimmed text.
 * initData reads the viewModel field, so initViews has to run before it.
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
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.CreateV2Callback;
import app.viewmodel.AiWriteViewModel;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbeza.write.melonai.bean.event.CreateSearchEvent;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.dispatch.UiRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;

import io.reactivex.Observable;

import app.rx.observer.SourceHolder;
import app.rx.observer.ScopedObservable;

import app.databinding.ActivityCreateBinding;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;

import app.util.ToastUtils;

public class CreateActivity extends BaseActivity {

    public ArrayList templates = new ArrayList<>();

    public ArrayList selectedTemplates = new ArrayList<>();

    public static final int ZERO_INDEX = 0;

    public AiWriteViewModel viewModel;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflated with no parent and not attached, so the returned root becomes the activity's
        // content through the binding.
        View view = getLayoutInflater().inflate(2131427363, null, false);
        // missingId always holds the id being checked, so when a lookup fails it names the first
        // view that was absent.
        int missingId = 2131230924;
        // This child is only checked for presence; the binding does not keep it.
        if ((ConstraintLayout) ToastUtils.findChildViewById(2131230924, view) != null) {
            missingId = 2131231010;
            EditText searchEdit = (EditText) ToastUtils.findChildViewById(2131231010, view);
            if (searchEdit != null) {
                missingId = 2131231445;
                SlidingTabLayout tabLayout = (SlidingTabLayout) ToastUtils.findChildViewById(2131231445, view);
                if (tabLayout != null) {
                    missingId = 2131231765;
                    ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
                    if (viewPager != null) {
                        return new ActivityCreateBinding((LinearLayout) view, searchEdit, tabLayout, viewPager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        ((ActivityCreateBinding) binding).searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Clearing the box skips the delay: the empty query goes out immediately and the
                // keyboard is hidden.
                if (editable.length() == 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post((new CreateSearchEvent("")));
                    ToastUtils.hideKeyboard(self, ((ActivityCreateBinding) binding).searchEdit);
                } else {
                    // Removing the pending runnable before posting restarts the 800 ms wait on
                    // every edit, so fast typing of "abc" triggers one search 800 ms after the
                    // "c".
                    searchHandler.removeCallbacks(searchRunnable);
                    searchHandler.postDelayed(searchRunnable, 800L);
                }
            }
        });
    }

    @Override
    public final void initData() {
        setToolbarTitle("全部模板");
        // Read from the field set in initViews; if initViews had not run, the callback would
        // receive null.
        AiWriteViewModel viewModel = this.viewModel;
        HashMap<String, Object> map = new HashMap<>();
        io.reactivex.Observable call = RetrofitProvider.getApi().getTemplates(map);
        ResponseParser parser = new ResponseParser(0);
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // observers may touch views.
        io.reactivex.Observable observable = call.map(parser).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(this);
        CreateV2Callback callback = new CreateV2Callback(viewModel, viewModel);
        new ScopedObservable<>(observable, scope.source).subscribe(callback);
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        // A ViewModelProvider over this activity's store returns the same AiWriteViewModel
        // instance across configuration changes.
        viewModel = new ViewModelProvider(store, factory).get(AiWriteViewModel.class);

        // Observers are bound to this activity's lifecycle, so they only receive values while it
        // is started.
        viewModel.templates.observe(this, new ActivityObserver(5, this));
        viewModel.errorMessage.observe(this, new ActivityLiveDataObserver(5, this));
        viewModel.loadingState.observe(this, new ActivityLiveDataObserver2(4, this));
    }

    public CreateActivity.SearchHandler searchHandler = new CreateActivity.SearchHandler(this);

    public final UiRunnable searchRunnable = new UiRunnable(2, this);

    /**
     * Static nested class so it holds no implicit reference to the activity; the activity is
     * reached only through activityRef.
     */
    public static final class SearchHandler extends Handler {
        /**
         * A delayed message therefore does not keep a finished activity reachable.
         */
        public WeakReference<CreateActivity> activityRef;

        public SearchHandler(CreateActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            CreateActivity activity = activityRef.get();
            // The activity has been collected, so the message is dropped.
            if (activity == null) return;
            if (msg.what == 200) {
                // Trimming turns whitespace-only input such as "  " into an empty string, which
                // then posts nothing.
                String query = ((ActivityCreateBinding) activity.binding).searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post((new CreateSearchEvent(query)));
                }
            }
        }
    }
}
