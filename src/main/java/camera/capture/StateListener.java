/*
 * Receives a capture callback's new state whenever CaptureTask.setState changes it.
 */
package camera.capture;

public interface StateListener {
    void onStateChanged(CaptureCallback captureCallback, int i);
}
