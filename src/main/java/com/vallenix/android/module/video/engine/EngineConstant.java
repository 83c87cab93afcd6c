package com.vallenix.android.module.video.engine;

/**
 * desc: 引擎的常量释义
 *
 */

public interface EngineConstant {
    // 设备类型：安卓
    int DEVICE_ANDROID      =   2;
    // 网络类型：3G
    int NETWORK_TYPE_3G              =   2;
    // 网络类型：4G
    int NETWORK_TYPE_4G              =   1;
    // 网络类型：Ethernet
    int NETWORK_TYPE_ETHERNET        =   4;
    // 网络类型：unknown
    int NETWORK_TYPE_UNKNOWN         =   5;
    // 网络类型：Wifi
    int NETWORK_TYPE_WIFI            =   3;
    // 视频数据类型：数据流为RGB格式
    int VIDEO_DATA_TYPE_RGB          =   1;
    // 视频数据类型：数据流为YUV格式
    int VIDEO_DATA_TYPE_YUV          =   0;
    // 播放类型：直播
    int VIDEO_TYPE_LIVE              =   1;
    // 会话类型：重放
    int VIDEO_TYPE_REPLAY            =   2;
    // 会话类型：测试
    int VIDEO_TYPE_TEST              =   7;
}
