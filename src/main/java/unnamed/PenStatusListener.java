/*
 * Callbacks for changes in pen battery level and in pen connection state.
 */
package unnamed;

public interface PenStatusListener {

    void onBatteryChanged(int battery);

    void onConnectionChanged(boolean connected);

}
