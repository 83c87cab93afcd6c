/*
 * Single-method hook for requesting one question's solution by its id.
 */
package unnamed;

/**
 * Asks for the solution of one question (sources that load everything at once ignore it).
 */
public interface SolutionLoader {

    @Deprecated
    void requestSolution(long questionId);
}
