/*
 * A list row that shows one title. initLayout inflates the row layout into this container and
 * binds titleView through ButterKnife. bindTitle then sets the text and the selected state, which
 * lets state-dependent styling mark the chosen row. titleView is null until initLayout has bound
 * it, so bindTitle must not run before then.
 */
package com.vallenix.android.module.vip_lecture.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.vip_lecture.R;

public class VIPLectureHistoryItemView extends FbLinearLayout {
    @BindView(R.id.title)
    public TextView titleView;

    public VIPLectureHistoryItemView(Context context) {
        super(context);
    }

    public VIPLectureHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VIPLectureHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.initLayout(context, layoutInflater, attributeSet);
        layoutInflater.inflate(R.layout.vip_lecture_history_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void bindTitle(String title, boolean selected) {
        titleView.setText(title);
        titleView.setSelected(selected);
    }
}
