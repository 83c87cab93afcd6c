/*
 * A mutable result holder: a state code plus an optional message, error object, data and id. The
 * static constants are shared instances for the plain states, and FAILURE is the same object as
 * FAILED.
 */
package unnamed;

/**
 * State of a load or submit: 0 loading, 1 success, 2 failed, 3 updated; a failure may carry a
 * message and the error or response behind it.
 */
public class LoadResult<T> {
    public static final int STATE_LOADING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_UPDATED = 3;

    public static final LoadResult LOADING = new LoadResult(STATE_LOADING);
    public static final LoadResult SUCCESS = new LoadResult(STATE_SUCCESS);
    public static final LoadResult FAILED = new LoadResult(STATE_FAILED);
    public static final LoadResult FAILURE = FAILED;
    public static final LoadResult UPDATED = new LoadResult(STATE_UPDATED);

    public int state;
    public String message;
    public Object error;
    public T data;
    public long id;

    public LoadResult(int state) {
        this.state = state;
    }

    /**
     * Leaves data and id at their defaults, null and 0.
     */
    public LoadResult(int state, String message, Object error) {
        this.state = state;
        this.message = message;
        this.error = error;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the same value as getState.
     */
    public int getStatus() {
        return state;
    }

    /**
     * Only STATE_SUCCESS counts here; by these two checks STATE_UPDATED is neither a success nor a
     * failure.
     */
    public boolean isSuccess() {
        return state == STATE_SUCCESS;
    }

    public boolean isFailed() {
        return state == STATE_FAILED;
    }

    public String getMessage() {
        return message;
    }

    public Object getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public void setId(long id) {
        this.id = id;
    }
}
