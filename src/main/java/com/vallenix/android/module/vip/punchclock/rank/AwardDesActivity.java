/*
 * Shows a ranking's award rules as formatted text. The route gives activityId and taskId, which
 * onCreate passes to PunchApi.getRankDetail. When the reply carries a non-empty awardRuleDesc, it
 * is parsed as HTML into the content view; otherwise the page shows only its title.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.PunchRankDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.PunchApi;

/**
 * The award rules of a ranking, from the rank detail's awardRuleDesc.
 */
@Route({"/member/punch_clock/award_des/{activityId}/{taskId}"})
public class AwardDesActivity extends BaseActivity {
    @PathVariable
    public int activityId;
    @PathVariable
    public int taskId;

    @Override
    public int getLayoutResId() {
        return R.layout.punch_text_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.punch_award_des));
        // Looked up before the request so the callback can use it; the layout must contain a
        // content id.
        TextView content = findViewById(R.id.content);
        PunchApi.getInstance().getRankDetail(activityId, taskId).subscribe(new ApiObserverNew<BaseRsp<PunchRankDetail>>(this) {
            @Override
            public void onData(BaseRsp<PunchRankDetail> rsp) {
                PunchRankDetail detail = rsp.getData();
                if (detail != null && !TextUtils.isEmpty(detail.awardRuleDesc)) {
                    // The text is parsed as markup, so tags become styling instead of being shown
                    // literally.
                    content.setText(Html.fromHtml(detail.awardRuleDesc));
                }
            }
        });
    }
}
