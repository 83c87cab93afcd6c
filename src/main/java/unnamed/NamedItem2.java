/*
 * Contract for any object that can report a name string.
 */
package unnamed;

public interface NamedItem2 {
	String getName();
}
