/*
 * An immutable pair, built once per load from the request's source and initial tab, and passed to
 * detail listeners.
 */
package unnamed;

// What a detail load came with: the page's source and which tab was asked for.
public class DetailInfo {
    public final String source;
    public final int initialSelectTab;

    public DetailInfo(String source, int initialSelectTab) {
        this.source = source;
        this.initialSelectTab = initialSelectTab;
    }
}
