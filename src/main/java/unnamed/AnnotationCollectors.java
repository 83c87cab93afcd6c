/*
 * Builds Jackson AnnotationCollector values from arrays of annotations. Any annotation that the
 * given AnnotationIntrospector reports as a bundle is expanded into the annotations declared on
 * that bundle's type. Every add goes through addOrOverride, and its returned collector is
 * reassigned, so each method carries one collector through its loop and returns the last one.
 * collectFrom and addAnnotations let later annotations replace earlier ones of the same type,
 * while addIfAbsent and addBundleMembers add only types not yet present; @Target and @Retention on
 * bundle types are never copied.
 */
package unnamed;
import com.fasterxml.jackson.databind.util.ClassUtil;
import com.fasterxml.jackson.databind.introspect.AnnotationMap;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.introspect.AnnotationCollector;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

/**
 * Collector of annotations.
 *
 */
public class AnnotationCollectors {

    /**
     * Shared zero-length array that newCollectors returns for a count of zero, so that case
     * allocates nothing.
     */
    public static final AnnotationMap[] EMPTY_COLLECTORS = new AnnotationMap[0];

    public static final Annotation[] EMPTY_ANNOTATIONS = new Annotation[0];

    public final AnnotationIntrospector introspector;

    public AnnotationCollectors(AnnotationIntrospector introspector) {
        this.introspector = introspector;
    }

    public static AnnotationMap newCollector() {
        return new AnnotationMap();
    }

    /**
     * Each slot gets its own AnnotationMap, so a count of 3 yields three distinct empty maps; a
     * negative count fails at the array creation with NegativeArraySizeException.
     */
    public static AnnotationMap[] newCollectors(int count) {
        if (count == 0) {
            return EMPTY_COLLECTORS;
        }
        AnnotationMap[] cells = new AnnotationMap[count];
        for (int i = 0; i < count; ++i) {
            cells[i] = newCollector();
        }
        return cells;
    }

    /**
     * Same loop as collectFrom, but it continues from a collector the caller supplies; a bundle is
     * stored before its members, which then override existing entries of the same type.
     */
    public final AnnotationCollector addAnnotations(AnnotationCollector ac0, Annotation[] anns) {
        for (Annotation ann : anns) {
            ac0 = ac0.addOrOverride(ann);
            if (introspector.isAnnotationBundle(ann)) {
                ac0 = addBundleMembersRecursive(ac0, ann);
            }
        }
        return ac0;
    }

    /**
     * Collects the given annotations into a new {@link AnnotationCollector}, expanding bundles.
     */
    public final AnnotationCollector collectFrom(Annotation[] anns) {
        AnnotationCollector ac0 = AnnotationCollector.emptyCollector();
        for (Annotation ann : anns) {
            ac0 = ac0.addOrOverride(ann);
            if (introspector.isAnnotationBundle(ann)) {
                ac0 = addBundleMembersRecursive(ac0, ann);
            }
        }
        return ac0;
    }

    /**
     * An annotation whose type is already present is skipped together with its bundle members, so
     * existing entries win here.
     */
    public final AnnotationCollector addIfAbsent(AnnotationCollector ac0, Annotation[] anns) {
        for (Annotation ann : anns) {
            if (!ac0.isPresent(ann)) {
                ac0 = ac0.addOrOverride(ann);
                if (introspector.isAnnotationBundle(ann)) {
                    ac0 = addBundleMembers(ac0, ann);
                }
            }
        }
        return ac0;
    }

    /**
     * These describe where and how long an annotation applies rather than configuration, so bundle
     * expansion skips them.
     */
    public static final boolean isMetaAnnotation(Annotation ann) {
        return (ann instanceof Target) || (ann instanceof Retention);
    }

    public final AnnotationCollector addBundleMembers(AnnotationCollector ac0, Annotation bundle) {
        for (Annotation ann : ClassUtil.findClassAnnotations(bundle.annotationType())) {
            // Meta-annotations are skipped
            if (isMetaAnnotation(ann)) {
                continue;
            }
            // No override here, only added if absent
            if (!ac0.isPresent(ann)) {
                ac0 = ac0.addOrOverride(ann);
                if (introspector.isAnnotationBundle(ann)) {
                    ac0 = addBundleMembersRecursive(ac0, ann);
                }
            }
        }
        return ac0;
    }

    /**
     * Adds the members of the given bundle, expanding nested bundles.
     */
    public final AnnotationCollector addBundleMembersRecursive(AnnotationCollector ac0, Annotation bundle) {
        for (Annotation ann : ClassUtil.findClassAnnotations(bundle.annotationType())) {
            if (isMetaAnnotation(ann)) {
                continue;
            }
            // A nested bundle is added and expanded only while it is absent; this presence check
            // ends the recursion when bundles refer to each other or to themselves, while plain
            // members take the override path.
            if (introspector.isAnnotationBundle(ann)) {
                // Only declare bundle once to avoid loops
                if (!ac0.isPresent(ann)) {
                    ac0 = addBundleMembersRecursive(ac0.addOrOverride(ann), ann);
                }
            } else {
                ac0 = ac0.addOrOverride(ann);
            }
        }
        return ac0;
    }
}
