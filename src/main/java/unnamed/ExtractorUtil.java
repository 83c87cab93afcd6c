/*
 * Wraps ExtractorInput reads, peeks and skips so callers get end of input as a return value
 * instead of an EOFException. It also turns failed container checks into a ParserException. Only
 * EOFException is caught; other IOExceptions still propagate.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.dataflow.qual.Pure;

/**
 * Utility methods for extracting container formats.
 */
public final class ExtractorUtil {

  /**
   * @see ByteInput#peekFully(byte[], int, int, boolean)
   */
  public static boolean peekFullyQuietly(
      ExtractorInput input, byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    // With allowEndOfInput set, both the input's own false result and an EOFException come back as
    // false; without it, the exception is rethrown.
    try {
      return input.peekFully(target, offset, length, allowEndOfInput);
    } catch (EOFException e) {
      if (allowEndOfInput) {
        return false;
      }
      throw e;
    }
  }

  /**
   * Loops because a single read can return fewer bytes than asked, and stops early at end of
   * input. For example, length 10 with reads of 4 and then end of input returns 4.
   */
  public static int readUpTo(ExtractorInput input, byte[] target, int offset, int length)
      throws IOException {
    int totalRead = 0;
    while (totalRead < length) {
      int bytesRead = input.read(target, offset + totalRead, length - totalRead);
      if (bytesRead == C.RESULT_END_OF_INPUT) {
        break;
      }
      totalRead += bytesRead;
    }
    return totalRead;
  }

  /**
   * An EOFException raised at any point in the read becomes false.
   */
  public static boolean readFullyQuietly(
      ExtractorInput input, byte[] target, int offset, int length) throws IOException {
    try {
      input.readFully(target, offset, length);
    } catch (EOFException e) {
      return false;
    }
    return true;
  }

  public static boolean skipFullyQuietly(ExtractorInput input, int length) throws IOException {
    try {
      input.skipFully(length);
    } catch (EOFException e) {
      return false;
    }
    return true;
  }

  /**
   * Throws a malformed-container ParserException with no cause when expression is false; message
   * may be null.
   */
  @Pure
  public static void checkContainer(boolean expression, @Nullable String message)
      throws ParserException {
    if (!expression) {
      throw ParserException.createForMalformedContainer(message, /* cause= */ null);
    }
  }
}
