/*
 * Exposes a name and a value as strings through two getters.
 */
package unnamed;

public interface FormParam {
    public String getName();
    public String getValue();
}
