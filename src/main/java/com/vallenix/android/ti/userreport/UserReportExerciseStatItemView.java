/*
 * Displays one labelled statistic: a fixed title, an animated integer value and a unit. initLayout
 * inflates the item layout, binds its three views, and reads the title and unit from the
 * ReportStatItem XML attributes. The value view is also exposed through getMagic and getMagics so
 * a container can drive its animation.
 */
package com.vallenix.android.ti.userreport;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.ti.R;

import unnamed.PlayerEventsListener;

/**
 * 习题练习内容数据.
 */
public class UserReportExerciseStatItemView extends FbRelativeLayout {

    @BindView(R.id.text_label)
    public TextView labelView;
    @BindView(R.id.text_content)
    public MagicIntView contentView;
    @BindView(R.id.text_unit)
    public TextView unitView;

    public UserReportExerciseStatItemView(Context context) {
        super(context);
    }

    public UserReportExerciseStatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserReportExerciseStatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.ti_user_report_exercise_stat_item, this, true);
        ButterKnife.bind(this, this);

        // Title and unit come from statItemTitle and statItemUnit, and a missing attribute yields
        // null text. The TypedArray is recycled right after reading.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ReportStatItem, 0, 0);
        labelView.setText(array.getString(R.styleable.ReportStatItem_statItemTitle));
        unitView.setText(array.getString(R.styleable.ReportStatItem_statItemUnit));
        array.recycle();
    }

    /**
     * mounted is passed unchanged to the value view's setValue.
     */
    public void setContentValue(int value, boolean mounted) {
        contentView.setValue(value, mounted);
    }

    /**
     * Replaces the unit text that was read from XML.
     */
    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    public PlayerEventsListener getMagic() {
        return contentView;
    }

    public PlayerEventsListener[] getMagics() {
        return new PlayerEventsListener[]{contentView};
    }
}
