package unnamed;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The start side is the left one left to right and the right one right to left; the end side the other.
 */
public class DirectionalInsetsTest {

    @Test
    public void startIsLeftToRightsLeftAndRightToLeftsRight() {
        DirectionalInsets insets = new DirectionalInsets();
        insets.setAbsolute(4, 9);
        assertEquals(4, insets.getStart());
        assertEquals(9, insets.getEnd());
        insets.setRtl(true);
        assertEquals(9, insets.getStart());
        assertEquals(4, insets.getEnd());
    }
}
