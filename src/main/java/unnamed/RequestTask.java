/*
 * Abstracts an asynchronous servlet request that can be timed, observed, dispatched and finished,
 * and exposes its ServletResponse.
 */
package unnamed;
import javax.servlet.ServletResponse;

public interface RequestTask {
    void setTimeout(long timeout);

    void addListener(AsyncListener listener);

    void dispatch();

    ServletResponse getResponse();

    void complete();
}
