package unnamed;

/**
 * A request that has been or will be sent and can be cancelled.
 */
public interface ApiCall<Result> {

    /**
     * @return true if a call was under way and has been cancelled
     */
    boolean cancel();
}
