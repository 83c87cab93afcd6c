package unnamed;

/**
 * Callback of single steps; NoOpStepCallback is its empty form.
 */
public interface StepCallback {
}
