/*
 * Drives the training camp home screen. handleHome takes each new CampHomeStatus and binds the
 * static entries inside R.id.container: FAQ, rank, group, task, quest, check-in, banner, directory
 * and challenge. It also starts a one-second ticker that redraws the countdown entry, and it
 * rebuilds the path adapter only when none exists or the status class changes. Clicks on path
 * items come back through handleCampEvent, which dispatches by content type to dialogs, navigation
 * or view-model reloads, while handleActivityResult maps returned request codes to reloads.
 * handleHome replaces viewModel, hellCallback, adapter and lastStatus, so later events act on the
 * most recently bound state.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.dialog.CampInfoDialog;
import com.vallenix.android.training_camp.dialog.HellDialogs;
import com.vallenix.android.training_camp.dialog.RateCampDialog;
import com.vallenix.android.training_camp.home.CampEggContent;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.HellCampHomeStatus;
import com.vallenix.android.training_camp.home.TrainingCampHomeViewModel;
import com.vallenix.android.training_camp.summary.CampShareFragment;
import com.vallenix.android.ui.pathlayout.PathLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 训练营作战页首页实现
 */
public class CampHomeController {

    /**
     * Host screen; every view lookup, dialog and navigation goes through it, and it is also the
     * LiveData owner in showCampEgg.
     */
    public final BaseActivity activity;
    /**
     * Passed to every dialog helper, and also shows the loading dialog while the camp list reloads
     * for request 1996.
     */
    public final DialogManager dialogManager;
    /**
     * Path view the adapter draws into; handleHome also posts the delayed focus on the current
     * level through it.
     */
    public final PathLayout pathLayout;
    /**
     * Null until handleHome gets its first non-null status; replaced whenever the status class
     * differs from lastStatus.
     */
    public CampHomePathManager adapter;
    /** 点击心尽气颓入口时回调 */
    public final ResultFunction<CampHomeStatus, Boolean> statusCallback;
    /** 进入或退出心尽气颓时回调 */
    public ResultFunction<CampHomeStatus, Boolean> hellCallback;
    /** 每秒刷新心尽气颓入口的倒计时 */
    public final CountdownTicker countdownTicker = new CountdownTicker();
    /** 需要保留的vm，用于后续事件回调 */
    public TrainingCampHomeViewModel viewModel;
    /** 上一次刷新的状态 */
    public CampHomeStatus lastStatus;

    /**
     * Only stores its arguments. viewModel may later be replaced by handleHome, while
     * statusCallback stays fixed and is what the countdown entry icon invokes.
     */
    public CampHomeController(BaseActivity activity,
                              DialogManager dialogManager,
                              TrainingCampHomeViewModel vm,
                              PathLayout pathLayout,
                              ResultFunction<CampHomeStatus, Boolean> statusCallback) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.viewModel = vm;
        this.pathLayout = pathLayout;
        this.statusCallback = statusCallback;
    }

