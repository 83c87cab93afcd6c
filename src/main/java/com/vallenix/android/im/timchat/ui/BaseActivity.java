/*
 * Activity base for IM screens: it closes itself when an im.logout broadcast arrives and still
 * passes every broadcast on to the parent handler.
 */
package com.vallenix.android.im.timchat.ui;

import android.content.Intent;

import unnamed.BroadcastRegistry;

public class BaseActivity extends com.vallenix.android.base.activity.BaseActivity {

    @Override
    public int getLayoutResId() {
        // Returns 0, so no layout id is supplied at this level.
        return 0;
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.createBroadcastRegistry();
        broadcastRegistry.register("im.logout", this);
        return broadcastRegistry;
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("im.logout")) {
            finish();
        }
        super.onBroadcast(intent);
    }

    @Override
    public BaseActivity getSelf() {
        return this;
    }
}
