package unnamed;

/**
 * Base of the BLE host interfaces.
 */
public interface BleBase {
}
