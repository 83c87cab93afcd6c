/*
 * Shows one reservation's details, fetched by the reservationId path variable, and lets the user
 * pick lesson intervals and submit them. loadDetail requests the detail and passes any returned
 * data to bindDetail. bindDetail fills the header and theme list, then builds either the selection
 * view when status is 1 or the completed view otherwise. In the selection view, each interval
 * click goes through onIntervalClick, which updates the shared selectedIntervalIds set and shows
 * or hides the submit button. confirmSubmit posts that set and, on success, reloads the detail so
 * the screen is rebuilt from the server's new state.
 */
package com.vallenix.android.module.jingpinban.reservation.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.reservation.data.DayInterval;
import com.vallenix.android.module.jingpinban.reservation.data.ReservationDetail;
import com.vallenix.android.module.jingpinban.reservation.subjects.AllSubjectActivity;
import com.vallenix.android.module.jingpinban.utils.BaseActivityResultActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.CenteredImageSpan2;
import unnamed.SelectedLessonAdapter;
import unnamed.DimenUtils;
import unnamed.IntervalAdapter;
import unnamed.ReservationApi;
import unnamed.Router;
import unnamed.ToastUtils;
import unnamed.TimeUtils2;

/**
 * The router fills userReservationId from the last path segment before onCreate calls loadDetail,
 * which uses it as the request key.
 */
