/*
 * Records a stretch of bytes behind a fixed three-byte prefix, for one type only. begin starts
 * recording when codecType matches, append copies byte ranges while recording, and rewind trims
 * the tail and switches to replaying. reset clears both flags but keeps position and contents
 * until the next matching begin.
 */
package unnamed;
import unnamed.Assertions;

public final class RewindableBuffer {

    public final int type;
    public byte[] buffer;
    public int position;
    public boolean recording;
    public boolean replaying;

    public RewindableBuffer(int type, int headerBytes) {
        this.type = type;
        // The initial capacity leaves room for the prefix plus headerBytes, and append grows the
        // buffer when needed.
        this.buffer = new byte[headerBytes + 3];
        
        // The first three bytes hold the prefix 00 00 01
        buffer[2] = 1;
    }

    public void append(byte[] src, int srcOffset, int srcEnd) {
        if (!recording) {
            return;
        }
        int length = srcEnd - srcOffset;
        
        // Expand buffer if needed
        int requiredCapacity = position + length;
        if (buffer.length < requiredCapacity) {
            // Growth doubles the needed size: with position 10 and 8 new bytes in a capacity of
            // 13, the buffer becomes 36 bytes.
            byte[] newBuffer = new byte[requiredCapacity * 2];
            System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
            buffer = newBuffer;
        }
        
        System.arraycopy(src, srcOffset, buffer, position, length);
        position += length;
    }

    public boolean rewind(int bytesToRemove) {
        if (!recording) {
            return false;
        }
        // Removes bytes already appended from the end and stops recording, so further appends are
        // ignored.
        position -= bytesToRemove;
        recording = false;
        replaying = true;
        return true;
    }

    public boolean isReplaying() {
        return replaying;
    }

    public void reset() {
        recording = false;
        replaying = false;
    }

    public void begin(int codecType) {
        // Calling begin while still recording fails this state check.
        Assertions.checkState(!recording);
        recording = codecType == type;
        // replaying is cleared only on a match. A mismatched begin stops recording but leaves
        // replaying and position as they were.
        if (recording) {
            position = 3; // Skip header bytes
            replaying = false;
        }
    }
}
