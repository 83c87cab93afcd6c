/*
 * Shows a province picker below an anchor view and switches the selected province on the server.
 * switchLocation fetches provinces for a course prefix and opens showDialog with them. showDialog
 * inflates a layout that layoutOptions fills with a grid of options. Picking an option posts the
 * choice, reloads the courses, and copies their selected provinces into the caller's list before
 * the caller is told. The static wrappers let the anonymous dialog and the lambdas reach the
 * instance methods.
 */
package com.vallenix.android.ke.home.location;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.ui.guide.GuideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityUtils;
import unnamed.ApiFactory;
import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.GuideController;
import unnamed.GuideHelper;
import unnamed.StatusBarUtils;
import unnamed.ValueConsumer;
import unnamed.ViewStateHelper;
import com.blankj.utilcode.util.ScreenUtils;

public class LocationViewUtils {
    /**
     * Positions the options panel, because its bottom edge sets where the grid starts, and
     * supplies the Activity and Context.
     */
    public final View anchorView;
    /**
     * Created around the same anchor view. Its only use here is forwarding click listeners in
     * setGuideClickListener.
     */
    public final GuideHelper guide;

    public LocationViewUtils(GuideController guideController, View view) {
        this.anchorView = view;
        this.guide = new GuideHelper(guideController, view);
    }

    public static void showOptions(LocationViewUtils locationViewUtils, List<Location> list, ValueConsumer<Location> consumer) {
        locationViewUtils.showDialog(list, consumer);
    }

    public static void bindOptions(LocationViewUtils locationViewUtils, ConstraintLayout layout, List<Location> list, ValueConsumer<Location> consumer) {
        locationViewUtils.layoutOptions(layout, list, consumer);
    }

    // 把 sourceCourses 中课程已选的省份同步给 targetCourses 中 id 相同的课程
    public static void copySelectProvince(List<LectureCourse> sourceCourses, List<LectureCourse> targetCourses) {
        // A later course with the same id overwrites an earlier one in the map, so the last match
        // in sourceCourses wins.
        HashMap<Integer, LectureCourse> hashMap = new HashMap<Integer, LectureCourse>();
        for (LectureCourse lectureCourse : sourceCourses) {
            hashMap.put(lectureCourse.getId(), lectureCourse);
        }
        for (LectureCourse lectureCourse : targetCourses) {
            LectureCourse sourceCourse = hashMap.get(lectureCourse.getId());
            // Courses in targetCourses with no matching id keep their current province.
            if (sourceCourse == null) continue;
            lectureCourse.setSelectProvince(sourceCourse.getSelectProvince());
        }
    }

    /**
     * Pushes the grid below the anchor with top padding and sets the grid's height so it fits the
     * rest of the screen.
     */
    public final void layoutOptions(ConstraintLayout layout, List<Location> list, ValueConsumer<Location> consumer) {
        RectF rect = GuideUtils.getViewRect(this.anchorView, 0);
        layout.setPadding(0, (int)rect.bottom, 0, 0);
        RecyclerView recyclerView = (RecyclerView)layout.findViewById(R.id.options);
        // Uses four columns with vertical orientation (1) and no reverse layout.
        recyclerView.setLayoutManager(new GridLayoutManager(this.anchorView.getContext(), 4, 1, false));
        recyclerView.setAdapter(new LocationOptionAdapter(list, consumer));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        // For example, a 2000px screen with the anchor bottom at 300px, where 70dp is 210px at
        // density 3, gives a grid height of 1490px.
        constraintSet.constrainHeight(R.id.options, (int)(ScreenUtils.getScreenHeight() - rect.bottom - DensityUtils.dp2px(70.0f)));
        constraintSet.applyTo(layout);
    }

