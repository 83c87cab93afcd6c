package unnamed;
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext;
import com.fasterxml.jackson.databind.util.ClassUtil;
import com.fasterxml.jackson.databind.introspect.ClassIntrospector;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotationCollector;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class used to keep track of relevant annotations and
 * associate them with {@link Field}s.
 */
public class FieldAnnotationCollector extends AnnotationCollectors
{
    public final TypeFactory typeFactory;

    public final ClassIntrospector.MixInResolver mixIn;

    public FieldAnnotationCollector(AnnotationIntrospector ai, TypeFactory f,
            ClassIntrospector.MixInResolver mixin)
    {
        super(ai);
        typeFactory = f;
        // If no introspector to use, better not resolve mix-ins either
        mixIn = (ai == null) ? null : mixin;
    }

    /*
    /**********************************************************************
    /* Factory method
    /**********************************************************************
     */

    /**
     * Collects the annotated fields of the given type.
     */
    public static List<AnnotatedField> collectAnnotatedFields(
            AnnotationIntrospector aintr, TypeResolutionContext config,
            ClassIntrospector.MixInResolver mir,
            TypeFactory typeFactory, JavaType valueType)
    {
        // A fresh collector is built for each call; nothing is cached between calls.
        return new FieldAnnotationCollector(aintr, typeFactory, mir)
                .buildAnnotatedFields(config, valueType);
    }

    /*
    /**********************************************************************
    /* Concrete API
    /**********************************************************************
     */

    /**
     *<p>
     * Note that field list will include specialization of such; that is, if
     * sub-class overrides field using different type, only sub-type field
     * will be included (of same name).
     *
     * @return List of properties discovered, if any.
     */
    public List<AnnotatedField> buildAnnotatedFields(
            TypeResolutionContext config,
            JavaType type)
    {
        // Null means no collectable field anywhere in the hierarchy, and an empty immutable list
        // is returned.
        Map<String, FieldAnnotationHolder> foundFields = collectFieldMap(config, type,
                null);
        if (foundFields == null) {
            return Collections.emptyList();
        }
        // Order follows map insertion: superclass fields first. A redeclared name keeps its first
        // position but holds the subclass field.
        List<AnnotatedField> result = new ArrayList<AnnotatedField>(foundFields.size());
        for (FieldAnnotationHolder h : foundFields.values()) {
            result.add(h.toAnnotatedField());
        }
        return result;
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    public final Map<String, FieldAnnotationHolder> collectFieldMap(TypeResolutionContext config,
            JavaType pojoType,
            Map<String, FieldAnnotationHolder> fields)
    {
        JavaType parentType = pojoType.getSuperClass();
        if (parentType == null) { // types without a super class add no fields
            return fields;
        }
        final Class<?> pojoClass = pojoType.getRawClass();

        // Resolve generic types of the super class through its bindings
        final TypeResolutionContext.Basic bindingsResolver = new TypeResolutionContext.Basic(
                typeFactory, parentType.getBindings());

        // First add super class fields, from oldest to youngest
        Map<String, FieldAnnotationHolder> retained = collectFieldMap(bindingsResolver,
                parentType, fields);

        Field[] f = ClassUtil.getDeclaredFields(pojoClass);
        for (int i = 0, len = f.length; i < len; ++i) {
            Field field = f[i];
            if (!isCollectableField(field)) {
                continue;
            }
            // The map is created only when a field is found, so null is passed up until then.
            if (retained == null) {
                retained = new LinkedHashMap<String, FieldAnnotationHolder>();
            }
            FieldAnnotationHolder ah = new FieldAnnotationHolder(
                    config, field);
            // Without an introspector the holder carries no annotations from the field. The
            // constructor also disables mix-ins then.
            if (introspector != null) {
                ah.annotations = addAnnotations(ah.annotations, field.getDeclaredAnnotations());
            }
            // Keyed by name, so a subclass field replaces a same-named superclass field.
            retained.put(field.getName(), ah);
        }
        // And then process associated mix-ins (if any)
        if (mixIn != null) { // and if we can find mix-ins, of course
            // Mix-ins are looked up per class level. They add to fields collected so far, never
            // create them.
            Class<?> mixInCls = mixIn.findMixInClassFor(pojoClass);
            if (mixInCls != null) {
                addMixInAnnotations(mixInCls, pojoClass, retained);
            }
        }
        return retained;
    }

    public final void addMixInAnnotations(Class<?> mixInCls, Class<?> targetClass,
            Map<String, FieldAnnotationHolder> foundFields)
    {
        for (Class<?> cls : ClassUtil.findSuperClasses(mixInCls, targetClass, true)) {
            for (Field mixInField : ClassUtil.getDeclaredFields(cls)) {
                if (!isCollectableField(mixInField)) {
                    continue;
                }
                String fieldName = mixInField.getName();
                // there must be a field to match
                FieldAnnotationHolder ah = foundFields.get(fieldName);
                // Matching is by name only; types are not compared. Mix-in fields with no
                // collected counterpart are ignored.
                if (ah != null) {
                    ah.annotations = addAnnotations(ah.annotations, mixInField.getDeclaredAnnotations());
                }
            }
        }
    }

    /**
     * Only synthetic and static fields are excluded. Private and transient fields are still
     * collected.
     */
    public final boolean isCollectableField(Field mixinField)
    {
        // synthetic fields are skipped
        if (mixinField.isSynthetic()) {
            return false;
        }
        // and so are static fields
        if (Modifier.isStatic(mixinField.getModifiers())) {
            return false;
        }
        return true;
    }

    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    /**
     * Temporary hold on information about annotation collection status.
     */
    public final static class FieldAnnotationHolder
    {
        /**
         * The resolver in effect for the class that declares the field.
         */
        public final TypeResolutionContext config;
        public final Field field;

        public AnnotationCollector annotations;

        public FieldAnnotationHolder(TypeResolutionContext config, Field field)
        {
            this.config = config;
            this.field = field;
            annotations = AnnotationCollector.emptyCollector();
        }

        public AnnotatedField toAnnotatedField() {
            return new AnnotatedField(config, field, annotations.asAnnotationMap());
        }
    }
}
