/*
 * Wraps a reflective object that is both an AccessibleObject and a Member, such as a Method or
 * Constructor. Member queries go through one field and accessibility and annotation queries
 * through the other, and both fields point at the same object. Equality needs both the declaring
 * TypeToken and the wrapped member to match. hashCode uses the member alone, which stays
 * consistent because equal wrappers have equal members.
 */
package unnamed;
import unnamed.Assertions;

import com.google.common.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MemberWrapper extends AccessibleObject implements Member {
    /**
     * Holds the same object as accessibleObject, stored under its second type so the forwarding
     * calls need no cast.
     */
    public final Member member;
    public final AccessibleObject accessibleObject;

    /**
     * The intersection bound forces arg to be both types at compile time, so the Member cast below
     * cannot fail.
     */
    public <M extends AccessibleObject & Member> MemberWrapper(M arg) {
        Assertions.checkNotNull(arg);
        accessibleObject = arg;
        member = (Member) arg;
    }

    /**
     * Unlike the other getters this is not final, so a subclass may override it.
     * getDeclaringTypeToken and equals both read it.
     */
    public Class<?> getDeclaringClass() {
        return member.getDeclaringClass();
    }

    public TypeToken<?> getDeclaringTypeToken() {
        return TypeToken.of(this.getDeclaringClass());
    }

    public final String getName() {
        return member.getName();
    }

    public final int getModifiers() {
        return member.getModifiers();
    }

    public final boolean isSynthetic() {
        return member.isSynthetic();
    }

    public final boolean isAccessible() {
        return accessibleObject.isAccessible();
    }

    public final void setAccessible(boolean flag) throws SecurityException {
        accessibleObject.setAccessible(flag);
    }

    public final <A extends Annotation> A getAnnotation(Class<A> aClass) {
        return accessibleObject.getAnnotation(aClass);
    }

    public final Annotation[] getAnnotations() {
        return accessibleObject.getAnnotations();
    }

    public final Annotation[] getDeclaredAnnotations() {
        return accessibleObject.getDeclaredAnnotations();
    }

    public final boolean isAnnotationPresent(Class<? extends Annotation> annotationClass) {
        return accessibleObject.isAnnotationPresent(annotationClass);
    }

    @Override
    public String toString() {
        return member.toString();
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj instanceof MemberWrapper) {
            MemberWrapper that = (MemberWrapper) obj;
            // Two wrappers are equal only when both their declaring type tokens and their members
            // are equal.
            return getDeclaringTypeToken().equals(that.getDeclaringTypeToken()) && member.equals(that.member);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return member.hashCode();
    }
}
