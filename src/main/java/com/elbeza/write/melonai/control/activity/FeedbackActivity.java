/*
 * A feedback form where the user picks one of three feedback types, enters a contact name and
 * phone number, and can attach images. Images arrive through onActivityResult under request codes
 * 200, 600 and 700. Each is added to selectedPaths, and the grid adapter is given that same list
 * and refreshed. On submit the fields are validated in order. With no images, the view model's
 * submitFeedback is called directly; otherwise one upload per selected path is started, each
 * reporting to a FeedbackStringCallback over the view model. The view model's success, result,
 * error and loading LiveData are observed from initViews.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.Intent;
import app.listener.ActivityObserver;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import adapter.FeedbackImageAdapter;

import app.api.ResponseParser;
import app.api.AutoDisposeProvider;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.view.widget.FeedbackGridView;

import app.util.ToastUtils;

import databinding.FeedbackBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import app.listener.ActivityLiveDataObserver;
import app.listener.FeedbackItemClickListener;
import app.listener.FeedbackObserver;

import io.reactivex.Observable;

import app.rx.observer.SourceHolder;

import app.util.MediaUtils;

import app.viewmodel.FeedbackStringCallback;
import app.viewmodel.FeedbackViewModel;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    public FeedbackViewModel viewModel;
    public FeedbackImageAdapter adapter;

    /**
     * Paths here are only ever appended to, so images from successive picks accumulate. The
     * adapter holds this same list object as its items.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * The default "1" matches typeTab1, which initData marks as selected.
     */
    public String feedbackType = "1";
    public String contactName;
    public String phoneNumber;
    /** Read by the observers and listeners of this screen (class loading only). */
    public static final int defaultIndex = 0;

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(2131755192));
        adapter = new FeedbackImageAdapter(this);
        ((FeedbackBinding) binding).imageGrid.setAdapter(adapter);
        // This preselects the first tab so the highlighted tab agrees with the default
        // feedbackType.
        updateTabSelection(((FeedbackBinding) binding).typeTab1);
    }

    @Override
    public final void initListeners() {
        ((FeedbackBinding) binding).typeTab1.setOnClickListener(this);
        ((FeedbackBinding) binding).typeTab2.setOnClickListener(this);
        ((FeedbackBinding) binding).typeTab3.setOnClickListener(this);
        ((FeedbackBinding) binding).submitButton.setOnClickListener(this);
        ((FeedbackBinding) binding).imageGrid.setOnItemClickListener(new FeedbackItemClickListener(FeedbackActivity.this));
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        viewModel = new ViewModelProvider(viewModelStore, factory).get(FeedbackViewModel.class);

        viewModel.feedbackSuccess.observe(this, new FeedbackObserver(FeedbackActivity.this, 0));
        viewModel.feedbackResult.observe(this, new ActivityObserver(8, FeedbackActivity.this));
        viewModel.errorData.observe(this, new ActivityLiveDataObserver(9, FeedbackActivity.this));
        viewModel.loadingData.observe(this, new FeedbackObserver(FeedbackActivity.this, 1));
    }

    /**
     * All three tabs are updated on every call, so exactly one ends up selected. For example,
     * passing typeTab2 gives false, true, false.
     */
    public final void updateTabSelection(TextView selectedTab) {
        ((FeedbackBinding) binding).typeTab1.setSelected(selectedTab.getId() == R.id.typeTab1);
        ((FeedbackBinding) binding).typeTab2.setSelected(selectedTab.getId() == R.id.typeTab2);
        ((FeedbackBinding) binding).typeTab3.setSelected(selectedTab.getId() == R.id.typeTab3);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 200:
                if (intent != null) {
                    ArrayList<String> paths = intent.getStringArrayListExtra("extra_result_selection_path");
                    // Picked paths are appended after any existing ones rather than replacing
                    // them, so earlier selections stay in the grid.
                    for (int size = 0; size < paths.size(); size++) {
                        selectedPaths.add(paths.get(size));
                    }
                    // Assigning the shared list and then notifying redraws the grid with every
                    // path collected so far.
                    adapter.items = selectedPaths;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 600:
                if (intent != null) {
                    Uri data = intent.getData();
                    // The returned content Uri is copied to a local file, and that file's path is
                    // what gets stored and later uploaded.
                    selectedPaths.add(MediaUtils.copyUriToFile(this, data));
                    adapter.items = selectedPaths;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 700:
                if (intent != null) {
                    ArrayList<Uri> uriList = new ArrayList<>();
                    // A multi-item result arrives as ClipData, and a single item arrives as
                    // getData. If neither is present, uriList stays empty and the grid is not
                    // refreshed.
                    if (intent.getClipData() != null) {
                        for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                            uriList.add(intent.getClipData().getItemAt(i).getUri());
                        }
                    } else if (intent.getData() != null) {
                        uriList.add(intent.getData());
                    }
                    if (uriList.size() > 0) {
                        Iterator it = uriList.iterator();
                        while (it.hasNext()) {
                            selectedPaths.add(MediaUtils.copyUriToFile(this, (Uri) it.next()));
                        }
                        adapter.items = selectedPaths;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Tab clicks only change the selection and feedbackType. Only the submit button triggers
        // validation and network work.
        switch (view.getId()) {
            case R.id.typeTab1:
                updateTabSelection(((FeedbackBinding) binding).typeTab1);
                feedbackType = "1";
                return;
            case R.id.typeTab2:
                updateTabSelection(((FeedbackBinding) binding).typeTab2);
                feedbackType = "2";
                return;
            case R.id.typeTab3:
                updateTabSelection(((FeedbackBinding) binding).typeTab3);
                feedbackType = "3";
                return;
            case R.id.submit_button:
                // The contact and phone values are read at submit time and kept in fields, so they
                // reflect whatever is typed at that moment.
                contactName = ((FeedbackBinding) binding).contactInput.getText().toString();
                phoneNumber = ((FeedbackBinding) binding).phoneInput.getText().toString();
                // Checks run in this order: name, then phone presence, then phone format. Only the
                // first failure is shown as a toast.
                if (TextUtils.isEmpty(contactName)) {
                    ToastUtils.showToast(FeedbackActivity.this, getResources().getString(2131755453));
                    return;
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast(FeedbackActivity.this, getResources().getString(2131755458));
                    return;
                } else if (!Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$",
                        phoneNumber)) {
                    ToastUtils.showToast(FeedbackActivity.this, getResources().getString(2131755459));
                    return;
                } else if (selectedPaths.size() == 0) {
                    // With no attachments, the last three arguments are passed as empty strings.
                    viewModel.submitFeedback(FeedbackActivity.this, feedbackType, contactName, phoneNumber, "", "", "");
                    return;
                } else {
                    // Uploads every selected image; each result goes to the view model
                    Iterator it = selectedPaths.iterator();
                    while (it.hasNext()) {
                        String path = (String) it.next();
                        showToast();
                        FeedbackViewModel model = viewModel;
                        io.reactivex.Observable observable = ResponseParser.uploadFile(path);
                        SourceHolder converter = AutoDisposeProvider.from(this);
                        FeedbackStringCallback callback = new FeedbackStringCallback(model, model);
                        new app.rx.observer.ScopedObservable<>(observable, converter.source).subscribe(callback);
                    }
                    return;
                }
            default:
                return;
        }
    }

    // Inflates the layout and binds its required child views
    @Override
    public final ViewBinding createBinding() {
        // Besides the views handed to FeedbackBinding, three other ids are checked for presence
        // and then discarded. A missing one still makes the method throw with that id's name.
        View view = getLayoutInflater().inflate(2131427369, null, false);
        int id = 2131230993;
        EditText phoneInput = (EditText) ToastUtils.findChildViewById(2131230993, view);
        if (phoneInput != null) {
            id = 2131230997;
            EditText contactInput = (EditText) ToastUtils.findChildViewById(2131230997, view);
            if (contactInput != null) {
                id = 2131231251;
                FeedbackGridView imageGrid = (FeedbackGridView) ToastUtils.findChildViewById(2131231251, view);
                if (imageGrid != null) {
                    id = 2131231521;
                    TextView typeTab1 = (TextView) ToastUtils.findChildViewById(2131231521, view);
                    if (typeTab1 != null) {
                        id = 2131231555;
                        if ((TextView) ToastUtils.findChildViewById(2131231555, view) != null) {
                            id = 2131231580;
                            TextView typeTab2 = (TextView) ToastUtils.findChildViewById(2131231580, view);
                            if (typeTab2 != null) {
                                id = 2131231588;
                                if ((TextView) ToastUtils.findChildViewById(2131231588, view) != null) {
                                    id = 2131231642;
                                    TextView typeTab3 = (TextView) ToastUtils.findChildViewById(2131231642, view);
                                    if (typeTab3 != null) {
                                        id = 2131231695;
                                        TextView submitButton = (TextView) ToastUtils.findChildViewById(2131231695, view);
                                        if (submitButton != null) {
                                            id = 2131231732;
                                            if ((TextView) ToastUtils.findChildViewById(2131231732, view) != null) {
                                                return new FeedbackBinding((LinearLayout) view, phoneInput, contactInput,
                                                        imageGrid, typeTab1, typeTab2, typeTab3, submitButton);
                                            }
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
}
