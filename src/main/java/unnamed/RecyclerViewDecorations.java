/*
 * Adds an item decoration that gives every item except the last a negative bottom offset of 15 dp,
 * so the next item overlaps it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDecorations {

    public static void addBottomGapDecoration(RecyclerView recyclerView){
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemCount = parent.getAdapter().getItemCount();
                int position = parent.getChildAdapterPosition(view);
                // For example, with 5 items, positions 0 to 3 get -15 dp and position 4 keeps the
                // default offset.
                if (position < itemCount - 1) {
                    outRect.bottom = -DensityUtils.dp2px(15.0F);
                }
            }
        });
    }
}
