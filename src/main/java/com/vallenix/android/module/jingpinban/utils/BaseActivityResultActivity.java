/*
 * Lets an activity hand its activity results to listeners registered at runtime, in registration
 * order, where the first listener that claims a result is removed and the rest stay registered.
 */
package com.vallenix.android.module.jingpinban.utils;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseActivityResultActivity extends BaseActivity
        implements RouterUtils.ActivityResultHost {

    public List<RouterUtils.ActivityResultListener> listeners = new LinkedList<>();

    @Override
    public void registerActivityResultListener(RouterUtils.ActivityResultListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Stops at the first listener returning true and unregisters only that one; listeners that
     * return false stay for later results, and if none claims it, null is passed to the remove
     * call, which ignores it.
     */
    public boolean dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        RouterUtils.ActivityResultListener consumer = null;
        for (RouterUtils.ActivityResultListener listener : listeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                consumer = listener;
                break;
            }
        }

        removeActivityResultListener(consumer);
        return consumer != null;
    }

    public void removeActivityResultListener(RouterUtils.ActivityResultListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

}
