/*
 * Value key for a method or constructor made of a name and an exact list of parameter types;
 * constructors use the empty string as their name. Two signatures are equal only when their names
 * match and their parameter classes are the same objects in the same order.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class  MethodSignature {

    public static final Class<?>[] EMPTY_TYPES = new Class<?>[0];

    public final String name;

    /**
     * Stored as given rather than copied; a null array is replaced by the shared EMPTY_TYPES.
     */
    public final Class<?>[] parameterTypes;

    public MethodSignature(Method m) {
        this(m.getName(), m.getParameterTypes());
    }

    public int getParameterCount() {
        return this.parameterTypes.length;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(o == null) {
            return false;
        } else if(o.getClass() != MethodSignature.class) {
            return false;
        } else {
            MethodSignature other = (MethodSignature)o;
            if(!this.name.equals(other.name)) {
                return false;
            } else {
                Class<?>[] otherPt = other.parameterTypes;
                int len = this.parameterTypes.length;
                if(otherPt.length != len) {
                    return false;
                } else {
                    for(int i = 0; i < len; ++i) {
                        // Identity comparison, so a parameter of type Object never matches one of
                        // type String.
                        if(otherPt[i] != this.parameterTypes[i]) {
                            return false;
                        }
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since equal signatures share both name and parameter count; the
        // name must be non-null here and in equals.
        return this.name.hashCode() + this.parameterTypes.length;
    }

    @Override
    public String toString() {
        // A two-parameter method named put prints as put(2-args).
        return this.name + "(" + this.parameterTypes.length + "-args)";
    }

    public MethodSignature(Constructor<?> ctor) {
        this("", ctor.getParameterTypes());
    }

    public MethodSignature(String name, Class<?>[] parameterTypes) {
        this.name = name;
        this.parameterTypes = parameterTypes == null?EMPTY_TYPES:parameterTypes;
    }
}
