/*
 * Places a barrier widget at the nearest or farthest edge of the widgets it references, using
 * ConstraintLayout's DependencyNode graph. d() runs first: for a BarrierWidget it sets h.b, picks
 * h's side type from the barrier type (0 left, 1 right, 2 top, 3 bottom) and cross-links h with
 * the matching side node of each referenced widget. a() later takes the smallest or largest g
 * among the nodes in h.l, adds the margin and passes the result to h.d. e() copies h.g back to the
 * widget through G0 or H0, and f() clears c and calls h.c().
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetRun;

/**
 * References a barrier
 */
public class BarrierRun extends WidgetRun {
    public BarrierRun(ConstraintWidget barrierWidget) {
        super(barrierWidget);
    }

    @Override
    public void a(RunDependency dependency) {
        // The cast is unchecked here, so a() expects b to be a BarrierWidget, the only case in
        // which d() links any node.
        BarrierWidget barrier = (BarrierWidget) this.b;
        int type = barrier.getBarrierType();
        int max = 0;
        // -1 marks min as unset, so the first value always replaces it. With an empty h.l, min
        // stays -1 and max stays 0.
        int min = -1;
        for (DependencyNode node : h.l) {
            int value = node.g;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Types 0 and 2 (LEFT and TOP in d()) take the smallest value and types 1 and 3 take the
        // largest. For example, with values 40, 12 and 30 and a margin of 8, a left barrier gets
        // 12+8=20 and a right barrier gets 40+8=48.
        if (type == 0 || type == 2) {
            this.h.d(min + barrier.getMargin());
        } else {
            this.h.d(max + barrier.getMargin());
        }
    }

    @Override
    public boolean m() {
        return false;
    }

    @Override
    public void d() {
        ConstraintWidget parent = this.b;
        if (parent instanceof BarrierWidget) {
            this.h.b = true;
            BarrierWidget barrier = (BarrierWidget) parent;
            int orientation = barrier.getBarrierType();
            boolean allowsGoneWidget = barrier.allowsGoneWidget();
            int i = 0;
            switch (orientation) {
                case 0:
                    this.h.e = DependencyNode.Type.LEFT;
                    while (i < barrier.widgetsCount) {
                        ConstraintWidget widget = barrier.widgets[i];
                        // A widget is linked unless its P() value is 8, and allowsGoneWidget lifts
                        // that filter.
                        if (allowsGoneWidget || widget.P() != 8) {
                            // The link is recorded on both sides: h goes into target.k and target
                            // into h.l. a() iterates h.l, so only widgets linked here affect the
                            // barrier's position.
                            DependencyNode target = widget.d.h;
                            target.k.add(this.h);
                            this.h.l.add(target);
                        }
                        i++;
                    }
                    // The barrier's own two horizontal nodes are linked in the opposite direction
                    // through addDependency. The vertical cases do the same with the nodes under
                    // e.
                    addDependency(this.b.d.h);
                    addDependency(this.b.d.i);
                    break;
                case 1:
                    this.h.e = DependencyNode.Type.RIGHT;
                    while (i < barrier.widgetsCount) {
                        ConstraintWidget widget = barrier.widgets[i];
                        if (allowsGoneWidget || widget.P() != 8) {
                            DependencyNode target = widget.d.i;
                            target.k.add(this.h);
                            this.h.l.add(target);
                        }
                        i++;
                    }
                    addDependency(this.b.d.h);
                    addDependency(this.b.d.i);
                    break;
                case 2:
                    this.h.e = DependencyNode.Type.TOP;
                    while (i < barrier.widgetsCount) {
                        ConstraintWidget widget = barrier.widgets[i];
                        if (allowsGoneWidget || widget.P() != 8) {
                            DependencyNode target = widget.e.h;
                            target.k.add(this.h);
                            this.h.l.add(target);
                        }
                        i++;
                    }
                    addDependency(this.b.e.h);
                    addDependency(this.b.e.i);
                    break;
                case 3:
                    this.h.e = DependencyNode.Type.BOTTOM;
                    while (i < barrier.widgetsCount) {
                        ConstraintWidget widget = barrier.widgets[i];
                        if (allowsGoneWidget || widget.P() != 8) {
                            DependencyNode target = widget.e.i;
                            target.k.add(this.h);
                            this.h.l.add(target);
                        }
                        i++;
                    }
                    addDependency(this.b.e.h);
                    addDependency(this.b.e.i);
                    break;
            }
        }
    }

    @Override
    public void e() {
        ConstraintWidget parent = this.b;
        if (parent instanceof BarrierWidget) {
            int orientation = ((BarrierWidget) parent).getBarrierType();
            // Types 0 and 1 go to G0; every other type, including 2 and 3, goes to H0.
            if (orientation == 0 || orientation == 1) {
                this.b.G0(this.h.g);
            } else {
                this.b.H0(this.h.g);
            }
        }
    }

    @Override
    public void f() {
        this.c = null;
        this.h.c();
    }

    /**
     * Mirrors the links made in d(), the other way around: node goes into h.k and h goes into
     * node.l.
     */
    public final void addDependency(DependencyNode node) {
        this.h.k.add(node);
        node.l.add(this.h);
    }
}
