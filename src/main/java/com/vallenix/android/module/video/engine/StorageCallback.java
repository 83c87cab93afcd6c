/*
 * Callback that returns a string value looked up by name.
 */
package com.vallenix.android.module.video.engine;

public interface StorageCallback {
    public String get(String name);
}
