package unnamed;

public interface ResultCallback5 {

    /**
     * requestKey identifies which request this result belongs to.
     */
    void onResult(String requestKey, RequestResult result);
}
