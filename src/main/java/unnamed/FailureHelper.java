/*
 * Returns the exception held inside a Kotlin Result.Failure, unchanged.
 */
package unnamed;

import kotlin.Result;

public final class FailureHelper {

    public static Throwable extractThrowable(Result.Failure mFailure) {
        return mFailure.exception;
    }
}
