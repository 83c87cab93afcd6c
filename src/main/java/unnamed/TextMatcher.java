/*
 * Declares two int-returning comparisons of string pairs: compare and match.
 */
package unnamed;

public interface TextMatcher {
    int compareValues(String source1, String source2);

    int matchValues(String match1, String match2);
}
