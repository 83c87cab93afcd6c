/*
 * A list row view with a title and a description text view, inflated from its layout in
 * initLayout; callers fill the two text views directly.
 */
package com.vallenix.android.essay.prime_manual.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;

public class PrimeManualReportQuestionItemView extends FbLinearLayout {
    public TextView titleView;
    public TextView descView;

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // titleView and descView are set only in this method, so they stay null until initLayout
        // has run.
        super.initLayout(context, inflater, attrs);

        inflater.inflate(R.layout.essay_report_question_item_view, this);
        setBackgroundResource(R.drawable.selector_list_item_bg);

        // Both views are looked up after inflating into this view; if an id is missing from the
        // layout, the field is null.
        titleView = findViewById(R.id.question_title);
        descView = findViewById(R.id.question_desc);

    }

    public PrimeManualReportQuestionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PrimeManualReportQuestionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrimeManualReportQuestionItemView(Context context) {
        super(context);
    }
}
