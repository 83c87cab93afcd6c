/*
 * A dialog that lists the user's bookings that conflict with a chosen time. onCreate inflates the
 * layout, fills in the fixed texts and backs the list with an inline RecyclerView adapter. The
 * adapter reads the sites list given to the constructor. Each row shows the booking type name, an
 * episode or place name, and the formatted time range. The single button dismisses the dialog. The
 * list is held by reference, so later changes to it show only when rows are bound again.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.studyroom.databinding.StudyroomConflictingAppointmentDialogBinding;
import com.vallenix.android.module.studyroom.databinding.StudyroomConflictingAppointmentItemBinding;
import com.vallenix.android.module.studyroom.home.site.conflict.ConflictSite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Lists the user's bookings that overlap the chosen time, so a new seat can't be booked.
 */
public class ConflictSitesDialog extends BaseDialog {
    public final List<ConflictSite> sites;

    public ConflictSitesDialog(@NonNull Context context, DialogManager dialogManager, List<ConflictSite> sites) {
        // No button callback is passed to the base dialog; the only action is dismissal.
        super(context, dialogManager, null);
        this.sites = sites;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StudyroomConflictingAppointmentDialogBinding binding = StudyroomConflictingAppointmentDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.title.setText("预约时间冲突");
        binding.subTitle.setText("所选时间与以下预约冲突，请重新选择时间");
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
            @NonNull
            @Override
            public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ItemHolder(StudyroomConflictingAppointmentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
                ConflictSite site = sites.get(position);
                holder.binding.tag.setText(site.getBookingTypeName());
                // Episode bookings are named by their episode, all other booking types by their
                // place.
                String title = site.getBookingType() == ConflictSite.USER_BOOKING_EPISODE ? site.getEpisodeName() : site.getPlaceName();
                holder.binding.title.setText(title);
                // Begin and end times are in milliseconds and are formatted as one range.
                holder.binding.subTitle.setText(TimeFormatUtils.formatDateTimeRange(site.getBeginTimeMs(), site.getEndTimeMs()));
            }

            @Override
            public int getItemCount() {
                // A null list counts as empty, so no rows are bound.
                return sites == null ? 0 : sites.size();
            }
        });
        binding.action.setText("我知道了");
        // Dismisses first, then reports the click to the analytics SDK.
        binding.action.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Keeps the inflated row binding so onBindViewHolder reaches the row's views directly.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final StudyroomConflictingAppointmentItemBinding binding;

        public ItemHolder(StudyroomConflictingAppointmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
