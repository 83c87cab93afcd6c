/*
 * Home screen for one article training, opened by training id or by a step-card path that also
 * names a phase, task and step to scroll to. onCreate and onNewIntent hand the course and id to
 * the activity-scoped TrainingViewModel and load the detail. The loaded detail either sends the
 * user to the sale center, when it is the view model's empty marker, or is rendered into the
 * header, teacher, notices, episodes and phase tabs. Phase fragments are found through the pager's
 * tag scheme, so scrolling to a target and refreshing the next phase depend on them being
 * registered under those tags.
 */
package com.vallenix.android.module.article_training.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.im.IMMessageManager;
import com.vallenix.android.module.article_training.R;
import com.vallenix.android.module.article_training.home.data.ArticleTrainingDetail;
import com.vallenix.android.module.article_training.home.data.ArticleTrainingSummary;
import com.vallenix.android.module.article_training.home.data.TrainingPhaseDetail;
import com.vallenix.android.module.article_training.home.data.TrainingPhaseSummary;
import com.vallenix.android.module.article_training.home.phase.PhaseFragment;
import com.vallenix.android.module.article_training.home.plan.TrainingPlan;
import com.vallenix.android.module.notification_center.list.Notice;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastRegistry;
import unnamed.CollectionUtils;
import unnamed.DimenUtils;
import unnamed.EpisodeAdapter;
import androidx.fragment.app.FragmentTransaction;
import unnamed.NoticeBannerAdapter;
import unnamed.PhasePagerAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.TrainingPickerDialog;
import unnamed.TrainingPlanDialog;
import unnamed.TrainingRecorder;
import unnamed.TrainingViewModel;
import unnamed.ViewHelper2;
import unnamed.ViewModelProviders;

@Route(value = {"/articleTraining/home",
        "/articleTraining/stepCard/{userTrainingId}/{targetPhaseId}/{targetTaskId}/{targetStepId}"})
public class TrainingHomeActivity extends BaseActivity {
    
    @BindView(R.id.root_container)
    public View root;
    
    // Starts at -1 unless a route supplies it; after a successful load it holds the id the server
    // returned.
    @PathVariable
    @RequestParam
    public long userTrainingId = -1;
    // Course key handed to the view model, the training picker and the sale center; replaced when
    // the route supplies one.
    @RequestParam
    public String tiCourse = "shenlun";

    // Targets from the step-card path; if all three are 0 there is nothing to scroll to, and any
    // nonzero one triggers scrollToTarget.
    @PathVariable
    public long targetPhaseId;
    @PathVariable
    public long targetTaskId;
    @PathVariable
    public long targetStepId;

    public TrainingViewModel trainingViewModel;
    public ViewHelper2 viewFinder;
    public ViewPager phaseViewPager;
    
