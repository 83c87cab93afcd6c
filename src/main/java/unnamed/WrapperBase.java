package unnamed;

/**
 * Base of wrapper types such as EmptyBaseWrapper; it adds nothing itself.
 */
public class WrapperBase {
}
