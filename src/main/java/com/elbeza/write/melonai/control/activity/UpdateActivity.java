/*
 * Downloads an APK from a URL passed in the launching intent and hands it to the system installer.
 * initData reads the extras, loads the updateInfo value as an image, and builds a timestamped
 * target path. When the isAuto extra is set, initData starts the request at once; otherwise the
 * download button starts it. A response body seen on the view model's apkBody LiveData starts a
 * background thread that streams the bytes to apkPath. That thread posts progress, completion and
 * failure messages to UpdateHandler, which updates the views on the main thread and opens the
 * installer when the file is done.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;
import app.databinding.UpdateActivityBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import io.reactivex.schedulers.Schedulers;
import app.util.ToastUtils;
import app.util.DateFormatUtils;
import app.util.StorageUtils;
import app.viewmodel.AppViewModel;
import app.viewmodel.ResponseBodyObserver;

import com.bumptech.glide.Glide;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

public class UpdateActivity extends BaseActivity {
   public static final int DEFAULT_CODE = 0;
   /**
    * Taken from the isAuto extra; when true, initData starts the download without waiting for the
    * button.
    */
   public boolean autoUpdate;
   /**
    * Loaded by Glide into updateImage; it stays null if the intent lacks the extra.
    */
   public String updateInfo;
   public String url;
   public String downloadDir;
   /**
    * Target file, built in initData as downloadDir/<timestamp>_pysq_pro.apk; read by the download
    * thread and by the handler when it opens the installer.
    */
   public String apkPath;
   /**
    * The body being streamed by downloadTask. onDownloadComplete sets it just before the thread
    * starts, and the task closes it after a successful copy.
    */
   public ResponseBody responseBody;
   public AppViewModel viewModel;
   public UpdateActivity.UpdateHandler handler;
   public Runnable downloadTask;
   /**
    * Keeps a second body from starting another copy into the same apkPath. It is set in
    * onDownloadComplete and cleared by the handler on message 200 or 300, both on the main thread.
    */
   private boolean downloading;


   /**
    * The framework creates the activity on the main thread, so the Handler made here binds to the
    * main Looper and its messages run where views may be touched.
    */
   public UpdateActivity() {
      this.downloadDir = StorageUtils.apkDir;
      this.handler = new UpdateActivity.UpdateHandler(this);
      // Copies responseBody into apkPath. It must run off the main thread because each read blocks
      // on the network.
      this.downloadTask = new Runnable() {
         @Override
         public final void run() {
            InputStream is = null;
            File file = null;
            FileOutputStream fileOutputStream = null;

            try {
               is = UpdateActivity.this.responseBody.byteStream();
               // The response's total length, used only as the denominator of the progress
               // percentage.
               long total = UpdateActivity.this.responseBody.contentLength();
               file = new File(UpdateActivity.this.apkPath);
               fileOutputStream = new FileOutputStream(file);
               long sum = 0L;
               byte[] buf = new byte[2048];

               int len;
               while((len = is.read(buf)) != -1) {
                  fileOutputStream.write(buf, 0, len);
                  sum += (long)len;
                  // Percentage of bytes written so far, for example 1024 of 4096 gives
                  // 1024/4096*100 = 25. One message is posted per read of up to 2048 bytes, so the
                  // handler receives many updates.
                  int progress = (int)((float)sum * 1.0F / (float)total * 100.0F);
                  Message msg = Message.obtain();
                  msg.what = 100;
                  msg.obj = progress;
                  UpdateActivity.this.handler.sendMessage(msg);
               }

               fileOutputStream.flush();
               // Message 200 carries the absolute path, but the handler rebuilds the file from
               // activity.apkPath instead.
               Message doneMsg = Message.obtain();
               doneMsg.what = 200;
               doneMsg.obj = file.getAbsolutePath();
               UpdateActivity.this.handler.sendMessage(doneMsg);
               UpdateActivity.this.responseBody.close();
            } catch (Exception exception) {
               Message failMsg = Message.obtain();
               failMsg.what = 300;
               UpdateActivity.this.handler.sendMessage(failMsg);
               exception.getMessage();
            } finally {
               try {
                  if(is != null) {
                     is.close();
                  }
               } catch (IOException closeException) {
                  closeException.getMessage();
               }

               try {
                  if(fileOutputStream != null) {
                     fileOutputStream.close();
                  }
               } catch (IOException closeException) {
                  closeException.getMessage();
               }

            }

         }
      };
   }

   @Override
   public final androidx.viewbinding.ViewBinding createBinding() {
      // Inflates the layout without a parent and checks each required child in order before
      // building the binding.
      View view = this.getLayoutInflater().inflate(2131427405, null, false);
      // Every required child view must exist; otherwise the missing id is reported
      int id = 2131230861;
      Button button = (Button) ToastUtils.findChildViewById(2131230861, view);
      if(button != null) {
         id = 2131231070;
         // This ImageView and the TextView checked last are only verified; they are not stored in
         // the binding.
         if((ImageView) ToastUtils.findChildViewById(2131231070, view) != null) {
            id = 2131231142;
            ImageView imageView = (ImageView) ToastUtils.findChildViewById(2131231142, view);
            if(imageView != null) {
               id = 2131231330;
               ProgressBar progressBar = (ProgressBar) ToastUtils.findChildViewById(2131231330, view);
               if(progressBar != null) {
                  id = 2131231733;
                  TextView progressText = (TextView) ToastUtils.findChildViewById(2131231733, view);
                  if(progressText != null) {
                     id = 2131231739;
                     if((TextView) ToastUtils.findChildViewById(2131231739, view) != null) {
                        return new UpdateActivityBinding((LinearLayout) view, button, imageView, progressBar, progressText);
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
      this.setToolbarTitle(this.getResources().getString(R.string.version_gengxin));
      Intent dateFormat = this.getIntent();
      // Missing extras leave url and updateInfo null, and autoUpdate false.
      if(dateFormat != null) {
         this.url = dateFormat.getStringExtra("url");
         this.updateInfo = dateFormat.getStringExtra("updateInfo");
         this.autoUpdate = dateFormat.getBooleanExtra("isAuto", false);
      }

      // An empty or missing value leaves updateImage untouched. If the load fails, the default
      // image is shown.
      if(!TextUtils.isEmpty(this.updateInfo)) {
         Glide.with(this).load(this.updateInfo).centerCrop().placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_img)
                 .diskCacheStrategy(DiskCacheStrategy.DATA).into(((UpdateActivityBinding)this.binding).updateImage);
      }

      // A fresh timestamp on each call gives each download its own file, e.g.
      // <downloadDir>/<timestamp>_pysq_pro.apk.
      String dateFormat1 = DateFormatUtils.now(DateFormatUtils.DateFormatPattern.ALL_TIME_HMS);
      StringBuilder builder = new StringBuilder();
      builder.append(this.downloadDir);
      builder.append("/");
      builder.append(dateFormat1);
      builder.append("_pysq_pro.apk");
      this.apkPath = builder.toString();
      if(this.autoUpdate) {
         if(!StorageUtils.fileExists(this.downloadDir)) {
            StorageUtils.createDir(this.downloadDir);
         }

         // Relies on viewModel already being set by initViews, because startDownload passes it to
         // the observer.
         this.startDownload();
      }

   }

   @Override
   public final void initViews() {
      ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
      this.viewModel = new ViewModelProvider(this.getViewModelStore(), factory).get(AppViewModel.class);
      // LiveData replays its current value to a new observer. The identity check against this
      // earlier value skips that replay, so an old body is not streamed again.
      Object stale = this.viewModel.apkBody.getValue();
      this.viewModel.apkBody.observe(this, (body) -> {
         if(body != stale) {
            this.onDownloadComplete(body);
         }
      });
   }

   /**
    * Starts at most one copy at a time. A body that arrives while downloading is true is closed on
    * its own thread and dropped.
    */
   private void onDownloadComplete(ResponseBody responseBody) {
      if(this.downloading) {
         (new Thread(responseBody::close)).start();
         return;
      }
      this.downloading = true;
      this.responseBody = responseBody;
      (new Thread(this.downloadTask)).start();
   }

   /**
    * With no URL it only shows a toast. Otherwise the request runs on an io thread, delivers on
    * the main thread and is scoped through AutoDisposeProvider.from(this). Bytes reach the file
    * only once a body arrives at the apkBody observer from initViews.
    */
   public final void startDownload() {
      if(TextUtils.isEmpty(this.url)) {
         ToastUtils.showToast(this, this.getResources().getString(R.string.down_failed_hint));
         return;
      } else {
         AppViewModel viewModel = this.viewModel;
         String url = this.url;
         // The file goes into downloadDir, which only the automatic start created before.
         if(!StorageUtils.fileExists(this.downloadDir)) {
            StorageUtils.createDir(this.downloadDir);
         }
         Observable observable = RetrofitProvider.getApi().downloadFile(url)
                 .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         SourceHolder holder = AutoDisposeProvider.from(this);
         ResponseBodyObserver observer = new ResponseBodyObserver(viewModel, viewModel);
         new ScopedObservable<>(observable, holder.source).subscribe(observer);
      }
   }

   @Override
   public final void onDestroy() {
      // Drops queued progress and completion messages so none of them are handled after
      // destruction.
      this.handler.removeCallbacksAndMessages((Object)null);
      super.onDestroy();
   }

   @Override
   public final void initListeners() {
      ((UpdateActivityBinding)this.binding).downloadButton.setOnClickListener((view) -> {
         this.startDownload();
      });
   }

   /**
    * Holds the activity weakly so queued messages do not keep a destroyed activity alive; once the
    * reference is cleared, every message does nothing.
    */
   public static final class UpdateHandler extends Handler {
      public WeakReference<UpdateActivity> activityRef;

      public UpdateHandler(UpdateActivity activity) {
         this.activityRef = new WeakReference(activity);
      }

      // 100: download progress, 200: download finished, 300: download failed
      @Override
      public final void handleMessage(Message msg) {
         super.handleMessage(msg);
         UpdateActivity activity = (UpdateActivity)this.activityRef.get();
         if(activity != null) {
            switch(msg.what) {
            // Each progress message reapplies the same visibility to the button and the progress
            // views, then sets the bar to the percentage in msg.obj.
            case 100:
               ((UpdateActivityBinding)activity.binding).downloadButton.setVisibility(8);
               ((UpdateActivityBinding)activity.binding).progressBar.setVisibility(0);
               ((UpdateActivityBinding)activity.binding).progressText.setVisibility(0);
               int progress = ((Integer)msg.obj).intValue();
               ((UpdateActivityBinding)activity.binding).progressBar.setProgress(progress);
               break;
            case 200:
               // Clearing downloading lets a later body start a new copy.
               activity.downloading = false;
               // Opens the file with a view intent typed as an APK archive, so the system
               // installer handles it.
               if(!TextUtils.isEmpty(activity.apkPath)) {
                  File apkFile = new File(activity.apkPath);
                  Intent intent = new Intent("android.intent.action.VIEW");
                  intent.addFlags(268435456);
                  // From API 24 a file URI can't be shared with another app, so a FileProvider
                  // content URI is used and an extra flag is added. The authority string must
                  // match the provider declared for the app.
                  if(Build.VERSION.SDK_INT >= 24) {
                     intent.addFlags(1);
                     Uri data = FileProvider.getUriForFile(activity, "com.elbeza.write.melonai.fileProvider", apkFile);
                     intent.setDataAndType(data, "application/vnd.android.package-archive");
                  } else {
                     intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                  }

                  activity.startActivity(intent);
               }
               break;
            case 300:
               // Failure clears downloading, shows a toast, undoes the visibility changes of
               // message 100 and resets the bar to 0, so the button can retry.
               activity.downloading = false;
               ToastUtils.showToast(activity, activity.getResources().getString(R.string.download_apk_failed));
               ((UpdateActivityBinding)activity.binding).downloadButton.setVisibility(0);
               ((UpdateActivityBinding)activity.binding).progressBar.setVisibility(8);
               ((UpdateActivityBinding)activity.binding).progressText.setVisibility(8);
               ((UpdateActivityBinding)activity.binding).progressBar.setProgress(0);
            }
         }

      }
   }
}
