/*
 * Describes a serialization property backed by a single annotated member, which may be null. The
 * member's kind decides every accessor answer. A field is the field, a constructor parameter is
 * the creator parameter, a no-argument method is the getter and a one-argument method is the
 * setter; all other accessor queries return null or an empty iterator. The factory methods take
 * the annotation introspector from the mapper config, and the wrapper name is looked up through it
 * on each call.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.Iterator;

/**
 * Property definition backed by a single member (field, method or constructor parameter).
 */
public class SimplePropertyDefinition
    extends PropertyDescriptor
{
    /**
     * Introspector used for accessing annotations; needed for
     * finding the wrapper name.
     */
    public final AnnotationIntrospector _annotationIntrospector;

    /**
     * Accessor that represents the physical entity (field, method, constructor
     * parameter) of the property.
     */
    public final AnnotatedMember _member;

    /**
     * Full name for the property, including namespace, if/as available.
     */
    public final PropertyName _fullName;

    /**
     * Never null once constructed, because a null argument becomes PropertyMetadata.STD_OPTIONAL.
     */
    public final PropertyMetadata _metadata;

    /**
     * Stored as given, so it is null if the constructor or create receives null.
     */
    public final JsonInclude.Value _inclusion;

    public SimplePropertyDefinition(AnnotationIntrospector intr, AnnotatedMember member,
                                    PropertyName fullName, PropertyMetadata metadata, JsonInclude.Value inclusion)
    {
        _annotationIntrospector = intr;
        _member = member;
        _fullName = fullName;
        _metadata = (metadata == null) ? PropertyMetadata.STD_OPTIONAL : metadata;
        _inclusion = inclusion;
    }

    public static SimplePropertyDefinition createWithInclude(MapperConfig<?> config, AnnotatedMember member,
                                                             PropertyName fullName, PropertyMetadata metadata, JsonInclude.Include include)
    {
        JsonInclude.Value inclusion;
        // A null or USE_DEFAULTS include means no override, so the shared default is used. Any
        // other value applies to the property itself, with content inclusion left null.
        if (include == null || include == JsonInclude.Include.USE_DEFAULTS) {
            inclusion =  PropertyDescriptor.DEFAULT_INCLUDE;
        } else {
            inclusion = JsonInclude.Value.construct(include, (JsonInclude.Include) null);
        }
        return new SimplePropertyDefinition(config.getAnnotationIntrospector(),
                member, fullName, metadata, inclusion);
    }
    public static SimplePropertyDefinition create(MapperConfig<?> config, AnnotatedMember member,
                                                  PropertyName fullName, PropertyMetadata metadata, JsonInclude.Value inclusion)
    {
        return new SimplePropertyDefinition(config.getAnnotationIntrospector(),
                member, fullName, metadata, inclusion);
    }

    public static SimplePropertyDefinition createMinimal(MapperConfig<?> config,
                                                         AnnotatedMember member, PropertyName fullName)
    {
        // The null metadata passed here becomes STD_OPTIONAL in the constructor.
        return create(config, member, fullName, null, DEFAULT_INCLUDE);
    }

    @Override
    public JsonInclude.Value findInclusion() { return _inclusion; }

    @Override
    public PropertyName getFullName() { return _fullName; }

    @Override
    public PropertyMetadata getMetadata() { return _metadata; }

    @Override
    public String getName() { return _fullName.getSimpleName(); }

    @Override
    public PropertyName getWrapperName() {
        AnnotationIntrospector intr = _annotationIntrospector;
        // Without an introspector or a member there are no annotations to read, so there is no
        // wrapper name.
        if (intr == null || _member == null) {
            return null;
        }
        return intr.findWrapperName(_member);
    }

    /**
     * Always false: nothing in this class records an explicit inclusion or name.
     */
    @Override
    public boolean isExplicitlyIncluded() { return false; }

    @Override
    public boolean isExplicitlyNamed() { return false; }

    /**
     * True only when the member is a one-argument method, as decided by getSetter.
     */
    @Override
    public boolean hasSetter() { return getSetter() != null; }

    @Override
    public boolean hasField() { return _member instanceof AnnotatedField; }

    @Override
    public boolean hasConstructorParameter() { return _member instanceof AnnotatedParameter; }

    @Override public boolean hasName(PropertyName name) { return _fullName.equals(name); }

    @Override
    public AnnotatedParameter getCtorParameter()
    {
        return (_member instanceof AnnotatedParameter) ? ((AnnotatedParameter) _member) : null;
    }

    @Override
    public Iterator<AnnotatedParameter> getConstructorParameters()
    {
        AnnotatedParameter param = getCtorParameter();
        if (param == null) {
            // A member that is not a parameter yields an empty iterator; a parameter yields an
            // iterator over just that one parameter.
            return IteratorUtils.emptyIterator();
        }
        return Collections.singleton(param).iterator();
    }

    @Override
    public AnnotatedField getField()
    {
        return (_member instanceof AnnotatedField) ? ((AnnotatedField) _member) : null;
    }

    @Override
    public AnnotatedMethod getGetter()
    {
        // Example: a two-argument method fails both this check and the setter check, so both
        // accessors return null for it.
        if ((_member instanceof AnnotatedMethod)
                && (((AnnotatedMethod) _member).getParameterCount() == 0)) {
            return (AnnotatedMethod) _member;
        }
        return null;
    }

    @Override
    public AnnotatedMember getPrimaryMember() { return _member; }

    @Override
    public JavaType getType() {
        // With no member, the type is unknown and getRawType below gives Object.
        if (_member == null) {
            return TypeFactory.unknownType();
        }
        return _member.getType();
    }

    @Override
    public Class<?> getRawType()
    {
        if (_member == null) {
            return Object.class;
        }
        return _member.getRawType();
    }

    @Override public AnnotatedMethod getSetter()
    {
        if ((_member instanceof AnnotatedMethod)
                && (((AnnotatedMethod) _member).getParameterCount() == 1)) {
            return (AnnotatedMethod) _member;
        }
        return null;
    }
}
