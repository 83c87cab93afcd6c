package unnamed;

/**
 * Looks for a device by address and answers the address it was found under, or null.
 */
public interface AddressResolver {
    String scanForAddress(String address);
}
