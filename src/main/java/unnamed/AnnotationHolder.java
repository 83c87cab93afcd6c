/*
 * Queries a collection of annotations: fetch or test by class, or count them.
 */
package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotationHolder {
    <A extends Annotation> A get(Class<A> cls);

    boolean has(Class<?> cls);

    boolean hasOneOf(Class<? extends Annotation>[] clsArr);

    int size();
}
