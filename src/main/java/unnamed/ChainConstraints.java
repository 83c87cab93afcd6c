/*
 * Links the widgets of constraint-layout chains and adds the equations that position them to a
 * ConstraintSystem. applyChain picks the horizontal or vertical chains of a Measurer, calls
 * solve() on each chain's ChainSolver, and then hands it to applyChainLink. applyChainLink reads
 * the chain's head, first, last and first/last visible widgets and its weight totals from the
 * solver. In order, it links each widget to the one before it, closes the chain's end, shares
 * space between match-constraint widgets, and then adds the centering for the chain's mode. The
 * anchor pair used is I[offset] and I[offset + 1].
 */
package unnamed;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChainConstraints {
    /**
     * Orientation 0 uses the horizontal chains with offset 0, so anchors I[0] and I[1]. Any other
     * value uses the vertical chains with offset 2, so anchors I[2] and I[3]. Each solver's
     * solve() runs before its constraints are added.
     */
    public static void applyChain(Measurer measurer, ConstraintSystem system, int orientation) {
        ChainSolver[] solvers;
        int dir = orientation;
        int chainsSize;
        int offset;
        if (dir == 0) {
            chainsSize = measurer.horizontalChainCount;
            solvers = measurer.horizontalChains;
            offset = 0;
        } else {
            offset = 2;
            chainsSize = measurer.verticalChainCount;
            solvers = measurer.verticalChains;
        }
        for (int i = 0; i < chainsSize; i++) {
            ChainSolver solver = solvers[i];
            solver.solve();
            applyChainLink(measurer, system, dir, offset, solver);
        }
    }

    public static void applyChainLink(Measurer measurer, ConstraintSystem system, int orientation, int offset, ChainSolver solver) {
        Measurer measurer2 = measurer;
        int dir = orientation;
        int i = offset;
        ChainSolver chainSolver = solver;
        ConstraintWidget first = chainSolver.head;
        ConstraintWidget last = chainSolver.lastWidget;
        ConstraintWidget firstVisibleWidget = chainSolver.firstVisibleWidget;
        ConstraintWidget lastVisibleWidget = chainSolver.lastVisibleWidget;
        ConstraintWidget head = chainSolver.chainHead;
        float totalWeight = chainSolver.totalWeight;
        ConstraintWidget firstMatchWidget = chainSolver.firstMatchWidget;
        ConstraintWidget lastMatchWidget = chainSolver.lastMatchWidget;
        // When the measurer's behaviour in this direction is WRAP_CONTENT, each chain widget is
        // kept at or after the measurer's begin anchor, and the measurer's end is kept at or after
        // the last widget's end.
        boolean applyFixedEquality = measurer2.L[dir] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        boolean chainSpread;
        boolean chainCenter;
        boolean chainStart;
        // head.t0 (horizontal) or head.u0 (vertical) equal to 0, 1 or 2 sets exactly one mode
        // flag. Any other value leaves all three false, so only the linking, end, weight and
        // single-visible-widget steps add constraints.
        if (dir == 0) {
            chainSpread = head.t0 == 0;
            chainCenter = head.t0 == 1;
            chainStart = head.t0 == 2;
        } else {
            chainSpread = head.u0 == 0;
            chainCenter = head.u0 == 1;
            chainStart = head.u0 == 2;
        }

        // Connect every widget of the chain to the one before it
        ConstraintWidget widget = first;
        boolean done = false;
        // Follows widget.I[i + 1].d.b to the next widget and accepts it only if that widget's
        // begin anchor points back at the current one. A one-sided link therefore ends the walk.
        while (!done) {
            ConstraintAnchor begin = widget.I[i];
            // Strength starts at 1 in start mode and 4 otherwise. It becomes 5 for start-mode
            // widgets other than first and firstVisibleWidget, or for weighted widgets outside
            // start mode.
            int strength = chainStart ? 1 : 4;
            int margin = begin.c();
            // A widget counts as weighted when it is MATCH_CONSTRAINT in this direction and its
            // l[dir] is 0.
            boolean isWeighted = widget.L[dir] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.l[dir] == 0;
            // The target's own c() is added for every widget except the first. Example: begin.c()
            // = 8 and begin.d.c() = 4 give 12 for an inner widget but 8 for the first.
            if (begin.d != null && widget != first) {
                margin += begin.d.c();
            }
            if (chainStart && widget != first && widget != firstVisibleWidget) {
                strength = 5;
            }
            // A greater-than at strength 6 for the first visible widget, or 8 for the others, is
            // added before the equality at the computed strength.
            if (begin.d != null) {
                SolverVariable sv;
                if (widget == firstVisibleWidget) {
                    sv = begin.g;
                    system.addGreaterThan(sv, begin.d.g, margin, 6);
                } else {
                    sv = begin.g;
                    system.addGreaterThan(sv, begin.d.g, margin, 8);
                }
                if (isWeighted && !chainStart) {
                    strength = 5;
                }
                system.addEquality(begin.g, begin.d.g, margin, strength);
            }
            if (applyFixedEquality) {
                // A widget whose P() is not 8 and that is MATCH_CONSTRAINT keeps its end at or
                // after its begin, at strength 5.
                if (widget.P() != 8 && widget.L[dir] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    system.addGreaterThan(widget.I[i + 1].g, widget.I[i].g, 0, 5);
                }
                system.addGreaterThan(widget.I[i].g, measurer2.I[i].g, 0, 8);
            }
            ConstraintAnchor nextAnchor = widget.I[i + 1].d;
            ConstraintWidget next = null;
            if (nextAnchor != null) {
                next = nextAnchor.b;
                if (next.I[i].d == null || next.I[i].d.b != widget) {
                    next = null;
                }
            }
            if (next != null) {
                widget = next;
            } else {
                done = true;
            }
        }
        // Runs only when a last visible widget exists and last has an end target. The equality
        // uses lastVisibleWidget's end but last's end target. It is at strength 5 for a weighted
        // widget outside start mode, or 4 in start mode, and only when the target belongs to the
        // measurer. The lower-than at 6 is added in every case.
        if (lastVisibleWidget != null && last.I[i + 1].d != null) {
            ConstraintAnchor end = lastVisibleWidget.I[i + 1];
            boolean lastWeighted = lastVisibleWidget.L[dir] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && lastVisibleWidget.l[dir] == 0;
            if (lastWeighted && !chainStart && end.d.b == measurer2) {
                system.addEquality(end.g, end.d.g, -end.c(), 5);
            } else if (chainStart) {
                ConstraintAnchor endTarget = end.d;
                if (endTarget.b == measurer2) {
                    system.addEquality(end.g, endTarget.g, -end.c(), 4);
                }
            }
            system.addLowerThan(end.g, last.I[i + 1].d.g, -end.c(), 6);
        }
        // The measurer's end stays at or after last's end plus last's end margin, at strength 8.
        if (applyFixedEquality) {
            system.addGreaterThan(measurer2.I[i + 1].g, last.I[i + 1].g, last.I[i + 1].c(), 8);
        }
        // Distribute the space between weighted match-constraint widgets
        ArrayList<ConstraintWidget> widgets = chainSolver.matchWidgets;
        if (widgets != null) {
            // Fewer than two match widgets leave nothing to share.
            int count = widgets.size();
            if (count > 1) {
                // The divisor is matchCount when negative weights exist without both kinds of
                // weight, otherwise totalWeight. Example: weights -1 and 2 without hasBothWeights
                // give a divisor of 2, with the first weight read as 1.
                float totalWeights = chainSolver.hasNegativeWeight && !chainSolver.hasBothWeights ? chainSolver.matchCount : totalWeight;
                ConstraintWidget previous = null;
                float previousWeight = 0.0f;
                for (int j = 0; j < count; j++) {
                    ConstraintWidget match = widgets.get(j);
                    float weight = match.x0[dir];
                    if (weight < 0.0f) {
                        if (chainSolver.hasBothWeights) {
                            // With both kinds of weight, a negative-weight widget is pinned to
                            // zero size at strength 4 and never becomes the previous widget for a
                            // row.
                            system.addEquality(match.I[i + 1].g, match.I[i].g, 0, 4);
                            continue;
                        }
                        weight = 1.0f;
                    }
                    // A zero-weight widget is pinned at strength 8 and skipped as previous. For
                    // weights 1, 0, 2 the only row ties the first and third widgets.
                    if (weight == 0.0f) {
                        system.addEquality(match.I[i + 1].g, match.I[i].g, 0, 8);
                    } else {
                        if (previous != null) {
                            ConstraintRow row = system.createRow();
                            row.createRowEqualMatchDimensions(previousWeight, totalWeights, weight,
                                    previous.I[i].g, previous.I[i + 1].g, match.I[i].g, match.I[i + 1].g);
                            system.addConstraint(row);
                        }
                        previousWeight = weight;
                        previous = match;
                    }
                }
            }
        }
        // With a single visible widget, or in start mode, one centering spans firstVisible's begin
        // to lastVisible's end between first's begin target and last's end target. It uses bias a0
        // horizontally or b0 vertically at strength 7, and it is skipped if either target is null.
        // This branch takes priority, so a single visible widget never reaches the spread or
        // center branches.
        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || chainStart)) {
            ConstraintAnchor begin = first.I[i];
            ConstraintAnchor end = last.I[i + 1];
            SolverVariable beginTarget = begin.d != null ? begin.d.g : null;
            SolverVariable endTarget = end.d != null ? end.d.g : null;
            ConstraintAnchor firstAnchor = firstVisibleWidget.I[i];
            ConstraintAnchor lastAnchor = lastVisibleWidget.I[i + 1];
            if (beginTarget != null && endTarget != null) {
                float bias;
                if (dir == 0) {
                    bias = head.a0;
                } else {
                    bias = head.b0;
                }
                int beginMargin = firstAnchor.c();
                int endMargin = lastAnchor.c();
                system.addCentering(firstAnchor.g, beginTarget, beginMargin, bias, endTarget, lastAnchor.g, endMargin, 7);
            }
        } else if (chainSpread && firstVisibleWidget != null) {
            // True only when at least one match widget exists and every visible widget is one. It
            // raises the spread centering strength from 5 to 8.
            boolean allMatchConstraints = chainSolver.matchCount > 0 && chainSolver.visibleCount == chainSolver.matchCount;
            ConstraintWidget current = firstVisibleWidget;
            ConstraintWidget previousVisible = firstVisibleWidget;
            while (current != null) {
                // Skip widgets that are gone
                ConstraintWidget nextWidget = current.z0[dir];
                // Follows z0[dir] past widgets whose P() returns 8.
                while (nextWidget != null && nextWidget.P() == 8) {
                    nextWidget = nextWidget.z0[dir];
                }
                // Only widgets that have a following widget, or the last visible widget, are
                // centered.
                if (nextWidget != null || current == lastVisibleWidget) {
                    ConstraintAnchor begin = current.I[i];
                    SolverVariable beginVariable = begin.g;
                    SolverVariable beginTarget = begin.d != null ? begin.d.g : null;
                    // After the first visible widget, the begin target is the previous visible
                    // widget's end. For the first visible widget it is first's begin target, which
                    // differs from its own when leading widgets are skipped.
                    if (previousVisible != current) {
                        beginTarget = previousVisible.I[i + 1].g;
                    } else if (current == firstVisibleWidget && previousVisible == current) {
                        beginTarget = first.I[i].d != null ? first.I[i].d.g : null;
                    }
                    int beginMargin = begin.c();
                    int endMargin = current.I[i + 1].c();
                    ConstraintAnchor nextAnchor;
                    SolverVariable endVariable;
                    SolverVariable endTarget;
                    if (nextWidget != null) {
                        nextAnchor = nextWidget.I[i];
                        endTarget = nextAnchor.g;
                        endVariable = current.I[i + 1].g;
                    } else {
                        // With no following widget, the end target comes from last's end target.
                        nextAnchor = last.I[i + 1].d;
                        endTarget = nextAnchor != null ? nextAnchor.g : null;
                        endVariable = current.I[i + 1].g;
                    }
                    if (nextAnchor != null) {
                        endMargin += nextAnchor.c();
                    }
                    if (previousVisible != null) {
                        beginMargin += previousVisible.I[i + 1].c();
                    }
                    // Inner widgets add their neighbours' margins. The first visible widget falls
                    // back to its own begin margin, and the last visible widget to its own end
                    // margin.
                    if (beginVariable != null && beginTarget != null && endTarget != null && endVariable != null) {
                        if (current == firstVisibleWidget) {
                            beginMargin = firstVisibleWidget.I[i].c();
                        }
                        if (current == lastVisibleWidget) {
                            endMargin = lastVisibleWidget.I[i + 1].c();
                        }
                        system.addCentering(beginVariable, beginTarget, beginMargin, 0.5f, endTarget, endVariable, endMargin, allMatchConstraints ? 8 : 5);
                    }
                }
                // previousVisible advances only past widgets whose P() is not 8, so skipped
                // widgets are never used as begin targets.
                if (current.P() != 8) {
                    previousVisible = current;
                }
                current = nextWidget;
            }
        } else if (chainCenter && firstVisibleWidget != null) {
            boolean allMatchConstraints = chainSolver.matchCount > 0 && chainSolver.visibleCount == chainSolver.matchCount;
            ConstraintWidget current = firstVisibleWidget;
            ConstraintWidget prev = firstVisibleWidget;
            while (current != null) {
                // Skip widgets that are gone
                ConstraintWidget next = current.z0[dir];
                while (next != null && next.P() == 8) {
                    next = next.z0[dir];
                }
                // Only inner widgets, that is neither the first nor the last visible widget and
                // with a following widget, are centered here. When the following widget is the
                // last visible one, next becomes null. The targets then come from
                // lastVisibleWidget's begin anchor and the current widget's own end, and the loop
                // ends after this pass.
                if (current != firstVisibleWidget && current != lastVisibleWidget && next != null) {
                    if (next == lastVisibleWidget) {
                        next = null;
                    }
                    ConstraintAnchor begin = current.I[i];
                    SolverVariable beginVariable = begin.g;
                    if (begin.d != null) {
                        SolverVariable beginTarget = begin.d.g;
                    }
                    SolverVariable prevEnd = prev.I[i + 1].g;
                    int beginMargin = begin.c();
                    int endMargin = current.I[i + 1].c();
                    ConstraintAnchor nextAnchor;
                    SolverVariable prevTarget;
                    SolverVariable nextTarget;
                    if (next != null) {
                        nextAnchor = next.I[i];
                        prevTarget = nextAnchor.g;
                        nextTarget = nextAnchor.d != null ? nextAnchor.d.g : null;
                    } else {
                        nextAnchor = lastVisibleWidget.I[i];
                        prevTarget = nextAnchor != null ? nextAnchor.g : null;
                        nextTarget = current.I[i + 1].g;
                    }
                    if (nextAnchor != null) {
                        endMargin += nextAnchor.c();
                    }
                    if (prev != null) {
                        beginMargin += prev.I[i + 1].c();
                    }
                    // Strength is 8 when every visible widget is a match widget, otherwise 4.
                    int strength = allMatchConstraints ? 8 : 4;
                    if (beginVariable != null && prevEnd != null && prevTarget != null && nextTarget != null) {
                        system.addCentering(beginVariable, prevEnd, beginMargin, 0.5f, prevTarget, nextTarget, endMargin, strength);
                    }
                }
                if (current.P() != 8) {
                    prev = current;
                }
                current = next;
            }
            // The chain's edges are attached after the loop. With several visible widgets, the
            // begin and end are tied separately at strength 5. With one visible widget, it is
            // centered between both targets, and only if both exist.
            ConstraintAnchor begin = firstVisibleWidget.I[i];
            ConstraintAnchor beginTarget = first.I[i].d;
            ConstraintAnchor end = lastVisibleWidget.I[i + 1];
            ConstraintAnchor endTargetAnchor = last.I[i + 1].d;
            if (beginTarget != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addEquality(begin.g, beginTarget.g, begin.c(), 5);
                } else if (endTargetAnchor != null) {
                    system.addCentering(begin.g, beginTarget.g, begin.c(), 0.5f, end.g, endTargetAnchor.g, end.c(), 5);
                }
            }
            if (endTargetAnchor != null && firstVisibleWidget != lastVisibleWidget) {
                system.addEquality(end.g, endTargetAnchor.g, -end.c(), 5);
            }
        }
        // In spread or center mode with more than one visible widget, the whole visible run is
        // also centered at bias 0.5 and strength 5. Its end target is last's end target whenever
        // last itself is hidden.
        if ((chainSpread || chainCenter) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
            ConstraintAnchor begin = firstVisibleWidget.I[i];
            ConstraintAnchor end = lastVisibleWidget.I[i + 1];
            SolverVariable beginTarget = begin.d != null ? begin.d.g : null;
            SolverVariable endTarget = end.d != null ? end.d.g : null;
            if (last != lastVisibleWidget) {
                ConstraintAnchor lastTarget = last.I[i + 1].d;
                endTarget = lastTarget != null ? lastTarget.g : null;
            }
            if (firstVisibleWidget == lastVisibleWidget) {
                ConstraintAnchor[] anchors = firstVisibleWidget.I;
                begin = anchors[i];
                end = anchors[i + 1];
            }
            if (beginTarget != null && endTarget != null) {
                int beginMargin = begin.c();
                int endMargin = (lastVisibleWidget != null ? lastVisibleWidget : last).I[i + 1].c();
                system.addCentering(begin.g, beginTarget, beginMargin, 0.5f, endTarget, end.g, endMargin, 5);
            }
        }
    }
}
