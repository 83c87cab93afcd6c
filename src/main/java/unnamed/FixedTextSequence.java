/*
 * Text chunk whose slice always returns null instead of a piece, so it is never split.
 */
package unnamed;

/**
 * A chunk that is kept whole: it is never cut, so deleting any of its chars removes all of it.
 */
public class FixedTextSequence extends CharSequenceSlice {

    public FixedTextSequence(CharSequence text) {
        super(text);
    }

    @Override
    public ChunkedSequence slice(int start, int count) {
        return null;
    }
}
