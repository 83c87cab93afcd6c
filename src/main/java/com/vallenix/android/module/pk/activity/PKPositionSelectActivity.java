/*
 * Routed screen at /{course}/pk/position/select whose course comes from the path and
 * pkPositionInfo from the request, both filled through the router annotations. onCreate shows only
 * a title bar with a title, so neither value is read here.
 */
package com.vallenix.android.module.pk.activity;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.module.pk.data.PKPositionInfo;
import com.vallenix.android.router.annotation.RequestParam;

@Route("/{course}/pk/position/select")
public class PKPositionSelectActivity extends BaseActivity {
    @PathVariable
    public String course;
    @RequestParam
    public PKPositionInfo pkPositionInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("选择职位");
        setContentView(titleBar);
    }
}
