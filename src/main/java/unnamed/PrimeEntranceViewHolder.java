/*
 * Fills one sale row from a PrimeServiceSaleEntrance.Entrance. Views are looked up on every bind
 * rather than cached, and the icon is loaded through Glide so a recycled row's earlier request is
 * replaced by the new one.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.sundries.R;
import com.vallenix.android.sundries.jpserverlist.data.PrimeServiceSaleEntrance;

/**
 * One prime service on sale: icon, title, subtitle and the corner hint when there is one.
 */
public class PrimeEntranceViewHolder extends RecyclerView.ViewHolder {

    public PrimeEntranceViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(PrimeServiceSaleEntrance.Entrance entrance) {
        TextView title = itemView.findViewById(R.id.title);
        TextView subtitle = itemView.findViewById(R.id.subtitle);
        TextView cornerHint = itemView.findViewById(R.id.corner_hint);
        ImageView icon = itemView.findViewById(R.id.icon);
        title.setText(entrance.getTitle());
        subtitle.setText(entrance.getSubTitle());
        cornerHint.setText(entrance.getCornerHint());
        // The hint text is always set, but the view is hidden when the hint is empty.
        cornerHint.setVisibility(TextUtils.isEmpty(entrance.getCornerHint()) ? View.GONE : View.VISIBLE);
        // The new service icon is preferred. The old icon URL is used only when the new one is
        // empty.
        String iconUrl = !TextUtils.isEmpty(entrance.getNewServiceIconUrl()) ? entrance.getNewServiceIconUrl() : entrance.getServiceIconUrl();
        // Glide.with(icon) ties the request to the view's lifecycle.
        Glide.with(icon).load(iconUrl).into(icon);
    }
}
