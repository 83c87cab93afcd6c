/*
 * Callback with one method per outcome: deleted, delete failed, or file missing.
 */
package unnamed;

/**
 * Told how an action on a chat file's local copy went.
 */
public interface FileActionListener {
    void onDeleteSuccess();

    void onDeleteFailed();

    void onFileMissing();
}
