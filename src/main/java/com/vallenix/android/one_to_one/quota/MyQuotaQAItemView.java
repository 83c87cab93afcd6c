/*
 * Displays one numbered usage-note row. initLayout inflates the row layout into this view and
 * binds its two text views. bindItem then fills them with a sequence label and the note text.
 */
package com.vallenix.android.one_to_one.quota;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.one_to_one.R;

public class MyQuotaQAItemView extends FbLinearLayout {

    @BindView(R.id.sequence_num)
    public TextView sequenceNumView;
    @BindView(R.id.content)
    public TextView contentView;

    public MyQuotaQAItemView(Context context) {
        super(context);
    }

    public MyQuotaQAItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyQuotaQAItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Until this runs, both bound text views are null and bindItem cannot be used.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        View view = inflater.inflate(R.layout.o2o_my_quota_qa_item_view, this, true);
        // With attachToRoot set to true, inflate returns this view itself, so the binding fills
        // this object's own fields.
        ButterKnife.bind(view);
    }

    public void bindItem(int sequenceNum, String content) {
        // For example, sequenceNum 3 is shown as "3、".
        sequenceNumView.setText(sequenceNum + "、");
        contentView.setText(content);
    }
}
