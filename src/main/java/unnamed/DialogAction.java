/*
 * Wraps an Intent so a dialog's event and its origin travel together through a local broadcast:
 * the action string, the host's identity hash and the dialog's class name. A receiver rebuilds the
 * object from the intent it received and calls matches to keep only the events aimed at itself.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * An event from a dialog fragment, sent to its host as a local broadcast. It names the dialog's
 * class and the host it was shown for ("component_hash", see ActivityPresenter).
 */
public class DialogAction {

    public static final String EXTRA_COMPONENT_HASH = "component_hash";
    public static final String EXTRA_DIALOG_CLASS = "dialog_class";

    public final Intent intent;

    public DialogAction(Intent intent) {
        this.intent = intent;
    }

    public DialogAction(String action, int componentHash, Class<?> dialogClass) {
        this.intent = new Intent(action);
        // For matches to succeed, componentHash must be System.identityHashCode of the receiving
        // host.
        intent.putExtra(EXTRA_COMPONENT_HASH, componentHash);
        intent.putExtra(EXTRA_DIALOG_CLASS, dialogClass.getName());
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * The dialog's arguments go along with the event; its own hash and class stay as set.
     */
    public void setArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        // The two tags are read before putExtras, which would overwrite them if the arguments hold
        // the same keys, and are written back afterwards.
        int hash = getComponentHash();
        String dialogClass = getDialogClassName();
        intent.putExtras(arguments);
        intent.putExtra(EXTRA_COMPONENT_HASH, hash);
        intent.putExtra(EXTRA_DIALOG_CLASS, dialogClass);
    }

    public Bundle getArguments() {
        return intent.getExtras();
    }

    public int getComponentHash() {
        // Gives 0 when the extra is missing.
        return intent.getIntExtra(EXTRA_COMPONENT_HASH, 0);
    }

    public String getDialogClassName() {
        return intent.getStringExtra(EXTRA_DIALOG_CLASS);
    }

    /**
     * True if the event comes from a dialog of the given class shown for this host.
     */
    public boolean matches(Object host, Class<?> dialogClass) {
        // Both the hash and the class name must agree; a null host or class never matches.
        return host != null && dialogClass != null
                && getComponentHash() == System.identityHashCode(host)
                && dialogClass.getName().equals(getDialogClassName());
    }

    public boolean isFromDialog(Object host, Class<?> dialogClass) {
        // The same test as matches.
        return matches(host, dialogClass);
    }
}
