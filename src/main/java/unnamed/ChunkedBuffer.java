/*
 * Accumulates filled arrays as a singly linked list of chunks and concatenates them on demand.
 * append links the given array as the new tail, adds its length to size and returns a larger array
 * for the caller to fill next. toArray copies every chunk in order, followed by one final, partly
 * filled array. reset drops the list but keeps the last chunk's array, which finish hands back.
 * Subclasses supply allocate for the concrete array type.
 */
package unnamed;

/**
 * Collects filled array chunks and joins them into a single array.
 */
public abstract class ChunkedBuffer<T> {

    public Chunk<T> head;
    public Chunk<T> tail;
    public int size;
    public T buffer; // data of the last chunk, kept for reuse after reset

    public ChunkedBuffer() {
    }

    public void reset() {
        if (null != tail) {
            buffer = tail.getData();
        }
        tail = null;
        head = null;
        size = 0;
    }

    public abstract T allocate(int capacity);

    public final T append(T data, int length) {
        Chunk<T> chunk = new Chunk<>(data, length);
        if (null == head) {
            head = tail = chunk;
        } else {
            tail.setNext(chunk);
            tail = chunk;
        }
        size += length;

        // next buffer doubles while small, above 16k it grows by a quarter
        final int free = 16384;
        // Example: length 1000 gives growth 1000 and a 2000-element array; length 20000 gives
        // growth 5000 and a 25000-element array.
        int growth = (length < free) ? length : (length >> 2);

        return allocate(length + growth);
    }

    public int size() {
        return size;
    }

    public T toArray(T buffer, int length) {
        int offset = 0;
        // Only the first length elements of buffer are counted and copied, so its unfilled
        // remainder is left out of the result.
        final int resultSize = size + length;
        final T result = allocate(resultSize);
        for (Chunk<T> chunk = head; chunk != null; chunk = chunk.getNext()) {
            offset = chunk.copyTo(result, offset);
        }
        System.arraycopy(buffer, 0, result, offset, length);
        offset += length;
        if (offset != resultSize) {
            throw new IllegalStateException("Should have gotten " + resultSize + " entries, got " + offset);
        }
        return result;
    }

    public T finish() {
        reset();
        if (null != buffer) {
            return buffer;
        }
        // If no earlier reset found a tail chunk, a fresh 12-element array is returned instead.
        return allocate(12);
    }

    // Linked list node holding one filled chunk.
    public static final class Chunk<T> {
        public final T data;
        public final int length;

        public Chunk<T> next;

        public Chunk(T data, int length) {
            this.data = data;
            this.length = length;
        }

        public int copyTo(T resultBuffer, int offset) {
            System.arraycopy(data, 0, resultBuffer, offset, length);
            return offset + length;
        }

        public T getData() {
            return data;
        }

        public void setNext(Chunk<T> next) {
            // A chunk can be linked only once; relinking throws rather than cutting off the rest
            // of the list.
            if (null != this.next) {
                throw new IllegalStateException();
            }
            this.next = next;
        }

        public Chunk<T> getNext() {
            return next;
        }
    }
}
