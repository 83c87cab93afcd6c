/*
 * Passes the three ids that locate the tapped step: its phase, its task and the step itself.
 */
package unnamed;

/** A step of the training plan was tapped. */
public interface OnStepClickListener {
    void onStepClick(long phaseId, long taskId, long stepId);
}
