/*
 * Shows a dialog of provinces from a PrimeEntranceV2 as a 4-column grid placed below an anchor
 * view. showProvinceSelector leads to showOptionsDialog, which returns when there are no
 * provinces. Otherwise the dialog's onCreate inflates the layout and calls bindOptions through
 * populateOptions to size and fill the grid. Tapping a province highlights it, dismisses the
 * dialog and passes it on, and showProvinceSelector then writes it into entranceV2 unless it was
 * already selected. Tapping the dialog's root also dismisses it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.sundries.R;
import com.vallenix.android.sundries.jpserverlist.data.PrimeEntranceV2;
import com.vallenix.android.sundries.jpserverlist.data.PrimeProvince;
import com.vallenix.android.ui.guide.GuideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ProvincePicker
{
    public static void populateOptions(ProvincePicker provincePicker, ConstraintLayout root, PrimeEntranceV2 entranceV2, Consumer<PrimeProvince> consumer) {
        provincePicker.bindOptions(root, entranceV2, consumer);
    }

    public static class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public final List<PrimeProvince> provinces;
        public int selectedIndex;
        public final Consumer<PrimeProvince> listener;

        public ProvinceAdapter(final PrimeEntranceV2 entranceV2, final Consumer<PrimeProvince> consumer) {
            this.selectedIndex = 0;
            this.provinces = entranceV2.getPrimeProvinces();
            // Defaults to 0 when nothing is selected. If the selected province is not in the list,
            // indexOf gives -1 and no row is highlighted.
            this.selectedIndex = ((entranceV2.getSelectedProvince() == null) ? 0 : entranceV2.getPrimeProvinces().indexOf(entranceV2.getSelectedProvince()));
            this.listener = consumer;
        }

        @Override
        public int getItemCount() {
            // Treats a null or empty list as zero rows.
            return CollectionUtils.isEmpty(this.provinces) ? 0 : this.provinces.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final PrimeProvince primeProvince = this.provinces.get(position);
            final TextView textView = (TextView)holder.itemView;
            textView.setText(primeProvince.getProvinceName());
            // The click records the position, notifies the listener, then rebinds every row so
            // that only the new row shows as selected.
            textView.setOnClickListener(v -> {
                this.selectedIndex = position;
                this.listener.accept(primeProvince);
                this.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Both branches are needed because recycled views keep the selected state of their
            // previous row.
            if (position == this.selectedIndex) {
                textView.setSelected(true);
            }
            else {
                textView.setSelected(false);
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated item view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_location_item, parent, false)) {};
        }
    }

    public final PrimeServiceLocationGuide optionsHelper;
    public final View anchorView;

    public ProvincePicker(final GuideController guideDialog, final View anchorView) {
        this.anchorView = anchorView;
        this.optionsHelper = new PrimeServiceLocationGuide(guideDialog, anchorView);
    }

    public final void bindOptions(final ConstraintLayout root, final PrimeEntranceV2 entranceV2, final Consumer<PrimeProvince> consumer) {
        final RectF c = GuideUtils.getViewRect(this.anchorView, 0);
        // Top padding equal to the bottom of the anchor's rect puts the options just below the
        // anchor.
        root.setPadding(0, (int)c.bottom, 0, 0);
        final RecyclerView view = (RecyclerView)root.findViewById(R.id.options);
        // Four columns, vertical orientation (1), not reversed.
        view.setLayoutManager(new GridLayoutManager(this.anchorView.getContext(), 4, 1, false));
        view.setAdapter(new ProvinceAdapter(entranceV2, consumer));
        final ConstraintSet set = new ConstraintSet();
        set.clone(root);
        // Height is the screen height minus the anchor's bottom minus 70dp. For example, 2000 −
        // 400 − 210 (70dp at density 3) gives 1390px.
        set.constrainHeight(R.id.options, (int)(ScreenUtils.getScreenHeight() - c.bottom - DensityUtils.dpToPx(70.0f)));
        set.applyTo(root);
    }

    public void setClickListener(final View.OnClickListener onClickListener) {
        this.optionsHelper.showGuideOnce(onClickListener);
    }

    public void showProvinceSelector(final FragmentActivity fragmentActivity, final List<LectureCourse> list, final PrimeEntranceV2 entranceV2, final Consumer<PrimeProvince> consumer) {
        this.showOptionsDialog(entranceV2, province -> {
            // Selecting the already selected province changes nothing
            if (province != null && entranceV2.getSelectedProvince() != null
                    && province.getId() == entranceV2.getSelectedProvince().getId()) {
                return;
            }
            // A null province passes the check above and is stored. The selection is stored before
            // the consumer runs, so the consumer sees the new value.
            entranceV2.setSelectedProvince(province);
            consumer.accept(province);
        });
    }

    public final void showOptionsDialog(final PrimeEntranceV2 entranceV2, final Consumer<PrimeProvince> consumer) {
        if (CollectionUtils2.isEmpty(entranceV2.getPrimeProvinces())) {
            return;
        }
        final Activity activity = ActivityUtils.getActivityFromView(this.anchorView);
        // A dialog manager is passed only when the host is a BaseActivity, otherwise null.
        new BaseDialog(activity, activity instanceof BaseActivity ? ((BaseActivity) activity).getDialogManager() : null, null, R.style.Fb_Dialog) {
            @Override
            public void onCreate(final Bundle bundle) {
                super.onCreate(bundle);
                final ConstraintLayout contentView = (ConstraintLayout)this.getLayoutInflater().inflate(R.layout.service_location_options_view, null);
                this.setContentView(contentView);
                contentView.setOnClickListener(v -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // The wrapper dismisses the dialog before forwarding, and it tolerates a null
                // consumer.
                ProvincePicker.populateOptions(ProvincePicker.this, contentView, entranceV2, (Consumer<PrimeProvince>)(provider -> {
                    this.dismiss();
                    if (consumer != null) {
                        consumer.accept(provider);
                    }
                }));
            }

            @Override
            public void onStart() {
                super.onStart();
                // Makes the status bar transparent each time the dialog starts.
                StatusBarUtils.setTransparent(this.getWindow());
            }
        }.show();
    }
}
