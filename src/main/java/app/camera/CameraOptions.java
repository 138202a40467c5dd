/*
 * Maps app-level SettingOption values to Camera2 integer constants through three static tables,
 * filled once when the class loads. A caller gets a device constant with map.get(option).
 * findKeyByValue goes the other way, turning a constant reported by the camera back into its
 * option.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;

import java.util.HashMap;
import java.util.Set;

import app.options.CameraFacing;
import app.options.FlashMode;
import app.options.SettingOption;
import app.options.WhiteBalance;

/**
 * Utility used to get actual device values from the binding SettingOption enum;
 */
public final class CameraOptions {
    /**
     * The tables are keyed by the shared SettingOption type rather than by each enum, so one
     * findKeyByValue works on all three.
     */
    public static final HashMap<SettingOption, Integer> facingValues = new HashMap<>();
    public static final HashMap<SettingOption, Integer> whiteBalanceValues = new HashMap<>();
    public static final HashMap<SettingOption, Integer> flashValues = new HashMap<>();

    static {
        facingValues.put(CameraFacing.BACK, CameraCharacteristics.LENS_FACING_BACK);
        facingValues.put(CameraFacing.FRONT, CameraCharacteristics.LENS_FACING_FRONT);

        // refer to CameraCharacteristics
        whiteBalanceValues.put(WhiteBalance.AUTO, CaptureResult.CONTROL_AWB_MODE_AUTO);//android.control.awbMode 常量
        whiteBalanceValues.put(WhiteBalance.CLOUDY, CaptureResult.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
        whiteBalanceValues.put(WhiteBalance.DAYLIGHT, CaptureResult.CONTROL_AWB_MODE_DAYLIGHT);
        whiteBalanceValues.put(WhiteBalance.FLUORESCENT, CaptureResult.CONTROL_AWB_MODE_FLUORESCENT);
        whiteBalanceValues.put(WhiteBalance.INCANDESCENT, CaptureResult.CONTROL_AWB_MODE_INCANDESCENT);

        // 关闭、开启
        flashValues.put(FlashMode.OFF, CaptureResult.FLASH_MODE_OFF);
        // FlashMode.ON maps to FLASH_MODE_SINGLE, which fires the flash once per capture; this
        // table holds only the two entries.
        flashValues.put(FlashMode.ON, CaptureResult.FLASH_MODE_SINGLE);
    }

    /**
     * Scans the keys linearly and compares with equals, so boxed Integers match by value. It
     * returns the first match in HashMap iteration order, or null when no key maps to value; value
     * itself must not be null. Example: findKeyByValue(flashValues, CaptureResult.FLASH_MODE_OFF)
     * returns FlashMode.OFF.
     */
    public static SettingOption findKeyByValue(HashMap<SettingOption, Integer> map,
                                               Integer value) {
        Set<SettingOption> keys = map.keySet();
        for (SettingOption key : keys) {
            if (value.equals(map.get(key))) return key;
        }
        return null;
    }

    public static CameraOptions instance;

}
