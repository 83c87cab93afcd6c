/*
 * Captures a snapshot of the device's build properties, the app version, the SDK name, the network
 * type and the IP address into final public fields when an instance is constructed. Because it
 * extends BaseData, writeJson hands the whole object to GsonProvider, so all of these fields go
 * out together as one JSON object.
 */
package com.vallenix.android.common.data;

import android.os.Build;

import com.vallenix.android.common.FbAppConfig;

import java.util.Date;

import unnamed.DeviceInfo2;

/**
 * 手机的静态信息
 */
public class PhoneInfo extends BaseData {

    public final String BOARD = Build.BOARD;
    public final String BOOTLOADER = Build.BOOTLOADER;
    public final String BRAND = Build.BRAND;
    public final String CPU_ABI = Build.CPU_ABI;
    public final String CPU_ABI2 = Build.CPU_ABI2;
    public final String DEVICE = Build.DEVICE;
    public final String DISPLAY = Build.DISPLAY;
    public final String FINGERPRINT = Build.FINGERPRINT;
    public final String HARDWARE = Build.HARDWARE;
    public final String HOST = Build.HOST;
    public final String ID = Build.ID;
    public final String MANUFACTURER = Build.MANUFACTURER;
    public final String MODEL = Build.MODEL;
    public final String PRODUCT = Build.PRODUCT;
    public final String RADIO = Build.RADIO;
    public final String TAGS = Build.TAGS;
    /**
     * Build.TIME holds milliseconds since the epoch; it is wrapped in a Date and rendered with the
     * deprecated Date.toGMTString format.
     */
    public final String TIME = new Date(Build.TIME).toGMTString();
    public final String TYPE = Build.TYPE;
    public final String USER = Build.USER;
    public final String VERSION = FbAppConfig.getInstance().getVersionName();
    public final String SDK = DeviceInfo2.getInstance().getSdkName();
    public final String NETWORK = DeviceInfo2.getInstance().getNetworkType();
    public final String IP = DeviceInfo2.getInstance().getIpAddress();

    /**
     * Same as calling the constructor, so each call reads every value again, including the network
     * type and the IP at that moment.
     */
    public static PhoneInfo build() {
        return new PhoneInfo();
    }
}
