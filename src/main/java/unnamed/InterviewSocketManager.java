/*
 * Creates one shared manager on first use and holds the application context it is given.
 */
package unnamed;

import android.content.Context;

/**
 * Socket of the video interview lessons; it connects when a lesson page opens.
 */
public class InterviewSocketManager {

    public static InterviewSocketManager instance;

    public Context context;

    public static InterviewSocketManager getInstance() {
        if (instance == null) {
            synchronized (InterviewSocketManager.class) {
                if (instance == null) {
                    instance = new InterviewSocketManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed here is
        // not held by the shared instance.
        this.context = context.getApplicationContext();
    }
}
