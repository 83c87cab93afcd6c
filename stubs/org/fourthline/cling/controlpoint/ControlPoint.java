// Stand-in for Cling UPnP (org.fourthline.cling, not served): searches and runs actions.
// Without a network stack a search finds nothing and each action is reported as failed.
package org.fourthline.cling.controlpoint;

public class ControlPoint {
    public void search(int mxSeconds) {
    }

    /**
     * Runs the callback at once on the calling thread; the library submits it to its executor and
     * returns a Future.
     */
    public void execute(ActionCallback callback) {
        callback.setControlPoint(this);
        callback.run();
    }
}
