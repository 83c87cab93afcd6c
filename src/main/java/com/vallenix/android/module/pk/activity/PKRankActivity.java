package com.vallenix.android.module.pk.activity;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

@Route("/{course}/pk/rank")
public class PKRankActivity extends BaseActivity {
    @PathVariable
    public String course;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("PK排名");
        setContentView(titleBar);
    }
}
