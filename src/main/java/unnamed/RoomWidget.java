/*
 * A lifecycle observer overlay that also receives each room status change as an int.
 */
package unnamed;

/**
 * A widget laid over the live room (lottery box and the like), told when the room status changes.
 */
public interface RoomWidget extends LifecycleObserver {
    void onStatusChanged(int status);
}
