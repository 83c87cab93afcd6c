package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A {@link DataSource} that passes through upstream data and, after every {@code blockSize}
 * bytes, strips an interleaved metadata block. Each metadata block starts with one byte that
 * gives its length in units of 16 bytes.
 */
public final class LengthPrefixedDataSource implements DataSource {
  /**
   * Receives the metadata blocks extracted from a length-prefixed stream.
   */
  public interface MetadataListener {
    /**
     * Called on a metadata block being parsed from the length-prefixed stream.
     * @param metadata The bytes of the metadata block, with trailing zero bytes trimmed.
     */
    void onMetadata(ParsableByteArray metadata);
  }
  
  public final DataSource upstream;
  public final MetadataListener listener;
  public final int blockSize;
  public final byte[] scratch;
  
  /**
   * Payload bytes left before the next metadata length byte; it starts at blockSize.
   */
  public int bytesRemaining;
  
  public LengthPrefixedDataSource(DataSource upstream, int blockSize, 
    MetadataListener listener) {
    // A zero block size would make read expect a metadata block before every byte.
    Assertions.checkArgument(blockSize > 0);
    this.upstream = upstream;
    this.blockSize = blockSize;
    this.listener = listener;
    scratch = new byte[1];
    bytesRemaining = blockSize;
  }
  
  @Override
  public void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }
  
  @Override
  public long open(DataSpec dataSpec) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public int read(byte[] buffer, int offset, int max) throws IOException {
    // At a block boundary the metadata is consumed first, then the payload counter is reset.
    if (bytesRemaining == 0) {
      if (!readNextBlock()) {
        return -1;
      }
      bytesRemaining = blockSize;
    }
    // A read is capped at the payload left, so it never runs into the metadata length byte.
    int bytesRead = upstream.read(buffer, offset, Math.min(bytesRemaining, max));
    if (bytesRead != -1) {
      bytesRemaining -= bytesRead;
    }
    return bytesRead;
  }
  
  @Override
  @Nullable
  public Uri getUri() {
    return upstream.getUri();
  }
  
  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }
  
  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }
  
  public final boolean readNextBlock() throws IOException {
    // Read the block size.
    if (upstream.read(scratch, 0, 1) == -1) {
      return false;
    }
    // The unsigned length byte is multiplied by 16, so 0x02 means 32 bytes and 0xFF means 4080.
    int count = (scratch[0] & 0xFF) << 4;
    
    // Skip empty blocks.
    if (count == 0) {
      // A zero length byte means the next payload starts right away and the listener is not
      // called.
      return true;
    }
    
    // Read the block contents.
    byte[] data = new byte[count];
    int bytesRead = 0;
    while (bytesRead < count) {
      int readResult = upstream.read(data, bytesRead, count - bytesRead);
      if (readResult == -1) {
        // A stream that ends inside a metadata block is treated as ended, and the partial data is
        // dropped.
        return false;
      }
      bytesRead += readResult;
    }
    
    // Determine the actual length by trimming 0x00 bytes from the end.
    while (count > 0 && data[count  - 1] == 0x00) {
      count--;
    }
    
    // Pass the metadata to the listener.
    if (count > 0) {
      listener.onMetadata(new ParsableByteArray(data, count));
    }
    
    return true;
  }
}
