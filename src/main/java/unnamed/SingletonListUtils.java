/*
 * Returns Collections.singletonList(element), an unmodifiable one-element list that may hold null,
 * after Kotlin's non-null check on the returned list rather than on the element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

/**
 * Creates an immutable list holding a single element.
 */
public class SingletonListUtils {
    public static final <T> List<T> singletonList(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }
}
