package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A functional interface that computes a {@code T} result
 * based on a {@code F} input value.
 */
public interface Function<F, T> {
  /**
   * Computes a result from the given input.
   *
   * @param from the source object for the transformation
   * @return the transformed result
   */
  @NullableDecl
  @CanIgnoreReturnValue
  T apply(@NullableDecl F from);

  /**
   * Indicates whether another object is equal to this function.
   */
  @Override
  boolean equals(@NullableDecl Object obj);
}
