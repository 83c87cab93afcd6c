/*
 * Shows one ViewPager page per day from startDay to endDay, and each page is a RecyclerView of
 * that day's remark tasks. instantiateItem builds the list and calls loadDayTasks, which shows an
 * empty row for days absent from dayTimes, reuses dayTaskCache when it can, and otherwise fetches
 * the tasks page by page off the main thread and caches them. openExercise records the tapped
 * task's day in pendingDayTime and opens the exercise with request code 1998. onActivityResult
 * then evicts that day from the cache and reloads its page, which it finds by its position tag.
 */
package com.vallenix.android.module.interview_qa.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.data.InterviewQAQuiz;
import com.vallenix.android.module.interview_qa.databinding.InterviewRemarkHomeRemarkTaskItemBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.Consumer;
import unnamed.BindingViewHolder;
import unnamed.ToastUtils;
import unnamed.ListUtils;
import unnamed.Router;
import unnamed.DimenUtils;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.InterviewApi;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import unnamed.MainThreadScheduler;
import unnamed.InterviewTimeUtils;

public class DayTaskPagerAdapter extends PagerAdapter implements FbActivity.ActivityResultListener {

    public final ViewPager pager;
    /**
     * Keyed by start-of-day millis. A day is stored only after all of its pages load, and it is
     * removed when its exercise returns, which forces the next load to fetch again.
     */
    public final Map<Long, List<InterviewRemarkTask>> dayTaskCache;
    /**
     * Both bounds are normalized with startOfDay, so the page arithmetic works in whole days.
     */
    public final long startDay;
    public final long endDay;
    public final long keId;
    /**
     * loadDayTasks checks each page's computed day with contains, so an entry matches only if it
     * equals startDay plus a whole number of days exactly.
     */
    public final List<Long> dayTimes;

    public DayTaskPagerAdapter(ViewPager pager, long keId, long startDay, long endDay, List<Long> dayTimes) {
        this.pager = pager;
        this.keId = keId;
        this.startDay = InterviewTimeUtils.startOfDay(startDay);
        this.endDay = InterviewTimeUtils.startOfDay(endDay);
        this.dayTaskCache = new HashMap<>();
        this.dayTimes = dayTimes;
    }


