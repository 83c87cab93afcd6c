/*
 * Lets callers ask the home host which tab is showing now.
 */
package unnamed;

/**
 * Host of the home tabs: names the tab currently shown ("exercise", "lecture", "discovery",
 * "profile"), or its page name.
 */
public interface TabNameProvider {

    String getCurrentTabName();
}
