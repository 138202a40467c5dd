/*
 * Runs one argument-free step on a target chosen by kind. The steps include adapter refreshes,
 * handler messages, hiding the auth view, leaving the splash screen, cancelling pending
 * transcriptions and a one-second countdown. Some cases return and others break, with the same
 * effect. Case 5 is scheduled by ActionRunnable case 2, case 3 undoes TaskRunnable case 1, and
 * case 8 cancels the ids that TaskRunnable case 6 stored.
 */
package app.dispatch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.AideActivity;
import com.elbeza.write.melonai.control.activity.CreateActivity;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.SplashActivity;

import app.binding.ActivityLoginBinding;
import app.listener.LoginTokenListener;
import app.util.ToastUtils;
import app.ui.ImportAudioFragment;
import app.ui.ImportTxtFragment;
import app.ui.VideoTranscribeFragment;
import app.ui.LocalMusicFragment;
import app.ui.VoiceMakeFragment;

public final class UiRunnable implements Runnable {

    /**
     * Cases 0 to 9 are explicit, and any other value refreshes a LocalMusicFragment's adapter.
     */
    public final int kind;
    public final Object target;

    public UiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseLoadMoreModule.a((BaseLoadMoreModule) target);
                return;
            case 1:
            {
                AideActivity activity = (AideActivity) target;
                // Sends message 200 to the activity's searchHandler, and that handler gives the
                // message its meaning.
                activity.searchHandler.sendEmptyMessage(200);
                break;
            }
            case 2:
            {
                CreateActivity f = (CreateActivity) target;
                f.searchHandler.sendEmptyMessage(200);
                break;
            }
            case 3:
            {
                LoginTokenListener l = (LoginTokenListener) target;
                LoginActivity activity = l.activity;
                // Reverses TaskRunnable case 1 by clearing authReady and hiding authView.
                activity.authReady = false;
                ((ActivityLoginBinding)activity.binding).authView.setVisibility(View.GONE);
                break;
            }
            case 4:
                MainActivity ctx = (MainActivity) target;
                ctx.checkInviteCode();
                return;
            case 5:
            {
                SplashActivity activity = (SplashActivity) target;
                boolean netWorkOn = false;
                ConnectivityManager mConnectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo can return null when no network is active. Null and
                // unavailable are treated the same way: both show the no-network toast.
                NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {
                    netWorkOn = true;
                }
                if (!netWorkOn) {
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.splash_no_net));
                }
                // MainActivity is launched whether or not the network is up, and the splash
                // activity finishes after the launch is requested.
                activity.launchActivity(MainActivity.class);
                activity.removeAndFinish();
                break;
            }
            case 6:
                ((ImportAudioFragment) target).audioAdapter.notifyDataSetChanged();
                return;
            case 7:
                ((ImportTxtFragment) target).adapter.notifyDataSetChanged();
                return;
            case 8:
            {
                VideoTranscribeFragment f = (VideoTranscribeFragment) target;
                // The list is locked as in TaskRunnable case 6, every stored task id is cancelled,
                // and the list is then cleared, so it is empty afterwards.
                synchronized (f.pendingItems) {
                    for (int i = 0, n = f.pendingItems.size(); i < n; i++) {
                        String taskId = (String) f.pendingItems.get(i);
                        f.nativeNui.cancelFileTranscriber(taskId);
                    }
                    f.pendingItems.clear();
                }
                break;
            }
            case 9:
            {
                VoiceMakeFragment f = (VoiceMakeFragment) target;
                try {
                    // Each pass sleeps one second and then sends message 300. For example,
                    // currentCount 0 and totalCount 5 give five passes, which block the calling
                    // thread for about five seconds.
                    while (f.currentCount < f.totalCount) {
                        Thread.sleep(1000);
                        f.currentCount++;
                        f.messageHandler.sendEmptyMessage(300);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt ends the loop early and restores the thread's interrupt flag.
                    // Any other exception is printed and also ends the loop.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                ((LocalMusicFragment) target).musicAdapter.notifyDataSetChanged();
        }
    }
}
