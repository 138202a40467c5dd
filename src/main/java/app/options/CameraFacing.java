package app.options;

/**
 * Which camera: the back one or the front one.
 */
public enum CameraFacing implements SettingOption {
    BACK,
    FRONT
}
