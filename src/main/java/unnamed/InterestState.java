/*
 * Holds a status code with an optional message and payload. The one-argument constructor leaves
 * message and data null, so getter callers must allow for null.
 */
package unnamed;

public class InterestState {

    public int code;
    public String message;
    public Object data;

    public InterestState(int code) {
        this(code, null, null);
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public InterestState(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
