/*
 * Holds a mock exam id with a getter and a setter.
 */
package unnamed;

/**
 * What a solution item is about beyond the question: here the mock exam (jam) it was answered in.
 */
public class Keypoint {

    public long mkdsId;

    public long getMkdsId() {
        return mkdsId;
    }

    public void setMkdsId(long mkdsId) {
        this.mkdsId = mkdsId;
    }
}
