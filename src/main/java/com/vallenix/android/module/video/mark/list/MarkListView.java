/*
 * Drives a panel that shows an episode's marks, exercises and notes in a tabbed pager over the
 * container. The constructor inflates the panel and hooks it to the owner's lifecycle. show loads
 * the view model, reads the episode's flags, fetches the three lists together and then calls
 * setupPager, which rebuilds the adapter, tab titles and page callback each time. The fields
 * marks, exercises and note keep the last successful results, so a failed fetch falls back to
 * them. hide and orientation changes close the panel, and destroying the owner releases the PDF
 * document and page cache opened for the pager.
 */
package com.vallenix.android.module.video.mark.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.LiveConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.data.Mark;
import com.vallenix.android.module.video.mark.data.Note;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Consumer;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ListUtils;
import unnamed.LotteryApi;
import unnamed.MainThreadScheduler;
import unnamed.MarkPagerAdapter;
import unnamed.MarkPanel;
import unnamed.MuPdfUtils;
import unnamed.NameProvider;
import io.reactivex.Observable;
import unnamed.PageBitmapCache;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.ViewUtils;

/**
 * 查看笔记列表 view holder。
 */
public class MarkListView implements MarkPanel, LifecycleObserver, androidx.lifecycle.LifecycleObserver {
    /**
     * Obtained lazily from the activity in show. fetchMarks reads it, so show must run before any
     * fetch.
     */
    public MarkViewModel viewModel;
    public Consumer<Long> onTimeChanged;
    public Consumer<String> onNoteSaved;

    public ViewGroup container;
    @BindView(R.id.menu_area)
    public ViewGroup menuArea;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    /**
     * Replaced only by successful responses in show; on failure the previous value is passed to
     * the pager again.
     */
    public List<Mark> marks = new ArrayList<>();
    public List<KeTangExercise> exercises = new ArrayList<>();
    public Note note;
    public NameProvider mediaSource;

    public boolean isLive;
    /**
     * These three flags start false and are recomputed from episode on each show; without an
     * episode they keep their last values.
     */
    public boolean supportsExercise;
    public boolean liveEpisode;
    public String courseId;
    public Episode episode;
    public boolean hasEpisodeNote;

    /**
     * Built once from audioPlayer the first time the pager is set up with a named media source,
     * reused on later shows, and cleared by release.
     */
    public PageBitmapCache playerHelper;
    // 暂时缓存在 Marklist 中。
    public MuPdfUtils.PdfDocument audioPlayer;
    public InputComponent inputComponent;

    public MarkPagerAdapter pagerAdapter;
    /**
     * Kept so the next setupPager can unregister and detach them before installing new ones.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private TabLayoutMediator tabLayoutMediator;

    /**
     * The owner may be null; then the lifecycle never triggers onDestroy and nothing here calls
     * release.
     */
    public MarkListView(LifecycleOwner owner,
                        ViewGroup container,
                        boolean isLive,
                        String courseId,
                        Episode episode,
                        NameProvider mediaSource,
                        InputComponent inputComponent,
                        Consumer<Long> onTimeChanged,
                        Consumer<String> onNoteSaved) {
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }

        this.isLive = isLive;
        this.courseId = courseId;
        this.episode = episode;
        this.container = container;
        this.mediaSource = mediaSource;
        this.inputComponent = inputComponent;
        this.onTimeChanged = onTimeChanged;
        this.onNoteSaved = onNoteSaved;

        // Inflated unattached and then added at full size, so the panel covers the container.
        ViewGroup viewGroup = (ViewGroup) ViewUtils.inflateView(container, R.layout.video_mark_list_view, false);
        ViewUtils.addMatchParentView(container, viewGroup);

