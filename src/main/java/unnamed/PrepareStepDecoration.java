/*
 * Draws a step timeline beside the prepare list. Item offsets leave room on the left, top and
 * right of every row after the first, and below the last row. onDraw handles each visible row
 * whose holder is a PrepareListAdapter.BaseViewHolder. It paints the row's time range above it, a
 * dashed line toward the next row and a point or completion icon on that line. The holder's status
 * picks the line colour and the icon.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.prepare.PrepareListAdapter;

public class PrepareStepDecoration extends RecyclerView.ItemDecoration {

    public int leftOffset = DimenUtils.dp2px(47);
    public int rightOffset = DimenUtils.dp2px(5);
    public int topOffset = DimenUtils.dp2px(24);
    public int bottomOffset = DimenUtils.dp2px(80);

    public Paint paint;

    public PrepareStepDecoration() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(DimenUtils.dp2pxFloat(1.5f));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildLayoutPosition(view);

        // Position 0 keeps zero side and top insets. NO_POSITION (-1) also fails this test.
        if (position > 0) {
            outRect.left = leftOffset;
            outRect.top = topOffset;
            outRect.right = rightOffset;
        }

        if (parent.getAdapter() != null) {
            // Only the adapter's final item gets the 80dp bottom inset.
            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = bottomOffset;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Text size and the dash effect are reset on every draw; the dash alternates 10px on and
        // 10px off.
        paint.setTextSize(DimenUtils.sp2px(parent.getContext(), 12f));
        paint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0));

        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            // Skips children lying fully below or fully above the visible area.
            if (child.getTop() >= parent.getHeight() || child.getBottom() <= 0) {
                continue;
            }

            final RecyclerView.ViewHolder vh = parent.getChildViewHolder(child);
            if (!(vh instanceof PrepareListAdapter.BaseViewHolder)) {
                continue;
            }

            final PrepareListAdapter.BaseViewHolder holder = (PrepareListAdapter.BaseViewHolder) vh;

            paint.setColor(0xff8a9095);
            // The text baseline is the child's top edge, shifted right by topOffset, so the text
            // sits in the gap the top inset leaves above the row.
            c.drawText(holder.getTimeRange(), child.getLeft() + topOffset,
                    child.getTop(), paint);

            // Status 5 or less draws a light grey line; above 5, orange.
            if (holder.getStatus() <= 5) {
                paint.setColor(0xfff2f2f5);
            } else {
                paint.setColor(0xffffa136);
            }

            // The line sits a quarter of leftOffset (integer shift) left of the child. It is
            // skipped for the last visible child and runs topOffset past the child's bottom to
            // reach the next row.
            final int lineX = child.getLeft() - (leftOffset >> 2);
            if (i < parent.getChildCount() - 1) {
                c.drawLine(lineX, child.getTop(), lineX, child.getBottom()
                        + topOffset, paint);
            }

            // Status below 10 draws the point icon, and 10 or above the completion icon. Each is
            // centred on the line and raised 6px above the row's top.
            if (holder.getStatus() < 10) {
                Bitmap pointBitmap = BitmapFactory.decodeResource(parent.getResources(),
                        R.drawable.interview_jams_prepare_step_point_icon);
                c.drawBitmap(pointBitmap, lineX - (pointBitmap.getWidth() >> 1),
                        child.getTop() - (pointBitmap.getHeight() >> 1) - 6, paint);
            } else {
                Bitmap iconBitmap = BitmapFactory.decodeResource(parent.getResources(),
                        R.drawable.interview_jams_prepare_step_complete_icon);
                c.drawBitmap(iconBitmap, lineX - (iconBitmap.getWidth() >> 1),
                        child.getTop() - (iconBitmap.getHeight() >> 1) - 6, paint);
            }
        }
    }
}
