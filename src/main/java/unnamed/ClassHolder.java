/*
 * Holds one Class reference in a public field, null until assigned.
 */
package unnamed;

public class ClassHolder {
    public Class<?> clazz;

    public Class<?> getClazz() {
        return clazz;
    }
}
