/*
 * Callbacks a camera session sends to each capture listener: when a capture request starts,
 * reports partial progress and completes, and when the listener is detached from its owner.
 */
package camera.capture;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import camera.engine.CameraSession;

public interface CaptureCallback {
    void onCaptureCompleted(CameraSession cameraSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult);

    void onCaptureProgressed(CameraSession cameraSession, CaptureRequest captureRequest, CaptureResult captureResult);

    void onCaptureStarted(CameraSession cameraSession, CaptureRequest captureRequest);

    void onDetached(CaptureOwner captureOwner);
}
