/*
 * Abstract codec bound to a BaseTransport. Subclasses read and write booleans, integers, doubles,
 * strings and binary. They also mark the begin and end of messages, lists, sets, maps, structs and
 * fields, and every operation is declared to throw cl. The begin methods exchange header objects
 * such as MessageHeader, ListHeader and StructHeader that describe the container.
 */
package unnamed;

import java.nio.ByteBuffer;

import u.aly.cl;

public abstract class Protocol {
    /**
     * Set by the constructor; it is public and not final, so it can be replaced later.
     */
    public BaseTransport transport;

    public Protocol(BaseTransport baseTransport) {
        this.transport = baseTransport;
    }

    public abstract boolean readBool() throws cl;

    public abstract byte readByte() throws cl;

    public abstract ByteBuffer readBinary() throws cl;

    public abstract double readDouble() throws cl;

    public abstract short readI16() throws cl;

    public abstract int readI32() throws cl;

    public abstract long readI64() throws cl;

    public abstract String readString() throws cl;

    public abstract void writeString(String str) throws cl;

    public abstract void writeBinary(ByteBuffer byteBuffer) throws cl;

    public abstract void writeI16(short i16) throws cl;

    public abstract void writeI32(int i32) throws cl;

    public abstract void writeI64(long i64) throws cl;

    public abstract void readFieldEnd() throws cl;

    public abstract ChunkHeader readSetBegin() throws cl;

    public abstract ListHeader readListBegin() throws cl;

    public abstract void readSetEnd() throws cl;

    public abstract MessageHeader readMessageBegin() throws cl;

    public abstract void readMessageEnd() throws cl;

    public abstract ByteIntPair readMapBegin() throws cl;

    public abstract void readMapEnd() throws cl;

    public abstract StructHeader readStruct() throws cl;

    public abstract void readListEnd() throws cl;

    public abstract void writeMessageBegin(MessageHeader message) throws cl;

    public abstract void writeListBegin(ListHeader list) throws cl;

    public abstract void writeMapBegin(ByteIntPair byteIntPair) throws cl;

    public abstract void writeStructBegin(StructHeader struct) throws cl;

    public abstract void writeFieldStop() throws cl;

    public abstract void writeFieldEnd() throws cl;

    public abstract void writeListEnd() throws cl;

    public abstract void writeMapEnd() throws cl;

    public abstract void writeStructEnd() throws cl;

    /**
     * The default scheme is AbstractDataHolder; subclasses can override this to return another
     * ResultHolder type.
     */
    public Class<? extends ResultHolder> getScheme() {
        return AbstractDataHolder.class;
    }

    /**
     * Does nothing by default; subclasses may override it to clear their own state.
     */
    public void reset() {

    }
}
