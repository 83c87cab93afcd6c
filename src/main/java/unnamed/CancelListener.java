/*
 * Callback pair reporting either a confirm or a cancel outcome.
 */
package unnamed;

public interface CancelListener {
    void onConfirm();

    void onCancel();
}
