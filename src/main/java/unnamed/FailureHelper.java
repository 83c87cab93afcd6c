package unnamed;

public final class FailureHelper {

    /**
     * Returns the failure's throwable; a null failure causes a NullPointerException.
     */
    public static Throwable extractThrowable(Failure mFailure) {
        return mFailure.getThrowable();
    }
}
