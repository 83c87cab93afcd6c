/*
 * Lazy process-wide singleton holding one KvCache session; getInstance creates the instance under
 * a class lock with a double null check, and the session stays null until setSession is called.
 */
package unnamed;

public class SessionManager {

    public static SessionManager instance;
    public KvCache session;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public KvCache getSession() {
        return session;
    }

    public void setSession(KvCache session) {
        this.session = session;
    }
}
