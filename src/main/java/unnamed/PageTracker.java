package unnamed;

/**
 * Page tracking: screens that report themselves as pages.
 */
public class PageTracker {

    public interface Page {
        String getPageName();
    }
}
