/*
 * RecyclerView adapter that shows each SpinnerItem's name in a TextView row and reports taps to a
 * SpinnerListener. setItems replaces the list and rebinds all rows; each holder keeps the item it
 * was last bound to, and its click handler passes that item to the listener, then notifies the
 * Sensors Data auto-track helper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.notification_center.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SpinnerItemAdapter<D extends SpinnerItem> extends RecyclerView.Adapter<SpinnerItemAdapter.SpinnerViewHolder<D>> {

    public List<D> items;
    public SpinnerController.SpinnerListener<D> clickListener = null;

    public SpinnerItemAdapter(@NonNull SpinnerController.SpinnerListener<D> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A list never set counts as empty, so no row is bound before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SpinnerViewHolder<D> holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public SpinnerViewHolder<D> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpinnerViewHolder<>(parent, clickListener);
    }

    public void setItems(List<D> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class SpinnerViewHolder<D extends SpinnerItem> extends RecyclerView.ViewHolder {
        public TextView textView;
        public D item;

        public SpinnerViewHolder(@NonNull ViewGroup parent, SpinnerController.SpinnerListener<D> listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.nc_spinner_item,
                    parent, false));
            // The cast requires the root of nc_spinner_item to be a TextView.
            textView = (TextView) this.itemView;
            itemView.setOnClickListener(v -> {
                // The item is read when the click happens, so a recycled holder reports its
                // current item, not the one it was created for.
                if (listener != null) {
                    listener.onItemSelected(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(D item) {
            this.item = item;
            // A null item clears the stored item but leaves the previous text shown.
            if (item != null) {
                textView.setText(item.getName());
            }
        }
    }
}
