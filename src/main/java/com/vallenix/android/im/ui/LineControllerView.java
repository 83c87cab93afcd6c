/*
 * Provides a settings-style row whose children come from the view_line_controller layout. The
 * constructor reads a name, a content text and three flags from XML attributes, and updateViews
 * pushes them into the child views. The setters later change one part at a time. The content text
 * and the switch are shown alternately, depending on isSwitch.
 */
package com.vallenix.android.im.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.vallenix.android.im.R;

public class LineControllerView extends LinearLayout {

    public String name;
    public String content;
    public boolean isBottom;
    public boolean canNav;
    public boolean isSwitch;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout's children to this LinearLayout,
        // which lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_line_controller, this);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LineControllerView, 0, 0);

        try {
            name = a.getString(R.styleable.LineControllerView_name);
            content = a.getString(R.styleable.LineControllerView_imContent);
            isBottom = a.getBoolean(R.styleable.LineControllerView_isBottom, false);
            canNav = a.getBoolean(R.styleable.LineControllerView_canNav, false);
            isSwitch = a.getBoolean(R.styleable.LineControllerView_isSwitch, false);
            updateViews();
        } finally {
            // Recycling in finally returns the TypedArray even if updateViews throws.
            a.recycle();
        }
    }

    public final void updateViews() {
        ((TextView) findViewById(R.id.name)).setText(name);
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.bottomLine).setVisibility(isBottom ? VISIBLE : GONE);
        findViewById(R.id.rightArrow).setVisibility(canNav ? VISIBLE : GONE);
        // isSwitch shows btnSwitch and hides contentText; otherwise the reverse. Exactly one of
        // the two is visible.
        findViewById(R.id.contentText).setVisibility(isSwitch ? GONE: VISIBLE);
        findViewById(R.id.btnSwitch).setVisibility(isSwitch ? VISIBLE: GONE);
    }

    /**
     * Reads the text straight from the TextView rather than the content field, so it reflects
     * whatever the view currently shows.
     */
    public String getContent() {
        return ((TextView)findViewById(R.id.content)).getText().toString();
    }

    public void setCanNav(boolean canNav) {
        this.canNav = canNav;
        findViewById(R.id.rightArrow).setVisibility(canNav ? VISIBLE : GONE);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        ((Switch)findViewById(R.id.btnSwitch)).setOnCheckedChangeListener(listener);
    }

    public void setContent(String content) {
        this.content = content;
        ((TextView) findViewById(R.id.content)).setText(content);
    }

    /**
     * CompoundButton.setChecked calls the checked-change listener when the state actually changes.
     * A listener set earlier through setCheckListener therefore also fires for this programmatic
     * change.
     */
    public void setSwitch(boolean isSwitchOn) {
        ((Switch)findViewById(R.id.btnSwitch)).setChecked(isSwitchOn);
    }
}
