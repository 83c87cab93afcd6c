/*
 * Abstract hook that maps a Jackson JavaType, given a reflected type, its bindings and the type
 * factory, to a resolved JavaType.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Type;

public abstract class TypeResolver {
  public abstract JavaType resolveType(JavaType type, Type type2, TypeBindings typeBindings, TypeFactory typeFactory);
}
