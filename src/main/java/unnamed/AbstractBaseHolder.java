/*
 * Empty abstract subclass of AbstractPageBase that gives holders their own base type.
 */
package unnamed;

public abstract class AbstractBaseHolder extends AbstractPageBase {
}
