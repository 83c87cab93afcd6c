/*
 * Shows the current pen from CurrentPenManager and edits its colour and thickness in place, saving
 * through PenManager on each change. onCreate builds one radio button per PenColor and
 * PenThickness value, each tagged with its enum constant. render runs on every onResume and shows
 * either the settings or the pair prompt, checking the buttons that match the pen. Returning from
 * the name or pair screen therefore shows fresh values. The name row and pair button only open
 * routes; the renaming itself happens in PenNameActivity.
 */
package com.vallenix.android.smartpen.config;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.smartpen.manager.Pen;

import unnamed.PenManager;
import unnamed.CurrentPenManager;
import unnamed.Router;

/**
 * Settings of the connected pen: name, stroke colour and thickness. Without a connected pen it
 * offers to pair one.
 */
@Route("/smartpen/config")
public class PenConfigActivity extends BaseActivity {

    public TextView nameView;
    public TextView infoView;
    public View configContainer;
    public View emptyContainer;
    public RadioGroup colorGroup;
    public RadioGroup thicknessGroup;

    @Override
    public int getLayoutResId() {
        return R.layout.smartpen_config_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameView = findViewById(R.id.smartpen_config_name);
        infoView = findViewById(R.id.smartpen_config_info);
        configContainer = findViewById(R.id.smartpen_config_container);
        emptyContainer = findViewById(R.id.smartpen_config_empty);
        colorGroup = findViewById(R.id.smartpen_config_color);
        thicknessGroup = findViewById(R.id.smartpen_config_thickness);
        findViewById(R.id.smartpen_config_name_container).setOnClickListener(v -> Router.getInstance().open(this, "/smartpen/config/name"));
        findViewById(R.id.smartpen_config_pair).setOnClickListener(v -> Router.getInstance().open(this, "/smartpen/pair"));
        // RadioGroup tracks the checked button by id, so each button needs a generated one. The
        // tag is what render and the change listeners use to map a button back to its enum value.
        for (Pen.PenColor color : Pen.PenColor.values()) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setTag(color);
            // Text and background both take the colour, so the button reads as a colour swatch.
            button.setText("  ");
            button.setTextColor(color.color);
            button.setBackgroundColor(color.color);
            colorGroup.addView(button);
        }
        for (Pen.PenThickness thickness : Pen.PenThickness.values()) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setTag(thickness);
            button.setText(thickness.desc);
            thicknessGroup.addView(button);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        render();
    }

    public final void render() {
        Pen pen = CurrentPenManager.getInstance().getCurrentPen();
        // Listeners are removed before anything is checked, so the programmatic checks below do
        // not trigger a save. They are set again only when there is a pen.
        colorGroup.setOnCheckedChangeListener(null);
        thicknessGroup.setOnCheckedChangeListener(null);
        if (pen == null) {
            configContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            return;
        }
        configContainer.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        nameView.setText(pen.alias);
        // Example: a pen with a model and battery 80 shows its MAC address, two spaces, the model,
        // then the battery label with 80%. A battery of 0 or below leaves the battery part out.
        StringBuilder info = new StringBuilder(pen.macAddress);
        if (pen.model != null) {
            info.append("  ").append(pen.model);
        }
        if (pen.battery > 0) {
            info.append("  电量").append(pen.battery).append("%");
        }
        infoView.setText(info);
        check(colorGroup, pen.penColor);
        check(thicknessGroup, pen.penThickness);
        // The listeners capture the pen read in this render. On a change they write the newly
        // checked button's tag into that pen before saving it.
        colorGroup.setOnCheckedChangeListener((group, checkedId) -> {
            pen.penColor = (Pen.PenColor) group.findViewById(checkedId).getTag();
            PenManager.getInstance().savePen(pen);
        });
        thicknessGroup.setOnCheckedChangeListener((group, checkedId) -> {
            pen.penThickness = (Pen.PenThickness) group.findViewById(checkedId).getTag();
            PenManager.getInstance().savePen(pen);
        });
    }

    /**
     * Checks the child whose tag is the same object as value; enum constants are singletons, so
     * identity comparison works. With a null value or no match nothing changes, so any earlier
     * check stays.
     */
    public static void check(RadioGroup group, Object value) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getTag() == value) {
                group.check(child.getId());
            }
        }
    }
}
