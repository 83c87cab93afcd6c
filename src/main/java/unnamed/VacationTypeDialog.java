/*
 * Bottom dialog listing vacation types plus a final cancel row. Choosing a type passes it to
 * onSelect and then dismisses the dialog. The cancel row and taps on the root view only dismiss.
 * The dialog registers itself as an activity listener when it is built and unregisters on dismiss.
 * The list's maximum height is recalculated on creation and on each activity callback.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.databinding.ImVacationSettingChooseTypeDialogBinding;
import com.vallenix.android.im.vacation.VacationType;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class VacationTypeDialog extends BaseDialog implements ActivityListener {
    public final FbActivity activity;
    public final List<VacationType> types;
    public final ValueConsumer<VacationType> onSelect;
    @ViewBinding
    public ImVacationSettingChooseTypeDialogBinding binding;

    public VacationTypeDialog(@NonNull FbActivity activity, List<VacationType> types, ValueConsumer<VacationType> onSelect) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.types = types;
        this.onSelect = onSelect;
        // Registered here so onActivity can resize the list while the dialog exists; dismiss
        // removes the registration.
        activity.addActivityListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss so the listener is removed on every dismissal path, whether by
        // a choice, the cancel row or the root tap.
        activity.removeActivityListener(this);
    }

    public final void updateMaxHeight() {
        int screenHeight = ScreenUtils.getScreenHeight();
        // The cap is 80% of the screen height but never below 177dp; a 2000px screen allows
        // 1600px, while a very short screen falls back to the dp2px(177) value.
        int maxHeight = (int) Math.max(screenHeight * 0.8f, DensityUtils.dp2px(177.0f));
        binding.typeListView.setMaxHeight(maxHeight);
        // The relayout is posted so it runs on a later pass after the new maximum is set, not
        // inside the current layout.
        binding.typeListView.post(binding.typeListView::requestLayout);
    }

    @Override
    public void onActivity(android.app.Activity host) {
        // Any activity callback reapplies the height cap, using the current screen height.
        updateMaxHeight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps on the root outside the list close the dialog; the tap is also reported to
        // SensorsData tracking.
        binding.getRoot().setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.typeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter passes null for the cancel row, so onSelect only ever receives a real type,
        // and the dialog closes in both cases.
        binding.typeListView.setAdapter(new VacationTypeAdapter(types, type -> {
            if (type != null) {
                onSelect.accept(type);
            }
            dismiss();
        }));
        VacationTypeAdapter.applyDividers(binding.typeListView);
        updateMaxHeight();
    }

    public static class VacationTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<VacationType> types;
        public final ValueConsumer<VacationType> callback;

        public VacationTypeAdapter(List<VacationType> types, ValueConsumer<VacationType> callback) {
            this.types = types;
            this.callback = callback;
        }

        @Override
        public int getItemCount() {
            // One extra row beyond the types; that last position is always the cancel button.
            return types.size() + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RoundCornerButton button = (RoundCornerButton) holder.itemView;
            // Every shared style is reset on each bind because button views are recycled between
            // type rows and the cancel row.
            button.setTextSize(15f);
            button.setTextColor(0xFF333333);
            button.setGravity(Gravity.CENTER);
            button.setMaxLines(1);

            if (position < types.size()) {
                button.setText(types.get(position).getTypeName());
                button.withBackgroundColor(Color.TRANSPARENT);
                button.setLayoutParams(new RecyclerView.LayoutParams(-1, DensityUtils.dp2px(50.0f)));
            } else {
                button.setText("取消");
                button.withRadius(DensityUtils.dp2px(22.0f));
                button.withBackgroundColor(0xFFF5F7FA);
                button.setLayoutParams(new RecyclerView.LayoutParams(-1, DensityUtils.dp2px(44.0f)));
            }

            button.setOnClickListener(v -> {
                // Maps the bound position back to its type, and to null for the cancel row, before
                // tracking the click.
                callback.accept(position < types.size() ? types.get(position) : null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new RoundCornerButton(parent.getContext())) {
            };
        }

        public static void applyDividers(RecyclerView view) {
            // Delegates to addDividers.
            addDividers(view);
        }

        public static void addDividers(RecyclerView view) {
            view.addItemDecoration(new RecyclerView.ItemDecoration() {
                public final Paint paint = new Paint();

                {
                    paint.setColor(0xFFF2F2F5);
                    paint.setStyle(Paint.Style.FILL);
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // With 3 types there are 4 items: position 0 gets a 5dp top, position 3
                    // (cancel) gets a 5dp top and a 20dp bottom, and every row gets 15dp sides.
                    outRect.top = DensityUtils.dp2px(position == 0 || position == state.getItemCount() - 1 ? 5.0f : 0.0f);
                    outRect.bottom = DensityUtils.dp2px(position == state.getItemCount() - 1 ? 20.0f : 0.0f);
                    outRect.left = outRect.right = DensityUtils.dp2px(15.0f);
                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View view = parent.getChildAt(i);
                        // no divider under the last type row and the cancel row
                        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 2) {
                            // With 3 types, count 4, the threshold is 2, so only positions 0 and 1
                            // get the 1dp line, inset 15dp from both edges.
                            c.drawRect(DensityUtils.dp2px(15.0f),
                                    view.getBottom(),
                                    parent.getWidth() - DensityUtils.dp2px(15.0f),
                                    view.getBottom() + DensityUtils.dp2px(1.0f),
                                    paint);
                        }
                    }
                }
            });
        }
    }
}
