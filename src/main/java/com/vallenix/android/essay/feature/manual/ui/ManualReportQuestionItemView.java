/*
 * A list row view that inflates the essay report question item layout into itself and gives it the
 * list-item selector background. It exposes the title and description text views so callers can
 * fill them.
 */
package com.vallenix.android.essay.feature.manual.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;

public class ManualReportQuestionItemView extends FbLinearLayout {
    /**
     * Set in initLayout together with questionDescView; both stay null until it has run.
     */
    public TextView questionTitleView;
    public TextView questionDescView;


    public ManualReportQuestionItemView(Context context) {
        super(context);
    }

    public ManualReportQuestionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManualReportQuestionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflating with this view as the root attaches the layout's children directly under it,
        // so the findViewById lookups below can find them.
        inflater.inflate(R.layout.essay_report_question_item_view, this);
        setBackgroundResource(R.drawable.selector_list_item_bg);

        questionTitleView = findViewById(R.id.question_title);
        questionDescView = findViewById(R.id.question_desc);
    }
}
