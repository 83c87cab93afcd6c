/*
 * Abstract description of one JSON property as Jackson models it. Subclasses supply its name,
 * type, metadata and annotated members: constructor parameter, field, getter and setter. This
 * class derives the rest from those, such as which member to read or write through, whether access
 * exists and the reference name, and gives defaults for optional features such as views,
 * constructor parameters and synthetic status.
 */
package unnamed;
import com.fasterxml.jackson.databind.util.ClassUtil;
import com.fasterxml.jackson.databind.introspect.ObjectIdInfo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import java.util.Iterator;

public abstract class PropertyDescriptor implements NamedItem2 {
    /**
     * An empty inclusion value that subclasses can return from getInclusion when nothing more
     * specific applies.
     */
    public static final JsonInclude.Value DEFAULT_INCLUDE = JsonInclude.Value.empty();

    public abstract PropertyName getFullName();

    public abstract AnnotatedParameter getCtorParameter();

    public abstract AnnotatedField getField();

    public abstract AnnotatedMethod getGetter();

    public abstract AnnotatedMember getPrimaryMember();

    public abstract Class<?> getRawType();

    public abstract AnnotatedMethod getSetter();

    public abstract JavaType getType();

    public abstract PropertyMetadata getMetadata();

    @Override
    public abstract String getName();

    public abstract PropertyName getWrapperName();

    public abstract boolean isExplicitlyRequired();

    public abstract boolean isMarkedIgnored();

    public abstract boolean isNameExplicit();

    public abstract boolean isVisible();

    /**
     * Returns null by default; subclasses override it when they have one.
     */
    public ObjectIdInfo getInternalSetter() {
        return null;
    }

    public Iterator<AnnotatedParameter> getConstructorParameters() {
        return ClassUtil.emptyIterator();
    }

    public abstract JsonInclude.Value getInclusion();

    public AnnotationIntrospector.ReferenceProperty getReferenceProperty() {
        return null;
    }

    /**
     * Null when there is no reference property; otherwise the name that the reference property
     * holds.
     */
    public String getReferenceName() {
        AnnotationIntrospector.ReferenceProperty property = getReferenceProperty();
        if (property == null) {
            return null;
        }
        return property.getName();
    }

    public Class<?>[] getViews() {
        return null;
    }

    /**
     * True when any of constructor parameter, setter or field is present.
     */
    public boolean hasMutator() {
        return getMutator() != null;
    }

    public boolean hasAccessor() {
        return getGetterOrField() != null;
    }

    /**
     * Prefers the getter and falls back to the field, so a property with neither has no accessor.
     */
    public AnnotatedMember getGetterOrField() {
        AnnotatedMember annotatedMember = getGetter();
        return annotatedMember == null ? getField() : annotatedMember;
    }

    /**
     * Write preference order: constructor parameter first, then setter, then field. Example: with
     * both a setter and a field, the setter is returned; null only when all three are missing.
     */
    public AnnotatedMember getMutator() {
        AnnotatedMember member = getCtorParameter();
        if (member == null) {
            member = getSetter();
            if (member == null) {
                return getField();
            }
        }
        return member;
    }

    /**
     * Unlike getMutator, this ignores any constructor parameter.
     */
    public AnnotatedMember getSetterOrField() {
        AnnotatedMember annotatedMember = getSetter();
        return annotatedMember == null ? getField() : annotatedMember;
    }

    public boolean isFullName(PropertyName fullName) {
        return getFullName().equals(fullName);
    }

    /**
     * Required only when explicitly marked; subclasses may widen this.
     */
    public boolean isRequired() {
        return isExplicitlyRequired();
    }

    public boolean isSynthetic() {
        return false;
    }
}
