/*
 * Wraps the shenlun running-status request as a blocking call on a shared instance.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.data.RunningStatus;

/** Blocking access to the running state of shenlun jams; call it off the main thread. */
public class JamStatusApi {
    public static final JamStatusApi instance = new JamStatusApi();

    public static JamStatusApi getInstance() {
        return instance;
    }

    /** Running state of the given jams, ids comma separated. */
    public RunningStatus getRunningStatus(String jamIds) {
        // The api is requested from MkdsApiFactory on every call. blockingFirst waits for the
        // first emission and rethrows a request error to the caller.
        return MkdsApiFactory.createApi("shenlun").getRunningStatus(jamIds).blockingFirst();
    }
}
