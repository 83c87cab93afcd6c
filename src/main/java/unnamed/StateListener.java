package unnamed;

/**
 * Implementations report whether they are active and accept an OaidCallback.
 */
public interface StateListener {
    boolean isActive();

    void setListener(OaidCallback oaidCallback);
}
