/*
 * Shows one training phase as a list of tasks whose steps unfold on demand, loading phase and task
 * details through a repository taken from the host activity's scope. loadPhaseDetail fetches the
 * phase, attaches the adapter once, then fetches each unfolded task in order. Task clicks fold a
 * task or fetch its detail, and step clicks open a step screen. Opening a step stores a
 * pendingAction that the next onResume runs to refresh the step or reload its task, and a reloaded
 * task can report phase completion to finishListener. A target set by setTarget unfolds only that
 * task and reports the target step row's screen position once loading ends.
 */
package com.vallenix.android.module.article_training.home.phase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.article_training.home.data.TrainingPhaseDetail;
import com.vallenix.android.module.article_training.home.data.TrainingStep;
import com.vallenix.android.module.article_training.home.data.TrainingTaskDetail;
import com.vallenix.android.module.article_training.home.data.TrainingTaskSummary;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.LifecycleApiObserver;

import java.util.List;

import unnamed.Consumer;
import unnamed.IndexCallback;
import unnamed.NoChangeItemAnimator;
import io.reactivex.Observable;
import unnamed.TrainingNavigator;
import unnamed.TrainingPhaseAdapter;
import unnamed.TrainingProgressStore;
import unnamed.TrainingRepository;
import unnamed.ViewModelProviders;

