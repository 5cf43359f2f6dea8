/*
 * Returns Build.MANUFACTURER trimmed and upper-cased with Locale.ROOT, so results compare the same
 * under any device locale; null gives an empty string.
 */
package com.valmevik.market.android.sdk.device;

import android.os.Build;

import java.util.Locale;

/**
 * 设备信息
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * 设备厂商名（大写），未知时为空串
     *
     * @return 厂商名
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim().toUpperCase(Locale.ROOT);
    }
}
