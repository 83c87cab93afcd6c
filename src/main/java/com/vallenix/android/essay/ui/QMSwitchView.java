/*
 * A two-button toggle between a question pane and a material pane. The buttons are bound from the
 * inflated layout, and one is highlighted at a time. selectQuestion and selectMaterial each
 * activate, color, shadow and disable the chosen button while resetting and re-enabling the other.
 * The view starts with the question side selected. setClickCallbacks wires each button so that a
 * click first switches the selection and then runs the matching callback.
 */
package com.vallenix.android.essay.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DimenUtils;

public class QMSwitchView extends FbConstraintLayout {

    @BindView(R.id.material_view)
    public RoundCornerButton materialView;

    @BindView(R.id.question_view)
    public RoundCornerButton questionView;

    /**
     * Mirrors the current selection; set by the two select methods and read by isQuestionSelected.
     */
    public boolean questionSelected;

    public QMSwitchView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public QMSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QMSwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public boolean isQuestionSelected() {
        return questionSelected;
    }

    /**
     * Takes the question callback first, then the material callback, and either may be null.
     * Calling it again replaces both listeners.
     */
    public void setClickCallbacks(Runnable qc, Runnable mc) {
        questionView.setOnClickListener(v -> {
            selectQuestion();
            if (qc != null) {
                qc.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        materialView.setOnClickListener(v -> {
            selectMaterial();
            if (mc != null) {
                mc.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Turning off clicks on the chosen button means tapping it again fires no callback; only the
     * other button can switch.
     */
    public void selectMaterial() {
        questionSelected = false;
        materialView.setActivated(true);
        int color = getResources().getColor(R.color.fb_blue);
        materialView.withBackgroundColor(color);
        // The shadow color is the same blue at alpha 16 of 255, a faint tint. The unselected
        // button gets the same shadow size with a transparent color.
        materialView.withShadow(DimenUtils.dpToPx(6), 0, 0,
                DimenUtils.dpToPx(4), Color.argb(16, Color.red(color), Color.green(color), Color.blue(color)));
        materialView.setClickable(false);

        questionView.setActivated(false);
        questionView.withBackgroundColor(Color.TRANSPARENT);
        questionView.withShadow(DimenUtils.dpToPx(6), 0, 0,
                DimenUtils.dpToPx(4), Color.TRANSPARENT);
        questionView.setClickable(true);
    }

    public void selectQuestion() {
        questionSelected = true;
        questionView.setActivated(true);
        int color = getResources().getColor(R.color.fb_blue);
        questionView.withBackgroundColor(color);
        questionView.withShadow(DimenUtils.dpToPx(6), 0, 0,
                DimenUtils.dpToPx(4), Color.argb(16, Color.red(color), Color.green(color), Color.blue(color)));
        questionView.setClickable(false);

        materialView.setActivated(false);
        materialView.withBackgroundColor(Color.TRANSPARENT);
        materialView.withShadow(DimenUtils.dpToPx(6), 0, 0,
                DimenUtils.dpToPx(4), Color.TRANSPARENT);
        materialView.setClickable(true);
    }

    /**
     * Runs in every constructor. It inflates the layout into this view, binds the two button
     * fields, and only then selects the question, because selectQuestion uses both buttons.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.shenlun_qm_switch_view, this);
        // Fills the two annotated fields from this view's inflated children; before this call they
        // are null.
        ButterKnife.bind(this, this);
        selectQuestion();
    }

}
