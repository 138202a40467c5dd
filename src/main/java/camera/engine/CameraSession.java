package camera.engine;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

import camera.capture.CaptureCallback;
import camera.capture.CaptureOwner;

/**
 * A camera2 session that capture tasks attach to: the callbacks told of each capture, and the
 * capture session once it is configured (null before).
 */
public class CameraSession implements CaptureOwner {
    public final List<CaptureCallback> callbacks = new ArrayList<>();
    public CameraCaptureSession activeSession;
}
