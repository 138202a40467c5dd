/*
 * Static helpers that read device identifiers: the Settings.Secure Android ID, the first IPv6
 * address that is not wildcard, link-local or loopback, and the MAC address of the wlan0
 * interface. Each helper catches its failure and returns a fixed fallback: "unknown" for the ID
 * and "" for the two addresses.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * 设备唯一id
 */

public final class DeviceUtils {
    public DeviceUtils() {
    }

    public static String getAndroidId(Context context) {
        String androidId;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "unknown";
        }

        // Null, empty and failed lookups all map to "unknown", so callers always get non-empty
        // text.
        return androidId != null && androidId.length() != 0 ? androidId : "unknown";
    }

    /**
     * Returns an address as text with any zone suffix removed, or "" if listing interfaces throws
     * or no address passes.
     */
    public static String getIpv6Address() {
        InetAddress address = null;

        try {
            // Interfaces and addresses are scanned in enumeration order, and the labelled break
            // leaves both loops at the first match. When several addresses qualify, the result
            // therefore depends on that order.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // 取第一个非通配、非链路本地、非回环的 IPv6 地址
            search:
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress candidate = addresses.nextElement();
                    if (candidate instanceof Inet6Address && !candidate.isAnyLocalAddress()
                            && !candidate.isLinkLocalAddress() && !candidate.isLoopbackAddress()) {
                        address = candidate;
                        break search;
                    }
                }
            }

            if (address == null) {
                return "";
            }
            String hostAddress = address.getHostAddress();
            int scopeIndex;
            // 去掉 % 之后的作用域标识
            if ((scopeIndex = hostAddress.indexOf(37)) > 0) {
                // For example, "2001:db8::1%wlan0" becomes "2001:db8::1".
                hostAddress = hostAddress.substring(0, scopeIndex);
            }

            return hostAddress;
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * 获取 wlan0 网卡的 MAC 地址
     */
    public static String getWlanMacAddress() {
        String wlanMacAddress = "";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : all) {
                if (networkInterface == null) {
                    continue;
                }
                if (TextUtils.isEmpty(networkInterface.getName())){
                    continue;
                }
                // The name is matched case-insensitively. A wlan0 entry with no hardware address
                // is skipped and the search continues.
                if ("wlan0".equalsIgnoreCase(networkInterface.getName())){
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null || hardwareAddress.length <= 0) {
                        continue;
                    }
                    StringBuilder builder = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        // With a Byte argument, %X prints a negative value as unsigned, so the
                        // byte -84 becomes "AC". Each byte is followed by a colon.
                        builder.append(String.format("%02X:", b));
                    }
                    if (builder.length() > 0) {
                        // Removes the trailing colon, giving text such as "02:00:5E:10:00:01".
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    return builder.toString();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return wlanMacAddress;
    }
}