    // Teacher user id whose chat was opened from here; nonzero means the unread badge is refreshed
    // on the next resume, then reset to 0.
    public int pendingImUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trainingViewModel = ViewModelProviders.ofActivity(this).get(TrainingViewModel.class);
        // Every render step looks views up through viewFinder, so it must exist before
        // loadTrainingDetail runs.
        viewFinder = new ViewHelper2(root);
        viewFinder.setOnClick(R.id.back, v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadTrainingDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once after returning from the chat opened by the IM entry, so the badge reflects
        // messages read there.
        if (pendingImUserId != 0) {
            refreshUnreadCount(pendingImUserId);
            pendingImUserId = 0;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored as the current intent before the router re-injects route parameters into the
        // fields.
        setIntent(intent);
        Router.getInstance().inject(this);
        // A different training needs a full reload; the same one only scrolls once its detail is
        // loaded, and a load still in progress applies the target when it renders.
        if (userTrainingId != trainingViewModel.getUserTrainingId()) {
            loadTrainingDetail();
        } else {
            if (trainingViewModel.getDetail() != null && (targetPhaseId != 0 || targetTaskId != 0 || targetStepId != 0)) {
                scrollToTarget(targetPhaseId, targetTaskId, targetStepId);
            }
        }
    }

    public final void loadTrainingDetail() {
        // Progress dialog stays up until onFinish dismisses it.
        dialogManager.showDialog(this, "");
        // loadDetail takes no arguments, so course and id must be set on the view model before
        // calling it.
        trainingViewModel.setTiCourse(tiCourse);
        trainingViewModel.setUserTrainingId(userTrainingId);
        trainingViewModel.loadDetail().subscribe(new ApiObserverNew<ArticleTrainingDetail>(this) {
            @Override
            public void onFinish() {
                dialogManager.dismissDialog();
            }

            @Override
            public void onData(ArticleTrainingDetail data) {
                // Identity check against the view model's empty marker: with no training to show,
                // the sale center opens and this screen closes.
                if (data == TrainingViewModel.EMPTY_DETAIL) {
                    openSaleCenter();
                    finish();
                    return;
                }
                // Adopts the server's id, so an initial -1 becomes the real id used later by the
                // picker and by onNewIntent's comparison.
                userTrainingId = data.getId();
                TrainingRecorder.record(data.getId());
                renderDetail(data);
            }
        });
    }

    public final void renderDetail(ArticleTrainingDetail detail) {
        if (detail == null) {
            return;
        }
        setupHeader(detail);
        setupTeacher(detail.getTeacher());
        setupNoticeBanner(detail.getNoticeLocation(), detail.getNotices());
        setupEpisodeList(detail.getEpisodes());
        // Phase tabs go last because they may trigger scrollToTarget, which reads the detail and
        // the freshly built pager.
        setupPhaseTabs(detail.getPhases());
    }

    public final void setupHeader(ArticleTrainingDetail detail) {
        ImageView back = (ImageView) viewFinder.findView(R.id.back);
        TextView title = (TextView) viewFinder.findView(R.id.learning_title);
        title.setText(detail.getStudyTitle());
        ImageView plan = (ImageView) viewFinder.findView(R.id.plan);
        plan.setOnClickListener(v -> {
            showPlanDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageView history = (ImageView) viewFinder.findView(R.id.history);
        history.setOnClickListener(v -> {
            showTrainingPicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View topBar = viewFinder.findView(R.id.top_bar);

        NestedScrollView scrollView = (NestedScrollView) viewFinder.findView(R.id.scroll_view);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Within 3dp of the top the bar is transparent with white icons over the header; past
            // that it turns white with dark icons and becomes clickable so taps on it stay on the
            // bar.
            if (scrollY <= DimenUtils.dp(3)) {
                StatusBarUtils.setLightStatusBar(getWindow());
                topBar.setBackgroundColor(Color.TRANSPARENT);
                topBar.setClickable(false);
                back.setImageResource(R.drawable.title_bar_back_white);
                title.setTextColor(Color.WHITE);
                plan.setColorFilter(Color.WHITE);
                history.setColorFilter(Color.WHITE);
            } else {
                StatusBarUtils.setDarkStatusIcons(getWindow());
                topBar.setClickable(true);
                topBar.setBackgroundColor(Color.WHITE);
                back.setImageResource(R.drawable.title_bar_back);
                title.setTextColor(0xff1b2126);
                plan.setColorFilter(0xff1b2126);
                history.setColorFilter(0xff1b2126);
            }
        });
        // The bar's height is known only after layout, so the listener waits for a nonzero height
        // and removes itself to run once. The avatar is then placed 10dp above the bar's bottom
        // edge, e.g. a 56dp bar gives a 46dp top margin.
        topBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (topBar.getHeight() == 0) {
                    return;
                }
                topBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View avatar = viewFinder.findView(R.id.teacher_avatar);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) avatar.getLayoutParams();
                params.topMargin = topBar.getHeight() - DimenUtils.dp(10);
                avatar.setLayoutParams(params);
            }
        });
    }

    public final void setupTeacher(Teacher teacher) {
        if (teacher == null) {
            return;
        }
        viewFinder.setText(R.id.teacher_name, teacher.getName());
        viewFinder.setImage(R.id.teacher_avatar, teacher.getAvatarUrl(DimenUtils.dp(50), DimenUtils.dp(50)), R.drawable.user_avatar_default, true);
        viewFinder.setOnClick(R.id.im_entry, v -> {
            // Remembered so onResume refreshes the badge after the chat screen closes.
            pendingImUserId = teacher.getUserId();
            Router.getInstance().openPath(this, String.format("/im/chat/%s", teacher.getUserId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        refreshUnreadCount(teacher.getUserId());
    }

    public final void refreshUnreadCount(int userId) {
        IMMessageManager.getInstance().getUnreadCount(String.valueOf(userId),
                count -> {
                    // Counts above 99 show as "99+", e.g. 120 gives "99+"; a count of 0 hides the
                    // badge.
                    viewFinder.setVisible(R.id.unread_count, count > 0);
                    viewFinder.setText(R.id.unread_count, count > 99 ? "99+" : String.valueOf(count));
                    return Boolean.TRUE;
                });
    }

    public final void setupNoticeBanner(ArticleTrainingDetail.NoticeLocation noticeLocation, List<Notice> notices) {
        // The tap opens the full notice list for this location.
        viewFinder.setOnClick(R.id.notice_container, v -> {
            Router router = Router.getInstance();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.path("/articleTraining/notices");
            builder.param("location", noticeLocation.getLocation());
            builder.param("locationId", noticeLocation.getLocationId());
            router.open(this, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The red dot shows only while notices remain; the read-notice broadcast calls this again
        // after removing one.
        viewFinder.setVisible(R.id.notice_red_dot, !CollectionUtils.isEmpty(notices));
        Banner banner = (Banner) viewFinder.findView(R.id.notice_banner);
        List<String> briefs = new ArrayList<>();
        if (CollectionUtils.isEmpty(notices)) {
            // A placeholder keeps the banner at one entry when there are no notices.
            briefs.add("暂无通知");
        } else {
            for (Notice notice : notices) {
                briefs.add(notice.getBrief());
            }
        }
        banner.setAdapter(new NoticeBannerAdapter(noticeLocation, briefs));
    }

    public final void setupEpisodeList(List<PrefixEpisode> episodes) {
        RecyclerView recyclerView = (RecyclerView) viewFinder.findView(R.id.episode_list);
        if (CollectionUtils.isEmpty(episodes)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            EpisodeAdapter.setupHorizontalList(recyclerView);
            recyclerView.setAdapter(new EpisodeAdapter(episodes));
        }
    }

    public final void setupPhaseTabs(List<TrainingPhaseSummary> phases) {
        final TabLayout tabLayout = (TabLayout) viewFinder.findView(R.id.phase_tab_layout);
        phaseViewPager = (ViewPager) viewFinder.findView(R.id.phase_view_pager);
        // Old phase fragments are removed first so a reload does not reuse fragments registered
        // under the same tags for different phases.
        removePhaseFragments();
        // Keeps every phase page alive, so each fragment stays findable by tag for scrollToTarget
        // and refreshPhaseFragment.
        phaseViewPager.setOffscreenPageLimit(phases.size());
        phaseViewPager.setAdapter(new PhasePagerAdapter(getSupportFragmentManager(), phases, this::refreshPhaseFragment));
        tabLayout.setupWithViewPager(phaseViewPager);
        if (targetPhaseId != 0 || targetTaskId != 0 || targetStepId != 0) {
            scrollToTarget(targetPhaseId, targetTaskId, targetStepId);
        } 
    }

    // Finds the phase index by id and its fragment by pager tag; if no phase matches or the
    // fragment is not there, nothing happens. The callback scrolls to the fragment-reported offset
    // plus the current scroll, minus the top bar and 11dp, e.g. offset 800, scroll 200, bar 150
    // and 33px gives 817.
    public final void scrollToTarget(long targetPhaseId, long targetTaskId, long targetStepId) {
        ArticleTrainingDetail detail = trainingViewModel.getDetail();
        ViewPager viewPager = phaseViewPager;
        for (int i = 0; i < detail.getPhases().size(); i++) {
            if (detail.getPhases().get(i).getId() == targetPhaseId) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(phaseFragmentTag(viewPager, i));
                if (fragment instanceof PhaseFragment) {
                    PhaseFragment phaseFragment = (PhaseFragment) fragment;
                    phaseFragment.setTarget(targetTaskId, targetStepId, offset -> {
                        NestedScrollView scrollView = (NestedScrollView) viewFinder.findView(R.id.scroll_view);
                        scrollView.smoothScrollTo(0, offset + scrollView.getScrollY() - viewFinder.findView(R.id.top_bar).getHeight() - DimenUtils.dp(11));
                    });
                    // On the current page the target is applied now; otherwise switching pages
                    // leaves the fragment to apply it.
                    if (i == viewPager.getCurrentItem()) {
                        phaseFragment.applyTarget();
                    } else {
                        viewPager.setCurrentItem(i);
                    }
                }
                break;
            }
        }
    }

    public final void removePhaseFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment f : fragments) {
                if (f instanceof PhaseFragment) {
                    transaction.remove(f);
                }
            }
            // commitNow removes the fragments synchronously, before the new adapter adds pages
            // under the same tags.
            transaction.commitNow();
        }
    }

    // Tag under which the pager adapter registers the fragment at this position.
    public static String phaseFragmentTag(ViewPager viewPager, int position) {
        // For example, a pager with id 7 at position 2 gives "android:switcher:7:2".
        return "android:switcher:" + viewPager.getId() + ":" + position;
    }

    // Given a phase detail from the pager adapter, clears the detail held by the next phase's
    // fragment and points the view model at that next phase. With phases A, B and C and detail A,
    // index 0 matches, fragment 1 is cleared and the phase id becomes B. The loop skips the last
    // phase because it has no successor.
    public final void refreshPhaseFragment(TrainingPhaseDetail phaseDetail) {
        ArticleTrainingDetail articleTrainingDetail = trainingViewModel.getDetail();
        for (int i = 0; i < articleTrainingDetail.getPhases().size() - 1; i++) {
            if (articleTrainingDetail.getPhases().get(i).getId() == phaseDetail.getId()) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(phaseFragmentTag(phaseViewPager, i + 1));
                if (fragment instanceof PhaseFragment) {
                    ((PhaseFragment) fragment).clearPhaseDetail();
                    trainingViewModel.setPhaseId(articleTrainingDetail.getPhases().get(i + 1).getId());
                }
                break;
            }
        }
    }
    
    public final void showTrainingPicker() {
        dialogManager.showDialog(getSelf(), "");
        // The picker receives the summaries for this course together with the current training id.
        trainingViewModel.loadSummaries(tiCourse).subscribe(new ApiObserverNew<List<ArticleTrainingSummary>>(this) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // Dismissed here only on error; onData dismisses it on success.
                dialogManager.dismissDialog();
            }

            @Override
            public void onData(List<ArticleTrainingSummary> data) {
                dialogManager.dismissDialog();
                new TrainingPickerDialog(TrainingHomeActivity.this.getSelf(), userTrainingId, data, new TrainingPickerDialog.Listener() {
                    @Override
                    public void onBuyClick() {
                        openSaleCenter();
                    }

                    @Override
                    public void onPick(long selectedId) {
                        Router router = Router.getInstance();
                        RouteRequest.Builder builder = new RouteRequest.Builder();
                        builder.path("/articleTraining/home");
                        // Course and picked id are both passed so the reopened home keeps the same
                        // course.
                        builder.param("tiCourse", tiCourse);
                        builder.param("userTrainingId", selectedId);
                        router.open(getSelf(), builder.build());
                    }
                }).show();
            }
        });
    }

    public final void showPlanDialog() {
        dialogManager.showDialog(TrainingHomeActivity.this, "");
        trainingViewModel.loadPlan().subscribe(new ApiObserverNew<TrainingPlan>() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                dialogManager.dismissDialog();
            }

            @Override
            public void onData(TrainingPlan data) {
                dialogManager.dismissDialog();
                // A chosen plan entry scrolls to that phase, task and step within the current
                // training.
                new TrainingPlanDialog(getSelf(), data, (phaseId, taskId, stepId) -> {
                    scrollToTarget(phaseId, taskId, stepId);
                }).show();
            }
        });
    }

    public final void openSaleCenter() {
        Router router = Router.getInstance();
        BaseActivity activity = getSelf();
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.path("/sale/guide/center/articletraining");
        // The course is passed so the sale center filters the history list and builds pay links
        // for it.
        builder.param("tiCourse", tiCourse);
        router.open(activity, builder.build());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.article_training_home_activity;
    }

    @Override
    public void initTitleBar() {
        // A transparent status bar lets the header extend beneath it, with light icons matching
        // the scroll-at-top state.
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        registry.register("article_training_read_notice", intent -> {
            // Broadcasts that arrive before the view model or the detail exist are ignored.
            if (intent == null || trainingViewModel == null || trainingViewModel.getDetail() == null) {
                return;
            }
            // -1 is the default when the extra is missing.
            long noticeId = intent.getLongExtra("notice_id", -1);
            ArticleTrainingDetail detail = trainingViewModel.getDetail();
            List<Notice> notices = detail.getNotices();
            for (int i = 0; i < notices.size(); i++) {
                Notice n = notices.get(i);
                if (n.getId() == noticeId) {
                    // Removes the first matching notice from the detail's own list in place, then
                    // rebuilds the banner from that list.
                    notices.remove(i);
                    break;
                }
            }
            setupNoticeBanner(detail.getNoticeLocation(), notices);
        });
        return registry;
    }
}
