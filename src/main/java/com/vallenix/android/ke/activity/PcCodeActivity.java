/*
 * Shows a code passed in the "code.pc" intent extra and closes when the close view is tapped. With
 * no code the screen finishes at once. hasPcCode both reads the extra into pcCode and reports
 * whether it is non-empty, so showPcCode depends on it running first.
 */
package com.vallenix.android.ke.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringUtils2;

public class PcCodeActivity extends BaseActivity {

    @BindView(R.id.pc_code_close)
    public View closeView;
    @BindView(R.id.pc_code)
    public TextView pcCodeView;

    public String pcCode;

    @Override
    public int getLayoutResId() {
        return R.layout.episode_pc_code_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasPcCode()) {
            finish();
        } else {
            showPcCode();
        }
    }

    public final boolean hasPcCode() {
        // Storing the code here is a side effect that showPcCode needs later.
        pcCode = getIntent().getStringExtra("code.pc");
        return StringUtils2.isNotEmpty(pcCode);
    }

    public final void showPcCode() {
        pcCodeView.setText(pcCode);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
