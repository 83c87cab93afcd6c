/*
 * A popup that changes the current pen's colour and thickness. The constructor builds two rows of
 * radio buttons, one button per enum value, and pre-checks the pen's current values. On each
 * change, the listener writes the value into the pen and saves it through PenManager. The pen is
 * read from CurrentPenManager once, at construction, and both listeners change that same object.
 * With no current pen the popup is an empty padded panel.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.vallenix.android.smartpen.manager.Pen;

/**
 * Pen colour and thickness of the connected pen, chosen in a drop-down; a choice is saved at once.
 */
public class ConfigPopup extends PopupWindow {
    public Context context;

    public ConfigPopup(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable, so a touch outside the popup
        // dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtils.dpToPx(12);
        content.setPadding(padding, padding, padding, padding);
        Pen pen = CurrentPenManager.getInstance().getCurrentPen();
        if (pen != null) {
            RadioGroup colorGroup = new RadioGroup(context);
            colorGroup.setOrientation(RadioGroup.HORIZONTAL);
            for (Pen.PenColor color : Pen.PenColor.values()) {
                RadioButton button = new RadioButton(context);
                // Each button gets a generated unique id so check() and the listener can address
                // it; the tag carries the enum value back.
                button.setId(View.generateViewId());
                button.setTag(color);
                button.setText("●");
                button.setTextColor(color.color);
                colorGroup.addView(button);
                // Checking happens before the listener is attached, so pre-selecting the saved
                // colour does not trigger a save.
                if (color == pen.penColor) {
                    colorGroup.check(button.getId());
                }
            }
            // The chosen value comes from the checked button's tag, so button order never matters;
            // every change saves the whole pen at once.
            colorGroup.setOnCheckedChangeListener((group, checkedId) -> {
                pen.penColor = (Pen.PenColor) group.findViewById(checkedId).getTag();
                PenManager.getInstance().savePen(pen);
            });
            content.addView(colorGroup);

            RadioGroup thicknessGroup = new RadioGroup(context);
            thicknessGroup.setOrientation(RadioGroup.HORIZONTAL);
            for (Pen.PenThickness thickness : Pen.PenThickness.values()) {
                RadioButton button = new RadioButton(context);
                button.setId(View.generateViewId());
                button.setTag(thickness);
                button.setText(thickness.desc);
                thicknessGroup.addView(button);
                if (thickness == pen.penThickness) {
                    thicknessGroup.check(button.getId());
                }
            }
            // Same pattern as colour: the tag gives the thickness and the whole pen is saved.
            thicknessGroup.setOnCheckedChangeListener((group, checkedId) -> {
                pen.penThickness = (Pen.PenThickness) group.findViewById(checkedId).getTag();
                PenManager.getInstance().savePen(pen);
            });
            content.addView(thicknessGroup);
        }
        setContentView(content);
    }
}
