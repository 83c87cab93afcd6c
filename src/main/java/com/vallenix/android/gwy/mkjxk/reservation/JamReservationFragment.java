/*
 * Shows a lesson booking screen and sends create, change or cancel requests for it. createInstance
 * packs the lesson id, booking detail and available times into the arguments. onActivityCreated
 * unpacks them and fills the booked-time row, the course text, three half-day time grids and two
 * action buttons. Picking a cell in a grid posts it to selectedTime and clears the other grids, so
 * one time is held across all three. Button tags set by updateButtonLabels choose the action in
 * clickListener, which confirms through a dialog and then calls one of the three request methods;
 * each of these shows a loading dialog and finishes the activity on success.
 */
package com.vallenix.android.gwy.mkjxk.reservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.ReservationDetail;
import com.vallenix.android.gwy.mkjxk.data.ReservationRequest;
import com.vallenix.android.gwy.mkjxk.data.ReservationTime;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.vallenix.android.ui.selectable.SelectableGroup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.DensityUtils2;
import unnamed.DialogCallbacks;
import unnamed.ListUtils;
import unnamed.ReservationDialogHelper;
import unnamed.ReservationService;
import unnamed.ViewHolder;
import unnamed.TimeSelectionListener;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import unnamed.ViewHolderFactory;
import androidx.lifecycle.MutableLiveData;

public class JamReservationFragment extends FbFragment {
    @BindView(R.id.course_time_container)
    public View courseTimeContainer;
    @BindView(R.id.course_time)
    public TextView courseTime;
    @BindView(R.id.cancel_reservation)
    public TextView cancelReservation;
    @BindView(R.id.course_during_container)
    public View courseDuringContainer;
    @BindView(R.id.course_during)
    public TextView courseDuring;
    @BindView(R.id.course_during_des)
    public TextView courseDuringDes;

    @BindView(R.id.forenoon_time)
    public SelectableGroup forenoonTime;
    @BindView(R.id.no_forenoon_time)
    public View noForenoonTime;

    @BindView(R.id.afternoon_time)
    public SelectableGroup afternoonTime;
    @BindView(R.id.no_afternoon_time)
    public View noAfternoonTime;

    @BindView(R.id.evening_time)
    public SelectableGroup eveningTime;
    @BindView(R.id.no_evening_time)
    public View noEveningTime;

    @BindView(R.id.left_reservation)
    public RoundCornerButton leftReservation;
    @BindView(R.id.right_reservation)
    public TextView rightReservation;
    @BindView(R.id.right_reservation_shadow)
    public RoundCornerShadowLayout rightReservationShadow;

    // 用户课程ID
    public int courseId;

    // 课程预约信息
    public ReservationDetail reservationDetail;

    // 可选预约课程时间信息
    public ReservationTime reservationTime;

    /**
     * Holds the single time picked across all three grids, or null when none is picked.
     * onTimeSelected writes it and clickListener reads it for tags 2, 4 and 5.
     */
    public MutableLiveData<ReservationTime.LeisureTime> selectedTime = new MutableLiveData<>();

    /**
     * The argument keys used here must match the ones read back in onActivityCreated. The two
     * objects are stored as Serializable under their class names.
     */
    public static JamReservationFragment createInstance(int courseId, ReservationDetail reservationDetail, ReservationTime time) {
        JamReservationFragment fragment = new JamReservationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ReservationDetail.class.getName(), reservationDetail);
        args.putSerializable(ReservationTime.class.getName(), time);
        args.putInt("user_lesson_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mkds_jam_reservation_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The three fields must be set before the bind calls below, because each of those calls
        // dereferences reservationDetail or reservationTime.
        courseId = getArguments().getInt("user_lesson_id");
        reservationDetail = (ReservationDetail) getArguments().get(ReservationDetail.class.getName());
        reservationTime = (ReservationTime) getArguments().get(ReservationTime.class.getName());
        bindCourseTime();
        bindCourseInfo();
        bindTimeGroups();
        // 初始化预约（预约直播课/录播课）按钮
        initReservationButtons();
    }

