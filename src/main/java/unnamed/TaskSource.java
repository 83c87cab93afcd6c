/*
 * Callback that receives a successful result of type TResult.
 */
package unnamed;

public interface TaskSource<TResult> {
    void onSuccess(TResult tresult);
}
