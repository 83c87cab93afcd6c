/*
 * Reuses the home page adapter for a key point tree. After the parent binds each row, it hides the
 * capacity progress, action arrow and continue-practice views on key point rows.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.home.ti.HomeCardView;
import com.vallenix.android.home.ti.HomePageAdapter;

public class HomeKeyPointAdapter extends HomePageAdapter {

    public HomeKeyPointAdapter(KeypointTree tree, HomeCardView card, KeypointListener keypointListener, KeypointActionListener keypointActionListener) {
        super(tree, card, keypointListener, keypointActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The parent binds first, so the visibility set below overrides whatever the parent chose.
        super.onBindViewHolder(holder, position);
        // Other holder types keep exactly what the parent bound.
        if (!(holder instanceof KeyPointVH)) return;
        KeyPointVH vh = (KeyPointVH) holder;

        vh.homeCapacityProgress.setVisibility(View.GONE);
        vh.actionArrow.setVisibility(View.GONE);
        vh.continuePractice.setVisibility(View.GONE);
    }
}
