/*
 * Shows one day plan module as a card; tapping its header toggles the item list and reports the
 * change to a listener by the module's type. Each call to bind fills the header and rebuilds one
 * row per item, then applies the given expanded state without reporting it, so a reused card takes
 * the caller's state silently. Each row shows a status text based on the item's status, and a tap
 * opens either the user's exercise or a detail route, while locked items ignore taps.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.vip_lecture.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils;
import unnamed.ExerciseInfoFormatter;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Card for one module of a day plan: a header with the title and counts that expands or collapses
 * the list of the module's items.
 */
public class VIPLecturePhaseModuleCardView extends FbLinearLayout {

    /**
     * Called only for user toggles, with the module type, so the host can remember which modules
     * are open.
     */
    public interface ExpandListener {
        void onExpand(int type);

        void onCollapse(int type);
    }

    public TextView titleView;
    public TextView countView;
    public ImageView arrowView;
    public ViewGroup itemsContainer;

    public String keCourse;
    public long lectureId;
    public VIPLecturePhase.DayPlanModule module;
    public ExpandListener expandListener;
    /**
     * The current open state; a header click flips it and bind overwrites it.
     */
    public boolean expanded;

    public VIPLecturePhaseModuleCardView(Context context) {
        super(context);
    }

    public VIPLecturePhaseModuleCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VIPLecturePhaseModuleCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        setOrientation(VERTICAL);
        // The child views are found here once, and bind and setExpanded rely on these fields being
        // set.
        inflater.inflate(R.layout.vip_lecture_phase_module_card_view, this, true);
        titleView = findViewById(R.id.module_title);
        countView = findViewById(R.id.module_count);
        arrowView = findViewById(R.id.module_arrow);
        itemsContainer = findViewById(R.id.module_items);
        findViewById(R.id.module_header).setOnClickListener(v -> {
            setExpanded(!expanded, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void bind(String keCourse, long lectureId, VIPLecturePhase.DayPlanModule module, ExpandListener listener, boolean expanded) {
        this.keCourse = keCourse;
        this.lectureId = lectureId;
        this.module = module;
        this.expandListener = listener;

        titleView.setText(module.getTitle());
        // Shows the counts as finished over total; for example, 3 of 8 done gives "3/8".
        countView.setText(String.format("%s/%s", module.getFinishedCount(), module.getTotalCount()));

        // Old rows are removed first, so binding the card again never adds items twice.
        itemsContainer.removeAllViews();
        if (!CollectionUtils.isEmpty(module.getModuleItems())) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (VIPLecturePhase.DayPlanModuleItem item : module.getModuleItems()) {
                itemsContainer.addView(createItemView(inflater, item));
            }
        }
        // notify is false here so that restoring a state during binding does not call the listener
        // back.
        setExpanded(expanded, false);
    }

    public final View createItemView(LayoutInflater inflater, VIPLecturePhase.DayPlanModuleItem item) {
        // Inflated with the container as parent for its layout parameters but not attached; bind
        // adds the row itself.
        View itemView = inflater.inflate(R.layout.vip_lecture_phase_module_item_view, itemsContainer, false);
        TextView itemTitleView = itemView.findViewById(R.id.module_item_title);
        TextView itemStatusView = itemView.findViewById(R.id.module_item_status);
        itemTitleView.setText(item.getTitle());
        // 1: locked, 5: can start, 10: finished (as in the evaluation tiles)
        switch (item.getStatus()) {
            case 1:
                itemTitleView.setTextColor(Color.parseColor("#969EAA"));
                itemStatusView.setText("未解锁");
                break;
            case 10:
                itemTitleView.setTextColor(Color.parseColor("#4E1905"));
                // A finished item shows its exercise summary when it has one, and a fixed finished
                // text otherwise.
                itemStatusView.setText(item.getUserExercise() != null
                        ? ExerciseInfoFormatter.format(item.getUserExercise()) : "已完成");
                break;
            // Every other status, not only 5, gets the regular colour and the start text, and the
            // row stays clickable.
            default:
                itemTitleView.setTextColor(Color.parseColor("#4E1905"));
                itemStatusView.setText("去学习");
                break;
        }
        itemView.setOnClickListener(v -> {
            openItem(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return itemView;
    }

    public final void openItem(VIPLecturePhase.DayPlanModuleItem item) {
        // Locked items do nothing.
        if (item.getStatus() == 1) {
            return;
        }
        // An item with an exercise but no episode and no material opens that exercise directly;
        // any other item goes to the detail page.
        if (item.getUserExercise() != null && item.getEpisode() == null && item.getMaterial() == null) {
            PhaseExerciseClickUtils.openUserExercise(getContext(), lectureId, item.getDayPlanModuleItemId(), item.getUserExercise());
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The course fills the path; for example, keCourse "gwy" gives
        // /gwy/vip_lecture/phase/module_item/detail.
        builder.setPath(String.format("/%s/vip_lecture/phase/module_item/detail", keCourse))
                .addParam("lectureId", lectureId)
                .addParam("dayPlanModuleItemId", item.getDayPlanModuleItemId());
        Router.getInstance().open(getContext(), builder.build());
    }

    public void setExpanded(boolean expanded, boolean notify) {
        this.expanded = expanded;
        itemsContainer.setVisibility(expanded ? VISIBLE : GONE);
        arrowView.setRotation(expanded ? 180 : 0);
        // The listener is skipped when notify is false, when none is set, or before bind has
        // supplied a module.
        if (notify && expandListener != null && module != null) {
            if (expanded) {
                expandListener.onExpand(module.getType());
            } else {
                expandListener.onCollapse(module.getType());
            }
        }
    }
}
