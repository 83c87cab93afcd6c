/*
 * An interface, open only to library use and subclasses, that extends PullHeader and decides from
 * one boolean flag whether to intercept a back press.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo({
        RestrictTo.Scope.LIBRARY,
        RestrictTo.Scope.LIBRARY_GROUP,
        RestrictTo.Scope.SUBCLASSES
})
public interface BackPressInterceptor extends PullHeader {
    boolean shouldIntercept(boolean backPressedDispatched);
}
