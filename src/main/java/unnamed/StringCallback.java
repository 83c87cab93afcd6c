/*
 * Reports a result to a caller: onError receives the failure, and onSuccess receives the file id
 * string.
 */
package unnamed;

public interface StringCallback {

    void onError(Throwable throwable);

    void onSuccess(String fileId);
}
