/*
 * Adapts a single Java stream to the transport interface. An instance built with an input stream
 * can only read, and one built with an output stream can only write; the other direction throws
 * with code 1. IOExceptions are rethrown wrapped with code 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamTransport extends BaseTransport {
   public InputStream inputStream = null;
   public OutputStream outputStream = null;

   public StreamTransport(InputStream is) {
      this.inputStream = is;
   }

   public StreamTransport(OutputStream os) {
      this.outputStream = os;
   }

   @Override
   public int read(byte[] buf, int off, int len) throws u.aly.dt {
      if(this.inputStream == null) {
         throw new u.aly.dt(1, "Cannot read from null inputStream");
      } else {
         int bytesRead;
         try {
            bytesRead = this.inputStream.read(buf, off, len);
         } catch (IOException e) {
            throw new u.aly.dt(0, e);
         }

         // A negative read count means end of stream and becomes an exception with code 4, so
         // callers never receive -1.
         if(bytesRead < 0) {
            throw new u.aly.dt(4);
         } else {
            return bytesRead;
         }
      }
   }

   @Override
   public void write(byte[] buf, int off, int len) throws u.aly.dt {
      if(this.outputStream == null) {
         throw new u.aly.dt(1, "Cannot write to null outputStream");
      } else {
         try {
            this.outputStream.write(buf, off, len);
         } catch (IOException e) {
            throw new u.aly.dt(0, e);
         }
      }
   }
}
