/*
 * Stateless marker implementation, reachable only through the shared INSTANCE.
 */
package unnamed;

public final class SingletonImpl implements MarkerInterface {

  public static final SingletonImpl INSTANCE = new SingletonImpl();

  // no external instantiation
  private SingletonImpl() {}

}
