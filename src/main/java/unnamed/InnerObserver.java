package unnamed;

/** 内部使用的Observer */
public interface InnerObserver<T> {

    /**
     * Provides the Observer with the new item to observe.
     *
     * @param t
     *          the item emitted
     */
    void innerNext(T t);

    /**
     * Notifies the Observer of an error.
     *
     * @param e
     *          the exception encountered
     */
    void innerError(Throwable e);

    /**
     * Notifies the Observer that no more items will follow.
     */
    void innerComplete();
}
