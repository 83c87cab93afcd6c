package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Compact path data, where a negative number follows another with no space, draws the same shape as spaced data.
 */
@RunWith(RobolectricTestRunner.class)
public class PathDataParserTest {

    @Test
    public void negativeNumberWithoutSpaceIsItsOwnCoordinate() {
        Path path = new Path();
        new PathDataParser("M10-20L30-40").parseInto(path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(10, -40, 30, -20), bounds);
    }
}
