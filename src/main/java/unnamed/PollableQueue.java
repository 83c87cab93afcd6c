package unnamed;

/**
 * Redeclares poll to return the element type T.
 */
public interface PollableQueue<T> extends FuseableSource<T> {

    @Override
    T poll();

}