    /**
     * 绑定已预约课时间和取消预约信息
     */
    public final void bindCourseTime() {
        // Status 3 is the case in which a booked time is shown, and any other status hides the
        // whole row. The cancel link appears only when canEdit is also true.
        if (reservationTime.reservationStatus == 3) {
            courseTimeContainer.setVisibility(View.VISIBLE);
            courseTime.setText(reservationDetail.subTitle);
            if (reservationDetail.canEdit) {
                cancelReservation.setVisibility(View.VISIBLE);
                cancelReservation.setOnClickListener(v -> {
                    // The dialog text uses the formatted start-to-end range when startTime is
                    // positive and falls back to subTitle otherwise. The cancel request runs only
                    // after the positive button.
                    String msg = reservationDetail.startTime > 0 ? "上课时间：" +
                            formatTimeRange(reservationDetail.startTime, reservationDetail.duration) : reservationDetail.subTitle;
                    showConfirmDialog("取消约课", msg, reservationDetail.cancelTips, () -> cancelCourse(courseId));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                cancelReservation.setVisibility(View.GONE);
            }
        } else {
            courseTimeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定课程信息
     */
    public final void bindCourseInfo() {
        courseDuring.setText(reservationDetail.timeHint);
        courseDuringDes.setText(reservationDetail.desc);
    }

    /**
     * 绑定时间选择控件
     */
    public final void bindTimeGroups() {
        // All three grids start hidden with their empty placeholders shown, so a half-day that is
        // missing from the data or has an empty list keeps its placeholder.
        noForenoonTime.setVisibility(View.VISIBLE);
        forenoonTime.setVisibility(View.GONE);
        noAfternoonTime.setVisibility(View.VISIBLE);
        afternoonTime.setVisibility(View.GONE);
        noEveningTime.setVisibility(View.VISIBLE);
        eveningTime.setVisibility(View.GONE);
        // 根据返回的可预约时间进行展示和隐藏
        List<ReservationTime.HalfDayLeisureTime> halfDayLeisureTimes = reservationTime.halfDayLeisureTimes;
        if (!ListUtils.isEmpty(halfDayLeisureTimes)) {
            for (ReservationTime.HalfDayLeisureTime halfDayLeisureTime : halfDayLeisureTimes) {
                // halfDay codes 1, 2 and 3 map to the forenoon, afternoon and evening grids, and
                // other codes are skipped. A second entry with the same code calls setupTimeGroup
                // on the same grid again.
                if (halfDayLeisureTime.halfDay == 1 && !ListUtils.isEmpty(halfDayLeisureTime.leisureTimes)) {
                    noForenoonTime.setVisibility(View.GONE);
                    forenoonTime.setVisibility(View.VISIBLE);
                    // 填充时间选择
                    setupTimeGroup(forenoonTime, halfDayLeisureTime.leisureTimes);
                } else if (halfDayLeisureTime.halfDay == 2 && !ListUtils.isEmpty(halfDayLeisureTime.leisureTimes)) {
                    noAfternoonTime.setVisibility(View.GONE);
                    afternoonTime.setVisibility(View.VISIBLE);
                    // 填充时间选择
                    setupTimeGroup(afternoonTime, halfDayLeisureTime.leisureTimes);
                } else if (halfDayLeisureTime.halfDay == 3 && !ListUtils.isEmpty(halfDayLeisureTime.leisureTimes)) {
                    noEveningTime.setVisibility(View.GONE);
                    eveningTime.setVisibility(View.VISIBLE);
                    // 填充时间选择
                    setupTimeGroup(eveningTime, halfDayLeisureTime.leisureTimes);
                }
            }
        }
    }

    /**
     * 初始化预约（预约直播课/录播课）按钮
     */
    public final void initReservationButtons() {
        // Both buttons share one listener that dispatches on the view tag; updateButtonLabels,
        // called just below, sets those tags.
        leftReservation.setOnClickListener(clickListener);
        rightReservation.setOnClickListener(clickListener);
        updateButtonStyles();
        updateButtonLabels();
    }

    /**
     * 更新按钮样式
     */
    public final void updateButtonStyles() {
        // The buttons are usable only when canEdit is true and reservationDailyStatus is 2.
        // Otherwise both get grey colors and a transparent shadow and are disabled.
        if (reservationDetail.canEdit && reservationTime.reservationDailyStatus == 2) {
            leftReservation.withBackgroundColor(getResources().getColor(R.color.mkds_color_4775fe_alpha10));
            rightReservationShadow.setBgColor(getResources().getColor(R.color.mkds_color_3c7cfc));
            rightReservationShadow.setShadow(DensityUtils.dp2px(10.0F), 0, 0, DensityUtils.dp2px(4.0F), getResources().getColor(R.color.mkds_color_3c7cfc_alpha24));
            leftReservation.setTextColor(getResources().getColor(R.color.mkds_color_4775fe));
            rightReservation.setTextColor(getResources().getColor(R.color.white));
            leftReservation.setEnabled(true);
            rightReservation.setEnabled(true);
        } else {
            leftReservation.withBackgroundColor(getResources().getColor(R.color.mkds_color_f5f7fa));
            rightReservationShadow.setBgColor(getResources().getColor(R.color.mkds_color_c6cbd7));
            rightReservationShadow.setShadow(DensityUtils.dp2px(10.0F), 0, 0, DensityUtils.dp2px(4.0F), getResources().getColor(R.color.transparent));
            leftReservation.setTextColor(getResources().getColor(R.color.mkds_color_b1b5b9));
            rightReservation.setTextColor(getResources().getColor(R.color.white));
            leftReservation.setEnabled(false);
            rightReservation.setEnabled(false);
        }
    }

    /**
     * 根据预约状态设置按钮文字和点击类型
     */
    public final void updateButtonLabels() {
        // Tags: 1 books a recorded lesson, 2 books a live one, 3 changes to recorded, and 4 and 5
        // change to live at the picked time. A booked live lesson (episodeType 0) offers 3 and 5,
        // a booked lesson of any other type offers only 4, and an unbooked one offers 1 and 2.
        if (reservationTime.reservationStatus == 3) {
            if (reservationDetail.episodeType == 0) {
                leftReservation.setVisibility(View.VISIBLE);
                rightReservation.setVisibility(View.VISIBLE);
                leftReservation.setText("变更为录播课");
                leftReservation.setTag(3);
                rightReservation.setText("变更直播时间");
                rightReservation.setTag(5);
            } else {
                leftReservation.setVisibility(View.GONE);
                rightReservation.setVisibility(View.VISIBLE);
                rightReservation.setText("变更为直播课");
                rightReservation.setTag(4);
            }
        } else {
            leftReservation.setVisibility(View.VISIBLE);
            rightReservation.setVisibility(View.VISIBLE);
            leftReservation.setText("预约录播课");
            leftReservation.setTag(1);
            rightReservation.setText("预约直播课");
            rightReservation.setTag(2);
        }
    }

    public View.OnClickListener clickListener = (v) -> {
        // The tag must be an Integer set by updateButtonLabels; this cast unboxes it.
        int type = (int) v.getTag();
        if (type == 1) {
            // Booking a recorded lesson needs no picked time, so the request carries startTime 0
            // and episodeType 1.
            showConfirmDialog("确认约课信息", getString(R.string.mkds_replay_reservation_tip), reservationDetail.normalTips, () -> {
                ReservationRequest request = new ReservationRequest();
                request.startTime = 0;
                request.episodeType = 1;
                request.userLessonId = courseId;
                createReservation(request);
            });
        } else if (type == 2) {
            ReservationTime.LeisureTime selectTime = selectedTime.getValue();
            // Without a picked time a toast is shown and the listener returns early. It tracks the
            // click here because the shared tracking call at the end is skipped.
            if (selectTime == null) {
                ToastUtils.showToast("请选择时间");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showConfirmDialog("确认约课信息", "上课时间：" + formatTimeRange(selectTime.startTime, reservationDetail.duration), reservationDetail.liveTips, () -> {
                ReservationRequest request = new ReservationRequest();
                request.startTime = selectTime.startTime;
                request.episodeType = 0;
                request.userLessonId = courseId;
                createReservation(request);
            });
        } else if (type == 3) {
            // Sends the same request as tag 1 but through changeReservation, which turns an
            // existing booking into a recorded one.
            showConfirmDialog("变更预约", getString(R.string.mkds_replay_reservation_tip), reservationDetail.normalTips, () -> {
                ReservationRequest request = new ReservationRequest();
                request.startTime = 0;
                request.episodeType = 1;
                request.userLessonId = courseId;
                changeReservation(request);
            });
        } else if (type == 4 || type == 5) {
            ReservationTime.LeisureTime selectTime = selectedTime.getValue();
            if (selectTime == null) {
                ToastUtils.showToast("请选择时间");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showConfirmDialog("变更预约", "变更时间为：" + formatTimeRange(selectTime.startTime, reservationDetail.duration), reservationDetail.liveTips, () -> {
                ReservationRequest request = new ReservationRequest();
                request.startTime = selectTime.startTime;
                request.episodeType = 0;
                request.userLessonId = courseId;
                changeReservation(request);
            });
        }
        // Every path that reaches here, including an unknown tag, records the click once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    /**
     * 初始化时间选择控件，设置选中状态刷新回调
     *
     * @param selectableGroup 时间选择控件
     * @param times           可选时间
     */
    public final void setupTimeGroup(SelectableGroup selectableGroup, List<ReservationTime.LeisureTime> times) {
        // Each grid lays its cells out four per row with 8 dp gaps and allows one selected cell at
        // a time; setCancelable is switched on in the same builder.
        SelectableGroup.LayoutConfig.LayoutConfigBuilder builder = new SelectableGroup.LayoutConfig.LayoutConfigBuilder();
        builder.setSpanCount(4);
        builder.setHorizontalSpacing(DensityUtils2.dp2px(8.0F));
        builder.setVerticalSpacing(DensityUtils2.dp2px(8.0F));
        builder.setMultiple(false);
        builder.setCancelable(true);
        SelectableGroup.LayoutConfig buildingConfig = builder.build();
        // setup receives the holder factory, a listener built with this fragment and the grid it
        // serves, and the layout config; setData then supplies the cells' times.
        selectableGroup.setup(new TimeViewHolderFactory(R.layout.mkds_jam_reservation_time_item),
                new TimeSelectionListener(this, selectableGroup), buildingConfig);
        selectableGroup.setData(times);
    }

    public void onTimeSelected(SelectableGroup selectableGroup, ReservationTime.LeisureTime selectedTime,
                               List selectedItems) {
        // postValue hands the value to the main thread later, so a read of selectedTime right
        // after this call can still return the old value. A deselected cell resets the pick to
        // null.
        if (selectedTime.isSelected()) {
            this.selectedTime.postValue(selectedTime);
        } else {
            this.selectedTime.postValue(null);
        }
        // Clearing the other two grids keeps at most one time picked on the screen. Any grid other
        // than forenoon or afternoon is treated as evening here.
        if (selectableGroup == forenoonTime) {
            afternoonTime.clearSelection();
            eveningTime.clearSelection();
        } else if (selectableGroup == afternoonTime) {
            forenoonTime.clearSelection();
            eveningTime.clearSelection();
        } else {
            forenoonTime.clearSelection();
            afternoonTime.clearSelection();
        }
    }

    /**
     * Creates a TimeViewHolder for each cell from the layout id it was built with. Its constructor
     * is private, so only the enclosing fragment creates one.
     */
    public static class TimeViewHolderFactory implements ViewHolderFactory<ReservationTime.LeisureTime> {
        public int layoutId;

        private TimeViewHolderFactory(int layoutId) {
            this.layoutId = layoutId;
        }

        @Override
        public ViewHolder<ReservationTime.LeisureTime> createViewHolder(@NonNull ViewGroup parent) {
            return new JamReservationFragment.TimeViewHolder(parent, layoutId);
        }
    }

    /**
     * One time cell. The constructor's ButterKnife.bind call fills timeView from the inflated item
     * view, so the field is set before bindItem uses it.
     */
    public static class TimeViewHolder extends ViewHolder<ReservationTime.LeisureTime> {
        @BindView(R.id.time)
        public TextView timeView;

        @Override
        public void bindItem(@NonNull ReservationTime.LeisureTime item) {
            // The selected state drives the cell's selected look, and the start time is shown as
            // hour and minute.
            timeView.setSelected(item.isSelected());
            timeView.setText(TimeUtils2.formatHourMinute(item.startTime));
        }

        private TimeViewHolder(@NonNull ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 弹窗确认再请求
     */
    public final void showConfirmDialog(String title, String message, String tips, Runnable runnable) {
        // Only the positive button runs the given action. Negative, cancel and dismiss events are
        // passed to helper calls along with the listener itself.
        JamReservationDialog dialog = new JamReservationDialog(getContext(), getDialogManager(), new JamReservationDialog.ReservationDialogListener() {
            @Override
            public void onPositiveClick() {
                runnable.run();
            }

            @Override
            public void onNegativeClick() {
                ReservationDialogHelper.handleReservationDialog(this);
            }

            @Override
            public void onCancel() {
                DialogCallbacks.onCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogCallbacks.onDismiss(this);
            }
        }, title, message, tips);
        dialog.show();
    }

    /**
     * 取消约课
     */
    public final void cancelCourse(int lessonId) {
        // A loading dialog covers the request, and both the error path and the data path dismiss
        // it. On data the activity is finished if the fragment is still attached, so the screen
        // closes after a successful cancel.
        getDialogManager().showDialog(getActivity(), "");
        ReservationService.api().cancelReservation(lessonId).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(BaseRsp<Boolean> data) {
                getDialogManager().dismissDialog();
                ToastUtils.showToast("取消预约成功");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 变更预约
     */
    public final void changeReservation(ReservationRequest request) {
        // Follows the same flow as cancelCourse but posts the full request to the change endpoint.
        getDialogManager().showDialog(getActivity(), "");
        ReservationService.api().changeReservation(request).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(BaseRsp<Boolean> data) {
                getDialogManager().dismissDialog();
                ToastUtils.showToast("变更预约成功");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 预约
     */
    public final void createReservation(ReservationRequest reservationRequest) {
        // Follows the same flow again for a new booking; clickListener has already filled in the
        // request fields.
        getDialogManager().showDialog(getActivity(), "");
        ReservationService.api().createReservation(reservationRequest).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(BaseRsp<Boolean> data) {
                getDialogManager().dismissDialog();
                ToastUtils.showToast("预约成功");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    public final String formatTimeRange(long startTime, int duration) {
        // A zero or negative start returns an empty string, so no range is shown.
        if (startTime <= 0) {
            return "";
        }
        // The start is formatted as month, day, weekday and time in the default locale, with the
        // weekday word 星期 shortened to 周, followed by a dash and the end time. The end adds
        // duration minutes in int arithmetic, which stays exact up to 35791 minutes. For example,
        // duration 90 adds 5,400,000 ms, so a 14:00 start gives an end of 15:30.
        return new SimpleDateFormat("MM月dd日(EEEE)HH:mm").format(startTime).replace("星期", "周") + "-" +
                new SimpleDateFormat("HH:mm").format(startTime + duration * 60 * 1000);
    }
}
