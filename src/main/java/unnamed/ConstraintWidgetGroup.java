/*
 * Holds child ConstraintWidgets in a list and keeps each child's parent link in step with that
 * list. Solver-variable resets run on the group first and then on every child, all with the same
 * cache.
 */
package unnamed;

import androidx.constraintlayout.solver.Cache;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ConstraintWidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public void resetChildren() {
        if (children == null) {
            return;
        }
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof ConstraintWidgetGroup) {
                ((ConstraintWidgetGroup) widget).resetChildren();
            }
        }
    }

    public void detachChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.setParent(null);
    }

    public void detachAll() {
        // Empties the list but leaves each child's parent link as it was.
        children.clear();
    }

    @Override
    public void reset() {
        // Children are cleared before super.reset() runs.
        children.clear();
        super.reset();
    }

    /**
     * Adds the widget here before removing it from any previous parent. That parent must be a
     * ConstraintWidgetGroup or the cast throws ClassCastException. The parent link is set last.
     */
    public void attachChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.getParent() != null) {
            ((ConstraintWidgetGroup) widget.getParent()).detachChild(widget);
        }
        widget.setParent(this);
    }

    @Override
    public void resetSolverVariables(Cache poolCache) {
        // The group's own variables are reset before the children are walked.
        super.resetSolverVariables(poolCache);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(poolCache);
        }
    }
}
