/*
 * StepCallback implementation that declares no members of its own.
 */
package unnamed;

public final class NoOpStepCallback implements StepCallback {

    public NoOpStepCallback() {
    }
}
