/*
 * Routed screen at /{tiPrefix}/quest/pk/histories that takes tiPrefix from the path and shows only
 * a title bar with the quest-history title. tiPrefix is filled but not read in this code.
 */
package com.vallenix.android.module.pk.quest.history;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

@Route("/{tiPrefix}/quest/pk/histories")
public class QuestHistoriesActivity extends BaseActivity {
    @PathVariable
    public String tiPrefix;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("闯关记录");
        setContentView(titleBar);
    }
}
