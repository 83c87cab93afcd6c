/*
 * Shows the scan help screen at /scan/help. Only when the showEnterView route parameter is true
 * does it reveal a button that opens the scanner and closes this screen.
 */
package com.vallenix.android.module.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.ScanNavigator;

@Route("/scan/help")
public class ScanHelpActivity extends BaseActivity {
    @BindView(R.id.scan_enter)
    public Button enterView;
    @RequestParam
    public boolean showEnterView;

    @Override
    public int getLayoutResId() {
        return R.layout.scan_help_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (showEnterView) {
            enterView.setVisibility(View.VISIBLE);
            // Finishing after opening the scanner keeps this help page out of the back stack
            // behind it.
            enterView.setOnClickListener(v -> {
                ScanNavigator.openScan(this, true);
                finish();
            });
        }
    }

}
