/*
 * Shows one chosen major as a tappable label beside an arrow. initLayout inflates the row into
 * this view itself and binds arrowView and titleView. bindTag then fills them from an ArticleTag
 * and routes taps on the title to the caller's consumer.
 */
package com.vallenix.android.moment.home.zhaokao.filter.major;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Consumer;

public class MajorSelectedView extends FbLinearLayout {
    @BindView(R.id.arrow)
    public View arrowView;
    @BindView(R.id.title)
    public TextView titleView;

    public MajorSelectedView(Context context) {
        super(context);
    }

    public MajorSelectedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MajorSelectedView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        // super runs first. The inflate must come before ButterKnife.bind, because binding looks
        // the ids up among the children just added.
        super.initLayout(context, layoutInflater, attributeSet);
        layoutInflater.inflate(R.layout.moment_zhaokao_major_selected_view, this);
        ButterKnife.bind(this);
    }

    /**
     * A non-exclusive tag is drawn selected; selected true hides the arrow (GONE 8), false shows it
     * (VISIBLE 0).
     */
    public void bindTag(final ArticleTag articleTag, boolean selected, final Consumer<ArticleTag> consumer) {
        this.titleView.setSelected(articleTag.isExclusive() ^ true);
        this.titleView.setText(articleTag.getName());
        // The listener captures the tag given at bind time, so a later bindTag replaces it. The
        // consumer runs before the click is reported to the Sensors Data auto-tracking helper.
        this.titleView.setOnClickListener(view -> {
            consumer.accept(articleTag);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.arrowView.setVisibility(selected ? 8 : 0);
    }
}
