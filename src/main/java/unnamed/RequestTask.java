package unnamed;

/**
 * Operations to time out, observe, dispatch and complete one request.
 */
public interface RequestTask {
    void setTimeout(long timeout);

    void addListener(AsyncListener listener);

    void dispatch();

    FilterResponse getResponse();

    void complete();
}
