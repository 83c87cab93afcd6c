/*
 * Holds per-category version numbers in a string-keyed map and is serializable, so it can be
 * stored alongside cached data. The named getters and setters all go through getVersion and
 * setVersion on fixed short keys. A missing key reads as 0, and a null or empty key is ignored on
 * write. Two instances are equal when their maps are equal, and the copy constructor copies
 * entries one by one through keys().
 */
package com.vallenix.android.retrofit.cache.version;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.CollectionUtils2;

/**
 * 通用的线上版本信息数据类。
 * 保存数据的版本类型，用于缓存
 */
public class CacheVersion implements Serializable {
    /**
     * 全局
     */
    public static final String KEY_GLOBAL = "global";
    /**
     * 笔记
     */
    public static final String KEY_NOTE = "n";
    /**
     * 收藏
     */
    public static final String KEY_COLLECT = "c";
    /**
     * 错题
     */
    public static final String KEY_ERROR = "e";
    /**
     * 上次提交
     */
    public static final String KEY_LAST_COMMIT = "lc";
    /**
     * 刷题开关
     */
    public static final String KEY_QUIZ_SWITCH = "s";
    /**
     * 上次作答
     */
    public static final String KEY_LAST_ANSWER = "la";

    /**
     * Public and mutable; getVersions hands out this same map, so callers who write to it change
     * this object directly.
     */
    public Map<String, Long> versionMap = new HashMap<>();

    public CacheVersion() {
    }

    /**
     * 复制另一个版本信息的所有版本号
     */
    public CacheVersion(CacheVersion source) {
        // Copying goes through setVersion, so each source entry lands in this object's own map
        // instead of sharing the source map.
        this();
        for (String key : source.keys()) {
            setVersion(key, source.getVersion(key));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheVersion)) {
            return false;
        }
        CacheVersion that = (CacheVersion) obj;
        // Equality depends only on the map contents, so two instances with the same keys and
        // values are equal.
        if (!Objects.equals(versionMap, that.versionMap)) {
            return false;
        }
        return true;
    }

    public long getCollectVersion() {
        return getVersion(KEY_COLLECT);
    }

    public long getErrorVersion() {
        return getVersion(KEY_ERROR);
    }

    public long getGlobalVersion() {
        return getVersion(KEY_GLOBAL);
    }

    public long getLastAnswerVersion() {
        return getVersion(KEY_LAST_ANSWER);
    }

    public long getLastCommitVersion() {
        return getVersion(KEY_LAST_COMMIT);
    }

    public long getNoteVersion() {
        return getVersion(KEY_NOTE);
    }

    public long getQuizSwitchVersion() {
        return getVersion(KEY_QUIZ_SWITCH);
    }

    /**
     * An absent key and a null value both read as 0, so an unset category looks the same as one at
     * version 0; on a fresh instance, getNoteVersion() returns 0.
     */
    public long getVersion(String key) {
        Long version = versionMap.get(key);
        return version == null ? 0 : version;
    }

    public Map<String, Long> getVersions() {
        return versionMap;
    }

    public boolean isEmpty() {
        return CollectionUtils2.isEmpty(versionMap);
    }

    public Set<String> keys() {
        return versionMap == null ? null : versionMap.keySet();
    }

    public void setGlobalVersion(long globalVersion) {
        setVersion(KEY_GLOBAL, globalVersion);
    }

    public void setNoteVersion(long noteVersion) {
        setVersion(KEY_NOTE, noteVersion);
    }

    /**
     * TextUtils.isEmpty rejects both null and "", so the map never gains such a key.
     */
    public void setVersion(String key, long version) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        versionMap.put(key, version);
    }
}
