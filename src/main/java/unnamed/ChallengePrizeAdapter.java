/*
 * Shows at most maxCount prize cards in a horizontal list and tracks which one is selected. The
 * constructor reports the first prize to the listener, which matches the initial selectedPosition
 * of 0, so the caller learns the default choice before any tap. Each tap reports its prize,
 * records its position and rebinds every row, so only the selected card keeps the white
 * background.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.challege.data.ChallengePrize;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ChallengePrizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ChallengePrize> prizes;
    public final ValueConsumer<ChallengePrize> listener;
    public final int maxCount;
    public int selectedPosition;

    public ChallengePrizeAdapter(List<ChallengePrize> prizes, ValueConsumer<ChallengePrize> listener) {
        this(prizes, 4, listener);
    }

    public ChallengePrizeAdapter(List<ChallengePrize> prizes, int maxCount, ValueConsumer<ChallengePrize> listener) {
        this.prizes = prizes;
        this.listener = listener;
        this.maxCount = maxCount;
        // A null or empty list, or a null listener, skips the initial report, but selectedPosition
        // still starts at 0.
        if (CollectionUtils2.isNotEmpty(prizes) && listener != null) {
            listener.accept(prizes.get(0));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count. With 6 prizes and the default maxCount of 4, 4 rows show, and a null
        // list shows none.
        return Math.min(CollectionUtils2.isEmpty(prizes) ? 0 : prizes.size(), maxCount);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChallengePrize prize = prizes.get(position);
        ViewHelper2 viewHelper = new ViewHelper2(holder.itemView);
        viewHelper.setImageUrl(R.id.icon, prize.getPictureUrl());
        viewHelper.setText(R.id.name, prize.getName());
        viewHelper.setOnClick(R.id.bg, v -> {
            if (listener != null) {
                listener.accept(prize);
            }
            selectedPosition = position;
            // A full rebind is needed because the previously selected row must also lose its white
            // background.
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RoundCornerShadowLayout bg = (RoundCornerShadowLayout) viewHelper.findView(R.id.bg);
        // Unselected rows get color 0, which is fully transparent.
        bg.setBgColor(selectedPosition == position ? 0xffffffff : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_challenge_prize_item_h, parent, false)) {
        };
    }
}
