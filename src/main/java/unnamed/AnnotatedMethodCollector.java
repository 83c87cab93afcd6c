/*
 * Builds the map from method signature to annotated method for one type by merging annotations
 * from the type, its supertypes and any mix-in classes. collectAll fills one insertion-ordered map
 * keyed by MemberKey: first the main class with its mix-in, then each supertype in list order with
 * its own mix-in, then the mix-in registered for Object. Each MethodEntry accumulates annotations
 * through the inherited collectFrom and addAnnotations helpers and records the real Method once a
 * class supplies one. Only entries that end up with a real Method become AnnotatedMethod values.
 * When no AnnotationIntrospector is given, annotations stay empty and mix-ins are ignored
 * entirely.
 */
package unnamed;
import com.fasterxml.jackson.databind.util.ClassUtil;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethodMap;
import com.fasterxml.jackson.databind.introspect.MemberKey;
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext;
import com.fasterxml.jackson.databind.introspect.ClassIntrospector;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.AnnotationCollector;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnnotatedMethodCollector extends AnnotationCollectors {
    /**
     * Null whenever the introspector is null (see the constructor), which disables every mix-in
     * lookup in collectAll.
     */
    public final ClassIntrospector.MixInResolver mixIns;

    /**
     * Mutable accumulator for one signature; method stays null while only mix-ins have declared
     * that signature.
     */
    public static final class MethodEntry {
        public AnnotationCollector annotations;
        public TypeResolutionContext context;
        public Method method;

        public MethodEntry(TypeResolutionContext context, Method method, AnnotationCollector annotationCollector) {
            this.context = context;
            this.method = method;
            this.annotations = annotationCollector;
        }

        /**
         * A null method means no real class declared the signature, so the entry yields null and
         * collectAll leaves it out of the result.
         */
        public AnnotatedMethod toAnnotatedMethod() {
            Method method = this.method;
            if (method == null) {
                return null;
            }
            return new AnnotatedMethod(this.context, method, this.annotations.asAnnotationMap(), null);
        }
    }

    public AnnotatedMethodCollector(AnnotationIntrospector annotationIntrospector, ClassIntrospector.MixInResolver mixInResolver) {
        super(annotationIntrospector);
        // Mix-ins only carry annotations, so without an introspector to read them there is nothing
        // to resolve.
        this.mixIns = annotationIntrospector == null ? null : mixInResolver;
    }

    public static AnnotatedMethodMap collect(AnnotationIntrospector annotationIntrospector, TypeResolutionContext typeResolver, ClassIntrospector.MixInResolver mixInResolver, TypeFactory typeFactory, JavaType javaType, List<JavaType> list, Class<?> cls) {
        return new AnnotatedMethodCollector(annotationIntrospector, mixInResolver).collectAll(typeFactory, typeResolver, javaType, list, cls);
    }

    /**
     * The mix-in is applied before the class's own methods, so for a signature both declare, the
     * entry is created from the mix-in's annotations and the class's annotations are merged in
     * afterwards.
     */
    public final void collectMethods(TypeResolutionContext typeResolver, Class<?> cls, Map<MemberKey, MethodEntry> map, Class<?> mixInClass) {
        if (mixInClass != null) {
            addMixInMethods(typeResolver, cls, map, mixInClass);
        }
        if (cls == null) {
            return;
        }
        for (Method method : ClassUtil.getClassMethods(cls)) {
            if (isIncludable(method)) {
                MemberKey methodSignature = new MemberKey(method);
                MethodEntry methodEntry = map.get(methodSignature);
                if (methodEntry == null) {
                    // Without an introspector the entry gets an empty collector, so no annotations
                    // are read at all.
                    map.put(methodSignature, new MethodEntry(typeResolver, method, this.introspector == null ? AnnotationCollector.emptyCollector() : collectFrom(method.getDeclaredAnnotations())));
                } else {
                    if (this.introspector != null) {
                        methodEntry.annotations = addAnnotations(methodEntry.annotations, method.getDeclaredAnnotations());
                    }
                    Method existingMethod = methodEntry.method;
                    if (existingMethod == null) {
                        // Entry created only by a mix-in now gets its real method; its context
                        // stays the resolver it was created with, which is the same resolver
                        // passed to this call.
                        methodEntry.method = method;
                    } else if (Modifier.isAbstract(existingMethod.getModifiers()) && !Modifier.isAbstract(method.getModifiers())) {
                        // a concrete implementation replaces an abstract declaration
                        methodEntry.method = method;
                        // The context is replaced along with the method so types in the concrete
                        // signature resolve against the class that implements it, not the one that
                        // declared it abstract.
                        methodEntry.context = typeResolver;
                    }
                }
            }
        }
    }

    /**
     * cls is the mix-in for the main type and may be null; list holds the supertypes, whose order
     * decides which declaration creates each entry.
     */
    public AnnotatedMethodMap collectAll(TypeFactory typeFactory, TypeResolutionContext typeResolver, JavaType javaType, List<JavaType> list, Class<?> cls) {
        Class typeMixIn;
        Class superTypeMixIn;
        Map<MemberKey, MethodEntry> methods = new LinkedHashMap<>();
        collectMethods(typeResolver, javaType.getRawClass(), methods, cls);
        for (JavaType superType : list) {
            ClassIntrospector.MixInResolver mixInResolver = this.mixIns;
            if (mixInResolver == null) {
                superTypeMixIn = null;
            } else {
                superTypeMixIn = mixInResolver.findMixInClassFor(superType.getRawClass());
            }
            // Each supertype gets a context built from its own type bindings, so a generic
            // parameter such as T resolves to what that supertype binds it to.
            collectMethods(new TypeResolutionContext.Basic(typeFactory, superType.getBindings()), superType.getRawClass(), methods, superTypeMixIn);
        }
        boolean hasObjectMixIn = false;
        ClassIntrospector.MixInResolver objectMixInResolver = this.mixIns;
        // The Object mix-in is applied last against the main class, after every real method is in
        // place, so it can only add annotations or add mix-in-only entries.
        if (objectMixInResolver != null && (typeMixIn = objectMixInResolver.findMixInClassFor(Object.class)) != null) {
            addMixInMethods(typeResolver, javaType.getRawClass(), methods, typeMixIn);
            hasObjectMixIn = true;
        }
        // The Object mix-in may annotate hashCode(); pointing that entry at Object's own hashCode
        // gives it a real method so it survives the conversion below.
        if (hasObjectMixIn && this.introspector != null && !methods.isEmpty()) {
            for (Map.Entry<MemberKey, MethodEntry> entry : methods.entrySet()) {
                MemberKey key = entry.getKey();
                if ("hashCode".equals(key.getName()) && key.argCount() == 0) {
                    try {
                        Method declaredMethod = Object.class.getDeclaredMethod(key.getName(), new Class[0]);
                        if (declaredMethod != null) {
                            MethodEntry value = entry.getValue();
                            value.annotations = addAnnotations(value.annotations, declaredMethod.getDeclaredAnnotations());
                            value.method = declaredMethod;
                        }
                    } catch (Exception unused) {
                    }
                }
            }
        }
        // An empty map gets the empty AnnotatedMethodMap rather than a wrapper around an empty
        // map.
        if (methods.isEmpty()) {
            return new AnnotatedMethodMap();
        }
        // Insertion order is kept, so methods of the main type come before those first seen on
        // supertypes.
        LinkedHashMap annotatedMethods = new LinkedHashMap(methods.size());
        for (Map.Entry mapEntry : methods.entrySet()) {
            AnnotatedMethod annotatedMethod = ((MethodEntry) mapEntry.getValue()).toAnnotatedMethod();
            if (annotatedMethod != null) {
                annotatedMethods.put(mapEntry.getKey(), annotatedMethod);
            }
        }
        return new AnnotatedMethodMap(annotatedMethods);
    }

    public void addMixInMethods(TypeResolutionContext typeResolver, Class<?> cls, Map<MemberKey, MethodEntry> map, Class<?> mixInClass) {
        if (this.introspector == null) {
            return;
        }
        for (Class<?> mixInType : ClassUtil.findRawSuperTypes(mixInClass, cls, true)) {
            for (Method method : ClassUtil.getDeclaredMethods(mixInType)) {
                if (isIncludable(method)) {
                    MemberKey methodSignature = new MemberKey(method);
                    MethodEntry methodEntry = map.get(methodSignature);
                    Annotation[] declaredAnnotations = method.getDeclaredAnnotations();
                    if (methodEntry == null) {
                        map.put(methodSignature, new MethodEntry(typeResolver, null, collectFrom(declaredAnnotations)));
                    } else {
                        methodEntry.annotations = addAnnotations(methodEntry.annotations, declaredAnnotations);
                    }
                }
            }
        }
    }

    /**
     * Excludes static, synthetic and bridge methods and any method with more than two parameters;
     * for example set(a, b) is kept while put(a, b, c) is skipped.
     */
    public final boolean isIncludable(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.isSynthetic() || method.isBridge() || method.getParameterTypes().length > 2) {
            return false;
        }
        return true;
    }
}
