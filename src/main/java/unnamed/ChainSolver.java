/*
 * Collects sizing totals for one chain of ConstraintWidget objects along one orientation.
 * computeChain walks from head through mutually linked anchors, counting all, visible and match
 * widgets, summing sizes and c() values, and linking widgets through z0 and match widgets through
 * y0. solve runs the walk only once and then sets isSolved, because the totals accumulate in
 * fields and a second walk would double them. Afterwards the fields hold the first and last
 * visible and match widgets, lastWidget, chainHead and the sign flags.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChainSolver {
    public int widgetCount;
    public int visibleWidgetCount;
    public int matchWidgetCount;
    public int orientation;
    public ArrayList<ConstraintWidget> matchWidgets;
    public ConstraintWidget head;
    public ConstraintWidget firstVisibleWidget = null;
    public ConstraintWidget lastVisibleWidget = null;
    public ConstraintWidget firstMatchWidget = null;
    public ConstraintWidget lastMatchWidget = null;
    public ConstraintWidget lastWidget = null;
    public boolean hasBothWeights = false;
    public boolean hasPositiveWeight = false;
    public boolean hasNegativeWeight = false;
    public int totalSize = 0;
    public float totalWeight = 0.0f;
    public ConstraintWidget chainHead = null;
    public boolean isFirstChain = false;
    public boolean isSolved = false;
    public int totalMargins = 0;

    public ChainSolver(ConstraintWidget head, int orientation, boolean isRtl) {
        this.head = head;
        this.orientation = orientation;
        this.isFirstChain = isRtl;
    }

    /**
     * True only for a widget whose P() is not 8, whose L entry for this orientation is
     * MATCH_CONSTRAINT and whose l entry is 0 or 3; an l entry of 2 is counted by computeChain but
     * fails this test.
     */
    public static boolean isFlexibleMatch(ConstraintWidget widget, int orientation) {
        if (widget.P() == 8) {
            return false; // is gone
        }
        if (widget.L[orientation] != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            return false;
        }
        if (widget.l[orientation] == 0 || widget.l[orientation] == 3) {
            return true;
        }
        return false;
    }

    public void solve() {
        if (!isSolved) {
            computeChain();
        }
        isSolved = true;
    }

    public final void computeChain() {
        int nextMemberInfo = this.orientation * 2;
        ConstraintWidget first = this.head;
        ConstraintWidget current = this.head;
        boolean done = false;

        while (!done) {
            ConstraintWidget prev;
            ConstraintWidget next;
            this.widgetCount++;
            current.z0[this.orientation] = null;
            current.y0[this.orientation] = null;
            if (current.P() != 8) {
                this.visibleWidgetCount++;
                if (current.t(this.orientation) != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    this.totalSize += current.B(this.orientation);
                }
                // Both c() values go into totalSize and totalMargins. With two visible widgets of
                // sizes 100 and 50 and c() of 8 on each side, totalSize reaches 182 and
                // totalMargins 32; the trim after the loop then brings totalSize to 166.
                this.totalSize += current.I[nextMemberInfo].c();
                this.totalSize += current.I[nextMemberInfo + 1].c();
                this.totalMargins += current.I[nextMemberInfo].c();
                this.totalMargins += current.I[nextMemberInfo + 1].c();
                if (this.firstVisibleWidget == null) {
                    this.firstVisibleWidget = current;
                }
                this.lastVisibleWidget = current;
                if (current.L[this.orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    if (current.l[this.orientation] == 0 || current.l[this.orientation] == 3 || current.l[this.orientation] == 2) {
                        this.matchWidgetCount++;
                        // Only positive values are added to totalWeight, but a value of exactly 0
                        // still sets hasPositiveWeight below.
                        float weight = current.x0[this.orientation];
                        if (weight > 0.0f) {
                            this.totalWeight += current.x0[this.orientation];
                        }
                        if (isFlexibleMatch(current, this.orientation)) {
                            if (weight < 0.0f) {
                                this.hasNegativeWeight = true;
                            } else {
                                this.hasPositiveWeight = true;
                            }
                            // Created only when needed, so it stays null when no widget passes
                            // isFlexibleMatch.
                            if (this.matchWidgets == null) {
                                this.matchWidgets = new ArrayList<>();
                            }
                            this.matchWidgets.add(current);
                        }
                        if (this.firstMatchWidget == null) {
                            this.firstMatchWidget = current;
                        }
                        if (this.lastMatchWidget != null) {
                            // Links match widgets in visit order through y0.
                            this.lastMatchWidget.y0[this.orientation] = current;
                        }
                        this.lastMatchWidget = current;
                    }
                    if (this.orientation == 0) {
                        if (current.j == 0 && current.m == 0) {
                            int horizontalValue = current.n;
                        }
                    } else if (current.k == 0 && current.p == 0) {
                        int verticalValue = current.q;
                    }
                    float widgetValue = current.P;
                    int valueSign = widgetValue > 0.0f ? 1 : widgetValue == 0.0f ? 0 : -1;
                }
            }

            // first trails current by one step, so each widget's z0 points to the widget after it;
            // the head gets no link on its own first visit.
            if (first != current) {
                first.z0[this.orientation] = current;
            }

            prev = current;
            ConstraintAnchor nextAnchor = current.I[nextMemberInfo + 1].d;
            if (nextAnchor != null) {
                next = nextAnchor.b;
                // The next widget is accepted only if its anchor points back to current; a one-way
                // connection ends the chain.
                if (next.I[nextMemberInfo].d != null) {
                    if (next.I[nextMemberInfo].d.b != current) {
                        next = null;
                    }
                } else {
                    next = null;
                }
            } else {
                next = null;
            }

            if (next == null) {
                next = current;
                done = true;
            }
            current = next;
            first = prev;
        }

        // The outer c() values at the chain's two ends are removed from totalSize but kept in
        // totalMargins.
        if (this.firstVisibleWidget != null) {
            this.totalSize -= this.firstVisibleWidget.I[nextMemberInfo].c();
        }
        if (this.lastVisibleWidget != null) {
            this.totalSize -= this.lastVisibleWidget.I[nextMemberInfo + 1].c();
        }
        this.lastWidget = current;
        if (this.orientation == 0 && this.isFirstChain) {
            this.chainHead = current;
        } else {
            this.chainHead = this.head;
        }
        this.hasBothWeights = this.hasPositiveWeight && this.hasNegativeWeight;
    }
}
