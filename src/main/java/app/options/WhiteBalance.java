/*
 * Offers five white balance values, with AUTO declared first at ordinal 0.
 */
package app.options;

/**
 * White balance modes.
 */
public enum WhiteBalance implements SettingOption {
    AUTO,
    CLOUDY,
    DAYLIGHT,
    FLUORESCENT,
    INCANDESCENT
}
