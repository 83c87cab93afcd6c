/*
 * Sink for bytes that go back to the pen; sendAck only forwards its frame to onData, so a subclass
 * implements one writer for both.
 */
package com.dalrilor.bpen.callback;

/**
 * Receives bytes a packet handler wants written back to the pen; sendAck hands an ack frame to
 * the same writer.
 */
public abstract class DataCallback {
    public abstract void onData(Object resultObject);

    public void sendAck(byte[] ack) {
        onData(ack);
    }
}