    @Override
    public int getCount() {
        // Counts both ends: equal start and end give 1 page, and an end two days later gives 2 + 1
        // = 3 pages.
        return  (int)((endDay - startDay)/ TimeUnit.DAYS.toMillis(1)) + 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are the RecyclerViews themselves, so the object from instantiateItem is compared
        // with the view directly.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        // onActivityResult finds this page again with findViewWithTag, using the same int position
        // boxed to an Integer.
        recyclerView.setTag(position);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        TaskAdapter adapter = new TaskAdapter(task -> {
            openExercise(container.getContext(), task);
        });
        recyclerView.setAdapter(adapter);
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The first row gets 8dp of top space; each later row gets -21dp, which pulls it up to
        // overlap the row above by 21dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = DimenUtils.dp2px(8);
                } else {
                    outRect.top = DimenUtils.dp2px(-21);
                }
            }
        });
        // Page n shows startDay plus n days; position 2 is 2 × 86,400,000 ms after startDay.
        long dayTime = startDay + position * TimeUnit.DAYS.toMillis(1);
        // Called before addView; each update is either posted to the view or delivered later on
        // the main thread.
        loadDayTasks(recyclerView, dayTime);
        container.addView(recyclerView);
        return recyclerView;
    }

    public final void openExercise(Context context, InterviewRemarkTask task) {
        // A task with user status 0 cannot be opened; RemarkTaskHolder also draws it faded.
        if (task.getUserStatus() == 0) {
            ToastUtils.showToast("任务未开始");
            return;
        }

        // A null detail also fails instanceof and gets this toast.
        if (!(task.getTaskDetail() instanceof InterviewRemarkTask.InterviewRemarkExercise)) {
            ToastUtils.showToast("Illegal type.");
            return;
        }
        InterviewRemarkTask.InterviewRemarkExercise exercise =
                (InterviewRemarkTask.InterviewRemarkExercise) task.getTaskDetail();
        // An exercise id of 0 is treated as absent.
        if (exercise == null || exercise.getUserInterviewExerciseId() == 0) {
            ToastUtils.showToast("Empty exercise");
            return;
        }
        // Remembered so onActivityResult knows which day to reload; only the most recently opened
        // task's day is kept.
        pendingDayTime = task.getDayTime();
        // The route carries the task's prefix and exercise id; 1998 must match the request code
        // checked in onActivityResult.
        Router.getInstance().open(context,
                String.format("/%s/mnms/student/exercise/%s", task.getKePrefix(),
                        exercise.getUserInterviewExerciseId()),
                1998);
    }

    /**
     * 0 means no exercise is waiting for a result.
     */
    public long pendingDayTime;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for request code 1998 are claimed with true even when nothing is pending; any
        // other code returns false.
        if (requestCode == 1998) {
            if (pendingDayTime != 0) {
                // Reverses the page arithmetic: a day three days after startDay gives position 3.
                int position = (int)((pendingDayTime - startDay)/ TimeUnit.DAYS.toMillis(1));
                // Evicted first so loadDayTasks cannot serve the old list and must fetch again.
                dayTaskCache.remove(pendingDayTime);
                View view = pager.findViewWithTag(position);
                // If the page is not currently instantiated, only the eviction happens, and the
                // day reloads when its page is created again.
                if (view instanceof RecyclerView) {
                    loadDayTasks((RecyclerView) view, pendingDayTime);
                }
                // Cleared after one reload, so a later result with nothing pending changes
                // nothing.
                pendingDayTime = 0;
            }
            return true;
        }
        return false;
    }

    public final void loadDayTasks(RecyclerView recyclerView, long dayTime) {
        if (recyclerView == null) {
            return;
        }

        if (!(recyclerView.getAdapter() instanceof TaskAdapter)) {
            return;
        }
        TaskAdapter adapter = (TaskAdapter) recyclerView.getAdapter();

        // Days without tasks skip the network and get an empty list, which the adapter shows as
        // one empty-state row.
        if (!dayTimes.contains(dayTime)) {
            recyclerView.post(() -> adapter.setItems(Collections.emptyList()));
            return;
        }

        if (dayTaskCache.containsKey(dayTime)) {
            // setItems copies the cached list, so the adapter never changes what the cache holds.
            recyclerView.post(() ->
                    adapter.setItems(dayTaskCache.get(dayTime))
            );
        } else {
            // Runs on the io scheduler and calls each page synchronously with execute, so the loop
            // blocks only a background thread.
            Observable.create((ObservableEmitter<List<InterviewRemarkTask>> emitter) -> {
                List<InterviewRemarkTask> all = new LinkedList<>();
                int i = 0;
                while (i < 10) {
                    try {
                        InterviewApi api = InterviewApi.get();
                        BaseRsp<List<InterviewRemarkTask>> response =
                                api.getRemarkTasks(keId, dayTime, i * 20, ++i * 20).execute().body();
                        List<InterviewRemarkTask> l = response.getDataWhenSuccess();
                        // Each task is stamped with the requested day, so openExercise can later
                        // say which page to reload.
                        for (InterviewRemarkTask task : l) {
                            task.setDayTime(dayTime);
                        }
                        all.addAll(l);
                        // Continues while this page was full and the total exceeds what has been
                        // collected so far.
                        if (response.getTotal() > all.size() && l.size() >= 20) {
                            continue;
                        }
                        // Reached when a page was short or the total is covered. For a total of
                        // 45, the pages give 20, 20 and 5, and the third page breaks here.
                        break;
                    } catch (Exception e) {
                        // Any request or parsing failure stops paging and reports the error, so
                        // nothing is cached for the failed day.
                        emitter.onError(e);
                        return;
                    }
                }
                // Emitted only after the last page, so the list stays unchanged until the whole
                // day has loaded.
                emitter.onNext(all);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new BaseObserver<List<InterviewRemarkTask>>() {
                                   @Override
                                   public void onData(@NonNull List<InterviewRemarkTask> list) {
                                       dayTaskCache.put(dayTime, list);
                                       adapter.setItems(list);
                                   }

                               }
                    );
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // A removed page can no longer be found by its tag until it is instantiated again.
        container.removeView((View) object);
    }

    /**
     * Shows a day's tasks, or one empty-state row when the list has been set but is empty.
     */
    public static class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Consumer<InterviewRemarkTask> onItemClick;

        /**
         * Null until the first setItems; after that it is always the adapter's own ArrayList.
         */
        public List<InterviewRemarkTask> items;

        public TaskAdapter(Consumer<InterviewRemarkTask> onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public int getItemCount() {
            // Null means nothing has loaded yet, so there are no rows; an empty list gives one
            // row, which getItemViewType marks as the empty state.
            if (items == null) {
                return 0;
            }
            if (items.isEmpty()) {
                return 1;
            }
            return items.size();
        }

        /**
         * Copies into its own list, so clear() never touches the caller's list or the cached one.
         */
        public void setItems(List<InterviewRemarkTask> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The empty-state row has no task to bind.
            if (ListUtils.isEmpty(items)) {
                return;
            }
            // The cast holds because a non-empty list gives view type 0 at every position, and
            // type 0 creates a RemarkTaskHolder.
            RemarkTaskHolder remarkTaskHolder = (RemarkTaskHolder) holder;
            InterviewRemarkTask task = items.get(position);
            remarkTaskHolder.render(task);
            // Set on every bind so a recycled row reports the task it now shows.
            remarkTaskHolder.itemView.setOnClickListener(v -> {
                onItemClick.accept(task);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the empty row and 0 is a task row, matching onCreateViewHolder.
            return ListUtils.isEmpty(items) ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1 is the empty-state row; any other type is a task row.
            if (viewType == 1) {
                View emptyView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.interview_remark_home_empty_task, parent, false);
                return new RecyclerView.ViewHolder(emptyView) {
                };
            }
            return new RemarkTaskHolder(parent);
        }
    }

    /**
     * Renders one task row through the generated binding for its layout.
     */
    public static class RemarkTaskHolder extends BindingViewHolder<InterviewRemarkHomeRemarkTaskItemBinding> {

        public RemarkTaskHolder(@NonNull ViewGroup parent) {
            super(parent, InterviewRemarkHomeRemarkTaskItemBinding.class);
        }

        public final void render(InterviewRemarkTask task) {
            // Rows whose detail is not an exercise with a quiz are left as they are.
            if (!(task.getTaskDetail() instanceof InterviewRemarkTask.InterviewRemarkExercise
                    && ((InterviewRemarkTask.InterviewRemarkExercise) task.getTaskDetail()).getQuiz() != null)) {
                return;
            }
            InterviewQAQuiz quiz = ((InterviewRemarkTask.InterviewRemarkExercise) task.getTaskDetail()).getQuiz();
            binding.taskTitle.setText(quiz.getTitle());
            binding.questionCountContent.setText(String.valueOf(quiz.getTotalQuestionNum()));
            binding.suggestTimeContent.setText(InterviewTimeUtils.formatDuration(quiz.getExamTimeMils()));
            binding.endTimeContent.setText(InterviewTimeUtils.formatDate(quiz.getEndTime()));
            // An unknown status falls back to STATUS_EXPIRED.
            TaskStatusUI taskStatusUI = TaskStatusUI.of(task.getUserStatus());
            binding.statusIcon.setImageResource(taskStatusUI.statusIcon);
            binding.statusName.setText(taskStatusUI.statusName);
            // Hidden for constants whose actionText is null, which here are STATUS_EXPIRED and
            // STATUS_COMING.
            binding.actionText.setVisibility(taskStatusUI.actionText != null ? View.VISIBLE : View.GONE);
            binding.actionText.setText(taskStatusUI.actionText);
            boolean notStart = task.getUserStatus() == 0;

            // The same colors with alpha 0x66 instead of 0xFF fade the row for status 0.
            int tipColor = notStart ? 0x668894A6 : 0xFF8894A6;
            binding.questionCountTitle.setTextColor(tipColor);
            binding.suggestTimeTitle.setTextColor(tipColor);
            binding.endTimeTitle.setTextColor(tipColor);

            int textColor = notStart ? 0x663C464F : 0xFF3C464F;
            binding.questionCountContent.setTextColor(textColor);
            binding.suggestTimeContent.setTextColor(textColor);
            binding.endTimeContent.setTextColor(textColor);
            binding.taskTitle.setTextColor(textColor);

            // Overrides the end time color set above, so this must stay after it.
            if (task.getUserStatus() == 5) {
                binding.endTimeContent.setTextColor(0xFFFF7A00);
            }
        }
    }

    /**
     * Maps a task's user status code to its icon, colored label and optional action text.
     */
    public enum TaskStatusUI {
        STATUS_EXPIRED(25,
                R.drawable.interview_remark_home_task_status_expired,
                colorText("已过期", 0xFFB1B5B9), null
        ),
        STATUS_COMING(0,
                R.drawable.interview_remark_home_task_status_comming,
                colorText("未开始", 0xFFB1B5B9), null
        ),
        STATUS_UNFINISHED(5,
                R.drawable.interview_remark_home_task_status_unfinished,
                colorText("未完成", 0xFF3C7CFC), "开始作答"
        ),
        STATUS_FINISHED(10,
                R.drawable.interview_remark_home_task_status_finished,
                colorText("待批改", 0xFFFF7A00), "查看"
        ),
        STATUS_REMARKED(20,
                R.drawable.interview_remark_home_task_status_remarked,
                colorText("已批改", 0xFF20D010), "查看"
        );

        public final int status;
        public final int statusIcon;
        public final CharSequence statusName;
        public final String actionText;


        TaskStatusUI(int status, int statusIcon, CharSequence statusName, String actionText) {
            this.status = status;
            this.statusIcon = statusIcon;
            this.statusName = statusName;
            this.actionText = actionText;
        }

        /**
         * Builds a span with the given foreground color; it runs once per constant when the enum
         * is initialized.
         */
        public static CharSequence colorText(String text, int color) {
            SpanUtils builder = new SpanUtils();
            builder.append(text);
            builder.setForegroundColor(color);
            return builder.create();
        }

        /**
         * Scans the five constants linearly. Codes 0, 5, 10, 20 and 25 match their own constant,
         * and any other code returns STATUS_EXPIRED, the same result as 25.
         */
        public static TaskStatusUI of(int status) {
            for (TaskStatusUI ui : TaskStatusUI.values()) {
                if (ui.status == status) {
                    return ui;
                }
            }
            return STATUS_EXPIRED;
        }
    }
}
