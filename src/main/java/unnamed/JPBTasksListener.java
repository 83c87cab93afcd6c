/*
 * Callbacks from the task list to its host screen.
 */
package unnamed;

/**
 * What the 精品班 task list asks of the screen holding it: status bar style and leaving.
 */
public interface JPBTasksListener {

    void applyTransparentStatusBar();

    void setStatusBarLight(boolean light);

    void exitPage();
}
