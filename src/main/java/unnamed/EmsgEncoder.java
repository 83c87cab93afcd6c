/*
 * Serializes an ExoPlayer EventMessage to bytes: the scheme URI and value as zero-terminated
 * strings, then the duration and id as big-endian longs, then the raw message data. The buffer is
 * reset on each call, and toByteArray copies its contents, so returned arrays stay independent of
 * later calls.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EmsgEncoder {

    public final ByteArrayOutputStream buffer;
    public final DataOutputStream dataStream;

    public EmsgEncoder() {
        buffer = new ByteArrayOutputStream(512);
        dataStream = new DataOutputStream(buffer);
    }

    public static void writeString(DataOutputStream dataStream, String value) throws IOException {
        dataStream.writeBytes(value);
        dataStream.writeByte(0); // null terminator
    }

    public byte[] encode(EventMessage eventMessage) {
        buffer.reset();
        try {
            writeString(dataStream, eventMessage.schemeIdUri);
            // A null value is written as an empty string, which leaves only the zero terminator.
            String value = eventMessage.value != null ? eventMessage.value : "";
            writeString(dataStream, value);
            dataStream.writeLong(eventMessage.durationMs);
            dataStream.writeLong(eventMessage.id);
            dataStream.write(eventMessage.messageData);
            dataStream.flush();
            return buffer.toByteArray();
        } catch (IOException e) {
            // The stream writes only to memory, so an IOException is wrapped as unchecked instead
            // of being declared.
            throw new RuntimeException(e);
        }
    }
}
