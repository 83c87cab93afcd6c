/*
 * Pins a widget's edges in the constraint system on each axis where the parent does not wrap
 * content and the widget is MATCH_PARENT. Each axis is handled on its own and gets solver
 * variables fixed by equalities plus a direct position update on the widget. hasFlag is a separate
 * bitmask test.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class ConstraintSolverHelper {
  public static boolean[] flags = new boolean[3];

  /**
   * 处理 MATCH_PARENT 约束。
   * 若父级在某一方向上的尺寸行为不是 WRAP_CONTENT 且控件在该方向为 MATCH_PARENT，
   * 则把控件在该方向的边界固定到父级的边界。
   */
  public static void resolveMatchParent(Measurer measurer, ConstraintSystem system, ConstraintWidget widget) {
    widget.h = -1;
    widget.i = -1;

    if (measurer.dimensionBehaviors[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
        && widget.L[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
      int left = widget.A.e;
      // The far edge is measured back from the parent size: width 1080 with A.e 16 and C.e 24
      // gives left 16 and right 1056.
      int right = measurer.getWidth() - widget.C.e;
      widget.A.g = system.createObjectVariable(widget.A);
      widget.C.g = system.createObjectVariable(widget.C);
      system.addEquality(widget.A.g, left);
      system.addEquality(widget.C.g, right);
      widget.h = 2;
      widget.l0(left, right);
    }

    if (measurer.dimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
        && widget.L[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
      int top = widget.B.e;
      int bottom = measurer.getHeight() - widget.D.e;
      widget.B.g = system.createObjectVariable(widget.B);
      widget.D.g = system.createObjectVariable(widget.D);
      system.addEquality(widget.B.g, top);
      system.addEquality(widget.D.g, bottom);
      // E is pinned as well, at top plus X, when X is positive or P() returns 8.
      if (widget.X > 0 || widget.P() == 8) {
        widget.E.g = system.createObjectVariable(widget.E);
        system.addEquality(widget.E.g, top + widget.X);
      }
      widget.i = 2;
      widget.A0(top, bottom);
    }
  }

  /**
   * True only if every bit of flag is set: flags 0b110 with flag 0b010 is true, with 0b011 false,
   * and a flag of 0 is always true.
   */
  public static final boolean hasFlag(int flags, int flag) {
    return (flags & flag) == flag;
  }
}
