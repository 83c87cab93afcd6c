/*
 * Type supplier that also reports a target class.
 */
package unnamed;

public interface ClassProvider extends TypeSupplier {

    Class<?> getTargetClass();

}
