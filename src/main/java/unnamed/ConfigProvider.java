/*
 * Supplies a name, a settings object and string properties looked up by name.
 */
package unnamed;

public interface ConfigProvider {
    public abstract String getName();

    public abstract Settings2 getConfig();

    public abstract String getProperty(String name);

}
