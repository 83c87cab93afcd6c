/*
 * Dialog that shows a mini jam guide with a title and content supplied by the caller. The
 * constructor only stores the two strings. onCreate inflates the layout, binds the four views,
 * fills in the text and wires both buttons to close the dialog. The do-not-remind button first
 * calls MemberState.markMiniJamGuideShown before it closes the dialog.
 */
package com.vallenix.android.essay.feature.miniJam.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.MemberState;

public class EssayMiniJamGuideFragment extends BaseDialog {
    @BindView(R.id.guide_title_view)
    public TextView guideTitleView;
    @BindView(R.id.guide_content_view)
    public TextView guideContentView;
    @BindView(R.id.guide_confirm_view)
    public Button guideConfirmView;
    @BindView(R.id.guide_do_not_remind_view)
    public TextView guideDoNotRemindView;

    public String title;
    public String content;
    /**
     * title and content are kept until onCreate, because the views they go into do not exist
     * before the layout is inflated there.
     */
    public EssayMiniJamGuideFragment(@NonNull Context context, DialogManager dialogManager , String title , String content) {
        super(context, dialogManager, null, R.style.Fb_Dialog);
        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.essay_mini_jam_guide_fragment, null);
        setContentView(view);

        // Binding must come after setContentView and before the setText calls, otherwise the
        // annotated fields are still null.
        ButterKnife.bind(this,view);
        guideTitleView.setText(title);
        guideContentView.setText(content);
        guideConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The click is reported to Sensors Data analytics after dismiss has been called.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        guideDoNotRemindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberState.getInstance().markMiniJamGuideShown();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
