/*
 * Routed screen with no parameters; its whole content is a title bar titled "基金", and nothing else
 * is loaded or shown.
 */
package com.vallenix.android.moment.post.homepage.fund;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * The user's fund page.
 */
@Route("/moment/fund")
public class FundActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("基金");
        setContentView(titleBar);
    }
}
