/*
 * Callbacks a group file screen gets from OperateFilePresenter's open and delete actions.
 */
package unnamed;

/**
 * The screen of one group file, told how its local copy fared.
 */
public interface OperateFileView {
    void onDeleteSuccess();

    void onDeleteFail();

    void onFileNotExist();
}
