/*
 * Maps the blankj NetworkUtils type to engine codes: 4G to 1, 3G to 2, WiFi to 3, and every other
 * type to 5, so NETWORK_TYPE_ETHERNET is never returned.
 */
package com.vallenix.android.module.video.engine;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkUtil {

    /**
     * 将系统网络类型映射为引擎的网络类型
     * @return
     */
    public static int getNetworkType() {
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_4G:
                return EngineConstant.NETWORK_TYPE_4G;
            case NETWORK_3G:
                return EngineConstant.NETWORK_TYPE_3G;
            case NETWORK_WIFI:
                return EngineConstant.NETWORK_TYPE_WIFI;
            default:
                return EngineConstant.NETWORK_TYPE_UNKNOWN;
        }
    }
}
