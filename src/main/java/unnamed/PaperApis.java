/*
 * Builds the full addresses of two shenlun paper lists by appending a fixed path to the shenlun
 * API prefix.
 */
package unnamed;

/**
 * Addresses of the shenlun paper lists.
 */
public class PaperApis {

    public static String allPapersUrl() {
        return PathUtils.getApiPrefix("shenlun") + "/papers";
    }

    public static String labelPapersUrl() {
        return PathUtils.getApiPrefix("shenlun") + "/label/papers";
    }
}
