package com.vallenix.android.module.video.engine;

import com.vallenix.android.business.ke.data.EpisodeMeta;

/**
 * desc:主要是调用一些工具方法的地方
 *
 */

public class EngineUtil {
    /**
     * 获取引擎解析的episodeMeta
     * @param data
     * @param length
     * @return
     */
    public native EpisodeMeta parseEpisodeMeta(byte[] data, int length);
}
