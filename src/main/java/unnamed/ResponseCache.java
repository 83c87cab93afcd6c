/*
 * Defines a cache of okhttp responses keyed by the request; both calls can signal storage failure
 * with IOException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Store of responses by request, as CachingCall uses it: get answers a stored response or null,
 * put opens the sink the body of a fresh response is copied into (null when it is not stored).
 */
public interface ResponseCache {
    Response get(Request request) throws IOException;

    RequestSink put(Response response, Request request) throws IOException;
}
