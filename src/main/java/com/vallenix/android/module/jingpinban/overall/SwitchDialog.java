/*
 * Bottom-anchored dialog that lists the user's lectures for one course so they can switch lecture.
 * The constructor builds the view and attaches the adapter once. Each call to show(boolean, long,
 * String) records the current lecture, styles the window, shows the dialog, and then loads the
 * lectures on an IO thread. The results land on the main thread in items, which LectureAdapter
 * reads. A tap on a row dismisses the dialog and calls onSelected only when the row is a different
 * lecture.
 */
package com.vallenix.android.module.jingpinban.overall;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.jingpinban.common.PrimeLectureItem;
import com.vallenix.android.module.jingpinban.databinding.JpbSwitchDialogBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.Consumer;
import unnamed.DimenUtils;
import unnamed.PrimeLectureApi;
import unnamed.Router;

/**
 * The user's 精品班 lectures of a course, from the bottom of the screen, to switch to another one;
 * the current lecture is marked. A button leads to buying another lecture.
 */
public class SwitchDialog extends Dialog {
    public final Activity activity;
    public final DialogManager dialogManager;
    public final Consumer<PrimeLectureItem> onSelected;
    public final JpbSwitchDialogBinding binding;
    /**
     * Shared between the request callback in show, which refills it, and LectureAdapter, which
     * reads it.
     */
    public final List<PrimeLectureItem> items = new ArrayList<>();
    /**
     * Rows compare their id with this value to pick the highlight colour and to decide whether to
     * call onSelected.
     */
    public long currentLectureId;

    public SwitchDialog(Activity activity, DialogManager dialogManager, Consumer<PrimeLectureItem> onSelected) {
        super(activity);
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.onSelected = onSelected;
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = JpbSwitchDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(new LectureAdapter());
    }

    /** showBuy shows the button to buy another lecture of tiCourse. */
    public void show(boolean showBuy, long currentLectureId, String tiCourse) {
        // Stored before the request starts, so rows bound when the data arrives mark the right
        // lecture.
        this.currentLectureId = currentLectureId;
        // The window can be null, so the bottom, full-width styling is applied only when it
        // exists, and it is reapplied on every show.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.buy.setVisibility(showBuy ? android.view.View.VISIBLE : android.view.View.GONE);
        // The listener is replaced on every show, so it always routes with the latest tiCourse.
        binding.buy.setOnClickListener(v -> {
            dismiss();
            Router.getInstance().open(activity, "/jingpinban/buy?tiCourse=" + tiCourse);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The spinner stays up until the request either succeeds or fails.
        binding.loading.setVisibility(android.view.View.VISIBLE);
        show();
        // Asks for offset 0 and length 100, so at most the first 100 lectures are listed.
        PrimeLectureApi.getInstance().listMyLectures(tiCourse, 0, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    binding.loading.setVisibility(android.view.View.GONE);
                    // The list is cleared before refilling so that repeated shows don't duplicate
                    // rows. Null data leaves it empty.
                    items.clear();
                    if (rsp.getData() != null) {
                        items.addAll(rsp.getData());
                    }
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }, e -> binding.loading.setVisibility(android.view.View.GONE));
    }

    /**
     * Each row is a plain TextView built in code, with 15dp padding and full width.
     */
    public class LectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int padding = DimenUtils.dpToPx(15);
            text.setPadding(padding, padding, padding, padding);
            text.setTextSize(15);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PrimeLectureItem item = items.get(position);
            TextView text = (TextView) holder.itemView;
            text.setText(item.getTitle());
            // The current lecture is drawn in 0xFF3B7DFC and every other lecture in 0xFF3C464F.
            text.setTextColor(item.getId() == currentLectureId ? 0xFF3B7DFC : 0xFF3C464F);
            text.setOnClickListener(v -> {
                dismiss();
                // A tap always closes the dialog. Tapping the lecture that is already current, or
                // having no listener, only closes it.
                if (item.getId() != currentLectureId && onSelected != null) {
                    onSelected.accept(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
