/*
 * Supplies an okio Sink for a request body, plus a way to abort it.
 */
package unnamed;

import java.io.IOException;

import okio.Sink;

public interface RequestSink {
  Sink body() throws IOException;

  void abort();
}
