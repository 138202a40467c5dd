package camera.capture;

/**
 * Holds the capture callbacks that {@link CaptureTask}s attach to (a camera session).
 */
public interface CaptureOwner {
}
