/*
 * Carries the fixed action string plus the component hash and dialog class to the DialogAction
 * base.
 */
package unnamed;

/**
 * A dialog fragment was closed without a positive answer (cancelled or negative button).
 */
public class DismissAction extends DialogAction {

    public static final String ACTION = "DIALOG_CANCELED";

    public DismissAction(int componentHash, Class<?> dialogClass) {
        super(ACTION, componentHash, dialogClass);
    }
}
