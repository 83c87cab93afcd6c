/*
 * Holds the single shared MarkerInterface instance; the private constructor keeps INSTANCE the
 * only one.
 */
package unnamed;

public final class DefaultSingleton implements MarkerInterface {
  public static final DefaultSingleton INSTANCE = new DefaultSingleton();

  private DefaultSingleton() {
  }
}
