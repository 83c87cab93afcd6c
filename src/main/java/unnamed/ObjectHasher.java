package unnamed;

import com.google.common.hash.Hasher;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.Immutable;

/**
 * Implementations must be immutable per the annotation. newHasher returns a new hasher on each
 * call.
 */
@Immutable
public interface ObjectHasher {

    <T> HashCode hashObject(T object, Funnel<? super T> funnel);

    /**
     Creates a new hasher.

     @return a new hasher
     */
    Hasher newHasher();
}
