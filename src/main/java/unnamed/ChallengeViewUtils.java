/*
 * Helpers shared by the challenge pages: date and time range strings, Glide image loading, and a
 * list decoration. The decoration pads ticket rows by 15dp and paints a white card behind them.
 * createTicketDecoration decides from each row's adapter position which corners are rounded and
 * passes that choice as a Gravity value to drawItemBackground, which does the drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared drawing and formatting of the camp challenge pages.
 */
public class ChallengeViewUtils {

    public static String formatDateRange(long startTime, long endTime) {
        // A new SimpleDateFormat is made per call because instances are not thread-safe. The
        // result is two yyyy.MM.dd dates joined by a hyphen.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return String.format("%s-%s", format.format(new Date(startTime)), format.format(new Date(endTime)));
    }

    public static String formatTimeRange(long startTime, long endTime) {
        // Same shape with month, day and 24-hour time, and no year.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA);
        return String.format("%s-%s", format.format(new Date(startTime)), format.format(new Date(endTime)));
    }

    public static void loadImage(ImageView imageView, String url) {
        // Glide.with(view) ties the load to the lifecycle of the view's host.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Draws the white card behind one child of a list of tickets. The rect gives the horizontal
     * bounds; gravity tells which corners are rounded: FILL_VERTICAL all, TOP the upper ones,
     * BOTTOM the lower ones, anything else none.
     */
    public static void drawItemBackground(Canvas canvas, View child, Paint paint, RectF rect, int gravity) {
        float radius = DensityUtils.dipToPx(10);
        float top = child.getTop();
        float bottom = child.getBottom();
        RectF card = new RectF(rect.left, top, rect.right, bottom);
        switch (gravity) {
            case Gravity.FILL_VERTICAL:
                canvas.drawRoundRect(card, radius, radius, paint);
                break;
            case Gravity.TOP:
                canvas.drawRoundRect(card, radius, radius, paint);
                // First all four corners are rounded, then a strip of radius height is filled at
                // the bottom to square off the lower corners. With a 30px radius and a row from 0
                // to 48, the strip covers 18 to 48. max keeps the strip inside rows shorter than
                // the radius.
                canvas.drawRect(rect.left, Math.max(top, bottom - radius), rect.right, bottom, paint);
                break;
            case Gravity.BOTTOM:
                canvas.drawRoundRect(card, radius, radius, paint);
                // The mirror case: a strip at the top squares the upper corners, and min keeps it
                // inside short rows.
                canvas.drawRect(rect.left, top, rect.right, Math.min(bottom, top + radius), paint);
                break;
            default:
                // Middle rows get a plain rectangle, so the cards of consecutive rows join into
                // one block.
                canvas.drawRect(card, paint);
                break;
        }
    }

    /**
     * Spacing and white card background of a ticket list: the first item gets the top corners,
     * the last one the bottom corners.
     */
    public static RecyclerView.ItemDecoration createTicketDecoration(RecyclerView.Adapter<?> adapter) {
        return new RecyclerView.ItemDecoration() {
            // One Paint per decoration, reused for every row on every draw.
            public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only horizontal insets are set. With no vertical gap, the cards of neighbouring
                // rows touch.
                outRect.left = DensityUtils.dipToPx(15);
                outRect.right = DensityUtils.dipToPx(15);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                paint.setColor(0xffffffff);
                paint.setStyle(Paint.Style.FILL);
                // The top and bottom of this rect are unused, because drawItemBackground takes
                // them from each child.
                RectF rect = new RectF(DensityUtils.dipToPx(15), 0, parent.getWidth() - DensityUtils.dipToPx(15), 0);
                // Positions are compared with the adapter's count, not the number of attached
                // children. That way only the real first and last rows get rounded corners, even
                // while scrolled.
                int count = adapter.getItemCount();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    // Children without an adapter position, such as ones being removed, get no
                    // card.
                    if (position < 0) {
                        continue;
                    }
                    int gravity;
                    // A single row is both first and last, so all four of its corners are rounded.
                    if (count == 1) {
                        gravity = Gravity.FILL_VERTICAL;
                    } else if (position == 0) {
                        gravity = Gravity.TOP;
                    } else if (position == count - 1) {
                        gravity = Gravity.BOTTOM;
                    } else {
                        gravity = Gravity.CENTER;
                    }
                    drawItemBackground(c, child, paint, rect, gravity);
                }
            }
        };
    }
}
