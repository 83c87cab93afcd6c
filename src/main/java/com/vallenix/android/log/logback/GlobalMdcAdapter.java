/*
 * Implements the SLF4J MDC adapter with one ConcurrentHashMap shared by every thread, not a
 * per-thread context, so a value put on one thread is seen on all. Reads return live entries,
 * getCopyOfContextMap returns a detached HashMap snapshot.
 */
package com.vallenix.android.log.logback;

import com.vallenix.android.log.logback.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.spi.MDCAdapter;

public class GlobalMdcAdapter implements MDCAdapter {

    public Map<String, String> map = new ConcurrentHashMap<>();

    public GlobalMdcAdapter() {
    }

    public void clear() {
        this.map.clear();
    }

    @Override
    public String get(String key) {
        return this.map.get(key);
    }

    @Override
    public Map<String, String> getCopyOfContextMap() {
        return new HashMap(this.map);
    }

    @Override
    public void put(String key, String val) {
        // ConcurrentHashMap rejects null keys and values, so putting null throws rather than
        // removing the key.
        this.map.put(key, val);
    }

    @Override
    public void remove(String key) {
        this.map.remove(key);
    }

    public void setContextMap(Map<String, String> map) {
        // Clear and copy are two steps, so another thread can briefly see an empty map; input that
        // ObjectUtils reports empty leaves the map cleared.
        this.map.clear();
        if (!ObjectUtils.isEmpty(map)) {
            this.map.putAll(map);
        }
    }
}
