// Stand-in for Alibaba NUI speech SDK (com.alibaba.idst.nui.INativeFileTransCallback), which is not served (native, cloud service):
// a plain stand-in with only the members the app calls; it recognises no speech.
package com.alibaba.idst.nui;

/** Told the events of a file transcription (on a worker thread). */
public interface INativeFileTransCallback {
    void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int arg2, AsrResult asrResult, String taskId);
}
