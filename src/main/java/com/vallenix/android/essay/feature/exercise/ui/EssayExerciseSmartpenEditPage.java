/*
 * Drives the smartpen answering screen for one exercise page. A page view shows the rendered page
 * bitmap, and a state view shows the pen connection and a live writing wave; presenters feed pen
 * points into both. The outer class wires these parts together in its constructor. showPage asks
 * SmartpenEditPresenter to load a page, which swaps the pen callback so new strokes are drawn onto
 * that page's bitmap. PenWavePresenter counts incoming points in 200 ms windows and turns each
 * window into a wave amplitude, while SmartpenEditModeSwitchWatcher, used on its own, maps the
 * first point of each pen batch to a question area and reports that area's questionId.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dalrilor.bpen.model.PointData;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.vallenix.android.smartpen.pair.PairActivity;
import com.vallenix.android.smartpen.pair.PenConnStatePresenter;
import com.vallenix.android.smartpen.table.FbPointBean;
import com.vallenix.android.ui.SoundWave;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppContextHolder;
import unnamed.BeanConverter;
import unnamed.PageBitmapPool;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.MoneyFormatter;
import unnamed.PageBitmapDrawer;
import unnamed.PageBitmapLoader;
import unnamed.PenCallback;
import unnamed.CurrentPenManager;
import unnamed.ViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class EssayExerciseSmartpenEditPage {
    public String exerciseKey;
    public long exerciseId;
    /**
     * Areas for every page of the exercise; loadPage narrows them to the shown page each time it
     * runs.
     */
    public List<PageAreaInfo> pageAreas;

    public ViewGroup imageGroup;
    public ViewGroup stateGroup;
    public SmartpenPageView pageView;
    public SmartpenStateView stateView;
    public SmartpenEditPresenter editPresenter;
    public PenConnStatePresenter penConnPresenter;

    /**
     * Order matters here: stateView must exist before penConnPresenter takes it as state listener,
     * and setPresenter must run before the reconnect action can be clicked, since that click calls
     * presenter.startConnectTimeout. The PenWavePresenter is not kept in a field; its lifecycle
     * observer and pen delegate hold it.
     */
    public EssayExerciseSmartpenEditPage(LifecycleOwner owner, ViewGroup imageGroup, ViewGroup stateGroup,
                                         String exerciseKey, long exerciseId, List<PageAreaInfo> pageAreas,
                                         PageBitmapPool repository, View.OnClickListener listener) {
        this.exerciseKey = exerciseKey;
        this.exerciseId = exerciseId;
        this.pageAreas = pageAreas;
        this.imageGroup = imageGroup;
        this.stateGroup = stateGroup;

        pageView = new SmartpenPageView(imageGroup);
        editPresenter = new SmartpenEditPresenter(owner, pageView, repository);
        stateView = new SmartpenStateView(stateGroup, listener);
        penConnPresenter = new PenConnStatePresenter(owner, true);
        penConnPresenter.setStateListener(stateView);
        new PenWavePresenter(owner, stateView);
        stateView.setPresenter(penConnPresenter);
    }

    /**
     * Builds the bitmap key for one page: exerciseKey "abc", exerciseId 7 and pageId 3 give
     * "abc-7-3". loadPage passes it to PageBitmapLoader.
     */
    public static String buildKey(String exerciseKey, long exerciseId, long pageId) {
        return String.format("%s-%s-%s", exerciseKey, exerciseId, pageId);
    }

    public void showPage(long pageId, int questionIndex, boolean pageFiltered) {
        pageView.setQuestionNumber(questionIndex);
        // Blanks the previous page at once, so the old image is not left on screen while the new
        // bitmap loads in the background.
        pageView.showImage(null);
        editPresenter.loadPage(exerciseKey, exerciseId, pageId, pageFiltered, pageAreas);
        if (pageFiltered) {
            // showTip must come after loadPage: loadPage calls showImage(null), which hides the
            // tip, so showing the tip first would be undone. For a filtered page the loaded bitmap
            // is never shown, so the tip stays.
            pageView.showTip();
        }
        imageGroup.setVisibility(View.VISIBLE);
        stateGroup.setVisibility(View.VISIBLE);
    }

    public interface PageImageListener {
        void showImage(Bitmap bitmap);
    }

    /**
     * Page side of the screen: holds the inflated views and implements showImage, so the presenter
     * can update the page without knowing the layout.
     */
    public static class SmartpenPageView implements PageImageListener {
        public NestedScrollView scrollView;
        public SubsamplingScaleImageView imageView;
        public View tipView;
        public TextView questionNumberView;
        public TextView timeView;

        public SmartpenPageView(ViewGroup viewGroup) {
            ViewUtils.inflateView(viewGroup, R.layout.essay_exercise_edit_smartpen);
            scrollView = viewGroup.findViewById(R.id.edit_smartpen_scroll_View);
            imageView = viewGroup.findViewById(R.id.edit_smartpen_image);
            tipView = viewGroup.findViewById(R.id.edit_smartpen_tip);
            questionNumberView = viewGroup.findViewById(R.id.question_number_view);
            timeView = viewGroup.findViewById(R.id.edit_smartpen_time);
        }

        @Override
        public void showImage(Bitmap bitmap) {
            // Every image update hides the tip; a null bitmap also hides the image, which leaves
            // the area blank while loading.
            tipView.setVisibility(View.GONE);
            if (bitmap == null) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setImage(ImageSource.cachedBitmap(bitmap));
                imageView.setVisibility(View.VISIBLE);
            }
        }

        public void showTip() {
            tipView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }

        public void setQuestionNumber(int index) {
            // index is zero-based, so index 0 is passed to MoneyFormatter.toChineseNumber as 1
            // before it is put into the label format.
            questionNumberView.setText(String.format("问题%s", MoneyFormatter.toChineseNumber(index + 1)));
        }
    }

    /**
     * Shows pen connection state in the tip, action and spinner views, and passes point activity
     * to the wave view. presenter stays null until setPresenter is called.
     */
    public static class SmartpenStateView implements PenConnStatePresenter.PenStateListener, PageWaveListener {

        public TextView tipView;
        public TextView actionView;
        public ImageView connectingView;
        public Animator connectAnimator;
        public SoundWave waveView;
        public View submitButton;

        public PenConnStatePresenter presenter;

        public SmartpenStateView(ViewGroup viewGroup, View.OnClickListener listener) {
            ViewUtils.inflateView(viewGroup, R.layout.essay_exercise_edit_smartpen_state);
            submitButton = viewGroup.findViewById(R.id.smartpen_submit);
            tipView = viewGroup.findViewById(R.id.smartpen_state_tip);
            actionView = viewGroup.findViewById(R.id.smartpen_state_action);
            connectingView = viewGroup.findViewById(R.id.smartpen_state_connecting);
            waveView = viewGroup.findViewById(R.id.smartpen_wave);
            waveView.disableMinAmplitude();
            submitButton.setOnClickListener(listener);
        }

        @Override
        public void onPenDetected() {
            tipView.setText("智慧笔断开");
            connectingView.setVisibility(View.GONE);
            if (connectAnimator != null) {
                connectAnimator.cancel();
                connectAnimator = null;
            }
            actionView.setText("点击重连");
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(v -> {
                        presenter.startConnectTimeout();
                    }
            );
        }

        @Override
        public void onPenConnected() {
            // Cancelling the animator here and in onPenDetected is what stops the rotation that
            // onStateRefresh started.
            actionView.setVisibility(View.GONE);
            tipView.setText("智慧笔作答中");
            connectingView.setVisibility(View.GONE);
            if (connectAnimator != null) {
                connectAnimator.cancel();
                connectAnimator = null;
            }
        }

        @Override
        public void onPenDisconnected() {
            onPenDetected();
        }

        @Override
        public void onAmplitude(float amplitude) {
            // Called on the main thread by PenWavePresenter with values from 0 to 0.5.
            waveView.setVolume(amplitude);
        }

        @Override
        public void onStateRefresh() {
            // Connecting state: the action view becomes INVISIBLE rather than GONE, so it keeps
            // its space. A new rotate animator from PairActivity is stored so that a later
            // connected or disconnected callback can cancel it.
            tipView.setText("智慧笔连接中");
            actionView.setVisibility(View.INVISIBLE);
            connectingView.setVisibility(View.VISIBLE);
            connectAnimator = PairActivity.createRotateAnimator(connectingView);
            connectAnimator.start();
        }

        public void setPresenter(PenConnStatePresenter penConnPresenter) {
            this.presenter = penConnPresenter;
        }
    }

    public interface PageWaveListener {
        void onAmplitude(float amplitude);
    }

    /**
     * Turns pen point traffic into a wave amplitude. Point counts go into an Rx stream, are
     * grouped into 200 ms windows on the io scheduler, and reach the view on the main thread.
     */
    public static class PenWavePresenter {
        /**
         * Gates re-registration in onResume. start() clears it and the constructor calls start(),
         * so after construction the delegate is added again on each resume.
         */
        public boolean stopped = true;
        /**
         * Emitter captured when the stream subscribes; while it is null, countPoints drops the
         * counts.
         */
        public ObservableEmitter<Integer> pointCounts;
        public PenCallback pointListener;
        public Disposable waveSubscription;

        public PenWavePresenter(LifecycleOwner owner, PageWaveListener view) {
            // The emitter is captured here. The pen callback pushes to pointCounts once the stream
            // has subscribed; points that arrive earlier are not counted.
            this.waveSubscription = Observable.<Integer>create(e -> pointCounts = e)
                    .buffer(200, TimeUnit.MILLISECONDS)
                    .map(ints -> {
                        // Sums the point counts of one window and scales them: base = sum/25,
                        // capped at 1, and amplitude = base² × 0.5. For example, 10 points give
                        // 0.4, then 0.08; 25 or more give 0.5; an empty window gives 0, so the
                        // wave falls to rest when the pen is idle.
                        int sum = 0;
                        for (int count : ints) {
                            sum += count;
                        }
                        float base = (sum < 25) ? (sum / 25F) : 1F;
                        return base * base * 0.5F;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(amp -> {
                        view.onAmplitude(amp);
                    });

            this.pointListener = new PenCallback() {
                @Override
                public void notifyRealTimePointData(List<PointData> list) {
                    countPoints(list);
                }

                @Override
                public void notifyBatchPointData(List<PointData> list) {
                    countPoints(list);
                }

                public final void countPoints(List<PointData> pen_point_list) {
                    // Reads the field once, so the null check and onNext use the same emitter.
                    // Only the batch size is sent; the point contents are not used.
                    ObservableEmitter<Integer> emitter = pointCounts;
                    if (emitter != null) {
                        emitter.onNext(pen_point_list.size());
                    }
                }
            };

            // onPause always removes the delegate, and onResume adds it back only when start() has
            // run. onDestroy only disposes the stream, since the onPause that comes before it has
            // already removed the delegate.
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    if (!stopped) {
                        CurrentPenManager.getInstance().addDelegate(pointListener);
                    }
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    CurrentPenManager.getInstance().removeDelegate(pointListener);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    if (waveSubscription != null) {
                        waveSubscription.dispose();
                    }
                }
            });
            // Registers for points right away, whatever the current lifecycle state is.
            start();
        }

        public void start() {
            stopped = false;
            CurrentPenManager.getInstance().addDelegate(pointListener);
        }
    }

    /**
     * Loads the bitmap for one page and keeps a pen callback that draws incoming points onto it
     * through PageBitmapDrawer. At most one load and one callback are live at a time, because each
     * loadPage cancels the previous ones.
     */
    public static class SmartpenEditPresenter {
        public PageImageListener pageView;
        public PageBitmapPool repository;
        /**
         * Drawer for the current page. It is null while a page loads, and handlePoints then drops
         * points.
         */
        public PageBitmapDrawer recorder;

        public Disposable loadDisposable;
        public PenCallback pointListener;
        /**
         * Set when a load finishes. The posted refresh reads it, so a filtered page never shows
         * its bitmap.
         */
        private boolean pageFiltered;

        public SmartpenEditPresenter(LifecycleOwner owner, PageImageListener iview, PageBitmapPool repository) {
            this.pageView = iview;
            this.repository = repository;
            owner.getLifecycle().addObserver(
                    new DefaultLifecycleObserver() {
                        @Override
                        public void onDestroy(@NonNull LifecycleOwner owner) {
                            // Stops pen drawing and any pending load when the owner is destroyed,
                            // so neither can update the view afterwards.
                            if (pointListener != null) {
                                CurrentPenManager.getInstance().removeDelegate(pointListener);
                            }
                            if (loadDisposable != null) {
                                loadDisposable.dispose();
                            }
                        }
                    });

        }

        public void loadPage(String exerciseKey, long exerciseId, long pageId, boolean filter, List<PageAreaInfo> pageAreas) {
            // Blanks the view and detaches the old pen callback first, so points written during
            // the load are not drawn onto the previous page's bitmap.
            pageView.showImage(null);
            CurrentPenManager.getInstance().removeDelegate(pointListener);

            // With recorder null, a callback that is still running drops its points, because
            // handlePoints checks recorder first.
            recorder = null;
            String key = buildKey(exerciseKey, exerciseId, pageId);
            // Keeps the areas that PageAreaInfo.filter selects for pageId with the argument 2; the
            // loader and the drawer get this same list.
            List<PageAreaInfo> filteredPage = PageAreaInfo.filter(pageAreas, pageId, 2);
            if (loadDisposable != null) {
                // Disposing the previous load stops an earlier, slower page from arriving after
                // this one and replacing it.
                loadDisposable.dispose();
            }
            loadDisposable = PageBitmapLoader.load(filteredPage, key, repository)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                                // A filtered page keeps its tip and is not shown, but it still
                                // gets a drawer and a pen callback, so writing on it is recorded.
                                if (!filter) {
                                    pageView.showImage(bitmap);
                                }
                                pageFiltered = filter;
                                recorder = new PageBitmapDrawer(bitmap, filteredPage);
                                subscribePoints(bitmap);
                            },
                            e -> {
                                // A failed load only prints the error: the view stays blank,
                                // recorder stays null and no pen callback is attached.
                                e.printStackTrace();
                            });
        }

        /**
         * Replaces the pen callback with one bound to this bitmap. Each batch is converted to
         * FbPointBean and drawn by the current recorder. The bitmap is then shown again through
         * AppContextHolder, so the view picks up the new strokes.
         */
        public final void subscribePoints(Bitmap bitmap) {
            if (pointListener != null) {
                CurrentPenManager.getInstance().removeDelegate(pointListener);
            }
            pointListener = new PenCallback() {

                @Override
                public void notifyRealTimePointData(List<PointData> list) {
                    handlePoints(list);
                }

                @Override
                public void notifyBatchPointData(List<PointData> list) {
                    handlePoints(list);
                }

                public final void handlePoints(List<PointData> pen_point_list) {
                    // Copies recorder once, so the null check and the draw use the same drawer
                    // even if loadPage resets the field meanwhile.
                    PageBitmapDrawer currentRecorder = recorder;
                    if (currentRecorder == null) {
                        return;
                    }
                    List<FbPointBean> points = BeanConverter.convert(pen_point_list, FbPointBean.class);
                    currentRecorder.drawPoints(points);
                    AppContextHolder.getInstance().post(() -> {
                        // pageFiltered is read when the posted task runs, not when the points
                        // arrived.
                        if (!pageFiltered) {
                            pageView.showImage(bitmap);
                        }
                    });
                }
            };
            CurrentPenManager.getInstance().addDelegate(pointListener);
        }
    }

    /**
     * Routes pen writing to a question: for each batch it finds the area that holds the first
     * point and reports that area's questionId. The callback is added on resume and removed on
     * pause.
     */
    public static class SmartpenEditModeSwitchWatcher {
        public List<PageAreaInfo> pageAreas;
        public PenCallback pointListener;

        public SmartpenEditModeSwitchWatcher(LifecycleOwner owner, List<PageAreaInfo> pageAreas, Consumer<Long> questionIdCallback) {
            this.pageAreas = pageAreas;
            pointListener = new PenCallback() {
                @Override
                public void notifyRealTimePointData(List<PointData> list) {
                    dispatchToQuestion(list, questionIdCallback);
                }

                @Override
                public void notifyBatchPointData(List<PointData> list) {
                    dispatchToQuestion(list, questionIdCallback);
                }
            };
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    CurrentPenManager.getInstance().addDelegate(pointListener);
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    CurrentPenManager.getInstance().removeDelegate(pointListener);
                }
            });
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                CurrentPenManager.getInstance().addDelegate(pointListener);
            }
        }

        /**
         * Only the first point is tested, so a batch is assigned by where it starts. An area
         * matches when its page id and paper type equal the point's and RectF.contains holds.
         * contains includes the left and top edges but not the right and bottom ones, so for an
         * area from 0,0 to 100,50 the point (100, 20) does not match. The first matching area wins
         * and its callback is posted through AppContextHolder; with no match, nothing is reported.
         */
        public final void dispatchToQuestion(List<PointData> points, Consumer<Long> questionIdCallback) {
            // An empty batch has no first point to test.
            if (CollectionUtils2.isEmpty(points)) {
                return;
            }

            android.graphics.RectF boundRect = new android.graphics.RectF();
            PointData firstPoint = points.get(0);

            Iterator<PageAreaInfo> areaIterator = pageAreas.iterator();
            while (areaIterator.hasNext()) {
                final PageAreaInfo area = areaIterator.next();
                if (firstPoint.getPage_id() != area.pageId || firstPoint.getPaper_type() != area.pageType) {
                    continue;
                }
                boundRect.set(area.startXMm, area.startYMm, area.endXMm, area.endYMm);
                if (boundRect.contains(firstPoint.get_x(), firstPoint.get_y())) {
                    AppContextHolder.getInstance().post(() -> {
                        questionIdCallback.accept(area.questionId);
                    });
                    break;
                }
            }
        }
    }
}
