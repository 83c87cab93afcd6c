/*
 * supportsType says which classes serialize accepts; serialize returns their stored form.
 */
package unnamed;

/**
 * Turns a value of a supported type into the plain value that is stored.
 */
public interface Serializer {
    Object serialize(Object src);

    boolean supportsType(Class<?> type);
}
