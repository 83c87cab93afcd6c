/*
 * Wraps an ExoPlayer ExtractorInput and hands every call straight to it, returning the delegate's
 * result unchanged. A subclass can override single methods to observe or alter reads, skips and
 * peeks while the rest keep the delegate's behavior. Read and peek positions live only in the
 * delegate, so calls made on the wrapper and calls made on the delegate directly move the same
 * positions.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public class ForwardingExtractorInput implements ExtractorInput {

    /**
     * Owns all position state; the wrapper keeps none, so getPosition, getPeekPosition and
     * getLength report the delegate's values.
     */
    public final ExtractorInput delegate;

    public ForwardingExtractorInput(ExtractorInput delegate) {
        this.delegate = delegate;
    }

    @Override
    public int skip(int length) throws IOException {
        return delegate.skip(length);
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        // The overloads that take allowEndOfInput return the delegate's boolean as is, adding no
        // end-of-input handling of their own.
        return delegate.skipFully(length, allowEndOfInput);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return delegate.readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws IOException {
        return delegate.peek(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        delegate.readFully(target, offset, length);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return delegate.read(target, offset, length);
    }

    @Override
    public long getPosition() {
        return delegate.getPosition();
    }

    @Override
    public long getLength() {
        return delegate.getLength();
    }

    @Override
    public long getPeekPosition() {
        return delegate.getPeekPosition();
    }

    @Override
    public void resetPeekPosition() {
        delegate.resetPeekPosition();
    }

    @Override
    public void advancePeekPosition(int bytes) throws IOException {
        delegate.advancePeekPosition(bytes);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        return delegate.advancePeekPosition(length, allowEndOfInput);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return delegate.peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void skipFully(int length) throws IOException {
        delegate.skipFully(length);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        delegate.peekFully(target, offset, length);
    }

    /**
     * The generic throw type passes through, so the exception type chosen by the caller reaches
     * the delegate unchanged.
     */
    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        delegate.setRetryPosition(position, e);
    }
}
