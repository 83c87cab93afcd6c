/*
 * Contract for a shape tied to an SvgDocument: attaching to a document and factory, drawing,
 * hit-testing a point, setting bounds and applying matrix transforms.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

public interface Shape
{

    void attach(SvgDocument document, SvgElementFactory factory);

    void draw(Canvas canvas);

    SvgNode hitTest(float x, float y);

    void setBounds(int left, int top, int right, int bottom);

    SvgDocument getState();

    void transform(Matrix matrix, Rect child, float attr, float attr2);
}
