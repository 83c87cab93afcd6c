/*
 * Defines how a JDK reflection Type becomes a Jackson JavaType. It also offers one implementation
 * that resolves types against a fixed set of type-variable bindings through a TypeFactory.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Type;

/**
 * Resolves a JDK {@link Type} into a Jackson {@link JavaType}.
 */
public interface JavaTypeResolver
{
    /**
     * Method called to resolve the given type into a {@link JavaType}.
     */
    public JavaType resolve(Type type);

    /**
     * Type variables in the resolved Type are bound through the fixed typeBindings given at
     * construction.
     */
    public static class BindingsTypeResolver implements JavaTypeResolver
    {
        public final TypeFactory typeFactory;
        public final TypeBindings typeBindings;

        public BindingsTypeResolver(TypeFactory f, TypeBindings b) {
            typeFactory = f;
            typeBindings = b;
        }
        
        @Override
        public JavaType resolve(Type type) {
            // Type variables are looked up in typeBindings; for example, with T bound to String,
            // List<T> resolves to List<String>.
            return typeFactory.constructType(type, typeBindings);
        }
    }
}
