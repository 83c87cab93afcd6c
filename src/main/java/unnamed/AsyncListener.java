package unnamed;
import javax.servlet.AsyncEvent;

import java.io.IOException;
import java.util.EventListener;

/**
 * Listens for events of an asynchronous operation.
 *
 */
public interface AsyncListener extends EventListener {

    /**
     * Notifies this <tt>AsyncListener</tt> that the asynchronous operation
     * has completed.
     *
     * @param event the AsyncEvent
     * @exception IOException if an I/O error occurred during the
     * handling of this event
     */
    public void onComplete(AsyncEvent event) throws IOException;

    /**
     * Notifies this <tt>AsyncListener</tt> that an asynchronous cycle is being started.
     *
     * @param event the AsyncEvent
     *
     * @exception IOException if an I/O error occurred during the
     * handling of this event
     */
    public void onStartAsync(AsyncEvent event) throws IOException;

    /**
     * Notifies this <tt>AsyncListener</tt> that an asynchronous operation
     * has failed to complete.
     *
     * @param event the AsyncEvent
     *
     * @exception IOException if an I/O error occurred during the
     * handling of this event
     */
    public void onError(AsyncEvent event) throws IOException;

    /**
     * Notifies this <tt>AsyncListener</tt> that the asynchronous
     * operation has timed out.
     *
     * @param event the AsyncEvent
     *
     * @exception IOException if an I/O error is occurred during the
     * handling of this event
     */
    public void onTimeout(AsyncEvent event) throws IOException;

}
