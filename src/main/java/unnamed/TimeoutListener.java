/*
 * Single callback that receives a timeout value through onTimeout.
 */
package unnamed;

public interface TimeoutListener {
    void onTimeout(long timeout);
}
