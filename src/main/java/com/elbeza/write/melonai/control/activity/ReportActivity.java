/*
 * Collects and submits a report on a work. initViews creates a ReportViewModel and observes its
 * success, message, error and loading LiveData. initData reads wkId, reportType and a JSON
 * reportStr from the Intent, fills the reason label and the tag list, and sets up the tag and
 * image adapters. The submit click validates tags and phone, then either posts the form directly
 * through submitReport or first starts an upload for each picked image, with the upload results
 * going to ReportStringCallback. Picked images arrive in onActivityResult, which copies them to
 * files and refreshes the grid.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FeedbackObserver;
import app.viewmodel.ReportStringCallback;
import app.viewmodel.ReportViewModel;

import io.reactivex.Observable;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.ReportResponse;
import com.elbeza.write.melonai.bean.ReportTagBean;
import com.elbeza.write.melonai.control.adapter.ReportTagAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.view.widget.FeedbackGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import app.listener.ActionDispatcher;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.ReportImagePickListener;
import app.listener.ReportResultObserver;

import adapters.ImageAdapter;

import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;

import layout.ReportBinding;

import app.api.ResponseParser;
import app.api.ResponseMapper;
import app.api.RetrofitProvider;
import app.api.AutoDisposeProvider;

import app.util.AppUtils;
import app.util.MediaUtils;

import androidx.viewbinding.ViewBinding;
import app.util.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.MapBuilder;

public class ReportActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    /** The same constant under the name the observers read (the description shows up to 200). */
    public static final int MAX_DESC_LENGTH = DEFAULT_CODE;
    public ReportViewModel viewModel;
    /**
     * Form values sent by submitReport. initData replaces workId and reportType with Intent extras
     * and takes btagId from the parsed reportStr; the submit click sets phone, description and
     * stagIds.
     */
    public String workId="111111", btagId = "", stagIds = "", phone = "", description = "", tpUrls = "",reportType = "1";
    public List<ReportTagBean> tagList = new ArrayList<>();
    /**
     * The submit click needs at least one entry here; AppUtils.joinList turns the entries into
     * stagIds.
     */
    public ArrayList selectedTags = new ArrayList();
    public ReportResponse reportResponse;
    public ReportTagAdapter tagAdapter;
    public String reportStr;

    public ImageAdapter imageAdapter;
    /**
     * Local file paths of picked images, appended in onActivityResult and shared by reference with
     * imageAdapter.paths.
     */
    public ArrayList imagePaths = new ArrayList();
    /**
     * Replaced with a new empty list on each submit that has images.
     */
    public ArrayList pendingImages = new ArrayList();


    @Override
    public final ViewBinding createBinding() {
        // missingId tracks the view being checked, so the NullPointerException names the first
        // required child that is absent; several children are checked but not kept in
        // ReportBinding.
        View view = getLayoutInflater().inflate(2131427384, null, false);
        int missingId = 2131230996;
        EditText descriptionEdit = (EditText) ToastUtils.findChildViewById(2131230996, view);
        if (descriptionEdit != null) {
            missingId = 2131231009;
            EditText phoneEdit = (EditText) ToastUtils.findChildViewById(2131231009, view);
            if (phoneEdit != null) {
                missingId = 2131231138;
                if ((ImageView) ToastUtils.findChildViewById(2131231138, view) != null) {
                    missingId = 2131231251;
                    FeedbackGridView imageGrid = (FeedbackGridView) ToastUtils.findChildViewById(2131231251, view);
                    if (imageGrid != null) {
                        missingId = 2131231337;
                        RecyclerView tagRecycler = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
                        if (tagRecycler != null) {
                            missingId = 2131231573;
                            if ((TextView) ToastUtils.findChildViewById(2131231573, view) != null) {
                                missingId = 2131231630;
                                TextView descriptionCountText = (TextView) ToastUtils.findChildViewById(2131231630, view);
                                if (descriptionCountText != null) {
                                    missingId = 2131231650;
                                    if ((TextView) ToastUtils.findChildViewById(2131231650, view) != null) {
                                        missingId = 2131231659;
                                        TextView reasonText = (TextView) ToastUtils.findChildViewById(2131231659, view);
                                        if (reasonText != null) {
                                            missingId = 2131231695;
                                            TextView submitButton = (TextView) ToastUtils.findChildViewById(2131231695, view);
                                            if (submitButton != null) {
                                                missingId = 2131231700;
                                                if ((TextView) ToastUtils.findChildViewById(2131231700, view) != null) {
                                                    missingId = 2131231705;
                                                    if ((TextView) ToastUtils.findChildViewById(2131231705, view) != null) {
                                                        missingId = 2131231732;
                                                        if ((TextView) ToastUtils.findChildViewById(2131231732, view) != null) {
                                                            missingId = 2131231769;
                                                            if (ToastUtils.findChildViewById(2131231769, view) != null) {
                                                                return new ReportBinding((LinearLayout) view, descriptionEdit,
                                                                        phoneEdit, imageGrid, tagRecycler, descriptionCountText,
                                                                        reasonText, submitButton);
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
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle("举报");
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Direction 0 is the flexbox library's row direction; with WRAP, tags lay out along a row
        // and break onto a new line when the row is full.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        ((ReportBinding) binding).tagRecycler.setLayoutManager(flexboxLayoutManager);

        tagAdapter = new ReportTagAdapter();
        ((ReportBinding) binding).tagRecycler.setAdapter(tagAdapter);

        imageAdapter = new ImageAdapter(this);
        ((ReportBinding) binding).imageGrid.setAdapter(imageAdapter);

        // These extras replace the field defaults; getStringExtra returns null for an extra that
        // was not put.
        workId = getIntent().getStringExtra("wkId");
        reportType = getIntent().getStringExtra("reportType");
        reportStr = getIntent().getStringExtra("reportStr");
        // Without reportStr the tag list stays empty and btagId keeps its empty default.
        if(!TextUtils.isEmpty(reportStr)){
            // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it; the
            // JSON literal null yields a null object, which the next check handles.
            reportResponse = (ReportResponse) new Gson().fromJson(reportStr, ReportResponse.class);
            if(reportResponse != null){
                btagId = reportResponse.getBtagid();
                ((ReportBinding)binding).reasonText.setText("举报理由 "+reportResponse.getBtagname());
                // tagList now refers to the response's list, the same list handed to the adapter.
                tagList = reportResponse.getList();
                tagAdapter.setNewInstance(tagList);
            }
        }
    }

    @Override
    public final void initListeners() {
        ((ReportBinding) binding).submitButton.setOnClickListener(this);
        ((ReportBinding) binding).descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A counter only: s.length() counts every character including spaces, so 37 typed
                // characters show "37/200". The counter itself does not limit input.
                int length = s.length();
                ((ReportBinding) binding).descriptionCountText.setText(length+"/200");
            }
        });
        // Tag clicks go to ActionDispatcher with code 3 and this activity; clicks on image grid
        // items go to ReportImagePickListener.
        tagAdapter.setOnItemClickListener(new ActionDispatcher(3, this));
        ((ReportBinding) binding).imageGrid.setOnItemClickListener(new ReportImagePickListener(this));
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(ReportViewModel.class);

        // reportSuccess and loadingData both use ReportResultObserver, told apart by the second
        // argument 0 or 1.
        viewModel.reportSuccess.observe(this, new ReportResultObserver(this, 0));
        viewModel.reportMessage.observe(this, new ActivityLiveDataObserver2(12, this));
        viewModel.errorData.observe(this, new ActivityObserver(13, this));
        viewModel.loadingData.observe(this, new ReportResultObserver(this, 1));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This listener is set only on submitButton in initListeners, and createBinding found
        // submitButton under this ID.
        if (id == 2131231695) {
            // Checks run in order and each stops at the first failure with a toast: no tag
            // selected, empty phone, then a phone that does not match the pattern.
            if(selectedTags.size() == 0){
                ToastUtils.showToast(this,"请至少选择一条举报标签");
                return;
            }
            phone = ((ReportBinding) binding).phoneEdit.getText().toString();
            if(TextUtils.isEmpty(phone)){
                ToastUtils.showToast(this,"请填写手机号");
                return;
            }
            // The whole string must match: 11 digits, namely 1, then a digit from 3 to 9, then
            // nine more digits. "13812345678" passes; "12812345678" fails on its second digit;
            // "+8613812345678" or a number with spaces fails.
            if(!Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$",phone)){
                ToastUtils.showToast(this,"请填写有效的手机号");
                return;
            }
            description = ((ReportBinding) binding).descriptionEdit.getText().toString();
            // stagIds is rebuilt from selectedTags on every submit.
            stagIds = AppUtils.joinList(selectedTags);
            // With no images the form goes straight to submitReport, carrying tpUrls as it stands.
            if(imagePaths.size() == 0){
                submitReport();
                return;
            }
            // Each image starts its own upload at once, without waiting for the earlier ones.
            // submitReport is not called in this branch, and each result goes to a
            // ReportStringCallback given the view model.
            pendingImages = new ArrayList();
            // imagePaths receives only Strings, from onActivityResult, so this unchecked cast
            // holds.
            for(String path:(ArrayList<String>) imagePaths) {
                showToast();
                ReportViewModel viewModel = this.viewModel;
                Observable observable = ResponseParser.uploadImage(path);
                SourceHolder holder = AutoDisposeProvider.from(this);
                ReportStringCallback callback = new ReportStringCallback(viewModel, viewModel);
                new ScopedObservable<>(observable, holder.source).subscribe(callback);
            }
        }
    }

    /**
     * Sends the form with keys wkid, btagid, stagids, phone, desp, tpurls and reporttype.
     * ResponseMapper(7) maps the response on an IO thread, and FeedbackObserver receives it on the
     * main thread. It reads the fields as they were last set, so the submit click must fill phone,
     * description and stagIds before calling it.
     */
    public final void submitReport() {
        ReportViewModel viewModel = this.viewModel;
        int apiState = ResponseParser.state;
        // MapBuilder.of starts the map with the first two pairs and the puts below add the rest; a
        // null field is stored as a null value, which HashMap allows.
        HashMap map = MapBuilder.of("wkid", workId, "btagid", btagId);
        map.put("stagids", stagIds);
        map.put("phone", phone);
        map.put("desp", description);
        map.put("tpurls", tpUrls);
        map.put("reporttype", reportType);
        Observable call = RetrofitProvider.getService().postReport(map);
        ResponseMapper mapper = new ResponseMapper(7);
        Observable observable = call.map(mapper)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(this);
        FeedbackObserver observer = new FeedbackObserver(viewModel, viewModel);
        new ScopedObservable<>(observable, holder.source).subscribe(observer);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with an Intent is handled. resultCode is not checked, so the null
        // check on data is what skips a result that came back without an Intent.
        if (requestCode == 100 && data != null) {
            Uri uri = data.getData();
            // The picked content URI is copied to a local file, and the upload later receives that
            // file path rather than the URI.
            String path = MediaUtils.copyUriToFile(this, uri);
            imagePaths.add(path);
            // The adapter shares the same list, and notifyDataSetChanged redraws the whole grid.
            imageAdapter.paths = imagePaths;
            imageAdapter.notifyDataSetChanged();
        }
    }
}
