/*
 * Holds an immutable pair of a result code and a message.
 */
package unnamed;

/**
 * Outcome reported by a third-party share or pick: a code and a message.
 */
public class ResultEvent {
    public final int code;
    public final String message;

    public ResultEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
