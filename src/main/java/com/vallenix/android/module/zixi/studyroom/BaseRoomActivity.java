/*
 * Shared base for study-room screens: it turns on font scaling and night mode, makes the status
 * bar translucent and transparent so content draws behind it, and gives no layout resource.
 */
package com.vallenix.android.module.zixi.studyroom;

import android.graphics.Color;

import com.vallenix.android.base.activity.BaseActivity;

import unnamed.StatusBarUtils;

public abstract class BaseRoomActivity extends BaseActivity {
    @Override
    public boolean isFontScaleEnabled() {
        return true;
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }
}