    /**
     * Shows nothing when the list is null or empty, so the caller gets no callback in that case.
     */
    public final void showDialog(final List<Location> list, final ValueConsumer<Location> consumer) {
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        Activity activity = ActivityUtils.getActivityFromView(this.anchorView);
        // Only a BaseActivity supplies a dialog manager. Any other Activity passes null.
        new BaseDialog(activity, activity instanceof BaseActivity ? ((BaseActivity)activity).getDialogManager() : null, null, R.style.Dialog_Transparent){

            @Override
            public void onCreate(Bundle bundle) {
                super.onCreate(bundle);
                ConstraintLayout layout = (ConstraintLayout)this.getLayoutInflater().inflate(R.layout.ke_location_options_view, null);
                this.setContentView(layout);
                // Tapping the layout itself, outside an option, dismisses the dialog without a
                // choice.
                layout.setOnClickListener(view -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // A selection closes the dialog before the consumer is called. A null consumer
                // just closes it.
                LocationViewUtils.bindOptions(LocationViewUtils.this, layout, list, location -> {
                    this.dismiss();
                    if (consumer != null) {
                        consumer.accept(location);
                    }
                });
            }

            @Override
            public void onStart() {
                super.onStart();
                // Runs on every start, so the window keeps a transparent status bar each time the
                // dialog is shown.
                StatusBarUtils.setTransparent(this.getWindow());
            }
        }.show();
    }

    public static void syncSelectProvince(List<LectureCourse> sourceCourses, List<LectureCourse> targetCourses) {
        LocationViewUtils.copySelectProvince(sourceCourses, targetCourses);
    }

    public void setGuideClickListener(View.OnClickListener onClickListener) {
        this.guide.setClickListener(onClickListener);
    }

    public void switchLocation(FragmentActivity fragmentActivity, List<LectureCourse> list, LectureCourse lectureCourse, final ValueConsumer<Location> consumer) {
        // Carries the outcome of the province selection from the flatMap step into onData, which
        // only receives the course response.
        final AtomicBoolean atomicBoolean = new AtomicBoolean();
        ValueConsumer<Location> onSelected = location -> {
            // 选中的就是当前地区时不再切换
            if (location != null && lectureCourse != null && lectureCourse.getSelectProvince() != null && location.getId() == lectureCourse.getSelectProvince().getId()) {
                return;
            }
            // The courses are fetched after selectProvince whatever its result. The stored flag
            // decides what onData does with them.
            ApiFactory.getService().selectProvince(location.getId()).flatMap(baseRsp -> {
                atomicBoolean.set(baseRsp.isSuccess() && baseRsp.getData() != null && baseRsp.getData().booleanValue());
                return ApiFactory.getService().getCourses();
            }).subscribe(new ApiObserver<BaseRsp<List<LectureCourse>>>(fragmentActivity){

                @Override
                public void onData(BaseRsp<List<LectureCourse>> baseRsp) {
                    // Only when the selection succeeded with a true value are the new provinces
                    // copied into list and the consumer told. Otherwise a toast shows the server
                    // message, or a fixed fallback when the message is empty.
                    if (atomicBoolean.get()) {
                        LocationViewUtils.syncSelectProvince(baseRsp.getData(), list);
                        consumer.accept(location);
                        return;
                    }
                    String message = baseRsp.getMsg();
                    if (TextUtils.isEmpty(message)) {
                        message = "\u5207\u6362\u5730\u533a\u5931\u8d25";
                    }
                    ViewStateHelper.toast(message);
                }
            });
        };
        // Province loading starts here. The picker opens only from this response, so onSelected
        // runs only after the user picks an option.
        ApiFactory.getService().getProvinces(lectureCourse.getPrefix()).subscribe(new ApiObserver<BaseRsp<List<Location>>>(fragmentActivity){

            @Override
            public void onData(BaseRsp<List<Location>> baseRsp) {
                // A failed or empty response shows a toast instead of an empty picker, using the
                // same fallback as the switch path.
                if (baseRsp.isSuccess() && CollectionUtils2.isNotEmpty(baseRsp.getData())) {
                    LocationViewUtils.showOptions(LocationViewUtils.this, baseRsp.getData(), onSelected);
                    return;
                }
                String message = baseRsp.getMsg();
                if (TextUtils.isEmpty(message)) {
                    message = "\u5207\u6362\u5730\u533a\u5931\u8d25";
                }
                ViewStateHelper.toast(message);
            }
        });
    }

    /**
     * Binds each location to an item whose inflated root is the TextView. Taps pass straight to
     * listener.
     */
    public static class LocationOptionAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Location> locations;
        public final ValueConsumer<Location> listener;

        @Override
        public int getItemCount() {
            return this.locations.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int n) {
            final Location location = this.locations.get(n);
            TextView textView = (TextView)viewHolder.itemView;
            textView.setText(location.getShortName());
            // The selected state marks the location flagged isSelect, normally the current
            // province.
            textView.setSelected(location.isSelect());
            textView.setOnClickListener(view -> {
                this.listener.accept(location);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int n) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_location_item, parent, false);
            // The holder has no extra fields because onBindViewHolder casts itemView to the
            // TextView directly.
            return new RecyclerView.ViewHolder(view){};
        }

        /**
         * Private, so layoutOptions is the only place that builds it.
         */
        private LocationOptionAdapter(List<Location> list, ValueConsumer<Location> consumer) {
            this.locations = list;
            this.listener = consumer;
        }
    }

}
