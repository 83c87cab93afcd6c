/*
 * BaseListener callback that receives a pair of strings, a left tag and a right tag.
 */
package unnamed;

public interface StringPairListener extends BaseListener {
    void onPair(String leftTag, String rightTag);
}
