/*
 * Callback pair for a two-button dialog: cancel or positive click.
 */
package unnamed;

/**
 * The two answers of a confirm/cancel dialog.
 */
public interface ConfirmCancelListener {
    void onCancel();

    void onPositiveClick();
}
