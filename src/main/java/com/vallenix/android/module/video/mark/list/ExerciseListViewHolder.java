/*
 * Shows one pager page that lists exercises on a timeline, or shows an empty message when there
 * are none. bindExercises fills an ExerciseAdapter, whose row holders report row taps and icon
 * taps back through ExerciseClickListener. A row tap sends the exercise's relative time to the
 * caller's time consumer. An icon tap goes to openExercise, which opens the solution page, opens
 * the exercise page by its known id, or first looks up that id from the sheet id over the network.
 * Each tap path logs an analytics event tagged live or replay.
 */
package com.vallenix.android.module.video.mark.list;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.helper.KeTangExerciseActionHelper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.Consumer;
import unnamed.DimenUtils;
import unnamed.KeTangApi;
import unnamed.ListUtils;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.TimeUtils2;
import unnamed.TimelineDecoration;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

/**
 * 「测验」页。
 */
public class ExerciseListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both views are filled by ButterKnife.bind in the constructor, and after bindExercises
     * exactly one of them is visible.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty)
    public TextView emptyView;

    /**
     * Inflates the page layout without attaching it, because RecyclerView attaches item views
     * itself, then binds the fields.
     */
    public ExerciseListViewHolder(@NonNull ViewGroup container) {
        super(ViewUtils.inflateView(container, R.layout.video_mark_list_pager_item_view, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns early on a null or empty list, so only the empty text shows and no analytics event
     * is logged. Otherwise the list gets a vertical layout, spacing and timeline decorations, and
     * a fresh adapter. isLive only picks the analytics label here, and episode is only read later
     * when an icon is tapped.
     */
    public void bindExercises(boolean isLive,
                              List<KeTangExercise> exercises,
                              Consumer<Long> onTimeChanged,
                              Episode episode) {
        if (ListUtils.isEmpty(exercises)) {
            emptyView.setText("暂无互动题～");
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        // Logged only when there is at least one exercise.
        StatisticsLogger.trackWithId(40011766L, "type", isLive ? "直播" : "回放");

        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Every row gets 23dp below it, and the row at adapter position 0 also gets 8dp extra on
        // top. A view without an adapter position (-1) gets only the bottom gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = DimenUtils.dpToPx(23.0f);
                if (position == 0) {
                    outRect.top += DimenUtils.dpToPx(8.0f);
                }
            }
        });
        recyclerView.addItemDecoration(new TimelineDecoration());
        ExerciseAdapter adapter = new ExerciseAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter copies the elements into its own list, so later changes to the caller's list
        // do not show until updateData runs again.
        adapter.updateData(exercises, new ExerciseViewHolder.ExerciseClickListener() {
            @Override
            public void onIconClick(KeTangExercise exercise) {
                openExercise(exercise, episode);
                StatisticsLogger.trackWithId(40011768L, "type", isLive ? "直播" : "回放");
            }

            @Override
            public void onExerciseClick(KeTangExercise exercise) {
                // The time consumer is optional; without it a row tap only logs the event.
                if (onTimeChanged != null) {
                    onTimeChanged.accept(exercise.getRelativeTime());
                }
                StatisticsLogger.trackWithId(40011767L, "type", isLive ? "直播" : "回放");
            }
        });
    }

    /**
     * Resolves the host activity from the view; if it is a FragmentActivity, the exercise
     * currently in progress is read from its shared view model. An exercise counts as in progress
     * when its id matches that one. For example, a finished exercise with the running exercise's
     * id skips the solution branch and reopens the exercise itself. A finished exercise with any
     * other id opens its solution.
     */
    public final void openExercise(KeTangExercise exercise, Episode episode) {
        Activity activity = ActivityUtils.getActivityFromView(recyclerView);
        KeTangExercise currentExercise = null;
        if (activity instanceof FragmentActivity) {
            currentExercise = KeTangExerciseActionHelper.obtainViewModel((FragmentActivity) activity).getExercise();
        }
        boolean isInExercise = currentExercise != null && currentExercise.getId() == exercise.getId();
        if (!isInExercise && exercise.isFinished()) {
            KeTangExerciseActionHelper.openSolution(itemView.getContext(), exercise.getTikuPrefix(), exercise.getTikuExerciseId());
        } else {
            // A positive question-bank exercise id lets the exercise open directly. Zero or below
            // means only the sheet id is known, so the exercise info is fetched first. Both
            // branches read the episode's id, so episode must not be null here.
            if (exercise.getTikuExerciseId() > 0) {
                KeTangExerciseActionHelper.openExercise(itemView.getContext(), exercise.getTikuPrefix(), exercise.getTikuExerciseId(), exercise.isFinished(), episode.getId());
            } else {
                // The request runs on the IO scheduler and its result is handled on the main
                // thread, where starting a screen and showing toasts happen.
                KeTangApi.getInstance().getExerciseInfo(exercise.getTikuPrefix(), episode.getId(), episode.getBizId(), episode.getBizType(), exercise.getTikuSheetId())
                        .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(new RspObserver<KeTangExercise>() {

                            @Override
                            public void onFailure(BaseRsp<KeTangExercise> rsp) {
                                super.onFailure(rsp);
                                // Shows the server message when there is one, otherwise a fixed
                                // fallback text.
                                ToastUtils.showMessage(TextUtils.isEmpty(rsp.getMsg()) ? "获取练习信息失败" : rsp.getMsg());
                            }

                            @Override
                            public void onRspData(@NonNull KeTangExercise data) {
                                // Uses the prefix, id and finished flag from the fetched data
                                // rather than from the tapped item.
                                KeTangExerciseActionHelper.openExercise(itemView.getContext(), data.getTikuPrefix(), data.getTikuExerciseId(), data.isFinished(), episode.getId());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showMessage("获取练习信息失败");
                            }
                        });
            }
        }
    }

    /**
     * Holds its own list, so clearing it in updateData never touches the caller's list.
     */
    public static class ExerciseAdapter extends RecyclerView.Adapter<ExerciseViewHolder> {

        public List<KeTangExercise> exercises = new ArrayList<>();
        public ExerciseViewHolder.ExerciseClickListener clickListener;

        @NonNull
        @Override
        public ExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ExerciseViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ExerciseViewHolder holder, int position) {
            holder.bindData(exercises.get(position), clickListener);
        }

        @Override
        public int getItemCount() {
            // Guards against exercises being set to null through the public field.
            return ListUtils.isEmpty(exercises) ? 0 : exercises.size();
        }

        /**
         * Clears and refills the list in place, then invalidates every row. A null argument throws
         * from addAll. The listener is shared by all rows bound afterwards.
         */
        public void updateData(List<KeTangExercise> exercises, ExerciseViewHolder.ExerciseClickListener clickListener) {
            this.exercises.clear();
            this.exercises.addAll(exercises);
            this.clickListener = clickListener;
            notifyDataSetChanged();
        }
    }

    /**
     * Shows one exercise as a clock time and a title, with the whole row and the icon as separate
     * tap targets.
     */
    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        public TextView timeView;
        @BindView(R.id.title)
        public TextView titleView;
        @BindView(R.id.exercise_icon)
        public ImageView exerciseIcon;

        public ExerciseViewHolder(@NonNull ViewGroup container) {
            super(ViewUtils.inflateView(container, R.layout.video_mark_list_exercise_item_view, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every rebind. setOnClickListener replaces the previous listener, so a recycled
         * row only reports its current exercise. When the listener is null, taps only reach the
         * analytics helper.
         */
        public void bindData(KeTangExercise exercise, ExerciseClickListener listener) {
            // The same relative time is what a row tap hands to the time consumer.
            timeView.setText(TimeUtils2.formatClockAuto(exercise.getRelativeTime()));
            titleView.setText(exercise.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onExerciseClick(exercise);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The icon has its own listener and takes the tap, so tapping it fires onIconClick and
            // not the row's onExerciseClick.
            exerciseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onIconClick(exercise);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * In bindExercises, row taps are wired to seeking and icon taps to opening the exercise.
         */
        public interface ExerciseClickListener {
            void onExerciseClick(KeTangExercise exercise);

            void onIconClick(KeTangExercise exercise);
        }
    }
}