        ButterKnife.bind(this, viewGroup);
        // Tapping anywhere on the panel outside the menu hides it.
        viewGroup.setOnClickListener(v -> {
            hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Giving the menu area its own listener lets it take the tap, so taps inside the menu do
        // not reach the root's hide handler.
        menuArea.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Any orientation that is not landscape closes the panel.
        if (!ViewUtils.isLandscapeOrientation(orientation)) {
            hide();
        }
    }

    @Override
    public void show() {
        container.setVisibility(View.VISIBLE);

        // The container's context must be an FbActivity, otherwise this cast throws.
        FbActivity a = (FbActivity) container.getContext();
        if (viewModel == null) {
            viewModel = ViewModelProviders.ofActivity(a).get(MarkViewModel.class);
        }

        if (episode != null) {
            LiveConfig liveConfig = episode.getLiveConfig();
            supportsExercise = liveConfig != null && liveConfig.isSupportExercise();
            // Only an episode type of 25 sets liveEpisode; any other type clears it.
            liveEpisode = episode.getType() == 25;
            hasEpisodeNote = episode.isHasEpisodeNote();
        }
        // zip emits once all three sources have emitted, and if any one fails the whole result
        // goes to onErrorResult. The flags are passed as they are at this moment; when one is
        // false, its source emits a ready-made response instead of calling the server. The map is
        // keyed by class name so onData can pull each response back out.
        Observable.zip(fetchMarks(), fetchExercises(supportsExercise), fetchNote(hasEpisodeNote), (marks, exercises, note) -> {
            Map<String, Object> result = new HashMap<>();
            result.put(Mark.class.getName(), marks);
            result.put(KeTangExercise.class.getName(), exercises);
            result.put(Note.class.getName(), note);
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler()).subscribe(new BaseObserver<Map<String, Object>>() {
            @Override
            public void onData(@NonNull Map<String, Object> data) {
                // Each response is checked on its own. A missing or unsuccessful one shows a toast
                // and leaves the previous field value, so one failure does not empty the other
                // lists.
                BaseRsp<List<Mark>> marksRsp = (BaseRsp<List<Mark>>) data.get(Mark.class.getName());
                if (marksRsp != null && marksRsp.isSuccess()) {
                    marks = marksRsp.getData();
                } else {
                    ViewStateHelper.toast("获取标记列表失败");
                }
                BaseRsp<List<KeTangExercise>> exercisesRsp = (BaseRsp<List<KeTangExercise>>) data.get(KeTangExercise.class.getName());
                if (exercisesRsp != null && exercisesRsp.isSuccess()) {
                    exercises = exercisesRsp.getData();
                } else {
                    ViewStateHelper.toast("获取标记互动题列表失败");
                }
                BaseRsp<Note> notesRsp = (BaseRsp<Note>) data.get(Note.class.getName());
                if (notesRsp != null && notesRsp.isSuccess()) {
                    note = notesRsp.getData();
                } else {
                    ViewStateHelper.toast("获取课堂笔记失败");
                }

                setupPager(marks, exercises, note);
            }

            @Override
            public void onErrorResult(int errCode, Throwable error) {
                super.onErrorResult(errCode, error);
                // Builds the pager from whatever was loaded before, so the panel still fills after
                // an error.
                setupPager(marks, exercises, note);
            }

        });
    }

    /**
     * Runs on every show, so the old page callback and tab mediator are removed first. Without
     * that, each show would add another callback and another mediator to the same pager.
     */
    public final void setupPager(List<Mark> marks, List<KeTangExercise> exercises, Note note) {
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        pagerAdapter = new MarkPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step with swipes. Position 0 logs one event and every
                // other page logs a different one.
                tabLayout.getTabAt(position).select();
                if (position == 0) {
                    StatisticsLogger.trackWithId(40011758L, "type", isLive ? "直播" : "回放");
                } else {
                    StatisticsLogger.trackWithId(40011765L, "type", isLive ? "直播" : "回放");
                }
            }
        });
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position 1 is titled 互动题 when exercises are supported and 笔记 when they are not.
                // Position 2 is always 笔记, and positions past 2 get an empty title.
                String title = "";
                switch (position) {
                    case 0:
                        title = "标记";
                        break;
                    case 1:
                        // 不支持互动题时第二页是笔记
                        if (supportsExercise) {
                            title = "互动题";
                        } else {
                            title = "笔记";
                        }
                        break;
                    case 2:
                        title = "笔记";
                        break;
                    default:
                        break;
                }
                tab.setText(title);
            }
        });
        tabLayoutMediator.attach();

        // The document and page cache are opened only when the media source has a non-empty name,
        // and only once. If none was ever created, null is passed to the pager.
        if (mediaSource != null && !StringUtils.isEmpty(mediaSource.getName())) {
            if (audioPlayer == null) {
                audioPlayer = MuPdfUtils.openDocument(mediaSource.getName());
            }
            if (playerHelper == null) {
                playerHelper = new PageBitmapCache(container.getContext(), audioPlayer, true, false);
            }
        }
        // The mark-edit callback opens the input with 250 and the mark's current text. After the
        // view model saves the new text, the mark and its row change only when the result is true.
        pagerAdapter.bind(isLive, supportsExercise, liveEpisode, viewModel, playerHelper,
                marks, exercises, courseId, episode, note, new Consumer<Mark>() {
                    @Override
                    public void accept(Mark mark) {
                        inputComponent.showInputWithText(250, mark.getMark(), text -> viewModel.updateMarkContent(mark.getId(), text, new BaseObserver<Boolean>() {
                            @Override
                            public void onData(@NonNull Boolean data) {
                                if (data) {
                                    mark.setMark(text);
                                    pagerAdapter.updateMark(mark);
                                }
                            }
                        }));
                    }
                }, onTimeChanged, onNoteSaved);
    }

    public void hide() {
        // Returning to the first page without animation makes the next show start on the first
        // tab.
        viewPager.setCurrentItem(0, false);
        container.setVisibility(View.GONE);
    }

    /**
     * Reuses the view model's marks when that list is non-empty, wrapping them in a response with
     * code 1 that show then handles like a server result. A null or empty list goes to the server,
     * which needs episode to be set.
     */
    public final Observable<BaseRsp<List<Mark>>> fetchMarks() {
        if (!ListUtils.isEmpty(viewModel.getMarksLiveData().getValue())) {
            BaseRsp<List<Mark>> data = new BaseRsp<>();
            data.setCode(1);
            data.setData(viewModel.getMarksLiveData().getValue());
            return Observable.just(data);
        }
        return LotteryApi.getService().getMarks(courseId, episode.getId());
    }

    /**
     * show passes supportsExercise here. When it is true the list comes from the server; otherwise
     * a response with code 1 and an empty list is emitted.
     */
    public final Observable<BaseRsp<List<KeTangExercise>>> fetchExercises(boolean liveEpisode) {
        if (liveEpisode) {
            return LotteryApi.getService().getExercises(courseId, episode.getId());
        } else {
            BaseRsp<List<KeTangExercise>> data = new BaseRsp<>();
            data.setCode(1);
            data.setData(new ArrayList<>());
            return Observable.just(data);
        }
    }

    /**
     * show passes hasEpisodeNote here. When it is false, a response with code 1 and no data is
     * emitted, so note becomes null if that response passes the success check in show.
     */
    public final Observable<BaseRsp<Note>> fetchNote(boolean liveEpisode) {
        if (liveEpisode) {
            return LotteryApi.getService().getNoteEntry(courseId, episode.getId());
        } else {
            BaseRsp<Note> data = new BaseRsp<>();
            data.setCode(1);
            data.setData(null);
            return Observable.just(data);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        release();
    }

    /**
     * The page cache is released before the document it was built from, and both fields are
     * nulled. A second call therefore does nothing, and a later setupPager with a named media
     * source opens them again.
     */
    public final void release() {
        if (playerHelper != null) {
            playerHelper.release();
            playerHelper = null;
        }

        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
    }
}
