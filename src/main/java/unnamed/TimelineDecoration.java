/*
 * Draws a vertical timeline line behind a RecyclerView's items, in segments for each visible
 * child. Each onDraw builds the stroke paint on first use, rebuilds the segment list from the
 * current children's positions, then strokes every segment. A segment's shape depends on whether
 * the child is the first adapter item, the last one, or one in between.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TimelineDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reused across frames and cleared on each draw, so it holds only the latest frame's segments.
     */
    public List<Path> linePaths;
    public Paint linePaint;

    public static void drawPath(Canvas canvas, Path path, Paint paint){
        canvas.drawPath(path, paint);
    }

    public final void drawDividers(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn when state.getItemCount() is 1 or less. The last-item branch below compares
        // against state.getItemCount() - 1.
        if (state.getItemCount() <= 1) {
            return;
        }

        // Created once, as a 1dp anti-aliased stroke, and kept for later frames.
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(DensityUtils.dp2px(1));
            linePaint.setColor(Color.parseColor("#33F2F2F5"));
        }

        if (linePaths == null) {
            linePaths = new ArrayList<>();
        } else {
            linePaths.clear();
        }

        // One x value for the whole frame, 20dp right of the first visible child's left edge, so
        // every segment lines up.
        float right = parent.getChildAt(0).getLeft() + DensityUtils.dp2px(20);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(child);
            // The first item gets only a lower segment, from 14dp below its top to 25dp past its
            // bottom, which reaches into the next item.
            if(adapterPosition == 0){
                float top = child.getTop() + DensityUtils.dp2px(14);
                float bottom = child.getBottom() + DensityUtils.dp2px(25);
                Path path = new Path();
                path.moveTo(right, top);
                path.lineTo(right, bottom);
                linePaths.add(path);
            } else if(adapterPosition == state.getItemCount() - 1){
                float top = child.getTop();
                float bottom = child.getTop() + DensityUtils.dp2px(4);
                Path path = new Path();
                path.moveTo(right, top);
                path.lineTo(right, bottom);
                linePaths.add(path);
            } else{
                float top1 = child.getTop();
                float bottom1 = child.getTop() + DensityUtils.dp2px(4);
                Path path1 = new Path();
                path1.moveTo(right, top1);
                path1.lineTo(right, bottom1);
                linePaths.add(path1);

                float top2 = child.getTop() + DensityUtils.dp2px(14);
                float bottom2 = child.getBottom() + DensityUtils.dp2px(25);
                Path path2 = new Path();
                path2.moveTo(right, top2);
                path2.lineTo(right, bottom2);
                linePaths.add(path2);
            }
        }

        for(Path path : linePaths){
            drawPath(canvas, path , linePaint);
        }
    }

    /**
     * Because it draws in onDraw rather than onDrawOver, the line sits beneath the item views.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent, state);
    }
}
