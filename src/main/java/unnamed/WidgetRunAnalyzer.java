/*
 * Dependency node for a ConstraintLayout widget run that adds nothing beyond the base constructor.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.DependencyNode;

import androidx.constraintlayout.solver.widgets.analyzer.WidgetRun;

public class WidgetRunAnalyzer extends DependencyNode {

    public WidgetRunAnalyzer(WidgetRun run) {
        super(run);
    }
}
