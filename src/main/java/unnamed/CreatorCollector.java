/*
 * Gathers the creators Jackson may use for a type: its non-synthetic constructors, split into the
 * no-argument default and the rest, and its static methods as factory candidates. Each member is
 * wrapped with annotations merged from itself and, when present, from the mix-in member with an
 * equal MemberKey signature. collect runs findConstructors, which also stores the default in
 * _defaultConstructor, then findFactoryMethods, and then drops members the introspector marks as
 * ignored. With no introspector, members get empty annotation collectors and nothing is filtered.
 */
package unnamed;
import com.fasterxml.jackson.databind.introspect.AnnotationMap;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext;
import com.fasterxml.jackson.databind.introspect.MemberKey;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.AnnotatedConstructor;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.AnnotationCollector;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.fasterxml.jackson.databind.util.ClassUtil;

public final class CreatorCollector extends AnnotationCollectors {
    /**
     * Set as a side effect of findConstructors and read by collect, so findConstructors must run
     * first; it stays null for enums and for types without a no-argument constructor.
     */
    public AnnotatedConstructor _defaultConstructor;
    public final TypeResolutionContext _typeContext;

    public CreatorCollector(AnnotationIntrospector annotationIntrospector, TypeResolutionContext typeContext) {
        super(annotationIntrospector);
        this._typeContext = typeContext;
    }

    /**
     * A new collector per call keeps _defaultConstructor from carrying over between types.
     */
    public static AnnotatedClass.Creators collectCreators(AnnotationIntrospector annotationIntrospector, TypeResolutionContext typeContext, JavaType javaType, Class<?> mixin) {
        return new CreatorCollector(annotationIntrospector, typeContext).collect(javaType, mixin);
    }

    public static boolean _isNotSynthetic(Constructor<?> constructor) {
        return !constructor.isSynthetic();
    }

