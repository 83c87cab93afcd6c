/*
 * A one-method test over values that may be null. Error Prone's CanIgnoreReturnValue lets callers
 * drop the result of apply without a warning.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * apply may receive null. equals is redeclared with a nullable parameter.
 */
public interface NullablePredicate<T> {
    @CanIgnoreReturnValue
    boolean apply(@NullableDecl T t);

    @Override
    boolean equals(@NullableDecl Object paramObject);
}
