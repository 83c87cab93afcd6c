/*
 * Shows a paged history of vacation records, groups them under month labels and lets rows be
 * cancelled. onCreate builds a view model that fetches pages by offset and an adapter that asks
 * that view model for more data, then hands both to a list adapter bound to the container view.
 * The month decoration is attached to the list view afterwards. Each row binds one record and, for
 * statuses 1 and 2, shows a cancel button that opens a confirmation dialog. The request made from
 * there updates the record to status 4 in place on success.
 */
package com.vallenix.android.im.vacation;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.databinding.ImVacationHistoryItemBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.ActivityUtils;
import unnamed.ImApiFactory;
import unnamed.BindingViewHolder;
import unnamed.CancelVacationCallback;
import unnamed.DensityUtils;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.ChatTimeFormatUtils;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import io.reactivex.disposables.Disposable;

@Route("/im/vacation/history")
public class VacationHistoryActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.im_vacation_history_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getTitleView().setTextSize(17);
        titleBar.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
        ArrayListAdapter<TeacherVacation, Integer, VacationItemViewHolder> listAdapter = new ArrayListAdapter<>();
        VacationViewModel viewModel = new VacationViewModel();
        // historyAdapter forwards load-more requests to viewModel.loadMore, so it must share the
        // same view model instance that init receives.
        VacationHistoryAdapter historyAdapter = new VacationHistoryAdapter(viewModel::loadMore);
        listAdapter.initView(findViewById(R.id.paging_list_container));
        listAdapter.init(this, viewModel, historyAdapter);
        // The decoration reads items through historyAdapter.getItem, so its spacing and labels
        // follow that adapter's data.
        historyAdapter.addDateHeaderDecoration(findViewById(R.id.list_view));
    }

    /**
     * Pages are keyed by item offset rather than by page number.
     */
    public static class VacationViewModel extends PagedViewModel<TeacherVacation, Integer> {
        @Override
        public Integer getInitialPage() {
            // The first request starts at offset 0.
            return 0;
        }

        @Override
        public Integer getNextKey(Integer currentCursor, @NonNull List<TeacherVacation> data) {
            // The next offset is the old offset plus the number of items received: offset 0 with
            // 20 items returned gives 20, and another full page of 20 gives 40.
            return currentCursor + data.size();
        }

        @Override
        public void loadPage(Integer currentCursor, int pageSize, @NonNull PageCallback<TeacherVacation> callback) {
            // Both the results and the failures are forwarded to the paging callback, so the
            // paging flow learns of either outcome.
            ImApiFactory.getApi().getVacationHistory(currentCursor, pageSize).subscribe(new BaseRspObserver<List<TeacherVacation>>() {
                @Override
                public void onErrorResult(int errCode, Throwable e) {
                    // The base observer's error handling runs before the callback is told.
                    super.onErrorResult(errCode, e);
                    callback.onError(e);
                }

                @Override
                public void onRspData(@NonNull List<TeacherVacation> data) {
                    callback.onSuccess(data);
                }
            });
        }
    }

    public static class VacationHistoryAdapter extends LoadMoreAdapter<TeacherVacation, VacationItemViewHolder> {
        public VacationHistoryAdapter(LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void bindItemView(@NonNull VacationItemViewHolder holder, int position) {
            // A position maps straight to a data item.
            holder.bindVacation(getItem(position));
        }

        @Override
        public VacationItemViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new VacationItemViewHolder(parent);
        }

        /**
         * Adds spacing above rows and draws a month label in the gap wherever a row's start time
         * begins a new month.
         */
        public final void addDateHeaderDecoration(RecyclerView recyclerView) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public final Paint paint = new Paint();
                // This is the distance to add to a vertical centre line to get a baseline that
                // centres the text on that line.
                public final float textOffset;

                {
                    paint.setAntiAlias(true);
                    paint.setColor(0xFF8A9095);
                    paint.setTextSize(DensityUtils.sp2px(14.0f));
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    // It is half the full glyph height minus the part below the baseline. With top
                    // -16 and bottom 4, this gives (20 / 2) - 4 = 6.
                    textOffset = ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int adapterPos = parent.getChildAdapterPosition(view);
                    // The first row always gets 29dp of room for its month label.
                    if (adapterPos == 0) {
                        outRect.top = DensityUtils.dp2px(29.0f);
                    } else if (adapterPos == state.getItemCount() - 1) {
                        // The last position in the RecyclerView state gets no extra space.
                        outRect.top = 0;
                    } else {
                        TeacherVacation currentVacation = getItem(adapterPos);
                        TeacherVacation prevVacation = getItem(adapterPos - 1);
                        // A row in the same month as the previous row is pulled up by 15dp. A new
                        // month leaves 26dp above the row for the label drawn in onDrawOver.
                        outRect.top = DensityUtils.dp2px(TimeUtils2.isSameMonth(currentVacation.getStartTime(), prevVacation.getStartTime()) ? -15.0f : 26.0f);
                    }
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    // Only attached children are visited, so labels are drawn just for rows
                    // currently laid out.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View v = parent.getChildAt(i);
                        int adapterPos = parent.getChildAdapterPosition(v);
                        // Skips views with no adapter position and positions at or beyond the data
                        // size, so getItem is only called for real data.
                        if (adapterPos < 0 || adapterPos >= VacationHistoryAdapter.this.getDataSize()) {
                            continue;
                        }
                        TeacherVacation currentVacation = getItem(adapterPos);
                        boolean drawMonth;
                        // Position 0 always starts a month section.
                        if (adapterPos == 0) {
                            drawMonth = true;
                        } else if (adapterPos >= VacationHistoryAdapter.this.getItemCount()) {
                            drawMonth = false;
                        } else {
                            TeacherVacation prevVacation = getItem(adapterPos - 1);
                            // This compares the row with the previous item's start time, using the
                            // same rule as getItemOffsets, so labels land in the 26dp gaps.
                            drawMonth = !TimeUtils2.isSameMonth(currentVacation.getStartTime(), prevVacation.getStartTime());
                        }
                        if (drawMonth) {
                            int height = DensityUtils.dp2px(44.0f);
                            int paddingLeft = DensityUtils.dp2px(15.0f);
                            // The baseline is placed 22dp (half of 44dp) above the row top,
                            // shifted by textOffset to centre the text, then moved down by 15dp.
                            // With 1px per dp and a row top of 300, y = 300 - 22 + textOffset + 15
                            // = 293 + textOffset. The label is the start time formatted as year
                            // and month.
                            c.drawText(new SimpleDateFormat("yyyy年MM月").format(currentVacation.getStartTime()), DensityUtils.dp2px(15.0f), v.getTop() - height * 0.5f + textOffset + paddingLeft, paint);
                        }
                    }
                }
            });
        }
    }

    public static class VacationItemViewHolder extends BindingViewHolder<ImVacationHistoryItemBinding> {
        public VacationItemViewHolder(@NonNull ViewGroup parent) {
            super(parent, ImVacationHistoryItemBinding.class);
        }

        /**
         * A static entry point that forwards to cancelVacation on the given holder.
         */
        public static void confirmCancel(VacationItemViewHolder holder, FbActivity activity, TeacherVacation vacation) {
            holder.cancelVacation(activity, vacation);
        }

        public void bindVacation(TeacherVacation vacation) {
            binding.vacationType.setText(vacation.getTypeName());
            // The time range is the start and end each formatted by ChatTimeFormatUtils, joined
            // with a dash.
            binding.vacationTime.setText(String.format("%s - %s", ChatTimeFormatUtils.formatDateTime(vacation.getStartTime()), ChatTimeFormatUtils.formatDateTime(vacation.getEndTime())));
            binding.vacationReason.setText(vacation.getReason());
            // Statuses 1 and 2 keep the cancel button visible and statuses 3 and 4 hide it. Any
            // other value hides both the status label and the button.
            switch (vacation.getStatus()) {
                case 1:
                    binding.vacationStatus.setText("未开始");
                    binding.vacationStatus.setTextColor(0xFF3C7CFC);
                    binding.cancelButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.vacationStatus.setText("进行中");
                    binding.vacationStatus.setTextColor(0xFF4EC573);
                    binding.cancelButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.vacationStatus.setText("已结束");
                    binding.vacationStatus.setTextColor(0xFFCBD1DC);
                    binding.cancelButton.setVisibility(View.GONE);
                    break;
                case 4:
                    binding.vacationStatus.setText("已撤销");
                    binding.vacationStatus.setTextColor(0xFFCBD1DC);
                    binding.cancelButton.setVisibility(View.GONE);
                    break;
                default:
                    binding.vacationStatus.setVisibility(View.GONE);
                    binding.cancelButton.setVisibility(View.GONE);
            }
            // The listener is set on every bind and captures this row's record, so a reused holder
            // acts on the record it was most recently bound to.
            binding.cancelButton.setOnClickListener(v -> {
                Activity activity = ActivityUtils.getActivityFromView(v);
                // The dialog needs an FbActivity for its dialog manager; from any other kind of
                // context the click does nothing.
                if (!(activity instanceof FbActivity)) {
                    return;
                }
                FbActivity fbActivity = (FbActivity) activity;
                AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(fbActivity);
                builder.setManager(fbActivity.getDialogManager());
                builder.setTitle("撤销休假");
                builder.setMessage(String.format("%s~%s", ChatTimeFormatUtils.formatDateTime(vacation.getStartTime()), ChatTimeFormatUtils.formatDateTime(vacation.getEndTime())));
                builder.setPositiveText("确定");
                builder.setNegativeText("取消");
                // The callback gets this holder, the activity and the record, so the cancel
                // request can be made from it.
                builder.setCallback(new CancelVacationCallback(this, fbActivity, vacation));
                builder.build().show();
            });
        }

        public final void cancelVacation(FbActivity activity, TeacherVacation vacation) {
            ImApiFactory.getApi().cancelVacation(vacation.getId()).subscribe(new BaseRspObserver<Boolean>(activity) {
                @Override
                public void onRspData(@NonNull Boolean isValid) {
                    // Boolean.TRUE.equals treats a false result as failure and shows a toast
                    // instead.
                    if (Boolean.TRUE.equals(isValid)) {
                        // On success the record is marked as status 4 locally and rebound, which
                        // hides its cancel button without reloading the list.
                        vacation.setStatus(4);
                        bindVacation(vacation);
                    } else {
                        ToastUtils.toast("撤销失败");
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    super.onSubscribe(disposable);
                    // A progress dialog is shown once the request is subscribed and is dismissed
                    // in onEnd.
                    activity.getDialogManager().showDialog(activity, "");
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    activity.getDialogManager().dismissDialog();
                }
            });
        }
    }
}
