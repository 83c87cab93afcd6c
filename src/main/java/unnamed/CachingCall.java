/*
 * Wraps an OkHttp Call so that execute first asks a ResponseCache for a stored response and, on a
 * miss, runs the network call and offers the response to the cache. The returned body is a tee:
 * every chunk the caller reads is also copied into the sink from cache.put, so the cache entry
 * fills only as the body is consumed. At end of stream the cache sink is closed; a read error, or
 * an early close whose remainder cannot be drained, aborts the entry instead.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;
import okio.Timeout;

public class CachingCall extends ForwardingCall {

    /**
     * The same object is passed to super; execute and clone use it directly.
     */
    public final Call call;
    public final ResponseCache cache;

    public CachingCall(Call call, ResponseCache cache) {
        super(call);
        this.call = call;
        this.cache = cache;
    }

    @Override
    public Response execute() throws IOException {
        final Request request = call.request();
        final Response cached = cache.get(request);
        if (cached != null) {
            return cached;
        }

        final Response originResponse = call.execute();
        // cache.put may give null, or a RequestSink whose body is null; cacheResponse then returns
        // the origin response untouched.
        final RequestSink requestSink = cache.put(originResponse, request);

        return cacheResponse(requestSink, originResponse);
    }

    @Override
    public Call clone() {
        // The clone wraps a fresh clone of the wrapped call but shares the same cache.
        return new CachingCall(call.clone(), cache);
    }

    public static Response cacheResponse(final RequestSink requestSink, Response response)
            throws IOException {
        if (requestSink == null) {
            return response;
        }
        final Sink sink = requestSink.body();
        if (sink == null) {
            return response;
        }
        // Copies everything read from the response body into the cache sink.
        final BufferedSource source = response.body().source();
        final BufferedSink cacheSink = Okio.buffer(sink);
        final Source teeToCacheSource = new Source() {
            // Ensures the cache entry is closed or aborted at most once, whichever happens first.
            boolean closed;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead;
                try {
                    bytesRead = source.read(sink, byteCount);
                } catch (IOException e) {
                    if (!closed) {
                        closed = true;
                        requestSink.abort();
                    }
                    throw e;
                }

                if (bytesRead == -1) {
                    if (!closed) {
                        closed = true;
                        cacheSink.close();
                    }
                    return -1;
                }

                // The new bytes are the last bytesRead bytes of sink: with 10 bytes buffered and 5
                // read, size is 15 and bytes 10..14 are copied, leaving them for the caller too.
                sink.copyTo(cacheSink.buffer(), sink.size() - bytesRead, bytesRead);
                cacheSink.emitCompleteSegments();
                return bytesRead;
            }

            @Override
            public void close() throws IOException {
                // Util.discard tries to read the rest of the body within 100 ms; on success the
                // read reaching -1 has already closed the cache sink, otherwise the partial entry
                // is aborted.
                if (!closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
                    closed = true;
                    requestSink.abort();
                }
                source.close();
            }

            @Override
            public Timeout timeout() {
                return source.timeout();
            }
        };
        String contentType = response.header("Content-Type");
        long contentLength = response.body().contentLength();
        return response.newBuilder()
                .body(new RealResponseBody(contentType, contentLength, Okio.buffer(teeToCacheSource)))
                .build();
    }
}
