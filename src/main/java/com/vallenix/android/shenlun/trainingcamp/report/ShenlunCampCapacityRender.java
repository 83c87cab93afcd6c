/*
 * Builds the capacity section of an essay exercise report: a header link to a capacity explanation
 * page, and one row per keypoint showing how its capacity score moved. createView inflates the
 * section and makes the link open the in-app browser route. It then either shows a no-changes
 * message or fills the items container by calling createItemView for each keypoint. Each row maps
 * capacity onto a 0 to 1 scale by dividing by 1000, and animates a CapacityProgressView from the
 * old value to the new one.
 */
package com.vallenix.android.shenlun.trainingcamp.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.question.data.report.ExerciseKeypointReport;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.shenlun.trainingcamp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils2;
import unnamed.ExerciseUrls;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ViewHelper2;
import androidx.lifecycle.LifecycleOwner;

// 申论练后试能力
public class ShenlunCampCapacityRender extends ReportRender<ShenlunCampCapacityRender.Data> {

    public ShenlunCampCapacityRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup contentView) {
        super(context, lifecycleOwner, contentView);
    }

    public static View createItemView(ViewGroup parent, ExerciseKeypointReport report) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shenlun_camp_capacity_item_view, parent, false);
        ViewHelper2 viewHelper = new ViewHelper2(itemView);
        viewHelper.setText(R.id.capacity_name, report.getName());
        // The up icon appears only when capacity strictly rose. An unchanged score shows the down
        // icon.
        viewHelper.setImageResource(R.id.capacity_icon, report.getCapacity() > report.getOldCapacity() ?
                R.drawable.shenlun_camp_capacity_up
                : R.drawable.shenlun_camp_capacity_down);
        View iconPos = viewHelper.getView(R.id.capacity_icon_pos);
        if (iconPos.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iconPos.getLayoutParams();
            // Places the marker along the row at the new capacity. A capacity of 650 gives a bias
            // of 0.65, and 1200 is capped at 1, the far end.
            lp.horizontalBias = (float) Math.min(1f, report.getCapacity() * 1f / 1000f);
        }
        CapacityProgressView capacityProgress = viewHelper.getView(R.id.capacity_progress);
        // Old and new capacity use the same capped scale, so the bar grows or shrinks from the old
        // point to the new one. The end callback does nothing.
        capacityProgress.animateProgress((float) Math.min(1f, report.getOldCapacity() * 1f / 1000f), (float) Math.min(1f, report.getCapacity() * 1f / 1000f), () -> {

        });
        return itemView;
    }

    @Override
    public View createView(Data d) {
        View view = LayoutInflater.from(context).inflate(R.layout.shenlun_camp_capacity_view, null);
        ViewHelper2 viewHelper 
                = new ViewHelper2(view);
        // The explanation page URL is built from the product id carried in the data.
        viewHelper.setOnClickListener(R.id.report_capacity_desc_view, v -> {
            Router.getInstance().open(
                    v.getContext(),
                    new RouteRequest.RouteRequestBuilder()
                            .url("/browser")
                            .addParam("hasTitleBar", Boolean.FALSE)
                            .addParam("isFloatBar", Boolean.TRUE)
                            .addParam("isLightMode", Boolean.FALSE)
                            .addParam("url", ExerciseUrls.capacityDescUrl(d.productId))
                            .build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // An empty keypoint list shows the no-changes message instead of rows.
        if (CollectionUtils2.isEmpty(d.report.getKeypoints())) {
            viewHelper.setVisibility(R.id.capacity_no_changes, View.VISIBLE);
            viewHelper.setVisibility(R.id.capacity_items, View.GONE);
        } else {
            viewHelper.setVisibility(R.id.capacity_no_changes, View.GONE);
            viewHelper.setVisibility(R.id.capacity_items, View.VISIBLE);
            ViewGroup itemsView = viewHelper.getView(R.id.capacity_items);
            // Clearing first keeps rows from piling up if the container already holds children.
            itemsView.removeAllViews();
            for (ExerciseKeypointReport report : d.report.getKeypoints()) {
                itemsView.addView(createItemView(itemsView, report));
            }
        }

        return view;
    }

    /**
     * Carries the product id, used for the explanation page URL, and the report whose keypoints
     * become rows.
     */
    public static class Data {

        public final int productId;

        public final ShenlunExerciseReport report;

        public Data(int productId, ShenlunExerciseReport report) {
            this.productId = productId;
            this.report = report;
        }
    }
}
