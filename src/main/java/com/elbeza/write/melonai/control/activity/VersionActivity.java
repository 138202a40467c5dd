/*
 * Shows the app's version text and asks the view model for the latest version. initData calls
 * checkVersion on the view model that initViews creates, so initViews must run first. initViews
 * also registers an observer for the version result. A long press on the logo and a tap on the
 * check-update text go to shared listener classes.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.binding.VersionActivityBinding;
import app.listener.AboutVersionLongClickListener;
import app.listener.ActivityLiveDataObserver;
import app.listener.ClickDispatcher;
import app.util.ToastUtils;
import app.viewmodel.AppViewModel;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CheckVersionResponse;
import com.elbeza.write.melonai.control.base.BaseActivity;

public class VersionActivity extends BaseActivity {
   public static final int DEFAULT_CODE = 0;
   public AppViewModel viewModel;
   /**
    * Latest version response, stored by updateVersionUI.
    */
   public CheckVersionResponse versionInfo;

   @Override
   public final androidx.viewbinding.ViewBinding createBinding() {
      // Five children are required; the two TextViews checked between the logo and checkUpdateText
      // are not kept in the binding.
      View view = this.getLayoutInflater().inflate(2131427407, null, false);
      // Every required child view must exist; otherwise the missing id is reported
      int id = 2131231107;
      ImageView logoImage = (ImageView) ToastUtils.findChildViewById(2131231107, view);
      if(logoImage != null) {
         id = 2131231528;
         if((TextView) ToastUtils.findChildViewById(2131231528, view) != null) {
            id = 2131231530;
            if((TextView) ToastUtils.findChildViewById(2131231530, view) != null) {
               id = 2131231731;
               TextView checkUpdateText = (TextView) ToastUtils.findChildViewById(2131231731, view);
               if(checkUpdateText != null) {
                  id = 2131231738;
                  TextView versionText = (TextView) ToastUtils.findChildViewById(2131231738, view);
                  if(versionText != null) {
                     return new VersionActivityBinding((LinearLayout) view, logoImage, checkUpdateText, versionText);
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
      this.setToolbarTitle(this.getResources().getString(R.string.version_gengxin));
      ((VersionActivityBinding)this.binding).versionText.setText("1.0.1");
      this.viewModel.checkVersion(this);
   }

   @Override
   public final void initListeners() {
      ((VersionActivityBinding)this.binding).logoImage.setOnLongClickListener(new AboutVersionLongClickListener(this, 1));
      ((VersionActivityBinding)this.binding).checkUpdateText.setOnClickListener(new ClickDispatcher(10, this));
   }

   @Override
   public final void initViews() {
      ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
      this.viewModel = new ViewModelProvider(this.getViewModelStore(), factory).get(AppViewModel.class);
      this.viewModel.versionInfo.observe(this, new ActivityLiveDataObserver(27, this));
   }

   private void updateVersionUI(CheckVersionResponse versionInfo) {
      this.versionInfo = versionInfo;
   }
}
