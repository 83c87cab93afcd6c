/*
 * Adds an item decoration that pulls items together vertically. The first item gets 5dp above it,
 * and every edge shared by two items gets negative offsets.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSpacing {

    public static void addItemSpacing(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // 设置Item的间隙
                if (position == 0) {
                    outRect.top = DimenUtils.dpToPx(5);
                    outRect.bottom = -DimenUtils.dpToPx(5);
                } else if (position >= (parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1)) {
                    // With no adapter the threshold is 0, so every position after the first lands
                    // here; with an adapter, the last position does.
                    outRect.top = -DimenUtils.dpToPx(5);
                } else {
                    // Negative top and bottom offsets shrink each gap between neighbouring items
                    // by 10dp in total.
                    outRect.top = -DimenUtils.dpToPx(5);
                    outRect.bottom = -DimenUtils.dpToPx(5);
                }

            }
        });
    }

}
