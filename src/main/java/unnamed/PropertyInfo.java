/*
 * Abstract description of a reflected property. Subclasses supply the name, the annotated element,
 * the modifiers, the Jackson JavaType, the raw class and annotation lookups, along with their own
 * equals, hashCode and toString. The few concrete methods are built only from those abstract ones.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public abstract class PropertyInfo {
    public abstract String getName();

    public abstract AnnotatedElement getAnnotated();

    public abstract int getModifiers();

    public abstract JavaType getType();

    @Deprecated
    public final JavaType getType(TypeBindings bindings) {
        return getType();
    }

    public abstract Class<?> getRawType();

    @Deprecated
    public Type getGenericType() {
        return getRawType();
    }

    /*
    /**********************************************************************
    /* Annotation access
    /**********************************************************************
     */

    public abstract boolean hasAnnotation(Class<?> acls);

    public abstract boolean hasOneOf(Class<? extends Annotation>[] annoClasses);

    public abstract <A extends Annotation> A getAnnotation(Class<A> acls);

    public boolean isPublic() {
        // Derived from the modifier bit flags that getModifiers supplies.
        return Modifier.isPublic(getModifiers());
    }

    @Deprecated
    public abstract Iterable<Annotation> annotations();

    /*
    /**********************************************************************
    /* "Standard" overrides
    /**********************************************************************
     */
    @Override public abstract boolean equals(Object o);
    @Override public abstract int hashCode();
    @Override public abstract String toString();
}
