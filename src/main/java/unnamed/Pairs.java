/*
 * Static factory that wraps two values in a Kotlin Pair.
 */
package unnamed;

import kotlin.Pair;

public final class Pairs {

	public 	static final <A, B> Pair<A, B> newPair(A a, B b) {
		return new Pair<>(a, b);
	}
}
