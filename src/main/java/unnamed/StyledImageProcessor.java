/*
 * Subclasses UbbImageHandler and adds only a stored tiku string; all image handling shown comes
 * from the base class.
 */
package unnamed;

/**
 * UbbView image hook of one course (tiku prefix such as "shenlun"): images load through the
 * current activity and open in the image viewer when tapped.
 */
public class StyledImageProcessor extends UbbImageHandler {

    public final String tiku;

    public StyledImageProcessor(String tiku) {
        this.tiku = tiku;
    }
}
