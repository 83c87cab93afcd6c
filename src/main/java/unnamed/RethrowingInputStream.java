/*
 * FilterInputStream whose available and close pass any IOException to the overridable rethrow
 * hook, which by default throws it unchanged. Mark support is read from the wrapped stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class RethrowingInputStream extends FilterInputStream 
{ 
  public RethrowingInputStream(InputStream in){super(in);}

  public void rethrow(IOException e)throws IOException {
    throw e;
  }
  @Override public int available()throws IOException {
    try {
      return super.available();
    }
    catch (IOException e) {
      rethrow(e);
      // Reached only if a subclass's rethrow returns instead of throwing, in which case available
      // reports 0.
      return 0; /* Should never reach here. */
    }
  }
  @Override public void close()throws IOException {
    try {
      in.close();
    }
    catch (IOException e) {
      rethrow(e);
    }
  }
  @Override public boolean markSupported(){
    return in.markSupported();
  }

}
