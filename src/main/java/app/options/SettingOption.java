package app.options;

/**
 * A camera setting value that CameraOptions maps to its camera2 constant.
 */
public interface SettingOption {
}
