/*
 * Callback contract for a stream of items ending in completion or an error.
 */
package unnamed;

public interface Observer2<T> {
    void onNext(T data);

    void onComplete();

    void onError(Throwable t);
}