    public final List<AnnotatedConstructor> findConstructors(JavaType javaType, Class<?> mixin) {
        ClassUtil.Ctor defaultConstructorInfo;
        List<ClassUtil.Ctor> ctors;
        int ctorCount;
        List<AnnotatedConstructor> result;
        // Enum types get neither constructors nor a default, so the method returns an empty list.
        if (!javaType.isEnumType()) {
            ClassUtil.Ctor[] constructorInfos = ClassUtil.getConstructors(javaType.getRawClass());
            defaultConstructorInfo = null;
            ctors = null;
            ClassUtil.Ctor noArgsConstructorInfo = null;
            for (ClassUtil.Ctor constructorInfo : constructorInfos) {
                if (_isNotSynthetic(constructorInfo.getConstructor())) {
                    if (constructorInfo.getParamCount() == 0) {
                        // A class can declare only one no-argument constructor, so at most one is
                        // kept here.
                        noArgsConstructorInfo = constructorInfo;
                    } else {
                        if (ctors == null) {
                            ctors = new ArrayList<>();
                        }
                        ctors.add(constructorInfo);
                    }
                }
            }
            defaultConstructorInfo = noArgsConstructorInfo;
        } else {
            defaultConstructorInfo = null;
            ctors = null;
        }
        // Slots are pre-filled with null so each index stays aligned with ctors. Mix-in matches
        // fill their slots first, and any nulls left are filled afterwards without a mix-in.
        if (ctors == null) {
            // This is an immutable empty list; collect removes only entries it finds, so no
            // removal ever reaches it.
            result = Collections.emptyList();
            if (defaultConstructorInfo == null) {
                return result;
            }
            // Only a default exists: the mix-in pass may still pair it, and the fill loop below
            // runs zero times.
            ctorCount = 0;
        } else {
            int size = ctors.size();
            result = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                result.add(null);
            }
            ctorCount = size;
        }
        if (mixin != null) {
            ClassUtil.Ctor[] mixinCtors = ClassUtil.getConstructors(mixin);
            int length = mixinCtors.length;
            MemberKey[] signatures = null;
            for (int mixinIndex = 0; mixinIndex < length; mixinIndex++) {
                ClassUtil.Ctor mixinCtor = mixinCtors[mixinIndex];
                // A no-argument mix-in constructor pairs with the default; clearing
                // defaultConstructorInfo stops the later no-mix-in fallback from replacing it.
                if (mixinCtor.getParamCount() == 0) {
                    if (defaultConstructorInfo != null) {
                        this._defaultConstructor = createAnnotatedConstructor(defaultConstructorInfo, mixinCtor);
                        defaultConstructorInfo = null;
                    }
                } else if (ctors != null) {
                    // Target signatures are built once, on the first mix-in constructor that has
                    // parameters, and reused for every later one.
                    if (signatures == null) {
                        signatures = new MemberKey[ctorCount];
                        for (int i = 0; i < ctorCount; i++) {
                            signatures[i] = new MemberKey(ctors.get(i).getConstructor());
                        }
                    }
                    MemberKey signature = new MemberKey(mixinCtor.getConstructor());
                    int i = 0;
                    while (true) {
                        if (i >= ctorCount) {
                            break;
                        } else if (signature.equals(signatures[i])) {
                            result.set(i, createAnnotatedConstructorWithParams(ctors.get(i), mixinCtor));
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            }
        }
        // This covers a default that no mix-in constructor claimed, including every default when
        // mixin is null.
        if (defaultConstructorInfo != null) {
            this._defaultConstructor = createAnnotatedConstructor(defaultConstructorInfo, null);
        }
        for (int i = 0; i < ctorCount; i++) {
            if (result.get(i) == null) {
                result.set(i, createAnnotatedConstructorWithParams(ctors.get(i), null));
            }
        }
        return result;
    }

    /**
     * Uses the same slot-and-fill scheme as findConstructors, applied to the static methods from
     * getClassMethods; only static methods declared on the mix-in are matched against them.
     */
    public final List<AnnotatedMethod> findFactoryMethods(JavaType javaType, Class<?> mixin) {
        Method[] declaredMethods = ClassUtil.getClassMethods(javaType.getRawClass());
        List<Method> candidates = null;
        // This is the index of the fill loop at the end, declared up front and unused until then.
        int i = 0;
        for (Method method : declaredMethods) {
            if (Modifier.isStatic(method.getModifiers())) {
                if (candidates == null) {
                    candidates = new ArrayList<>();
                }
                candidates.add(method);
            }
        }
        if (candidates == null) {
            // With no static methods there is nothing to pair, even when a mix-in is given.
            return Collections.emptyList();
        }
        int size = candidates.size();
        List<AnnotatedMethod> result = new ArrayList<>(size);
        for (int i2 = 0; i2 < size; i2++) {
            result.add(null);
        }
        if (mixin != null) {
            Method[] mixinMethods = ClassUtil.getDeclaredMethods(mixin);
            int length = mixinMethods.length;
            MemberKey[] signatures = null;
            for (int i3 = 0; i3 < length; i3++) {
                Method mixinMethod = mixinMethods[i3];
                if (Modifier.isStatic(mixinMethod.getModifiers())) {
                    if (signatures == null) {
                        signatures = new MemberKey[size];
                        for (int i4 = 0; i4 < size; i4++) {
                            signatures[i4] = new MemberKey(candidates.get(i4));
                        }
                    }
                    MemberKey signature = new MemberKey(mixinMethod);
                    int i5 = 0;
                    while (true) {
                        if (i5 >= size) {
                            break;
                        } else if (signature.equals(signatures[i5])) {
                            result.set(i5, createAnnotatedMethod(candidates.get(i5), mixinMethod));
                            break;
                        } else {
                            i5++;
                        }
                    }
                }
            }
        }
        while (i < size) {
            if (result.get(i) == null) {
                result.set(i, createAnnotatedMethod(candidates.get(i), null));
            }
            i++;
        }
        return result;
    }

    public AnnotatedClass.Creators collect(JavaType javaType, Class<?> mixin) {
        List<AnnotatedConstructor> findConstructors = findConstructors(javaType, mixin);
        List<AnnotatedMethod> findFactoryMethods = findFactoryMethods(javaType, mixin);
        AnnotationIntrospector annotationIntrospector = this.introspector;
        if (annotationIntrospector != null) {
            AnnotatedConstructor annotatedConstructor = this._defaultConstructor;
            // The condition reduces to this: drop the default when it is set and carries the
            // ignore marker.
            if (!(annotatedConstructor == null || !annotationIntrospector.hasIgnoreMarker(annotatedConstructor) || this._defaultConstructor == null)) {
                this._defaultConstructor = null;
            }
            // Counting down keeps the indices of unvisited entries valid after each remove; the
            // factory-method loop below relies on the same order.
            for (int size = findConstructors.size() - 1; size >= 0; size--) {
                if (this.introspector.hasIgnoreMarker(findConstructors.get(size))) {
                    findConstructors.remove(size);
                }
            }
            for (int size2 = findFactoryMethods.size() - 1; size2 >= 0; size2--) {
                if (this.introspector.hasIgnoreMarker(findFactoryMethods.get(size2))) {
                    findFactoryMethods.remove(size2);
                }
            }
        }
        return new AnnotatedClass.Creators(this._defaultConstructor, findConstructors, findFactoryMethods);
    }

    /**
     * The target's own declared annotations seed the collector, and the mix-in's are then added
     * through addAnnotations; _mergeAnnotations does the same for any AnnotatedElement.
     */
    public final AnnotationMap _mergeConstructorAnnotations(ClassUtil.Ctor constructorInfo, ClassUtil.Ctor mixin) {
        AnnotationCollector collectFrom = collectFrom(constructorInfo.getConstructor().getDeclaredAnnotations());
        if (mixin != null) {
            collectFrom = addAnnotations(collectFrom, mixin.getConstructor().getDeclaredAnnotations());
        }
        return collectFrom.asAnnotationMap();
    }

    public final AnnotationMap _mergeAnnotations(AnnotatedElement annotatedElement, AnnotatedElement mixin) {
        AnnotationCollector collectFrom = collectFrom(annotatedElement.getDeclaredAnnotations());
        if (mixin != null) {
            collectFrom = addAnnotations(collectFrom, mixin.getDeclaredAnnotations());
        }
        return collectFrom.asAnnotationMap();
    }

    /**
     * mixinAnns, when given, must have at least as many entries as anns, or indexing
     * throws ArrayIndexOutOfBoundsException. The result has one cell per entry of anns.
     */
    public final AnnotationMap[] _collectParameterAnnotations(Annotation[][] anns, Annotation[][] mixinAnns) {
        int length = anns.length;
        AnnotationMap[] collectorCellArr = new AnnotationMap[length];
        for (int i = 0; i < length; i++) {
            AnnotationCollector addAnnotations = addAnnotations(AnnotationCollector.emptyCollector(), anns[i]);
            if (mixinAnns != null) {
                // Each mix-in cell is layered over the target cell at the same index.
                addAnnotations = addAnnotations(addAnnotations, mixinAnns[i]);
            }
            collectorCellArr[i] = addAnnotations.asAnnotationMap();
        }
        return collectorCellArr;
    }

    /**
     * Used for the no-argument default; with no introspector it skips reading annotations
     * entirely.
     */
    public AnnotatedConstructor createAnnotatedConstructor(ClassUtil.Ctor constructorInfo, ClassUtil.Ctor mixin) {
        if (this.introspector == null) {
            return new AnnotatedConstructor(this._typeContext, constructorInfo.getConstructor(), AnnotationCollectors.newCollector(), AnnotationCollectors.EMPTY_COLLECTORS);
        }
        // Mix-in parameter annotations are read only when a mix-in constructor was paired.
        return new AnnotatedConstructor(this._typeContext, constructorInfo.getConstructor(), _mergeConstructorAnnotations(constructorInfo, mixin), _collectParameterAnnotations(constructorInfo.getConstructor().getParameterAnnotations(), mixin == null ? null : mixin.getConstructor().getParameterAnnotations()));
    }

    public AnnotatedMethod createAnnotatedMethod(Method method, Method mixin) {
        // The reflected parameter count sizes the empty per-parameter collectors used when there
        // is no introspector.
        int length = method.getParameterTypes().length;
        if (this.introspector == null) {
            return new AnnotatedMethod(this._typeContext, method, AnnotationCollectors.newCollector(), AnnotationCollectors.newCollectors(length));
        }
        if (length == 0) {
            // With no parameters, the shared EMPTY_COLLECTORS stands in for a per-parameter array.
            return new AnnotatedMethod(this._typeContext, method, _mergeAnnotations(method, mixin), AnnotationCollectors.EMPTY_COLLECTORS);
        }
        return new AnnotatedMethod(this._typeContext, method, _mergeAnnotations(method, mixin), _collectParameterAnnotations(method.getParameterAnnotations(), mixin == null ? null : mixin.getParameterAnnotations()));
    }

    /**
     * Unlike createAnnotatedConstructor, this reconciles the parameter count with the number of
     * annotation sets reflection reports before building per-parameter maps.
     */
    public AnnotatedConstructor createAnnotatedConstructorWithParams(ClassUtil.Ctor constructorInfo, ClassUtil.Ctor mixin) {
        int parameterCount = constructorInfo.getParamCount();
        if (this.introspector == null) {
            return new AnnotatedConstructor(this._typeContext, constructorInfo.getConstructor(), AnnotationCollectors.newCollector(), AnnotationCollectors.newCollectors(parameterCount));
        }
        if (parameterCount == 0) {
            return new AnnotatedConstructor(this._typeContext, constructorInfo.getConstructor(), _mergeConstructorAnnotations(constructorInfo, mixin), AnnotationCollectors.EMPTY_COLLECTORS);
        }
        Annotation[][] parameterAnnotations = constructorInfo.getParameterAnnotations();
        int length = parameterAnnotations.length;
        AnnotationMap[] collectorCellArr = null;
        // Fewer annotation sets than parameters is accepted only in the two shapes below, padded
        // at the front so each set lines up with its real parameter.
        if (parameterCount != length) {
            // Pad the annotation sets for implicit leading parameters of enum and member class constructors
            Class<?> declaringClass = constructorInfo.getDeclaringClass();
            // For an enum declaring class, the count is two above the sets. Example: declared
            // (String) gives a count of 3 and 1 set, so that set moves to index 2 and indexes 0
            // and 1 are left unset.
            if (declaringClass.isEnum() && parameterCount == parameterAnnotations.length + 2) {
                Annotation[][] annotationArr = new Annotation[(parameterAnnotations.length + 2)][];
                System.arraycopy(parameterAnnotations, 0, annotationArr, 2, parameterAnnotations.length);
                // The padded paths pass no mix-in parameter annotations, so a paired mix-in adds
                // only constructor-level annotations here.
                collectorCellArr = _collectParameterAnnotations(annotationArr, null);
                parameterAnnotations = annotationArr;
            } else if (declaringClass.isMemberClass() && parameterCount == parameterAnnotations.length + 1) {
                Annotation[][] annotationArr2 = new Annotation[(parameterAnnotations.length + 1)][];
                System.arraycopy(parameterAnnotations, 0, annotationArr2, 1, parameterAnnotations.length);
                annotationArr2[0] = AnnotationCollectors.EMPTY_ANNOTATIONS;
                collectorCellArr = _collectParameterAnnotations(annotationArr2, null);
                parameterAnnotations = annotationArr2;
            }
            // Any other mismatch, such as an enum or member class off by a different amount, stops
            // with IllegalStateException.
            if (collectorCellArr == null) {
                throw new IllegalStateException(String.format("Internal error: constructor for %s has mismatch: %d parameters; %d sets of annotations", constructorInfo.getDeclaringClass().getName(), parameterCount, parameterAnnotations.length));
            }
        } else {
            collectorCellArr = _collectParameterAnnotations(parameterAnnotations, mixin == null ? null : mixin.getParameterAnnotations());
        }
        return new AnnotatedConstructor(this._typeContext, constructorInfo.getConstructor(), _mergeConstructorAnnotations(constructorInfo, mixin), collectorCellArr);
    }
}