@Route({"/jingpinban/reservation/detail/{userReservationId}"})
public class ReservationSubjectActivity extends BaseActivityResultActivity implements IntervalAdapter.Listener {
    @PathVariable
    public int userReservationId;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.title)
    public TextView innerTitle;
    @BindView(R.id.type_name)
    public TextView typeName;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.content_hint)
    public TextView contentHint;
    @BindView(R.id.recycler_content)
    public RecyclerView productList;
    @BindView(R.id.card_hint)
    public TextView viewOtherHint;
    @BindView(R.id.view_other)
    public TextView viewOther;
    @BindView(R.id.no_title_content)
    public RecyclerView lessonsList;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.error_hint)
    public TextView errorHint;
    @BindView(R.id.select_hint)
    public TextView selectHint;
    @BindView(R.id.submit)
    public TextView submit;
    @BindView(R.id.content_wrapper)
    public View contentWrapper;
    // Created anew by bindDetail on every load, including the reload after a successful submit.
    public ProductListAdapter productAdapter;
    public DayLessonsAdapter dayLessonsAdapter;
    // Ids of the intervals currently ticked in the selection view; confirmSubmit sends this set
    // as-is under "intervalIds".
    public Set<Long> selectedIntervalIds = new HashSet<>();
    // Minimum number of picks before submit is shown; stays 0 unless the detail carries a
    // reservation.
    public int requiredIntervalCount = 0;
    // Upper bound on picks; 0 means onIntervalClick applies no limit.
    public int maxIntervalCount = 0;

    // Fetches the detail asynchronously; the loading view is hidden on both error and data, but
    // the content is only bound when data is non-null.
    public final void loadDetail() {
        ReservationApi.getInstance().getReservationDetail(userReservationId).subscribe(new ApiObserverNew<BaseRsp<ReservationDetail>>() {

            @Override
            public void handleError(Throwable e) {
                // On failure the content area is hidden and the exception text is shown in
                // errorHint instead.
                super.handleError(e);
                loading.setVisibility(View.GONE);
                contentWrapper.setVisibility(View.GONE);
                errorHint.setVisibility(View.VISIBLE);
                errorHint.setText(e.toString());
            }

            @Override
            public void onData(BaseRsp<ReservationDetail> rsp) {
                loading.setVisibility(View.GONE);
                // A response with null data leaves the screen blank apart from the hidden spinner,
                // since neither content nor error is shown.
                if (rsp.getData() != null) {
                    bindDetail(rsp.getData());
                }
            }
        });
    }

    // Builds the interactive state: a warning icon plus deadline text, the brief, and a stepped
    // interval list whose clicks come back to this activity.
    public final void showSelectionView(@NonNull ReservationDetail detail) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Drawable ok = getResources().getDrawable(R.drawable.jpb_reservation_worning_icon);
        // Icon side is a quarter of the line height, rounded down, times five, so a 40px line
        // gives 10 * 5 = 50px, about 1.25 line heights.
        int size = (hint.getLineHeight() >> 2) * 5;
        ok.setBounds(0, 0, size, size);
        CenteredImageSpan2 imageSpan = new CenteredImageSpan2(ok);
        // The spaces are placeholder characters; the image span set over them draws the icon in
        // their place, before the text that follows.
        ssb.append("    ");
        ssb.setSpan(imageSpan, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(String.format(getString(R.string.jpb_reservation_time_limit), TimeUtils2.formatWithPattern(detail.getLastConfirmTime(), "M月d日 HH:mm")));
        hint.setText(ssb);
        contentHint.setText(detail.getBrief());
        lessonsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lessonsList.addItemDecoration(new StepDecoration(this));
        dayLessonsAdapter = new DayLessonsAdapter();
        dayLessonsAdapter.setListener(this);
        lessonsList.setAdapter(dayLessonsAdapter);
        // Without a reservation the list stays empty and both counts keep their previous values,
        // so the submit rules fall back to those.
        if (detail.getReservation() != null) {
            dayLessonsAdapter.setDayIntervals(detail.getReservation().getDayIntervals());
            selectHint.setText(detail.getLessonSelectHint());
            requiredIntervalCount = detail.getIntervalCount();
            maxIntervalCount = detail.getReservation().getMostIntervalCount();
        }
        submit.setOnClickListener(v -> {
            confirmSubmit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public SelectedLessonAdapter completedAdapter;

    // Builds the read-only state: hides the link to other subjects and the submit button, and
    // lists the already chosen intervals.
    public final void showCompletedView(@NonNull ReservationDetail detail) {
        viewOtherHint.setVisibility(View.GONE);
        viewOther.setVisibility(View.GONE);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Drawable ok = getResources().getDrawable(R.drawable.jpb_reservation_ok_icon);
        int size = (hint.getLineHeight() >> 2) * 5;
        ok.setBounds(0, 0, size, size);
        CenteredImageSpan2 imageSpan = new CenteredImageSpan2(ok);
        ssb.append("  ");
        ssb.setSpan(imageSpan, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append("您已完成主题和上课时间确认");
        hint.setText(ssb);
        hint.setTextColor(Color.WHITE);
        contentHint.setVisibility(View.GONE);
        // Reuses a StepDecoration left by the selection view instead of adding a second one that
        // would draw the icons twice.
        if (lessonsList.getItemDecorationCount() == 0) {
            lessonsList.addItemDecoration(new StepDecoration(this));
        }
        // This spacing decoration is added on every call and gives each item after the first a
        // 20dp gap above it.
        lessonsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position > 0) {
                    outRect.top = DimenUtils.dpToPx(20);
                }
            }
        });
        lessonsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        completedAdapter = new SelectedLessonAdapter();
        lessonsList.setAdapter(completedAdapter);
        completedAdapter.setIntervals(detail.getDayIntervals());
        submit.setVisibility(View.GONE);
        selectHint.setText(null);
    }

    // Entry point for fresh data: sets the header, wires the view-other link and theme list, then
    // picks the view by status.
    public final void bindDetail(@NonNull ReservationDetail detail) {
        titleBar.setTitle(detail.getTitle());
        // Both the arrangement and its type must be present, because the type name is read from
        // the type.
        if (detail.getLessonArrangement() != null && detail.getLessonArrangement().getType() != null) {
            innerTitle.setText(detail.getLessonArrangement().getTitle());
            typeName.setText(detail.getLessonArrangement().getType().getTypeName());
        }
        viewOther.setOnClickListener(v -> {
            Router.getInstance().open(ReservationSubjectActivity.this, "/jingpinban/reservation/all/" + userReservationId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        productList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        productList.addItemDecoration(new AllSubjectActivity.SpaceItemDecoration());
        productAdapter = new ProductListAdapter();
        productList.setAdapter(productAdapter);
        productAdapter.setThemes(detail.getThemes());
        // Status 1 is the only value that allows selection; any other status shows the completed
        // layout.
        if (detail.getStatus() == 1) {
            showSelectionView(detail);
        } else {
            showCompletedView(detail);
        }
    }

    // Asks for confirmation before sending; nothing is posted if the dialog is cancelled.
    public final void confirmSubmit() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setMessage("点击确认，将提交已选定的主题和上课时间，请您按照您的选择来上课");
        builder.setPositiveText("确认");
        builder.setNegativeText("取消");
        builder.setCancelable(true);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                Map<String, Object> data = new HashMap<>();
                data.put("intervalIds", selectedIntervalIds);
                data.put("userReservationId", userReservationId);
                ReservationApi.getInstance().submitSelection(data).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                    }

                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // Reloading after a successful submit rebinds the whole screen, so the
                        // view shown next follows the status the server returns.
                        loadDetail();
                    }
                });
            }
        });
        builder.build().show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_reservation_subject_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDetail();
    }

    @Override
    public void onIntervalClick(DayInterval.Interval interval, IntervalAdapter.IntervalHolder holder) {
        if (!interval.isSelect()) {
            // The limit is checked only when adding, so deselecting is always allowed even at the
            // cap.
            if (maxIntervalCount > 0 && selectedIntervalIds.size() >= maxIntervalCount) {
                ToastUtils.show("最多选择" + maxIntervalCount + "场");
                return;
            }
        }
        holder.setSelected(!interval.isSelect());
        // interval.isSelect() is read again after setSelected, and the id is added or removed
        // according to the value it now returns.
        if (interval.isSelect()) {
            selectedIntervalIds.add(interval.getId());
        } else {
            selectedIntervalIds.remove(interval.getId());
        }
        // The size > 0 test keeps submit hidden when requiredIntervalCount is 0 and nothing is
        // picked.
        if (selectedIntervalIds.size() >= requiredIntervalCount && selectedIntervalIds.size() > 0) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
    }

    // Reserves a left gutter for each item and draws a timeline in it, with a step icon per item
    // and lines joining them.
    public static class StepDecoration extends RecyclerView.ItemDecoration {
        public Paint paint;
        public int leftOffset;
        public Bitmap stepIcon;

        /**
         * The gutter is 48dp and the connecting line is 1dp wide in a light grey.
         */
        public StepDecoration(@NonNull Context context) {
            leftOffset = DimenUtils.dpToPx(48);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xfff2f2f5);
            paint.setStrokeWidth(DimenUtils.dpToPx(1));
            stepIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.jpb_reservation_step_icon);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = leftOffset;
        }

        // Draws a step icon beside each item and joins consecutive icons with a vertical line.
        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The timeline runs down the middle of the gutter, 24dp from the left edge.
            int left = leftOffset >> 1;
            int count = parent.getChildCount();
            int top = 0;
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                // Each line starts where the previous icon's segment ended and stops a quarter of
                // the icon height below the current child's top. With a 32px icon, it runs from
                // the previous top + 28 to the current top + 8.
                if (i > 0) {
                    c.drawLine(left, top, left, child.getTop() + (stepIcon.getHeight() >> 2), paint);
                }
                // Records where the next connector begins: seven eighths of the way down this
                // icon, rounded by the integer shifts.
                top = child.getTop() + (stepIcon.getHeight() - (stepIcon.getHeight() >> 3));
                c.drawBitmap(stepIcon, left - (stepIcon.getWidth() >> 1), child.getTop(), paint);
            }
        }
    }
}
