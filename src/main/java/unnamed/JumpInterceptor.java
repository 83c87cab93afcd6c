package unnamed;

/**
 * Lets a host take over a jump path before it goes to the router; true means handled.
 */
public interface JumpInterceptor {
    boolean intercept(String path);
}
