/*
 * Helpers over java.util.regex results. The two match methods return a MatcherResult, or null when
 * nothing matches. toIntRange turns a match's start and end into a range with RangeUtils.until.
 * sumFlagValues combines flag bits.
 */
package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexUtilsKt {
    public static final RegexMatchResult findMatchFrom(Matcher matcher, int from, CharSequence input) {
        // find(from) resets the matcher and searches from that index. An index outside the input
        // throws IndexOutOfBoundsException.
        if (!matcher.find(from)) {
            return null;
        }
        return new MatcherResult(matcher, input);
    }

    public static final RegexMatchResult matchEntireImpl(Matcher matcher, CharSequence input) {
        // Unlike find, matches succeeds only when the whole input matches.
        if(!matcher.matches()) {
            return null;
        }

        return new MatcherResult(matcher, input);
    }

    public static final IntRange toIntRange(MatchResult match) {
        return RangeUtils.until(match.start(), match.end());
    }

    public static final int sumFlagValues(Iterable<? extends FlagValue> flagValue) {
        int result = 0;
        for (FlagValue flag : flagValue) {
            // OR rather than addition, so repeated flags count once: two flags of value 2 give 2,
            // not 4.
            result |= flag.getValue();
        }
        return result;
    }
}
