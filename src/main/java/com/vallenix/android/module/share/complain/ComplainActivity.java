package com.vallenix.android.module.share.complain;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Complaint about shared content; bizType tells what kind of content, bizId which one.
 */
@Route("/complain/{bizType}")
public class ComplainActivity extends BaseActivity {
    @PathVariable
    public long bizType;
    @RequestParam
    public String bizId;
    @RequestParam
    public String payload;
    @RequestParam
    public String comment;
    @RequestParam
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(title != null ? title : "举报");
        setContentView(titleBar);
    }
}
