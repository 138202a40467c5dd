// Stand-in for Alibaba NUI speech SDK (com.alibaba.idst.nui.NativeNui), which is not served (native, cloud service):
// a plain stand-in with only the members the app calls; it recognises no speech.
package com.alibaba.idst.nui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * File transcription. The stand-in recognises nothing: for a readable file it reports CONNECTED, UPLOADED and
 * a RESULT whose single sentence says that this is the stand-in and names the file and its size; for a missing
 * file it reports EVENT_ASR_ERROR. Events come on a worker thread, as from the SDK. Return codes: 0 success.
 */
public class NativeNui {

    public static final String STAND_IN_PREFIX = "[speech recognition stand-in] ";

    private INativeFileTransCallback callback;
    private final Set<String> cancelled = Collections.synchronizedSet(new HashSet<String>());

    public int initialize(INativeFileTransCallback callback, String parameters, Constants.LogLevel level) {
        this.callback = callback;
        return 0;
    }

    public int setParams(String params) {
        return 0;
    }

    /** Starts transcribing params' "file_path"; writes the task id into taskId (up to its length). */
    public int startFileTranscriber(String params, byte[] taskId) {
        final INativeFileTransCallback target = callback;
        if (target == null) {
            return 240001;
        }
        final String id = UUID.randomUUID().toString().replace("-", "");
        byte[] idBytes = id.getBytes();
        System.arraycopy(idBytes, 0, taskId, 0, Math.min(idBytes.length, taskId.length));
        final String reportedId = new String(taskId);
        String path = null;
        try {
            path = new JSONObject(params).optString("file_path", null);
        } catch (JSONException e) {
            // no path: reported as an error below
        }
        final File file = path == null ? null : new File(path);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                if (file == null || !file.isFile() || !file.canRead()) {
                    report(target, reportedId, Constants.NuiEvent.EVENT_ASR_ERROR, 240070,
                            new AsrResult("{\"status\":40000000,\"message\":\"file not found\"}"));
                    return;
                }
                report(target, reportedId, Constants.NuiEvent.EVENT_FILE_TRANS_CONNECTED, 0, null);
                report(target, reportedId, Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED, 0, null);
                report(target, reportedId, Constants.NuiEvent.EVENT_FILE_TRANS_RESULT, 0, new AsrResult(resultJson(file)));
            }
        }, "nui-file-trans");
        worker.setDaemon(true);
        worker.start();
        return 0;
    }

    private void report(INativeFileTransCallback target, String taskId, Constants.NuiEvent event, int code, AsrResult result) {
        if (cancelled.contains(taskId)) {
            return;
        }
        target.onFileTransEventCallback(event, code, 0, result, taskId);
    }

    private static String resultJson(File file) {
        try {
            JSONObject sentence = new JSONObject();
            sentence.put("text", STAND_IN_PREFIX + file.getName() + ", " + file.length() + " bytes");
            sentence.put("begin_time", 0);
            sentence.put("end_time", 0);
            sentence.put("channel_id", 0);
            JSONObject flashResult = new JSONObject();
            flashResult.put("duration", 0);
            flashResult.put("completed", true);
            flashResult.put("latency", 0);
            flashResult.put("sentences", new JSONArray().put(sentence));
            JSONObject result = new JSONObject();
            result.put("status", 20000000);
            result.put("flash_result", flashResult);
            return result.toString();
        } catch (JSONException e) {
            return "{\"status\":40000000}";
        }
    }

    /** No further events are told for this task. */
    public int cancelFileTranscriber(String taskId) {
        cancelled.add(taskId);
        return 0;
    }

    public int release() {
        callback = null;
        return 0;
    }
}
