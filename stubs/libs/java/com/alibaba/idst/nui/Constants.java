// Stand-in for Alibaba NUI speech SDK (com.alibaba.idst.nui.Constants), which is not served (native, cloud service):
// a plain stand-in with only the members the app calls; it recognises no speech.
package com.alibaba.idst.nui;

/** Event and log level names of the speech SDK. */
public class Constants {

    /** Events told to an {@link INativeFileTransCallback}. */
    public enum NuiEvent {
        EVENT_FILE_TRANS_CONNECTED,
        EVENT_FILE_TRANS_UPLOADED,
        EVENT_FILE_TRANS_RESULT,
        EVENT_ASR_ERROR
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE,
        LOG_LEVEL_DEBUG,
        LOG_LEVEL_INFO,
        LOG_LEVEL_WARNING,
        LOG_LEVEL_ERROR,
        LOG_LEVEL_NONE
    }

    private Constants() {
    }
}
