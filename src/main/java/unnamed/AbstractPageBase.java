package unnamed;

/**
 * Base of page holders such as AbstractBaseHolder; it adds nothing itself.
 */
public abstract class AbstractPageBase {
}
