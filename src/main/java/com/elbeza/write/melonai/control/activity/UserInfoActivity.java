/*
 * Shows and edits the signed-in user's profile: nickname, phone binding and WeChat binding.
 * initData fills the views from UserPrefs and runs again on every onResume, so the binding states
 * refresh after the user returns from other screens. onLoginHook checks the edited nickname and
 * sends it to the server. initViews registers observers on the view model's logout result, error
 * data and loading state. Clicks on the phone and WeChat texts start binding, and the logout text
 * shows a confirmation dialog.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;
import app.api.VideoWatermarkMapper;
import app.util.MapBuilder;
import app.databinding.UserInfoActivityBinding;
import app.dialog.ConfirmDialog;
import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.UserInfoLogoutCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observable;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import app.util.ToastUtils;
import app.util.UserPrefs;
import app.util.WeChatHelper;
import app.viewmodel.AppViewModel;
import app.viewmodel.BooleanResultObserver;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.HashMap;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
   public static final int DEFAULT_CODE = 0;
   /**
    * Last nickname loaded or saved; onLoginHook rejects an edit equal to it.
    */
   public String nickname;
   /**
    * True when a phone number is stored; while it is true, tapping the phone row does nothing.
    */
   public boolean isPhoneBound;
   /**
    * False when the stored WeChat openid is empty or "0"; while it is true, tapping the WeChat row
    * does nothing.
    */
   public boolean isWechatBound;
   public AppViewModel viewModel;

   @Override
   public final androidx.viewbinding.ViewBinding createBinding() {
      // Ten children are required. The three LinearLayouts and the untyped view are checked but
      // not kept in the binding.
      View view = this.getLayoutInflater().inflate(2131427406, null, false);
      // Every required child view must exist; otherwise the missing id is reported
      int id = 2131231012;
      EditText nicknameEdit = (EditText) ToastUtils.findChildViewById(2131231012, view);
      if(nicknameEdit != null) {
         id = 2131231117;
         ImageView phoneBindIcon = (ImageView) ToastUtils.findChildViewById(2131231117, view);
         if(phoneBindIcon != null) {
            id = 2131231146;
            ImageView wechatBindIcon = (ImageView) ToastUtils.findChildViewById(2131231146, view);
            if(wechatBindIcon != null) {
               id = 2131231172;
               if((LinearLayout) ToastUtils.findChildViewById(2131231172, view) != null) {
                  id = 2131231174;
                  if((LinearLayout) ToastUtils.findChildViewById(2131231174, view) != null) {
                     id = 2131231238;
                     if((LinearLayout) ToastUtils.findChildViewById(2131231238, view) != null) {
                        id = 2131231491;
                        if(ToastUtils.findChildViewById(2131231491, view) != null) {
                           id = 2131231613;
                           TextView logoutText = (TextView) ToastUtils.findChildViewById(2131231613, view);
                           if(logoutText != null) {
                              id = 2131231618;
                              TextView phoneText = (TextView) ToastUtils.findChildViewById(2131231618, view);
                              if(phoneText != null) {
                                 id = 2131231744;
                                 TextView wechatText = (TextView) ToastUtils.findChildViewById(2131231744, view);
                                 if(wechatText != null) {
                                    return new UserInfoActivityBinding((ConstraintLayout) view, nicknameEdit,
                                            phoneBindIcon, wechatBindIcon, logoutText, phoneText, wechatText);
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

   @Override
   public final void initData() {
      this.setToolbarTitleAndAction(this.getResources().getString(R.string.personal_information), this.getResources().getString(R.string.save));
      // A null user and an empty nickname both become an empty string, so the later isEmpty and
      // length() calls never see null.
      String nickname = "";
      LoginResponse.UserInfoBean userInfo = UserPrefs.getUserInfo(self);
      if(userInfo != null) {
         nickname = userInfo.getNickname();
         if(TextUtils.isEmpty(nickname)) {
            nickname = "";
         }
      }

      this.nickname = nickname;
      String phone = UserPrefs.getPhone(self);
      String wechatOpenid = "";
      // Reads the user info again for the openid, mapping null or empty to an empty string in the
      // same way.
      userInfo = UserPrefs.getUserInfo(self);
      if(userInfo != null) {
         wechatOpenid = userInfo.getWechatopenid();
         if(TextUtils.isEmpty(wechatOpenid)) {
            wechatOpenid = "";
         }
      }

      // Fills the edit box only when it is empty, so text the user typed survives the initData
      // rerun in onResume.
      if(!TextUtils.isEmpty(this.nickname) && TextUtils.isEmpty(((UserInfoActivityBinding)this.binding).nicknameEdit.getText())) {
         ((UserInfoActivityBinding)this.binding).nicknameEdit.setText(this.nickname);
         ((UserInfoActivityBinding)this.binding).nicknameEdit.setSelection(this.nickname.length());
      }

      if(!TextUtils.isEmpty(phone)) {
         this.isPhoneBound = true;
      } else {
         this.isPhoneBound = false;
      }

      // A stored openid of "0" counts as unbound, the same as an empty one.
      if("0".equals(wechatOpenid) || TextUtils.isEmpty(wechatOpenid)) {
         this.isWechatBound = false;
      } else {
         this.isWechatBound = true;
      }

      // Bound rows show the phone number or the bound label and change the bind icon's visibility;
      // unbound rows show the bind prompt instead.
      if(this.isPhoneBound) {
         ((UserInfoActivityBinding)this.binding).phoneText.setText(phone);
         ((UserInfoActivityBinding)this.binding).phoneBindIcon.setVisibility(4);
      } else {
         ((UserInfoActivityBinding)this.binding).phoneText.setText(this.getResources().getString(R.string.to_bind));
         ((UserInfoActivityBinding)this.binding).phoneBindIcon.setVisibility(0);
      }

      if(this.isWechatBound) {
         ((UserInfoActivityBinding)this.binding).wechatText.setText(this.getResources().getString(R.string.to_binded));
         ((UserInfoActivityBinding)this.binding).wechatBindIcon.setVisibility(4);
      } else {
         ((UserInfoActivityBinding)this.binding).wechatText.setText(this.getResources().getString(R.string.to_bind));
         ((UserInfoActivityBinding)this.binding).wechatBindIcon.setVisibility(0);
      }

   }

   @Override
   public final void initListeners() {
      ((UserInfoActivityBinding)this.binding).phoneText.setOnClickListener(this);
      ((UserInfoActivityBinding)this.binding).wechatText.setOnClickListener(this);
      ((UserInfoActivityBinding)this.binding).logoutText.setOnClickListener(this);
   }

   @Override
   public final void initViews() {
      ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
      this.viewModel = new ViewModelProvider(this.getViewModelStore(), factory).get(AppViewModel.class);
      this.viewModel.logoutResult.observe(this, new ActivityLiveDataObserver(26, this));
      this.viewModel.errorData.observe(this, new ActivityLiveDataObserver2(24, this));
      this.viewModel.loadingState.observe(this, new ActivityObserver(27, this));
   }

   @Override
   public final void onLoginHook() {
      // Empty and unchanged nicknames only show a toast. this.nickname is updated before the
      // request, so a second tap with the same text is rejected even if the request fails.
      String nickname = ((UserInfoActivityBinding)this.binding).nicknameEdit.getText().toString();
      if(TextUtils.isEmpty(nickname)) {
         ToastUtils.showToast(this, this.getResources().getString(R.string.nickname_cannot_empty));
      } else if(nickname.equals(this.nickname)) {
         ToastUtils.showToast(this, this.getResources().getString(R.string.nickname_cannot_same));
      } else {
         this.nickname = nickname;
         this.showToast();
         AppViewModel viewModel = this.viewModel;
         // Sends the new nickname with avatar, pass, alipayid and parentid as empty strings.
         HashMap map = MapBuilder.of("nickname", this.nickname, "avatar", "");
         map.put("pass", "");
         map.put("alipayid", "");
         map.put("parentid", "");
         Observable call = RetrofitProvider.getApi().updateUserInfo(map);
         VideoWatermarkMapper mapper = new VideoWatermarkMapper(12);
         // The response is mapped with VideoWatermarkMapper(12), runs on an io thread, and reaches
         // BooleanResultObserver on the main thread, scoped through
         // AutoDisposeProvider.from(this).
         Observable observable = call.map(mapper)
                 .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         SourceHolder holder = AutoDisposeProvider.from(this);
         BooleanResultObserver observer = new BooleanResultObserver(viewModel, viewModel);
         new ScopedObservable<>(observable, holder.source).subscribe(observer);
      }

   }

   @Override
   public void onClick(View v) {
      // Dispatches on the clicked view's id; the phone and WeChat cases act only while their row
      // is unbound.
      switch(v.getId()) {
      case R.id.tv_logout:
         this.showLogoutDialog();
         break;
      case R.id.tv_phone_bind:
         if(!this.isPhoneBound) {
            // Opens LoginActivity in bind mode, with isBind true and isSkip false.
            Bundle bWechat = new Bundle();
            bWechat.putBoolean("isBind", true);
            bWechat.putBoolean("isSkip", false);
            this.launchActivityWithBundle(LoginActivity.class, bWechat);
         }
         break;
      case R.id.tv_wechat_bind:
         if(!this.isWechatBound) {
            // Records "bind" under login_or_bind_wx before launching the WeChat login with the
            // app's WeChat id.
            UserPrefs.putStringPref(self, "login_or_bind_wx", "bind");
            WeChatHelper.loginWithWeChat(self, BaseApplication.wxAppId);
         }
      }

   }

   /**
    * Builds the logout confirmation; UserInfoLogoutCallback handles the buttons.
    */
   private void showLogoutDialog() {
      ConfirmDialog dialog = new ConfirmDialog(self);
      dialog.titleText = this.getResources().getString(R.string.logout_hint);
      dialog.messageText = this.getResources().getString(R.string.you_will_logout);
      dialog.cancelText = this.getResources().getString(R.string.cancel);
      dialog.confirmText = this.getResources().getString(R.string.ensure);
      dialog.setOnClickBottomListener(new UserInfoLogoutCallback(this));
      dialog.show();
   }

   @Override
   public final void onResume() {
      // Reruns initData so the binding states and the phone number reflect changes made on other
      // screens.
      super.onResume();
      initData();
   }
}
