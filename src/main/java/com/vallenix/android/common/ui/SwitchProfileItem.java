/*
 * A settings row with a name, a checkable switch and a divider. parseAttributes reads the name,
 * the initial checked state and the divider flag. initLayout inflates the row, binds the three
 * views with ButterKnife, then bindData copies those values onto them and wires the switch. The
 * flag lives in this class, not in the switch view, and both clicks and setChecked go through
 * setCheckedAndNotify, which tells the listener whether the user made the change.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.R;
import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 带开关的个人设置项布局
 */
public class SwitchProfileItem extends FbRelativeLayout {
    @BindView(R.id.profile_name)
    public TextView nameView;

    @BindView(R.id.profile_switch)
    public CheckedTextView switchView;
    
    @BindView(R.id.profile_divider)
    public View dividerView;

    public String name;
    public boolean showDivider = true;
    public boolean checked = false;

    public OnCheckListener checkListener;

    public SwitchProfileItem(Context context) {
        super(context);
    }

    public SwitchProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchProfileItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.profile_item_switch, this, true);
        // Binding must follow inflation, since it looks up the row's ids among this view's
        // children, and bindData needs the bound fields, so it runs last.
        ButterKnife.bind(this, this);
        bindData();
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {
        super.parseAttributes(attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchProfileItem, 0, 0);

        int nameResourceId = a.getResourceId(R.styleable.SwitchProfileItem_switchProfileName, 0);
        name = "";
        if (nameResourceId != 0) {
            name = getResources().getString(nameResourceId);
        }
        checked = a.getBoolean(R.styleable.SwitchProfileItem_switchIsChecked, false);
        showDivider = a.getBoolean(R.styleable.SwitchProfileItem_switchShowDivider, true);

        a.recycle();
    }

    public final void bindData() {
        nameView.setText(name);
        // The initial value reaches the switch without notifying the listener.
        switchView.setChecked(checked);
        updateDividerVisibility();

        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A click flips the stored flag, not the switch's own state, and reports byUser as
                // true.
                setCheckedAndNotify(!checked, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    
    public final void updateDividerVisibility() {
        if (showDivider) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * The listener fires even when the value is unchanged.
     */
    public final void setCheckedAndNotify(boolean checked, boolean byUser) {
        this.checked = checked;
        switchView.setChecked(checked);
        if (checkListener != null) {
            checkListener.onCheckChanged(this.checked, byUser);
        }
    }

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Changes made from code report byUser false, so listeners can tell them from clicks.
     */
    public void setChecked(boolean checked) {
        setCheckedAndNotify(checked, false);
    }

    public void setName(String name) {
        this.name = name;
        nameView.setText(name);
    }

    public static interface OnCheckListener {
        void onCheckChanged(boolean checked, boolean byUser);
    }
}
