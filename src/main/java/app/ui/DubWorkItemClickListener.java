/*
 * Serves DubListFragment in two roles. As an RxJava Consumer, it receives a Boolean from the poll
 * source and, when the value is true, queries the async subtitle task again. As the adapter's
 * child-click listener, it routes taps on a work row to a more-actions sheet, to play or stop, or
 * to export. Both roles read and write fields of the owning fragment directly. The query
 * subscription is scoped through the SourceHolder from AutoDisposeProvider.from(fragment), and its
 * result goes to an AsyncProcessCallback built on the fragment's viewModel.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elbeza.write.melonai.bean.WorksBean;

import java.io.IOException;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.dialog.ExportFormatSheet;
import app.dialog.MoreActionSheet;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.UserPrefs;
import app.viewmodel.AsyncProcessCallback;
import app.viewmodel.SpeakerWorksViewModel;

/**
 * Handles clicks on the children of a work item in DubListFragment and
 * re-queries the async subtitle task when the poll delay has elapsed.
 */
public final class DubWorkItemClickListener implements OnItemChildClickListener, Consumer {

    public final DubListFragment owner;

    public DubWorkItemClickListener(DubListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        DubListFragment ownerFragment = owner;
        Boolean ready = (Boolean) o;
        // A false value issues no query, so the polling chain stops here.
        if (ready.booleanValue()) {
            // subtitleTaskId is read when the poll fires, so the query uses whatever task id the
            // fragment holds at that moment.
            String requestId = ownerFragment.subtitleTaskId;
            SpeakerWorksViewModel viewModel = ownerFragment.viewModel;
            Observable request = ResponseParser.requestAsyncTask(requestId);
            SourceHolder holder = AutoDisposeProvider.from(ownerFragment);
            AsyncProcessCallback callback = new AsyncProcessCallback(viewModel, viewModel);
            new ScopedObservable<>(request, holder.source).subscribe(callback);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DubListFragment ownerFragment = owner;
        // An empty list or an index outside works leaves all fragment state untouched. The bounds
        // are checked on works, but the item is taken from the adapter's data, so the two lists
        // are expected to match.
        if (ownerFragment.works.size() != 0 && i >= 0 && i < ownerFragment.works.size()) {
            ownerFragment.selectedWork = (WorksBean) baseQuickAdapter.getData().get(i);
            ownerFragment.worksId = ownerFragment.selectedWork.getWkid();
            ownerFragment.fileName = ownerFragment.selectedWork.getWkname();
            ownerFragment.createTime = ownerFragment.selectedWork.getAudioutime();
            ownerFragment.audioUrl = ownerFragment.selectedWork.getMusicpath();
            // The selected work's id, name, time and audio URL are copied into the fragment before
            // dispatching on the child view id; ids other than the three handled ones do nothing
            // more.
            int id = view.getId();
            if (id == 2131231112) {
                String str = ownerFragment.worksId;
                MoreActionSheet moreDialogFragment = new MoreActionSheet();
                moreDialogFragment.setArguments(new Bundle());
                moreDialogFragment.setOnMoreClickListener(new BatchDubDialogListener(ownerFragment, str));
                moreDialogFragment.show(ownerFragment.getFragmentManager(), "MoreDialogFragment");
                return;
            } else if (id == 2131231119) {
                // An expired work, judged by createTime, cannot be played; the re-edit dialog is
                // shown instead and playingPosition is left unchanged.
                if (DateFormatUtils.isExpired(ownerFragment.createTime)) {
                    ownerFragment.showReeditDialog();
                    return;
                }
                ownerFragment.playingPosition = i;
                // A non-zero play status on the tapped row means it is playing, so the tap stops
                // playback instead of restarting it.
                if (ownerFragment.selectedWork.getPlayStatus() != 0) {
                    ownerFragment.stopPlayback();
                } else {
                    // Marks only the tapped row as playing (1) and all others as stopped (0). For
                    // three rows and i = 1, the statuses become 0, 1, 0.
                    int i2 = 0;
                    while (i2 < ownerFragment.works.size()) {
                        if (i2 == i) {
                            ((WorksBean) ownerFragment.works.get(i2)).setPlayStatus(1);
                        } else {
                            ((WorksBean) ownerFragment.works.get(i2)).setPlayStatus(0);
                        }
                        i2++;
                    }
                    String str2 = ownerFragment.audioUrl;
                    try {
                        // The player is created lazily and reset before each new source, because
                        // setDataSource needs the idle state that reset gives; prepareAsync
                        // returns at once and preparation finishes later.
                        if (ownerFragment.mediaPlayer == null) {
                            ownerFragment.initPlayer();
                        }
                        ownerFragment.mediaPlayer.reset();
                        ownerFragment.mediaPlayer.setDataSource(str2);
                        ownerFragment.mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ((WorksBean) ownerFragment.works.get(i)).setPlayStatus(0);
                    }
                }
                // The whole list is redrawn because the loop may have changed the status of every
                // row.
                ownerFragment.adapter.notifyDataSetChanged();
                return;
            } else if (id == 2131231104) {
                if (!AppUtils.hasStoragePermission(ownerFragment.activity)) {
                    // Without storage access, a true refuse_storage preference leads to the
                    // authorization dialog with a resource string, and otherwise to the permission
                    // request dialog.
                    if (UserPrefs.getBooleanPref(ownerFragment.activity, "refuse_storage", false)) {
                        ownerFragment.showAuthorizationDialog(ownerFragment.getResources().getString(2131755057));
                        return;
                    } else {
                        ownerFragment.showStoragePermissionDialog();
                        return;
                    }
                } else if (DateFormatUtils.isExpired(ownerFragment.createTime)) {
                    ownerFragment.showReeditDialog();
                    return;
                } else {
                    ExportFormatSheet exportFormatFragment = new ExportFormatSheet();
                    exportFormatFragment.setArguments(new Bundle());
                    // The export listener gets the fragment, which already holds the selected
                    // work's fields set above.
                    exportFormatFragment.setOnExportFormatClickListener(new DubExportFormatListener(ownerFragment));
                    exportFormatFragment.show(ownerFragment.getFragmentManager(), "ExportFormatFragment");
                    return;
                }
            } else {
                return;
            }
        }
    }
}
