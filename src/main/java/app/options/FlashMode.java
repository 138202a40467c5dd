package app.options;

/**
 * Flash off or on.
 */
public enum FlashMode implements SettingOption {
    OFF,
    ON
}