//
// bind methods
//

    public static void bindHomeEntries(final BaseActivity activity, final CampHomeStatus status) {
        // Static binder: wires click handlers on the entries in R.id.container and sets their
        // visibility from status; its only state is the one-time guide flag in shared preferences.
        final String coursePrefix = status.getCoursePrefix();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        final ViewHelper2 helper = new ViewHelper2(container);
        // faq
        helper.setOnClickListener(R.id.home_faq, (View.OnClickListener) view -> {
            // The course prefix is filled into the qaCenterUrl template and the result opens in
            // the browser route.
            Router.getInstance().open(activity, new RouteRequest.Builder().path("/browser").param(
                    "url", String.format(CampUrls.qaCenterUrl,
                            status.getCoursePrefix())).param("title", "常见问题").build());
            StatisticsLogger.trackWithId(10013500L, "course", status.getCoursePrefix());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Fetched before the listeners so the quest click and showQuestAnimation work on the same
        // highlight view.
        final SVGAImageView questHighlight = (SVGAImageView) helper.getView(R.id.quest_highlight);
        // rank
        helper.setOnClickListener(R.id.camp_rank, (View.OnClickListener) view -> {
            CampNavigator.openRank(activity, status);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // group
        helper.setOnClickListener(R.id.group, (View.OnClickListener) v -> {
            // Besides opening the community page, the click hides the unread badge and the group
            // guide in this container.
            Router.getInstance().openPath(activity, String.format(Locale.CHINESE,
                    "/moment/community/%d", status.getCampCommunityId()));
            helper.setVisibility(R.id.new_message_notification, View.GONE);
            helper.setVisibility(R.id.group_guide, View.GONE);
            StatisticsLogger.trackWithId(10013256L, "course", status.getCoursePrefix());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // task
        helper.setOnClickListener(R.id.task, (View.OnClickListener) view -> {
            RouteRequest.Builder builder = new RouteRequest.Builder();
            // Example: prefix "math", product 12, class 3 give "/math/trainingCamp/task/12/3";
            // Locale.US keeps the digits ASCII.
            builder.path(String.format(Locale.US, "/%s/trainingCamp/task/%d/%d",
                    coursePrefix, status.getProductId(), status.getClassId()));
            builder.param("isGraduated", status.isGraduate());
            builder.transition(R.anim.activity_in_bottom_up, R.anim.view_out_top_down);
            RouteRequest req = builder.build();
            Router.getInstance().open(activity, req);
            StatisticsLogger.trackWithId(10013203L);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        helper.setOnClickListener(R.id.quest, (View.OnClickListener) view -> {
            // Once the quest entry is used, its highlight animation is stopped and the view
            // hidden.
            questHighlight.stopAnimation();
            questHighlight.setVisibility(View.GONE);
            Router.getInstance().openPath(activity, String.format(
                    Locale.US, "/%s/quest/home/%d", coursePrefix,
                    status.getProductId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        helper.setVisibility(R.id.quest_group, status.showQuest() ?
                View.VISIBLE : View.GONE);
        // checkin
        helper.setVisibility(R.id.checkin_group, status.isHaveCheckIn() ?
                View.VISIBLE : View.GONE);
        helper.setOnClickListener(R.id.checkin, (View.OnClickListener) view -> {
            Router.getInstance().open(activity, new RouteRequest.Builder()
                    .path(String.format(Locale.CHINESE, "/%s/checkin/%d",
                            status.getCoursePrefix(), status.getProductId()))
                    .param("campDay", status.getDay()).build());
            StatisticsLogger.trackWithId(10013255L, "course", status.getCoursePrefix());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        CampCardBinder.showQuestAnimation(container, status, questHighlight);
        // The flag defaults to false, so the first bind ever shows the community guide and sets
        // the flag; every later bind hides it.
        if (SharedPrefs.get(
                "com.vallenix.android.training_camp.pref",
                "KEY_SHOW_CAMP_COMMUNITY_ENTRY_GUIDE",
                false)) {
            helper.setVisibility(R.id.group_guide, View.GONE);
        } else {
            helper.setVisibility(R.id.group_guide, View.VISIBLE);
            SharedPrefs.put("com.vallenix.android.training_camp.pref",
                    "KEY_SHOW_CAMP_COMMUNITY_ENTRY_GUIDE", true);
        }
    }

    /**
     * The banner shows only when the status carries an activity with both a non-empty jump URL and
     * a non-empty picture URL; otherwise it is hidden.
     */
    public static void bindActivityBanner(final Activity activity, final CampHomeStatus status) {
        // Glide.with throws for a destroyed Activity, so binding stops here first.
        if (activity.isDestroyed()) {
            return;
        }
        ImageView activityView = activity.findViewById(R.id.activity);
        if (activityView == null) {
            // 页面中没有活动入口，跳过
            return;
        }
        CampHomeStatus.Activity campActivity = status.getActivity();
        if (campActivity == null || TextUtils.isEmpty(campActivity.getJumpUrl())
                || TextUtils.isEmpty(campActivity.getPicUrl())) {
            activityView.setVisibility(View.GONE);
        } else {
            activityView.setVisibility(View.VISIBLE);
            activityView.setOnClickListener((View.OnClickListener) v -> {
                CampNavigator.openLink(activity, campActivity.getJumpUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // dontTransform makes Glide skip the scale transformation it would otherwise derive
            // from the view's scale type.
            Glide.with(activity)
                    .load(campActivity.getPicUrl())
                    .apply(new RequestOptions().dontTransform())
                    .into(activityView);
        }
    }

    /**
     * Returns null until handleHome has bound a non-null status.
     */
    public static CampHomePathManager getAdapter(CampHomeController controller) {
        return controller.adapter;
    }

    /**
     * The directory guide is visible only while the directory entry is shown and its guide flag is
     * unset. Clicking the entry sets that flag, hides the guide and opens CampInfoDialog.
     */
    public static void bindDirectoryEntry(final FragmentActivity activity,
                                          final TrainingCampHomeViewModel viewModel,
                                          CampHomeStatus status) {
        ViewHelper2 helper = new ViewHelper2(activity.findViewById(R.id.container));
        helper.setOnClickListener(R.id.directory, (View.OnClickListener) view -> {
            helper.setVisibility(R.id.directory_guide, View.GONE);
            SharedPrefs.put("com.vallenix.android.training_camp.pref",
                    "KEY_SHOW_CAMP_DIRECTORY_COMMUNITY_ENTRY_GUIDE", true);
            // The cast means callers must pass a BaseActivity, or the click throws.
            new CampInfoDialog(activity, ((BaseActivity) activity).getDialogManager())
                    .showDialog(viewModel, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        helper.setVisible(R.id.directory_guide,
                status.isShowDirectory() && !SharedPrefs.get("com.vallenix.android.training_camp.pref",
                        "KEY_SHOW_CAMP_DIRECTORY_COMMUNITY_ENTRY_GUIDE", false));
        helper.setVisible(R.id.directory, status.isShowDirectory());
    }

    /**
     * A negative lucky count hides the whole challenge entry. Otherwise the "new" badge shows
     * until its flag is cleared at the end of the first bind. After that the count badge shows
     * only for a count above zero: for example, a count of 0 shows neither badge.
     */
    public static void bindChallengeEntry(final BaseActivity activity, final TrainingCampHomeViewModel viewModel,
                                          final CampHomeStatus status) {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        ViewHelper2 helper = new ViewHelper2(container);
        if (status.getLuckyCount() < 0) {
            helper.setVisible(R.id.challenge_group, false);
            helper.setVisible(R.id.challenge_new, false);
            helper.setVisible(R.id.challenge_count, false);
        } else {
            boolean showNew = SharedPrefs.get("com.vallenix.android.training_camp.pref", "KEY_SHOW_CHALLENGE_NEW", true);
            helper.setVisible(R.id.challenge_group, true);
            helper.setVisible(R.id.challenge_new, showNew);
            helper.setVisible(R.id.challenge_count, !showNew && status.getLuckyCount() > 0);
            helper.setText(R.id.challenge_count, String.valueOf(status.getLuckyCount()));
            helper.setOnClickListener(R.id.challenge, (View.OnClickListener) v -> {
                // Opens the challenge page through the loading helper; when it returns, the
                // current camp data reloads with exercise id 0.
                activity.getLoadingHelper().launch(
                        activity,
                        new RouteRequest.Builder()
                                .path(String.format("/%s/challenge/%s", status.getCoursePrefix(), status.getProductId()))
                                .param("campName", status.getName())
                                .build(),
                        result -> viewModel.reloadCurrent(0L)
                );
                EventBuilder tracker = EventBuilder.obtain();
                tracker.reset();
                tracker.putString("product_name", status.getName());
                tracker.logEvent("camp_challenge_entry_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Cleared only after the views are set, so this bind still shows the new badge and
            // later binds show the count instead.
            if (showNew) {
                SharedPrefs.put("com.vallenix.android.training_camp.pref", "KEY_SHOW_CHALLENGE_NEW", false);
            }
        }
    }

    /**
     * Returns true only when the entry is shown: a status and user status are present, the status
     * code is 3, and the end time is still in the future. handleHome uses the same call as the
     * ticker's condition, so the countdown stops by itself once any check fails.
     */
    public static boolean bindHellEntry(
            final View container, final CampHomeStatus status,
            final ResultFunction<CampHomeStatus, Boolean> callback) {
        ViewHelper2 helper = new ViewHelper2(container);
        // 确认心尽气颓入口显示
        if (status == null || status.getUserHellStatus() == null) {
            helper.setVisibility(R.id.hell, View.GONE);
            return false;
        }
        CampHomeStatus.UserHellStatus hs = status.getUserHellStatus();
        if (hs.getStatus() != 3) {
            helper.setVisibility(R.id.hell, View.GONE);
            return false;
        }
        // 非负为正常，负数为已结束
        long leftSeconds = hs.getTime() - System.currentTimeMillis();
        // The difference is in milliseconds, as getTime() is compared with currentTimeMillis and
        // the splits below divide by millisecond units.
        if (leftSeconds <= 0) {
            // 心尽气颓剩余时间已经结束
            helper.setVisibility(R.id.hell, View.GONE);
            return false;
        }
        // 显示心尽气颓入口，计算倒计时
        long leftDays = leftSeconds / TimeUnit.DAYS.toMillis(1);
        // Example: 90061000 ms gives 1 day, remainder 3661000 gives 1 hour, 61000 gives 1 minute,
        // and 1000 gives 1 second, shown as "1天 01:01:01".
        long leftHours = leftSeconds % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1);
        long leftMinutes = leftSeconds % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1);
        long leftSecond = leftSeconds % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1);
        helper.setVisibility(R.id.hell, View.VISIBLE);
        // The click handler is set again on each tick, so it always carries the status passed to
        // this call.
        helper.setOnClickListener(R.id.hell_icon, (View.OnClickListener) v -> {
            callback.apply(status);
            StatisticsLogger.trackWithId(10013235L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // %02d pads hours, minutes and seconds to two digits; days are not padded.
        helper.setText(R.id.hell_counter, String.format(Locale.getDefault(),
                "%d天 %02d:%02d:%02d", leftDays, leftHours, leftMinutes, leftSecond));
        return true;
    }

//
// controller methods
//

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code has its own refresh. 1999 reloads at the returned exercise id, or 0
        // without data. 1996 reloads the camp list or finishes the screen. 1997 reloads only on
        // RESULT_OK. 2000 redraws the sub-exercise row, then reloads.
        switch (requestCode) {
            case 1999:
                if (viewModel != null) {
                    long exerciseId = data != null ? data.getLongExtra("exercise_id", 0) : 0;
                    viewModel.reloadCurrent(exerciseId);
                }
                break;
            case 1996:
                if (viewModel == null) {
                    // Without a view model there is nothing to reload, so the screen closes.
                    activity.finish();
                } else {
                    // Finishes when the returned screen did not report RESULT_OK and no camp list
                    // is loaded yet; otherwise it shows the loading dialog until the list reloads.
                    if (resultCode != Activity.RESULT_OK
                            && CollectionUtils2.isEmpty(viewModel.getCampListLiveData().getValue())) {
                        activity.finish();
                    } else {
                        dialogManager.showDialog(activity,
                                activity.getString(R.string.progress_loading));
                        viewModel.loadCampList();
                    }
                }
                break;
            case 1997:
                if (resultCode == Activity.RESULT_OK && viewModel != null) {
                    viewModel.reloadCurrent(0);
                }
                break;
            // After handling, this case falls through into default, which only breaks.
            case 2000:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    long exerciseId = data.getLongExtra("exercise_id", 0);
                    refreshExerciseLayout(exerciseId);
                    if (viewModel != null) {
                        viewModel.reloadCurrent(exerciseId);
                    }
                }
            default:
                break;
        }
    }

    /**
     * Redraws a parent's sub-exercise row only when the given id is the last sub-exercise of that
     * parent. The scan stops at a top-level exercise with the same id. Example: for subs [5,6,7]
     * under parent 4, id 7 gives index 2, equal to size minus 1, so the row is refreshed; id 6
     * gives index 1 and nothing changes.
     */
    public final void refreshExerciseLayout(long exerciseId) {
        if (exerciseId <= 0) {
            return;
        }
        CampHomeStatus status = null;
        // A missing LiveData value or missing data leaves the layout unchanged.
        if (viewModel.getCampStatusLiveData().getValue() != null) {
            status = viewModel.getCampStatusLiveData().getValue().getData();
        }
        if (status == null) {
            return;
        }
        CampExercise visitedExercise = null;
        int index = 0;
        for (CampExercise campExercise : status.getCampExercises()) {
            if (campExercise.getExerciseId() == exerciseId) {
                break;
            }
            // 寻找子题
            if (!CollectionUtils2.isEmpty(campExercise.getSubExercises())) {
                for (int i = 0; i < campExercise.getSubExercises().size(); i++) {
                    CampExercise.SubExercise subExercise = campExercise.getSubExercises().get(i);
                    if (subExercise.getExerciseId() == exerciseId) {
                        visitedExercise = campExercise;
                        index = i;
                        break;
                    }
                }
            }
        }
        if (visitedExercise != null && visitedExercise.getSubExercises().size() - 1 == index) {
            ViewGroup entry = activity.findViewById(R.id.container);
            // 刷新新的状态
            CampLayoutHelper.refreshSubExercise((ConstraintLayout) entry, visitedExercise);
        }
    }

    /**
     * 处理点击训练营静态数据的回调
     */
    public final boolean handleCampEvent(CampHomeStatus status, BaseData content) {
        // Dispatches on the concrete type of the clicked item. It returns false for unknown
        // content and for sub-exercises without a positive id, and true for everything else, since
        // showCampEgg and showLevelGraduate also always return true.
        if (content instanceof CampHomeStatus.CampEgg) {
            return showCampEgg(status, (CampHomeStatus.CampEgg) content);
        } else if (content instanceof CampHomeStatus.CampUser) {
            TrainingCampDialogs.showUserInfoDialog(activity, dialogManager, viewModel, status);
        } else if (content instanceof CampExercise) {
            CampNavigator.openExercise(activity, status, (CampExercise) content);
        } else if (content instanceof HellCampHomeStatus.ExitHell) {
            hellCallback.apply(status);
        } else if (content instanceof HellCampHomeStatus.EnterHell) {
            // An enter item marked as quit updates the status to 4 through the view model instead
            // of invoking hellCallback.
            if (((HellCampHomeStatus.EnterHell) content).isQuit()) {
                viewModel.updateHellStatus(status, 4);
            } else {
                hellCallback.apply(status);
            }
        } else if (content instanceof CampHomeStatus.LevelGraduate) {
            return showLevelGraduate(status, (CampHomeStatus.LevelGraduate) content);
        } else if (content instanceof RateCampDialog.RateReq) {
            viewModel.reloadCurrent(0);
        } else if (content instanceof CampExercise.QuestionnaireExercise) {
            // 提交问卷
            CampExercise exercise = ((CampExercise.QuestionnaireExercise) content).campExercise;
            // A successful questionnaire submit reloads at this exercise's id; a failure leaves
            // the page as is.
            QuestionnaireDialog questionnaireDialog = new QuestionnaireDialog(activity, dialogManager);
            questionnaireDialog.show(activity, status.getCoursePrefix(), exercise, success -> {
                if (success) {
                    viewModel.reloadCurrent(exercise.getExerciseId());
                }
            });
            return true;
        } else if (content instanceof CampExercise.SubExercise) {
            // 点击子题
            CampExercise.SubExercise subExercise = (CampExercise.SubExercise) content;
            if (subExercise.getExerciseId() <= 0) {
                return false;
            } else {
                // Finished sub-exercises open with request 1998 and unfinished ones with 2000.
                // handleActivityResult only acts on 2000, so only unfinished ones refresh the path
                // on return.
                CampNavigator.openExerciseDetail(activity, status,
                        subExercise.getExerciseId(),
                        subExercise.isFinished() ? 1998 : 2000,
                        2);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * A fresh LiveData is observed with the activity as owner, then handed to the view model to
     * fill. When egg content arrives, the rewards dialog opens with a CampEggHandler bound to this
     * controller, status and egg.
     */
    @NonNull
    public final Boolean showCampEgg(CampHomeStatus status, CampHomeStatus.CampEgg content) {
        MutableLiveData<CampEggContent> liveData = new MutableLiveData<>();
        liveData.observe(activity, (Observer<CampEggContent>) eggContent ->
                TrainingCampDialogs.showRewardsDialog(activity, dialogManager,
                        eggContent, new CampEggHandler(this, content, status)));
        viewModel.loadCampEgg(content, liveData);
        return true;
    }

    /**
     * Three cases: a locked level shows the rules dialog, a HellCampHomeStatus shows its own
     * graduate dialog, and anything else shows the status dialog. That dialog's share action adds
     * a view-less CampShareFragment carrying the ShareInfo. Always returns true.
     */
    public final boolean showLevelGraduate(CampHomeStatus status, CampHomeStatus.LevelGraduate data) {
        if (!data.isUnlocked()) {
            TrainingCampDialogs.showCampRulesDialog(activity, dialogManager, status);
            return true;
        } else if (status instanceof HellCampHomeStatus) {
            // 心尽气颓专用视图
            HellDialogs.showGraduateDialog(activity, dialogManager, (HellCampHomeStatus) status);
            return true;
        } else {
            TrainingCampDialogs.showStatusDialog(activity, dialogManager, status, token -> {
                String shareUrl = status.getShareUrl();
                ShareInfo info = new ShareInfo();
                info.setImageUrl(shareUrl);
                info.setTitle(status.getName());
                info.setDescription(status.getName());
                info.setFrom(406);
                Bundle bundle = new Bundle();
                // The fragment finds the ShareInfo under the class name used as the argument key.
                bundle.putSerializable(ShareInfo.class.getName(), info);
                Fragment fragment = new CampShareFragment();
                fragment.setArguments(bundle);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Added with a tag but no container, so the fragment has no view slot.
                // commitAllowingStateLoss lets the commit go through even after state is saved,
                // and executePendingTransactions performs the add at once.
                transaction.add(fragment, CampShareFragment.class.getName());
                transaction.commitAllowingStateLoss();
                supportFragmentManager.executePendingTransactions();
                return true;
            }, data.isFirstAppear());
            return true;
        }
    }

    /**
     * Runs a condition once a second on its Handler. start checks it with 0 and, if that is true,
     * schedules run. run increments elapsedSeconds and reschedules for as long as the condition
     * returns true. A false result, or cancel, drops the condition and resets the count to 0.
     */
    public static class CountdownTicker implements Runnable {

        public Handler handler;

        public long elapsedSeconds;

        public ResultFunction<Long, Boolean> tickCondition;

        public CountdownTicker() {
            // new Handler() binds to the looper of the constructing thread, so the ticker must be
            // built on a thread that has one.
            handler = new Handler();
        }

        public void cancel() {
            // Removing pending posts first leaves no tick scheduled after cancel.
            handler.removeCallbacks(this);
            elapsedSeconds = 0;
            tickCondition = null;
        }

        public void start(ResultFunction<Long, Boolean> tickCondition) {
            // Clears any earlier run, so restarting never leaves two ticks scheduled at once.
            handler.removeCallbacks(this);
            elapsedSeconds = 0;
            if (tickCondition.apply(0L)) {
                this.tickCondition = tickCondition;
                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
            } else {
                this.tickCondition = null;
            }
        }

        @Override
        public void run() {
            elapsedSeconds++;
            // A null condition covers a run that was already posted before cancel or a failed
            // start cleared it.
            if (tickCondition == null || !tickCondition.apply(elapsedSeconds)) {
                tickCondition = null;
                elapsedSeconds = 0;
            } else {
                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
            }
        }
    }

    /**
     * 刷新首页
     */
    public void handleHome(final TrainingCampHomeViewModel viewModel,
                           final CampHomeStatus status,
                           final ResultFunction<CampHomeStatus, Boolean> hellCallback) {
        // A null status leaves the screen as it was and keeps the previous viewModel and callback.
        if (status == null) {
            return;
        }
        this.hellCallback = hellCallback;
        this.viewModel = viewModel;
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        bindHomeEntries(activity, status);
        bindActivityBanner(activity, status);
        bindDirectoryEntry(activity, viewModel, status);
        bindChallengeEntry(activity, viewModel, status);
        // Cancelled before rebinding so a countdown for the previous status stops; it restarts
        // only if the entry is shown for this status.
        countdownTicker.cancel();
        if (bindHellEntry(container, status, statusCallback)) {
            // 启动心尽气颓倒计时
            countdownTicker.start(count -> bindHellEntry(container, status, statusCallback));
        }
        // 状态类型变化时需要重建路径
        boolean defaultFocus = false;
        // When the status class changes, for example from a plain status to a HellCampHomeStatus,
        // the item binder is rebuilt in the matching mode and focus is requested again.
        if (lastStatus != null && !TextUtils.equals(
                lastStatus.getClass().getName(),
                status.getClass().getName())) {
            defaultFocus = true;
        }
        lastStatus = status;
        boolean requestFocus = adapter == null || defaultFocus;
        if (adapter == null || defaultFocus) {
            LevelPathLayout itemBinder =
                    new LevelPathLayout(pathLayout);
            CampItemBinder levelManager;
            if (status instanceof HellCampHomeStatus) {
                levelManager = new CampItemBinder(container, itemBinder, CampItemBinder.HELL_MODE);
            } else {
                levelManager = new CampItemBinder(container, itemBinder);
            }
            adapter = new CampHomePathManager(
                    container, pathLayout, itemBinder, levelManager);
        }
        // Set again on each call, so clicks act on this status rather than the one the adapter was
        // built with.
        adapter.setItemCallback(content -> handleCampEvent(status, content));
        adapter.update(status, false);
        // 显示初次自动弹窗事件
        Dialog statusDialog = TrainingCampDialogs.showHomeDialog(activity, dialogManager, status);
        if (status.isHaveCheckIn() && !CheckInDialogHelper.hasShownCheckInToday(status.getProductId())) {
            CampEventViewModel campEventViewModel = new ViewModelProvider(activity).get(CampEventViewModel.class);
            if (statusDialog == null) {
                campEventViewModel.handleCheckIn(status);
            } else {
                statusDialog.setOnDismissListener(v -> {
                    campEventViewModel.handleCheckIn(status);
                });
            }
        }
        if (requestFocus) {
            // Runs 100 ms after posting, and only on first build or rebuild, so plain refreshes do
            // not refocus the path.
            pathLayout.postDelayed(() -> CampLayoutHelper.focusCurrentLevel(
                    status, pathLayout, (TextView) activity.findViewById(R.id.target_toast)), 100);
        }
        showSubExerciseDialogIfNeeded(status);
        showQuestionnaireIfNeeded(viewModel, status);
    }

    /**
     * Finds the exercise whose id matches the last exercise id and, if it asks for a
     * questionnaire, shows it; a successful submit reloads at that id. A last id of zero or less
     * skips the search, and the loop stops at the first match.
     */
    public final void showQuestionnaireIfNeeded(TrainingCampHomeViewModel viewModel, CampHomeStatus status) {
        if (status.getLastExerciseId() <= 0) {
            return;
        }
        for (CampExercise campExercise : status.getCampExercises()) {
            if (campExercise.getExerciseId() != status.getLastExerciseId()) {
                continue;
            }
            if (campExercise.showQuestionnaire()) {
                QuestionnaireDialog questionnaireDialog = new QuestionnaireDialog(activity, dialogManager);
                questionnaireDialog.show(activity, status.getCoursePrefix(), campExercise,
                        success -> {
                            if (success) {
                                viewModel.reloadCurrent(status.getLastExerciseId());
                            }
                        });
            }
            break;
        }
    }

    /**
     * Shows the sub-progress dialog when the current exercise, or else the one before it, has
     * sub-exercises from getSubExercises(false). An empty exercise list or an out-of-range current
     * index shows nothing.
     */
    public final void showSubExerciseDialogIfNeeded(CampHomeStatus status) {
        if (CollectionUtils2.isEmpty(status.getCampExercises()) || status.getCurrentIndex() >= status.getCampExercises().size()) {
            // 没有获取到详情
            return;
        }
        CampExercise curExercise = status.getCampExercises().get(status.getCurrentIndex());
        if (CollectionUtils2.isNotEmpty(curExercise.getSubExercises(false))) {
            DialogManager dialogManager = null;
            if (activity instanceof BaseActivity) {
                dialogManager = activity.getDialogManager();
            }
            TrainingCampDialogs.showSubProgressDialog(activity, dialogManager);
        } else {
            CampExercise preExercise = null;
            // Index 0 has no previous exercise, so only the current one is checked there.
            if (status.getCurrentIndex() > 0) {
                preExercise = status.getCampExercises().get(status.getCurrentIndex() - 1);
            }
            if (preExercise != null && CollectionUtils2.isNotEmpty(preExercise.getSubExercises(false))) {
                // 当前题没有子题时，检查前一题的子题
                DialogManager dialogManager = null;
                if (activity instanceof BaseActivity) {
                    dialogManager = activity.getDialogManager();
                }
                TrainingCampDialogs.showSubProgressDialog(activity, dialogManager);
            }
        }
    }

    /**
     * Toggles the unread badge on the group entry; does nothing if the layout lacks that view.
     */
    public void setNewMessageNotification(boolean isNew) {
        View notificationView = activity.findViewById(R.id.new_message_notification);
        if (notificationView != null) {
            notificationView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        }
    }
}
