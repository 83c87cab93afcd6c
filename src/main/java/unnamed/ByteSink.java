package unnamed;

import java.io.IOException;

/**
 * Output destination for raw bytes and packets.
 */
public interface ByteSink {

    /**
     * byte buffer send data to byte sink.
     */
    void write(byte[] buffer, int offset, int length) throws IOException;

    /**
     * Write a packet to ByteSink.
     */
    void writePacket(Packet packet) throws IOException;

    /**
     * close this sink.
     */
    void close() throws IOException;

    /**
     * factory interface to create a ByteSink instance.
     */
    interface Factory {

        /**
         * Returns a new sink on each call, as the callers expect.
         */
        ByteSink create();
    }
}
