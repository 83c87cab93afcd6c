/*
 * Groups pools for constraint rows and solver variables, each created with size 256, together with
 * an initial array of 32 solver variables.
 */
package unnamed;

import androidx.constraintlayout.solver.SolverVariable;

public class PoolCache {
    public Pool3<ConstraintRow> rowPool = new SimplePool<>(256);
    public Pool3<ConstraintRow> unusedRowPool = new SimplePool<>(256);
    public Pool3<SolverVariable> variablePool = new SimplePool<>(256);
    public SolverVariable[] variables = new SolverVariable[32];
}
