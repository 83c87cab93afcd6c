/*
 * A constraint helper that keeps an array of member widgets, which grows as needed.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import androidx.constraintlayout.solver.widgets.Helper;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintWidget implements Helper {

    public ConstraintWidget widgets[] = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override
    public void add(ConstraintWidget widget) {
        // Adding the group to itself, or adding null, is ignored.
        if (widget == this || widget == null) {
            return;
        }
        if ((widgetCount + 1) > widgets.length) {
            // When the array is full its capacity doubles, for example from 4 to 8.
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[widgetCount] = widget;
        widgetCount = widgetCount + 1;
    }

    @Override
    public void removeAllIds() {
        widgetCount = 0;
        Arrays.fill(widgets, null);
    }

    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> hash) {
        super.copy(src, hash);
        WidgetGroup grp = (WidgetGroup) src;
        // The members are rebuilt by mapping each source widget through hash to its copy; a widget
        // not found in hash maps to null and is skipped by add.
        widgetCount = 0;
        int count = grp.widgetCount;
        for (int i = 0; i < count; i++) {
            add(hash.get(grp.widgets[i]));
        }
    }

    /**
     * This group adds no constraints of its own.
     */
    @Override
    public void updateConstraints(ConstraintWidgetContainer container) {

    }
}
