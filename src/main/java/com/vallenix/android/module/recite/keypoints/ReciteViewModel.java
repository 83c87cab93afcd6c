/*
 * Drives one recite page per key point index. Each ReciteViewModel is stored in the activity under
 * its index, shares one ReciteKeyPointsViewModel that holds the fetched key point list, and
 * reports its state through modeLiveData. A page starts in loading mode, takes its key point from
 * the shared list or waits for a fetch to add more, and then switches to the shared mode.
 * Remembering or noting a point sends a request through ReciteApi and moves the page to forgot or
 * noted. createKeyPointsViewModel must run before obtain or getKeyPointsViewModel for the same
 * activity.
 */
package com.vallenix.android.module.recite.keypoints;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.vallenix.android.module.recite.home.RememberProcess;
import com.vallenix.android.module.recite.keypoints.data.ReciteKeyPoint;
import com.vallenix.android.module.recite.keypoints.data.ReciteKeyPoints;
import com.vallenix.android.module.recite.keypoints.data.ReciteMode;
import com.vallenix.android.module.recite.keypoints.data.ReciteRememberRet;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AnswerState;
import unnamed.Consumer;
import androidx.lifecycle.MutableLiveData;
import unnamed.ReciteApi;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class ReciteViewModel extends ViewModel {
    /**
     * Starts as loading in the constructor and becomes mode once a key point is set; after a
     * server reply it is posted as forgot or noted.
     */
    public final MutableLiveData<ReciteMode> modeLiveData = new MutableLiveData<>();
    public final ReciteKeyPointsViewModel keyPointsModel;
    public final int index;
    public final ReciteMode mode;

    /**
     * Null until initKeyPoint runs; remember, markNoted and skipKeyPoint dereference it, so they
     * need a loaded point.
     */
    public ReciteKeyPoint keyPoint;
    public AnswerState answerState;

    /**
     * Sets loading before loadKeyPoint because loadKeyPoint may call initKeyPoint at once and
     * replace it with mode; the reverse order would leave a loaded page showing loading.
     */
    public ReciteViewModel(ReciteKeyPointsViewModel model, int index, ReciteMode mode) {
        this.keyPointsModel = model;
        this.index = index;
        this.mode = mode;
        modeLiveData.setValue(ReciteMode.loading);
        loadKeyPoint();
    }

    /**
     * 获取知识点数据，通过 index
     */
    public static ReciteViewModel obtain(FragmentActivity activity, int index) {
        ReciteKeyPointsViewModel keyPointsViewModel = getKeyPointsViewModel(activity);
        // The index string is the store key, so each index gets one instance per activity; the
        // factory, with the shared model and mode passed here, is used only when no instance
        // exists under that key yet.
        ReciteViewModel viewModel = ViewModelProviders.of(activity,
                new ReciteViewModelFactory(keyPointsViewModel, index, keyPointsViewModel.mode))
                .get(String.valueOf(index), ReciteViewModel.class);

        // initKeyPoint ignores a second call, so this picks up a list that grew after the instance
        // was built without replacing a point that is already set.
        if(index < keyPointsViewModel.getKeyPoints().size()) {
            viewModel.initKeyPoint(keyPointsViewModel.getKeyPoints().get(index));
        }
        return viewModel;
    }

    /**
     * 获取上下文数据
     */
    public static ReciteKeyPointsViewModel getKeyPointsViewModel(FragmentActivity activity) {
        // Relies on createKeyPointsViewModel having stored an instance for this activity; the
        // default factory cannot build this class because it has no no-argument constructor.
        return ViewModelProviders.of(activity).get(ReciteKeyPointsViewModel.class);
    }

    /**
     * 创建上下文数据
     */
    public static ReciteKeyPointsViewModel createKeyPointsViewModel(
            FragmentActivity activity, long subjectId, ReciteMode mode) {
        // The factory runs only if the activity has no shared model yet; a later call with another
        // subjectId or mode returns the existing one unchanged.
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ReciteKeyPointsViewModel(subjectId, mode);
            }
        }).get(ReciteKeyPointsViewModel.class);
    }

    /**
     * 记住，上报
     */
    public void remember() {
        // The reply posts the new progress to the shared rememberResult and moves this page to
        // forgot.
        keyPointsModel.remember(keyPoint, this);
    }

    /**
     * 获取回答状态
     */
    public AnswerState getAnswerState() {
        return answerState;
    }

    /**
     * 获取知识点
     */
    public ReciteKeyPoint getKeyPoint() {
        return keyPoint;
    }

    /**
     * 获取模式
     */
    public LiveData<ReciteMode> getModeLiveData() {
        return modeLiveData;
    }

    /**
     * 获取知识点
     */
    public void loadKeyPoint() {
        keyPointsModel.loadKeyPoint(this, index);
    }

    /**
     * 遗忘
     */
    public void markNoted() {
        // The status is changed locally before the request, so it holds even if the note call
        // fails.
        keyPoint.setReciteStatus(ReciteKeyPoint.STATUS_JUST_NOTED);
        keyPointsModel.note(this.keyPoint, this);
    }

    // 初始化知识点
    public void initKeyPoint(ReciteKeyPoint keyPoint) {
        // The first point wins: later calls from obtain or a finished fetch are ignored, so the
        // answer state built for it is not reset.
        if (this.keyPoint != null) {
            return;
        }
        this.keyPoint = keyPoint;
        this.answerState = new AnswerState(this.keyPoint.getAnswers());
        modeLiveData.setValue(mode);
    }

    /**
     * 发送模式
     */
    public void postMode(ReciteMode mode) {
        // postValue can be called off the main thread; observers get the new mode later on the
        // main thread.
        modeLiveData.postValue(mode);
    }

    /**
     * 跳过请求
     */
    public void skipKeyPoint() {
        // The reply is not read; only the request is sent.
        ReciteApi.getInstance().skipKeyPoint(keyPoint.getId())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> data) {

                    }
                });
    }

    // 复习的上下文数据
    public static class ReciteKeyPointsViewModel extends ViewModel {
        /**
         * Shared by every page; holds the progress after each fetch and the reply to a remember or
         * note call.
         */
        public final MutableLiveData<ReciteRememberRet> rememberResult = new MutableLiveData<>();
        /**
         * Grows by appending each fetched page, and a page index addresses this whole list; if the
         * first fetch returned 20 points, index 20 is the first point of the second fetch.
         */
        public final List<ReciteKeyPoint> keyPoints = new ArrayList<>();
        public final ReciteMode mode;
        public final long subjectId;
        /**
         * True while a getKeyPoints request is in flight, so fetchKeyPoints sends only one request
         * at a time.
         */
        public final AtomicBoolean loading = new AtomicBoolean(false);
        /**
         * Holds callbacks from callers that arrived during a fetch; they run after the first
         * caller's callback on success and are dropped on failure.
         */
        private final List<Consumer<Boolean>> pendingCallbacks = new ArrayList<>();

        /**
         * Latches true once a fetch reports that the remembered count has reached the total; a
         * later fetch never sets it back to false.
         */
        public boolean finished;// 复习完成

        private ReciteKeyPointsViewModel(long subjectId, ReciteMode mode) {
            this.subjectId = subjectId;
            this.mode = mode;
        }

        /**
         * 记住
         */
        public void remember(ReciteKeyPoint keyPoint, final ReciteViewModel viewModel) {
            ReciteApi.getInstance().rememberKeyPoint(keyPoint.getId()).subscribe(new ApiObserverNew<BaseRsp<ReciteRememberRet>>() {
                @Override
                public void onData(BaseRsp<ReciteRememberRet> data) {
                    rememberResult.postValue(data.getData());
                    viewModel.postMode(ReciteMode.forgot);
                }
            });
        }

        /**
         * 获取知识要点列表
         */
        public List<ReciteKeyPoint> getKeyPoints() {
            return keyPoints;
        }

        /**
         * 标记遗忘
         */
        public void note(ReciteKeyPoint keyPoint, final ReciteViewModel viewModel) {
            ReciteApi.getInstance().noteKeyPoint(keyPoint.getId(), mode.toServerModel())
                    .subscribe(new ApiObserverNew<BaseRsp<ReciteRememberRet>>() {
                        @Override
                        public void onData(BaseRsp<ReciteRememberRet> data) {
                            rememberResult.postValue(data.getData());
                            viewModel.postMode(ReciteMode.noted);
                        }
                    });
        }

        public MutableLiveData<ReciteRememberRet> getRememberResult() {
            return rememberResult;
        }

        /**
         * 获取知识点数据
         */
        public void loadKeyPoint(final ReciteViewModel viewModel, final int index) {
            // Example: with 20 points loaded, index 5 is served at once and index 20 starts a
            // fetch; if that fetch adds 20 more, size 40 is above 20 and point 20 is set, but if
            // it adds none the page stays in loading.
            if (keyPoints.size() > index) {
                viewModel.initKeyPoint(keyPoints.get(index));
            } else {
                fetchKeyPoints(subjectId, mode, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        if (success && keyPoints.size() > index) {
                            viewModel.initKeyPoint(keyPoints.get(index));
                        }
                    }
                });
            }
        }

        // 获取知识点
        public final void fetchKeyPoints(long subjectId, ReciteMode mode, final Consumer<Boolean> callback) {
            // While a fetch is running, a second caller's callback is queued and runs when that
            // fetch succeeds.
            if (loading.get()) {
                pendingCallbacks.add(callback);
                return;
            }
            loading.set(true);
            ReciteApi.getInstance().getKeyPoints(subjectId, mode.toServerModel())
                    .subscribe(new ApiObserverNew<BaseRsp<ReciteKeyPoints>>() {
                        @Override
                        public void onData(BaseRsp<ReciteKeyPoints> data) {
                            RememberProcess rememberProcess = data.getData().getReciteSubjectRememberProcess();
                            // Example: 10 remembered of 10 total gives true; 9 of 10 leaves it
                            // false.
                            if (!finished) {
                                finished = rememberProcess.getRememberCount() >= rememberProcess.getTotalCount();
                            }
                            // Reuses the last reply so its next-subject and popup fields survive
                            // and only the progress is replaced.
                            ReciteRememberRet ret = rememberResult.getValue();
                            if (ret == null) {
                                ret = new ReciteRememberRet();
                            }
                            ret.setSubjectRememberProcess(rememberProcess);
                            rememberResult.postValue(ret);
                            // Appends rather than replaces, so indexes already handed out keep
                            // pointing at the same points.
                            keyPoints.addAll(data.getData().getReciteKeyPoints());
                            // The loading flag is cleared after the callbacks, so a fetch started
                            // from inside a callback is not sent and its callback waits for a later fetch.
                            List<Consumer<Boolean>> waiting = new ArrayList<>(pendingCallbacks);
                            pendingCallbacks.clear();
                            // Each callback gets true and checks for itself whether its index now
                            // exists.
                            callback.accept(true);
                            for (Consumer<Boolean> pending : waiting) {
                                pending.accept(true);
                            }
                            loading.set(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Queued callbacks are discarded without being called, so their pages
                            // stay in loading; clearing the flag lets a later call fetch again.
                            pendingCallbacks.clear();
                            loading.set(false);
                        }
                    });
        }
    }

    // 复习 ViewModel 的工厂
    public static class ReciteViewModelFactory implements ViewModelProvider.Factory {

        public final ReciteKeyPointsViewModel keyPointsModel;
        public final int index;
        public final ReciteMode mode;

        private ReciteViewModelFactory(ReciteKeyPointsViewModel keyPointsModel, int index, ReciteMode mode) {
            this.keyPointsModel = keyPointsModel;
            this.index = index;
            this.mode = mode;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Passes the mode stored at construction, which obtain takes from the shared model.
            return (T) new ReciteViewModel(keyPointsModel, index, this.mode);
        }
    }
}
