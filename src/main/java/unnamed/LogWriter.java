/*
 * Sends written text to the Android debug log one line per entry: characters collect in a buffer,
 * and each newline, flush or close logs the buffered text under the tag and empties the buffer.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public final void flushBuffer() {
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder sb = this.buffer;
            sb.delete(0, sb.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            // Character code 10 is the newline and is not appended; an empty line logs nothing,
            // because flushBuffer skips an empty buffer.
            if (c != 10) {
                this.buffer.append(c);
            } else {
                flushBuffer();
            }
        }
    }
}
