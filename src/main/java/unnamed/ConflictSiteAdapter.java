/*
 * RecyclerView adapter listing conflicting bookings: setSites swaps in the list,
 * onCreateViewHolder inflates one row layout per holder, and the holder fills it with the booking
 * type, a formatted begin–end time range, and place, room and seat number. setSites only replaces
 * the reference and issues no change notification itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.databinding.StudyroomConflictingAppointmentItemBinding;
import com.vallenix.android.module.studyroom.home.site.conflict.ConflictSite;

import java.util.List;

public class ConflictSiteAdapter extends RecyclerView.Adapter<ConflictSiteAdapter.ConflictViewHolder> {

    public List<ConflictSite> sites;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setSites is called.
        return sites == null ? 0 : sites.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ConflictViewHolder holder, int position) {
        holder.bind(sites.get(position));
    }

    @NonNull
    @Override
    public ConflictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConflictViewHolder(parent);
    }

    public void setSites(List<ConflictSite> sites) {
        this.sites = sites;
    }

    public static class ConflictViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after the super constructor, so itemView is already the inflated
         * row here.
         */
        public StudyroomConflictingAppointmentItemBinding binding =
                StudyroomConflictingAppointmentItemBinding.bind(itemView);

        public ConflictViewHolder(@NonNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches rows itself.
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.studyroom_conflicting_appointment_item, parent, false));
        }

        public void bind(ConflictSite site) {
            binding.tag.setText(site.getBookingTypeName());
            binding.title.setText(TimeFormatUtils.formatDateTimeRange(site.getBeginTimeMs(), site.getEndTimeMs()));
            // Place and room are joined by two spaces, then "座号" and the seat, e.g. "A  101
            // 座号12"; %d needs an integral seat number or String.format throws.
            binding.subTitle.setText(String.format("%s  %s  座号%d",
                    site.getPlaceName(),
                    site.getRoomName(),
                    site.getSeatNum()));
        }
    }
}
