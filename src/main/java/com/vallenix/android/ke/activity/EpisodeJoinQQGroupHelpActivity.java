/*
 * Help screen for joining a QQ group. After the base activity sets up its layout, it bolds the
 * title and shows the group number passed in the "qq.number" intent extra. The whole number row is
 * hidden when that extra is missing or empty.
 */
package com.vallenix.android.ke.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;

import unnamed.StringUtils2;

public class EpisodeJoinQQGroupHelpActivity extends BaseActivity {

    @BindView(com.vallenix.android.ke.R.id.title_join_qq_group_help)
    public TextView joinQQGroupHelpTitle;
    @BindView(com.vallenix.android.ke.R.id.qq_group_number_container)
    public View qqNumberContainer;
    @BindView(com.vallenix.android.ke.R.id.qq_group_number)
    public TextView qqNumberView;

    public String qqNumber;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_episode_join_qq_group_help;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fake bold is applied through the text Paint, so the title renders bold without switching
        // to a bold typeface.
        joinQQGroupHelpTitle.getPaint().setFakeBoldText(true);

        qqNumber = getIntent().getStringExtra("qq.number");

        if (StringUtils2.isEmpty(qqNumber)) {
            qqNumberContainer.setVisibility(View.GONE);
        } else {
            qqNumberContainer.setVisibility(View.VISIBLE);
            qqNumberView.setText(qqNumber);
        }
    }
}
