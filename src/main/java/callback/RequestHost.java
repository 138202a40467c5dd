package callback;

/**
 * The request handed to a rationale callback; the callback goes on with it (PermissionRequest
 * queues its settings request).
 */
public interface RequestHost {
}
