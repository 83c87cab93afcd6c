/*
 * Concrete, member-free subclass of BasePlayerListener for use where an instance is needed.
 */
package unnamed;

public class DefaultPlayerListener extends BasePlayerListener {
}
