/*
 * Handles both the end of an audio scan and a tap on a scanned file for ImportAudioFragment. The
 * scan's result flag hides the loading view and, when true, shows the fragment's audioFiles in its
 * adapter. A tap checks the chosen file's length and, if it fits, returns the file as JSON to the
 * hosting activity and closes that activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.databinding.WorksListBinding;
import app.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.AudioFileBean;
import com.elbeza.write.melonai.control.activity.ImportAudioActivity;

public final class AudioFileClickListener implements io.reactivex.functions.Consumer, OnItemClickListener {
    public final ImportAudioFragment owner;

    public AudioFileClickListener(ImportAudioFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void accept(Object obj) {
        ImportAudioFragment importAudioFragment = this.owner;
        // The Boolean comes from AudioFileScanner's emitter, where true means at least one file
        // was collected. On false the loading view is still hidden, but the adapter keeps its
        // previous data.
        Boolean bool = (Boolean) obj;
        ((WorksListBinding) importAudioFragment.binding).loadingView.setVisibility(8);
        if (bool.booleanValue()) {
            importAudioFragment.audioAdapter.setNewInstance(importAudioFragment.audioFiles);
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ImportAudioFragment importAudioFragment = this.owner;
        // The position is checked against audioFiles, while the row is read from the adapter's
        // data. After accept has run, the adapter holds that same list.
        if (importAudioFragment.audioFiles.size() != 0) {
            if (position >= 0 && position < importAudioFragment.audioFiles.size()) {
                importAudioFragment.selectedAudio = (AudioFileBean) baseQuickAdapter.getData().get(position);
                if (importAudioFragment.selectedAudio != null) {
                    // Integer division truncates: a value of 1999 from getAudioDuration gives 1
                    // and passes, 999 gives 0 and is refused, and 7200001 gives 7200 and still
                    // passes.
                    int audioDuration = AppUtils.getAudioDuration(importAudioFragment.selectedAudio.getFilePath()) / 1000;
                    if (audioDuration <= 0) {
                        importAudioFragment.showToast("音频时长过短，不能识别");
                    } else if (audioDuration > 7200) {
                        importAudioFragment.showToast("导入音频时长不能超过2小时");
                    } else {
                        importAudioFragment.selectedAudio.setFileDuration(audioDuration);
                        ImportAudioFragment.FileListener audioSelectListener = importAudioFragment.fileListener;
                        if (audioSelectListener != null) {
                            AudioFileBean audioFileBean = importAudioFragment.selectedAudio;

                            // The listener is cast straight to ImportAudioActivity, so whatever
                            // sets fileListener must be that activity. The result code 401 and the
                            // audioFileBeanStr extra carry the file back to the caller.
                            Activity activity = (ImportAudioActivity) audioSelectListener;
                            Intent intent = new Intent();
                            intent.putExtra("audioFileBeanStr", new Gson().toJson(audioFileBean));
                            activity.setResult(401, intent);
                            activity.finish();

                        }
                    }
                }
            }
        }
    }
}
