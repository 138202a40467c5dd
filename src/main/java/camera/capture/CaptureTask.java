/*
 * Base for a step that runs against a camera session's captures and reports its own integer state.
 * attach registers the task in the session's callbacks list and starts it at once if the session
 * is active; otherwise it marks the task to start on the next started capture. setState notifies
 * each StateListener, and reaching Integer.MAX_VALUE removes the task from the session and calls
 * onFinish. onDetached cancels an unfinished task.
 */
package camera.capture;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;
import java.util.Iterator;

import camera.engine.CameraSession;

public abstract class CaptureTask implements CaptureCallback {
    public CaptureOwner owner;
    public boolean pendingStart;
    public int state;
    /**
     * Raw list; each element must be a StateListener, or setState throws ClassCastException.
     */
    public final ArrayList listeners = new ArrayList();

    @Override
    public void onCaptureProgressed(CameraSession cameraSession, CaptureRequest captureRequest, CaptureResult captureResult) {
    }

    @Override
    public void onCaptureStarted(CameraSession cameraSession, CaptureRequest captureRequest) {
        // pendingStart is cleared after onStart, so a deferred start happens only once.
        if (this.pendingStart) {
            onStart(cameraSession);
            this.pendingStart = false;
        }
    }

    @Override
    public final void onDetached(CaptureOwner captureOwner) {
        CameraSession session = (CameraSession) captureOwner;
        session.callbacks.remove(this);
        if (!isDone()) {
            onCancel(session);
            // setState then also removes the task again and calls onFinish, so a cancelled task
            // gets both onCancel and onFinish.
            setState(Integer.MAX_VALUE);
        }
        this.pendingStart = false;
    }

    // Integer.MAX_VALUE marks the finished state.
    public final void setState(int newState) {
        if (newState != this.state) {
            this.state = newState;
            Iterator it = this.listeners.iterator();

            while(it.hasNext()) {
                ((StateListener)it.next()).onStateChanged(this, this.state);
            }

            // owner must already be set by attach or onStart and must be a CameraSession, since it
            // is cast below.
            if (this.state == Integer.MAX_VALUE) {
                ((CameraSession)this.owner).callbacks.remove(this);
                this.onFinish(this.owner);
            }
        }

    }

    public final void attach(CaptureOwner captureOwner) {
        this.owner = captureOwner;
        CameraSession session = (CameraSession)captureOwner;
        if (!session.callbacks.contains(this)) {
            session.callbacks.add(this);
        }

        // Starts right away when the session is ready, otherwise on the next started capture.
        if (session.activeSession != null) {
            this.onStart(captureOwner);
        } else {
            this.pendingStart = true;
        }

    }

    public final boolean isDone() {
        return this.state == Integer.MAX_VALUE;
    }

    public void onCancel(CaptureOwner captureOwner) {
    }

    public void onFinish(CaptureOwner captureOwner) {
    }

    public void onStart(CaptureOwner captureOwner) {
        this.owner = captureOwner;
    }
}