public class PhaseFragment extends FbFragment implements
        TrainingPhaseAdapter.OnItemClickListener {

    public RecyclerView recyclerView;
    /**
     * Null until the first phase load attaches it; createView does not create it.
     */
    public TrainingPhaseAdapter adapter;

    /**
     * Called with the loaded phase when a finished task leaves every task of the phase finished;
     * see checkPhaseCompletion.
     */
    public Consumer<TrainingPhaseDetail> finishListener;

    /**
     * Last loaded phase; while it is null, the next onResume loads the phase again.
     */
    public TrainingPhaseDetail phaseDetail;
    public long phaseId;
    /**
     * Zero means no target; both ids and the callback are reset after the scroll report at the end
     * of loadPhaseDetail.
     */
    public long targetTaskId;
    public long targetStepId;
    public IndexCallback scrollCallback;

    public TrainingRepository repository;
    /**
     * Work to do when the user comes back from an opened step screen; onResume runs it once and
     * then clears it.
     */
    public Runnable pendingAction;

    /**
     * The phase id travels in the arguments under phase_id, so it survives fragment re-creation
     * and is read back in onResume.
     */
    public static PhaseFragment newInstance(long phaseId) {
        Bundle args = new Bundle();
        args.putLong("phase_id", phaseId);

        PhaseFragment fragment = new PhaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare RecyclerView is the whole view; its adapter is attached on the first phase load.
        this.recyclerView = new RecyclerView(container.getContext());
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            phaseId = getArguments().getLong("phase_id", 0);
        }
        repository = ViewModelProviders.ofActivity(getFbActivity()).get(TrainingRepository.class);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof NoChangeItemAnimator) {
            ((NoChangeItemAnimator) itemAnimator).setSupportsChange(false);
        }
        // A resume with a loaded phase and no target only runs the queued action, such as a step
        // refresh after returning from a step screen; the first resume, or one with a target set,
        // reloads the whole phase.
        if (null != phaseDetail && targetTaskId == 0 && targetStepId == 0) {
            if (null != pendingAction) {
                pendingAction.run();
                pendingAction = null;
            }
        } else {
            loadPhaseDetail();
        }
    }

    public void setFinishListener(Consumer<TrainingPhaseDetail> finishListener) {
        this.finishListener = finishListener;
    }

    public void setTarget(long taskId, long stepId, IndexCallback callback) {
        this.targetTaskId = taskId;
        this.targetStepId = stepId;
        this.scrollCallback = callback;
    }

    /**
     * Reloads the phase so the target set by setTarget is unfolded and reported; before the view
     * exists the next resume does it.
     */
    public void applyTarget() {
        if (recyclerView != null && repository != null) {
            loadPhaseDetail();
        }
    }

    /**
     * Opens at most one step by itself: the first unlocked step that has step info, is of type 50
     * or 70 and is not yet marked viewed. The loop stops at that step even if opening fails, and
     * only a successful open queues a refresh of that step's row for the next resume.
     */
    public void queueStepAction(FbFragment fbFragment, TrainingTaskDetail task) {
        List<TrainingStep> steps = task.getSteps();
        for (TrainingStep step : steps) {
            if (step.isLocked() || null == step.getStepInfo()) {
                continue;
            }
            int type = step.getStepInfo().getType();
            if ((type != 50 && type != 70) ||
                    TrainingProgressStore.isStepViewed(task.getId(), step.getId())) {
                continue;
            }
            if (TrainingNavigator.openStep(fbFragment, task, step)) {
                pendingAction = () -> refreshStep(task.getId(), step.getId());
            }
            break;
        }
    }

    @Override
    public void onTaskClick(TrainingTaskSummary task, int position) {
        if (null == adapter || null == phaseDetail) {
            return;
        }
        // The stored fold state decides the action: an unfolded task folds locally, while a folded
        // one needs its detail fetched first.
        boolean toUnfold = !TrainingProgressStore.isTaskUnfolded(task.getId());
        if (!toUnfold) {
            TrainingProgressStore.setTaskUnfolded(task.getId(), false);
            // Puts the plain summary from phaseDetail, matched by id, back into the row so the
            // step rows go away; item decorations are then invalidated so they are drawn again for
            // the changed rows.
            recyclerView.post(() -> {
                for (int i = 0; i < phaseDetail.getTasks().size(); i++) {
                    TrainingTaskSummary taskSummary = phaseDetail.getTasks().get(i);
                    if (taskSummary.getId() == task.getId()) {
                        adapter.updateTask(phaseDetail.getTasks().get(i));
                        break;
                    }
                }
                recyclerView.invalidateItemDecorations();
            });
            return;
        }
        // The loading dialog stays up until onFinish; the task is marked unfolded only once its
        // detail arrives, so a failed fetch leaves it folded.
        getDialogManager().showDialog(getFbActivity(), "");
        repository.getTaskDetail(task.getId())
                .subscribe(new ApiObserverNew<TrainingTaskDetail>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(TrainingTaskDetail detail) {
                        TrainingProgressStore.setTaskUnfolded(task.getId(), true);
                        recyclerView.post(() -> {
                            adapter.updateTask(detail);
                            recyclerView.invalidateItemDecorations();
                        });
                        // After unfolding, the first unviewed step of type 50 or 70 may open by
                        // itself.
                        queueStepAction(PhaseFragment.this, detail);
                    }
                });
    }

    /**
     * Requires phaseDetail to be loaded, and a phase already marked finished returns early. The
     * given task counts through the detail passed in, so its summary in phaseDetail is skipped and
     * every other summary must be finished. Example: summary A finished, summary B unfinished but
     * B's passed detail finished, so all stays true and finishListener gets the phase.
     */
    public final void checkPhaseCompletion(TrainingTaskDetail task) {
        if (phaseDetail.isFinished() || !task.isFinished()) {
            return;
        }
        boolean all = true;
        for (TrainingTaskSummary t : phaseDetail.getTasks()) {
            if (t.getId() != task.getId() && !t.isFinished()) {
                all = false;
                break;
            }
        }
        if (all && null != finishListener) {
            finishListener.accept(phaseDetail);
        }
    }

    @Override
    public void onStepClick(TrainingTaskDetail task, TrainingStep step, int position) {
        // Nothing is queued when the step screen does not open.
        if (!TrainingNavigator.openStep(this, task, step)) {
            return;
        }
        int type = step.getStepInfo().getType();
        // For types 10, 20 and 30 an unfinished task is reloaded on return, which can finish it
        // and the phase; a finished task queues nothing. Any other type only redraws the step's
        // row.
        if (type == 10 || type == 20 || type == 30) {
            if (!task.isFinished()) {
                pendingAction = () -> loadTaskDetail(task.getId());
            }
        } else {
            pendingAction = () -> refreshStep(task.getId(), step.getId());
        }
    }

    public final void refreshStep(long taskId, long stepId) {
        // The position comes from the adapter's own lookup by task and step id; only that row is
        // rebound.
        int position = adapter.findStepPosition(taskId, stepId);
        adapter.notifyItemChanged(position);
    }

    /**
     * Loads a task again through refreshTaskDetail, then updates its row, may open its next step
     * and checks whether the phase is now complete.
     */
    public final void loadTaskDetail(long taskId) {
        getDialogManager().showDialog(getFbActivity(), "");
        repository.refreshTaskDetail(taskId, true)
                .subscribe(new ApiObserverNew<TrainingTaskDetail>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(TrainingTaskDetail detail) {
                        recyclerView.post(() -> adapter.updateTask(detail));
                        queueStepAction(PhaseFragment.this, detail);
                        checkPhaseCompletion(detail);
                    }
                });
    }

    public void loadPhaseDetail() {
        getDialogManager().showDialog(getFbActivity(), "");
        repository.getPhaseDetail(phaseId)
                .flatMap(phaseDetail -> {
                    this.phaseDetail = phaseDetail;
                    if (!TrainingProgressStore.isPhaseVisited(phaseDetail.getId())) {
                        TrainingProgressStore.setPhaseVisited(phaseDetail.getId());
                        if (phaseDetail.getTasks().size() > 0) {
                            TrainingProgressStore
                                    .setTaskUnfolded(phaseDetail.getTasks().get(0).getId(), true);
                        }
                    }
                    // The adapter is attached only on the first load; later loads only update rows
                    // through onNext.
                    if (adapter == null) {
                        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                        if (itemAnimator instanceof NoChangeItemAnimator) {
                            ((NoChangeItemAnimator) itemAnimator).setSupportsChange(false);
                        }
                        adapter = TrainingPhaseAdapter.attach(this, recyclerView,
                                phaseDetail, this);
                    }
                    // Each task is emitted on its own so the next stage can fetch details task by
                    // task.
                    return Observable.fromIterable(phaseDetail.getTasks());
                })
                .concatMap(task -> {
                    if (targetTaskId != 0) {
                        // With a target set, only the target task ends up unfolded and every other
                        // task is folded.
                        TrainingProgressStore.setTaskUnfolded(task.getId(), task.getId() == targetTaskId);
                    }
                    if (TrainingProgressStore.isTaskUnfolded(task.getId())) {
                        // A failed detail fetch is swapped for an empty detail so one task's error
                        // does not end the whole stream.
                        return repository.getTaskDetail(task.getId())
                                .onErrorReturnItem(new TrainingTaskDetail());
                    } else {
                        return Observable.just(task);
                    }
                })
                .subscribe(new LifecycleApiObserver<TrainingTaskSummary>(this) {
                    @Override
                    public void onNext(@NonNull TrainingTaskSummary task) {
                        // Items with id 0 are not pushed to the adapter.
                        if (task.getId() != 0) {
                            recyclerView.post(() -> adapter.updateTask(task));
                        }
                        // Only fetched details, never plain summaries, can trigger an automatic
                        // step open.
                        if (task instanceof TrainingTaskDetail) {
                            queueStepAction(PhaseFragment.this, (TrainingTaskDetail) task);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getDialogManager().dismissDialog();
                        // The 100 ms delay gives the posted row updates time to run before the
                        // target row is looked up.
                        recyclerView.postDelayed(() -> {
                            if (null == adapter) {
                                return;
                            }
                            // Reports the target row's top on screen, in pixels, through
                            // scrollCallback, then clears the target so the next resume need not
                            // reload.
                            int position = adapter.findStepPosition(targetTaskId, targetStepId);
                            View view = recyclerView.getChildAt(position);
                            if (null != view && null != scrollCallback) {
                                int[] location = new int[2];
                                view.getLocationOnScreen(location);
                                scrollCallback.onIndex(location[1]);
                            }
                            targetTaskId = 0;
                            targetStepId = 0;
                            scrollCallback = null;
                        }, 100);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors only close the dialog; the target and callback stay set.
                        getDialogManager().dismissDialog();
                    }
                });
    }

    /**
     * With phaseDetail null, the next onResume reloads the whole phase.
     */
    public void clearPhaseDetail() {
        phaseDetail = null;
    }
}
