/*
 * Maps positions and rows to rectangles, titles and cells, and maps an x,y point to an index.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public interface EditableBlock {
    int getCount();

    List<Rect> getRectsAt(int pos, int row);

    String getTitleAt(int pos, int symbolVal);

    SelectInfo getCellAt(int pos, int row);

    int getIndexAt(int x, int y);
}
