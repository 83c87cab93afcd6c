package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * A media decoder.
 *
 * @param <I> The type of input buffer passed to the decoder.
 * @param <O> The type of output buffer returned from the decoder.
 * @param <E> The type of exception thrown in the case of a decoding failure.
 */
public interface MediaDecoder<
        I,
        O,
        E extends DecoderException> {

  /** Returns an input buffer to be filled and queued to the decoder, or null if no input buffer is currently available. */
  @Nullable
  I dequeueInputBuffer() throws E;

  /**
   * Queues an input buffer to the decoder.
   *
   * @param inputBuffer The input buffer to be queued.
   */
  void queueInputBuffer(I inputBuffer) throws E;

  /**
   * Returns an output buffer from the decoder, or null if no output buffer is currently available.
   */
  @Nullable
  O dequeueOutputBuffer() throws E;

  /** Flushes the decoder. */
  void flush();

  /**
   * Releases the decoder.
   */
  void release();

}
