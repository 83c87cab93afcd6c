/*
 * Wraps an upstream DataSource and copies every byte it reads into a DataSink. open opens the sink
 * only when upstream reports data. read writes each positive chunk to the sink and counts down
 * bytesRemaining. close always closes upstream, then the sink if it was opened, and the remaining
 * methods pass straight through to upstream.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class TeeDataSource implements DataSource {
    public final DataSink dataSink;
    public boolean opened;
    public long bytesRemaining;
    public final DataSource upstream;

    public TeeDataSource(DataSource dataSource2, DataSink byteSink) {
        Assertions.checkNotNull(dataSource2);
        this.upstream = dataSource2;
        Assertions.checkNotNull(byteSink);
        this.dataSink = byteSink;
    }

    @Override // unnamed.DataSource2
    public long open(DataSpec articleNode) throws IOException {
        DataSpec articleNode2;
        this.bytesRemaining = this.upstream.open(articleNode);
        // A zero-length open leaves the sink unopened and opened false, so close will not touch
        // the sink.
        if (this.bytesRemaining == 0) {
            return 0L;
        }
        // When the request's length is unset (-1) but upstream reports one, the sink receives that
        // resolved length. Example: spec length -1 with upstream returning 1000 opens the sink
        // with subrange(0, 1000).
        if (articleNode.length != -1 || this.bytesRemaining == -1) {
            articleNode2 = articleNode;
        } else {
            articleNode2 = articleNode.subrange(0L, this.bytesRemaining);
        }
        this.opened = true;
        DataSink byteSink = this.dataSink;
        byteSink.open(articleNode2);
        return this.bytesRemaining;
    }

    @Override // unnamed.DataSource2
    public void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        this.upstream.addTransferListener(transferListener);
    }

    @Override // unnamed.DataSource2
    public void close() throws IOException {
        try {
            // The sink is closed in finally, so it closes even when upstream.close throws;
            // clearing opened first makes a second close skip it.
            this.upstream.close();
        } finally {
            if (this.opened) {
                this.opened = false;
                this.dataSink.close();
            }
        }
    }

    @Override // unnamed.DataSource2
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override // unnamed.DataSource2
    @Nullable
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Once a known length counts down to 0, end of input returns without calling upstream.
        // Example: 1000 bytes read as 600 then 400 reach 0, and the next call returns -1. An
        // unknown length of -1 is never decremented.
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int read = this.upstream.read(buffer, offset, length);
        if (read > 0) {
            this.dataSink.write(buffer, offset, read);
            if (this.bytesRemaining != -1) {
                this.bytesRemaining -= read;
            }
        }
        return read;
    }
}
