/*
 * Builds a profile-creation form: two text fields, a horizontal list of preset covers, and a
 * control for picking a custom image. initViews gets the AiWriteViewModel and attaches observers
 * to six of its live values. initData shows a one-time intro dialog, creates the cover adapter and
 * requests page 1 of covers with 50 rows. initListeners wires the fields, image controls and
 * submit button. initData reads viewModel and initListeners reads coverAdapter, so the order has
 * to be initViews, then initData, then initListeners. uploadProfile sends avatarPath, nickname and
 * description to setPersonalBase; a picked image arrives in onActivityResult.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.Intent;
import app.dispatch.ClickDispatcher;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CoverObserver;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.StringResultObserver;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;

import com.elbeza.write.melonai.bean.CoverBean;
import com.elbeza.write.melonai.control.adapter.CoverAdapter;
import com.elbeza.write.melonai.control.base.BaseActivity;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listener.CallbackDispatcher;
import app.listener.CreateAideClickListener;
import app.listener.CreateAideObserver;
import app.listener.CreateAideRandomTextObserver;
import app.listener.CreateAideStateObserver;
import app.listener.MultiCallback;
import app.listener.ViewClickDispatcher;

import me.jessyan.autosize.utils.AutoSizeUtils;

import io.reactivex.Observable;

import app.rx.observer.SourceHolder;
import app.rx.observer.ScopedObservable;

import app.util.MapBuilder;

import app.binding.ActivityCreateAideBinding;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;

import app.util.ToastUtils;

import app.util.MediaUtils;
import app.util.UserPrefs;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.dialog.CenterWindowFragment;

public class CreateAideActivity extends BaseActivity {

    public AiWriteViewModel viewModel;

    /**
     * Cover items for the list; onActivityResult clears the selected flag on each of them.
     */
    public List<CoverBean> covers = new ArrayList<>();

    /**
     * Sent as the "avatar" value by uploadProfile; onActivityResult sets it to an empty string
     * once a custom image is picked.
     */
    public String avatarPath;

    /**
     * Local file path of the picked image after it is copied from its content Uri; this is what
     * Glide loads into pickedImage.
     */
    public String croppedPath;

    public CoverAdapter coverAdapter;

    /**
     * page and rows are sent with the cover request in initData, giving page 1 of 50 items.
     */
    public int page = 1;

    public int rows = 50;

    public static final int ZERO_INDEX = 0;

    /**
     * Read by uploadProfile, which sends description under two separate keys.
     */
    public String nickname;

    public String description;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427364, null, false);
        // missingId tracks the id under test, so the exception below names the first absent view.
        int missingId = 2131230996;
        EditText descriptionEdit = (EditText) ToastUtils.findChildViewById(2131230996, view);
        if (descriptionEdit != null) {
            missingId = 2131231006;
            EditText descEdit = (EditText) ToastUtils.findChildViewById(2131231006, view);
            if (descEdit != null) {
                missingId = 2131231046;
                Group pickedGroup = (Group) ToastUtils.findChildViewById(2131231046, view);
                if (pickedGroup != null) {
                    missingId = 2131231078;
                    ImageView addImage = (ImageView) ToastUtils.findChildViewById(2131231078, view);
                    if (addImage != null) {
                        missingId = 2131231095;
                        ImageView deleteImage = (ImageView) ToastUtils.findChildViewById(2131231095, view);
                        if (deleteImage != null) {
                            missingId = 2131231105;
                            ImageView pickedImage = (ImageView) ToastUtils.findChildViewById(2131231105, view);
                            if (pickedImage != null) {
                                missingId = 2131231196;
                                ConstraintLayout pickLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131231196, view);
                                if (pickLayout != null) {
                                    missingId = 2131231358;
                                    RecyclerView coverList = (RecyclerView) ToastUtils.findChildViewById(2131231358, view);
                                    if (coverList != null) {
                                        missingId = 2131231565;
                                        TextView submitButton = (TextView) ToastUtils.findChildViewById(2131231565, view);
                                        if (submitButton != null) {
                                            missingId = 2131231657;
                                            TextView guideText = (TextView) ToastUtils.findChildViewById(2131231657, view);
                                            if (guideText != null) {
                                                missingId = 2131231790;
                                                // This last view is only checked for presence and is
                                                // not passed to the binding.
                                                if (ToastUtils.findChildViewById(2131231790, view) != null) {
                                                    return new ActivityCreateAideBinding((LinearLayout) view, descriptionEdit, descEdit,
                                                            pickedGroup, addImage, deleteImage, pickedImage, pickLayout, coverList,
                                                            submitButton, guideText);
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
    public final void initListeners() {
        ((ActivityCreateAideBinding) binding).descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Submit is enabled only when both fields hold text. Each watcher reads the other
                // field, e.g. descEdit "a" with an empty descriptionEdit leaves the button
                // disabled with the inactive background.
                int inputLength = editable.length();
                int resultLength = ((ActivityCreateAideBinding) binding).descriptionEdit.getText().length();
                if (inputLength > 0 && resultLength > 0) {
                    ((ActivityCreateAideBinding) binding).submitButton.setBackgroundResource(2131165487);
                    ((ActivityCreateAideBinding) binding).submitButton.setEnabled(true);
                } else {
                    ((ActivityCreateAideBinding) binding).submitButton.setBackgroundResource(2131165393);
                    ((ActivityCreateAideBinding) binding).submitButton.setEnabled(false);
                }
            }
        });

        ((ActivityCreateAideBinding) binding).descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Same rule as the watcher above, so the button state is correct whichever of the
                // two fields changes last.
                int resultLength = editable.length();
                int inputLength = ((ActivityCreateAideBinding) binding).descEdit.getText().length();
                if (resultLength > 0 && inputLength > 0) {
                    ((ActivityCreateAideBinding) binding).submitButton.setBackgroundResource(2131165487);
                    ((ActivityCreateAideBinding) binding).submitButton.setEnabled(true);
                } else {
                    ((ActivityCreateAideBinding) binding).submitButton.setBackgroundResource(2131165393);
                    ((ActivityCreateAideBinding) binding).submitButton.setEnabled(false);
                }
            }
        });

        ((ActivityCreateAideBinding) binding).guideText.setOnClickListener(new CreateAideClickListener(this, 0));
        ((ActivityCreateAideBinding) binding).pickLayout.setOnClickListener(new ViewClickDispatcher(3, this));
        ((ActivityCreateAideBinding) binding).deleteImage.setOnClickListener(new ClickDispatcher(7, this));
        ((ActivityCreateAideBinding) binding).submitButton.setOnClickListener(new CreateAideClickListener(this, 1));
        // coverAdapter is only created in initData, so this call requires initData to have run
        // first; otherwise the field is still null.
        coverAdapter.setOnItemClickListener(new CallbackDispatcher(2, this));
    }

    @Override
    public final void initData() {
        setToolbarTitleAndAction(getResources().getString(2131755151), "");
        // The intro dialog appears on the first visit only. The flag defaults to false and is
        // written true right after show(), so later visits skip it even if the dialog was
        // dismissed at once.
        boolean hasShown = UserPrefs.getBooleanPref(self, "has_show_create_aide", false);
        if (!hasShown) {
            CenterWindowFragment centerWindowFragment = new CenterWindowFragment();
            Bundle bundle = new Bundle();
            centerWindowFragment.setArguments(bundle);
            centerWindowFragment.show(getSupportFragmentManager(), "CreateAideFragment");
            UserPrefs.putBooleanPref(self, "has_show_create_aide", true);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        // Covers scroll sideways in a single row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((ActivityCreateAideBinding) binding).coverList.setLayoutManager(linearLayoutManager);
        ((ActivityCreateAideBinding) binding).coverList.setHasFixedSize(true);

        coverAdapter = new CoverAdapter();
        ((ActivityCreateAideBinding) binding).coverList.setAdapter(coverAdapter);
        // Locals copy the current field values at the moment the request is built; later changes
        // to page or rows do not affect this request.
        AiWriteViewModel viewModel = this.viewModel;
        int page = this.page;
        int rows = this.rows;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", rows);
        io.reactivex.Observable call = RetrofitProvider.getApi().getCovers(map);
        MultiCallback mapper = new MultiCallback(26);
        // The network call runs on the io scheduler and the mapped result is delivered on the main
        // thread to CoverObserver.
        io.reactivex.Observable observable = call.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(this);
        CoverObserver observer = new CoverObserver(viewModel, viewModel);
        new ScopedObservable<>(observable, scope.source).subscribe(observer);
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        viewModel = new ViewModelProvider(store, factory).get(AiWriteViewModel.class);

        viewModel.cover.observe(this, new CreateAideObserver(this, 0));
        viewModel.randomText.observe(this, new CreateAideRandomTextObserver(this, 0));
        viewModel.textData.observe(this, new CreateAideStateObserver(this, 0));
        viewModel.videoTaskId.observe(this, new CreateAideObserver(this, 1));
        viewModel.errorMessage.observe(this, new CreateAideRandomTextObserver(this, 1));
        viewModel.loadingState.observe(this, new CreateAideStateObserver(this, 1));
    }

    @Override
    public final void onLoginHook() {
        // Unlike initData, this shows the intro dialog unconditionally, without checking or
        // writing the preference, under the same tag.
        CenterWindowFragment centerWindowFragment = new CenterWindowFragment();
        Bundle bundle = new Bundle();
        centerWindowFragment.setArguments(bundle);
        centerWindowFragment.show(getSupportFragmentManager(), "CreateAideFragment");
    }

    public final void uploadProfile() {
        AiWriteViewModel viewModel = this.viewModel;
        String avatarPath = this.avatarPath;
        String nickname = this.nickname;
        String description = this.description;
        // avatar may be an empty string after a custom pick, or null if never assigned; HashMap
        // accepts both values.
        HashMap map = MapBuilder.of("avatar", avatarPath, "nickname", nickname);
        // The same description text is sent under both "setdesc" and "startdesp".
        map.put("setdesc", description);
        map.put("startdesp", description);
        io.reactivex.Observable call = RetrofitProvider.getApi().setPersonalBase(map);
        ResponseParser parser = new ResponseParser(10);
        io.reactivex.Observable observable = call.map(parser).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SourceHolder scope = AutoDisposeProvider.from(this);
        StringResultObserver observer = new StringResultObserver(viewModel, viewModel);
        new ScopedObservable<>(observable, scope.source).subscribe(observer);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; the result code is not consulted, so any returned
        // Intent is processed.
        if (requestCode == 100) {
            if (data != null) {
                Uri uri = data.getData();
                // The content Uri is copied into a local file so that a plain path can be loaded
                // and kept.
                croppedPath = MediaUtils.copyUriToFile(this, uri);
                ((ActivityCreateAideBinding) binding).pickedGroup.setVisibility(View.VISIBLE);
                ((ActivityCreateAideBinding) binding).addImage.setVisibility(View.GONE);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(self).load(croppedPath).centerCrop())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(AutoSizeUtils.dp2px(self, 12F)))).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                        .into(((ActivityCreateAideBinding) binding).pickedImage);
                // Clearing avatarPath means uploadProfile sends an empty avatar while a custom
                // image is in place.
                avatarPath = "";
                // Deselects every cover so no preset cover stays marked as chosen alongside the
                // custom image.
                for (int i = 0; i < covers.size(); i++) {
                    CoverBean coverBean = covers.get(i);
                    coverBean.setSelected(false);
                }
                // A full refresh is used because every row's selection may have changed.
                coverAdapter.notifyDataSetChanged();
            }
        }
    }
}
