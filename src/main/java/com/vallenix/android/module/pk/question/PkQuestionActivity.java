/*
 * Runs a timed question round between the current user and one opponent. Registering pkListener
 * connects through PkSocketManager; once open it asks for the round info, and message 201 reaches
 * updatePkInfo. That method orders the two players, loads their names and avatars, and loads the
 * exercise either by id or by sheet. initExercise then fills the pager, resumes at answeredCount
 * and starts a per-question CountdownTimer. Own scores arrive via PkAnswerListener and the
 * opponent's via message 203. Timer expiry or the end of the score animation calls goNextQuestion;
 * past the last question, submitExercise leads to openResultAndFinish, which message 204 or status
 * 1008 also trigger.
 */
package com.vallenix.android.module.pk.question;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.data.BaseUserInfo;
import com.vallenix.android.module.pk.data.PKUser;
import com.vallenix.android.module.pk.data.PkInfo;
import com.vallenix.android.module.pk.data.PkInfoReqMsg;
import com.vallenix.android.module.pk.data.PkRspInfo;
import com.vallenix.android.module.pk.data.PkScoreInfo;
import com.vallenix.android.module.pk.ui.PkScoreBar;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.NumberAnimTextView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.Response;

import unnamed.BaseUserInfoRequest;
import unnamed.BroadcastRegistry;
import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.ExerciseCache;
import unnamed.ExerciseStore;
import unnamed.FragmentDialogAction;
import unnamed.GsonProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.KeyValueStore;
import unnamed.LoadResult;
import unnamed.MoneyFormatter;
import unnamed.PkQuestionPagerAdapter;
import unnamed.PkSocketManager;
import unnamed.RequestParams;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatLogger;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.StatusRequest;
import unnamed.ToastUtils;
import unnamed.UserManager;
import androidx.lifecycle.ViewModelProviders;

@Route({"/{prefix}/pk/question"})
public class PkQuestionActivity extends BaseActivity {

    // Route segment reused in storage keys, request constructors and the result page path.
    @PathVariable
    public String prefix;

    // onCreate closes the page unless pkId is positive and at least one of sheetId or exerciseId
    // is positive.
    @RequestParam
    public int pkType;
    @RequestParam
    public int pkId;
    @RequestParam
    public long sheetId;
    // Overwritten with the loaded or restored exercise's id, and cast to int where it is passed to
    // the pager adapter and the submit request.
    @RequestParam
    public long exerciseId;

    @BindView(R.id.pk_question_info_left_avatar)
    public ImageView leftAvatarView;
    @BindView(R.id.pk_question_info_left_name)
    public TextView leftNameView;
    @BindView(R.id.pk_question_info_left_score)
    public NumberAnimTextView leftScoreView;
    @BindView(R.id.pk_question_info_right_avatar)
    public ImageView rightAvatarView;
    @BindView(R.id.pk_question_info_right_name)
    public TextView rightNameView;
    @BindView(R.id.pk_question_info_right_score)
    public NumberAnimTextView rightScoreView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.pk_question_time)
    public TextView timeView;
    @BindView(R.id.pk_question_score_rate_bar)
    public PkScoreBar scoreBar;
    @BindView(R.id.pk_question_viewpager)
    public FbViewPager viewPager;
    @BindView(R.id.pk_question_score_incr_container)
    public View incrScoreContainer;
    @BindView(R.id.pk_question_score_incr_text)
    public TextView incrScoreView;
    // An empty set until initViewPager replaces it with createScoreAnimator's sequence on
    // incrScoreContainer; PkAnswerListener restarts this same instance for each scored answer.
    public AnimatorSet scoreAnimator;

    // Pager index to resume at: first taken from pkInfo.currentQuestionIndex, then raised in
    // initExercise past the furthest answered question.
    public int answeredCount;
    public Exercise exercise;
    public ExerciseCache sheetStore;
    public PkQuestionPagerAdapter pagerAdapter;
    // Holds the dialog returned by Scratch for the current question, so goNextQuestion can dismiss
    // it before paging.
    public Dialog loadingDialog;
    // At most one live timer: startCountdown cancels the previous one, and onDestroy cancels and
    // clears it so its onFinish cannot page a destroyed activity.
    public CountdownTimer countdownTimer;

    // leftScore is the current user's score, set by PkAnswerListener; rightScore is the
    // opponent's, set by updateScore; both feed scoreBar.
    public int leftScore;
    public int rightScore;

    // Added in registerPkListener and removed in both openResultAndFinish and onDestroy.
    public PkSocketManager.Listener pkListener;
    public PkQuestionFragment.QuestionCallback answerListener;

    // Shown on back press instead of closing; the positive button submits the exercise, which ends
    // on the result page, so leaving still submits.
    public static class ExitDialog extends FbAlertDialogFragment {

        @Override
        public void onPositiveClick() {
            super.onPositiveClick();
            ((PkQuestionActivity) getActivity()).submitExercise();
        }

        @Override
        public String getMessage() {
            return "退出后会自动交卷\n是否退出PK？";
        }

        @Override
        public String getNegativeText() {
            return "继续";
        }

        @Override
        public String getPositiveText() {
            return "退出";
        }
    }

    public PkQuestionActivity() {
        this.scoreAnimator = new AnimatorSet();
        // Each handler that touches views posts its work with runOnUiThread.
        this.pkListener = new PkSocketManager.Listener() {
            @Override
            public void onFailure(Throwable error, @Nullable Response response) {
                error.printStackTrace();
                PkQuestionActivity.this.runOnUiThread(() -> PkQuestionActivity.this.showLoadFailure());
            }

            @Override
            public void onOpen() {
                // Requests the round info as soon as the socket opens; the reply is handled as
                // message type 201.
                PkSocketManager.getInstance().sendMessage(new PkInfoReqMsg(UserManager.getInstance().getUserIdOrZero(), PkQuestionActivity.this.pkType, PkQuestionActivity.this.prefix));
            }

            @Override
            public void onMessage(int type, PkRspInfo pkRspInfo) {
                // Messages with a null body or another pkId are dropped. The body is cast to the
                // class that matches its type, so each type must carry that class.
                if (pkRspInfo != null && pkRspInfo.pkId == PkQuestionActivity.this.pkId) {
                    if (type == 201) {
                        PkQuestionActivity.this.runOnUiThread(() -> PkQuestionActivity.this.updatePkInfo((PkInfo) pkRspInfo));
                    } else if (type == 203) {
                        PkQuestionActivity.this.runOnUiThread(() -> PkQuestionActivity.this.updateScore((PkScoreInfo) pkRspInfo));
                    } else if (type == 204) {
                        PkQuestionActivity.this.runOnUiThread(() -> PkQuestionActivity.this.openResultAndFinish());
                    }
                }
            }

            @Override
            public void onClosing(int code, String reason) {
            }

            @Override
            public void onClosed(int code, String reason) {
            }
        };
        this.answerListener = new PkAnswerListener(this);
    }

    // Per-question key for scratch notes; for prefix "xyz", exercise 12 and question 34 it yields
    // "pk_xyz_12_34".
    public final String buildPkKey(long exerciseId, long questionId) {
        return String.format("pk_%s_%s_%s", this.prefix, exerciseId, questionId);
    }

    // Requires a loaded exercise; the pager position indexes directly into the sheet's question
    // ids.
    public final int getCurrentQuestionIdAtPager() {
        return this.exercise.getSheet().getQuestionIds()[this.viewPager.getCurrentItem()];
    }

    // Scales from 1.5 to 1 and fades in together for 200 ms. A 1000 ms alpha tween from 1 to 1.001
    // then keeps the view visible, and a 200 ms fade-out follows, about 1.4 s in all.
    public AnimatorSet createScoreAnimator(View view) {
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1.0f).setDuration(200L);
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1.0f).setDuration(200L);
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f).setDuration(200L);
        ObjectAnimator duration4 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.001f).setDuration(1000L);
        ObjectAnimator duration5 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(duration).with(duration2).with(duration3).before(duration4);
        animatorSet.play(duration4).before(duration5);
        return animatorSet;
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        // Cancelling the loading dialog closes the page, since nothing can be shown before the
        // round info and exercise arrive.
        registry.register("DIALOG_CANCELED", intent -> {
            if (new FragmentDialogAction(intent).matches(this, BaseActivity.LoadingDataDialog.class)) {
                finish();
            }
        });
        return registry;
    }

    public final void registerPkListener() {
        // The loading dialog stays up until initExercise, showLoadFailure, or an update that finds
        // an exercise already present dismisses it.
        this.presenter.showDialog(BaseActivity.LoadingDataDialog.class);
        PkSocketManager pkSocketManager = PkSocketManager.getInstance();
        pkSocketManager.addListener(this.pkListener);
        pkSocketManager.connect();
    }

    // Example: with 5 pages, index 4 submits; index 2 restarts the timer for index 3 and then
    // pages there.
    public final void goNextQuestion() {
        if (this.viewPager.getCurrentItem() >= this.pagerAdapter.getCount() - 1) {
            submitExercise();
        } else {
            int nextIndex = this.viewPager.getCurrentItem() + 1;
            startCountdown(nextIndex);
            // Close the scratch paper dialog opened on the previous question
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
                this.loadingDialog = null;
            }
            this.viewPager.setCurrentItem(nextIndex);
        }
    }

    // Only closes the page when no exercise is held; a failure after the exercise has loaded or
    // been restored just hides the dialog and leaves the round running.
    public final void showLoadFailure() {
        this.presenter.dismissDialog(BaseActivity.LoadingDataDialog.class);
        if (this.exercise == null) {
            ToastUtils.showToast(R.string.load_data_fail);
            finish();
        }
    }

    public final void initViewPager() {
        // Swiping is off, so only initExercise and goNextQuestion change the page.
        this.viewPager.setPagingEnabled(false);
        this.viewPager.setOffscreenPageLimit(0);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                TitleBar titleBar = PkQuestionActivity.this.titleBar;
                // Shows the 1-based question number formatted with no decimals, e.g. position 0
                // gives 1.
                titleBar.setTitle(String.format("第%s题", MoneyFormatter.formatDouble(position + 1, 0)));
            }
        });
        // Replaces the constructor's empty set; it must exist before the first answer is scored.
        this.scoreAnimator = createScoreAnimator(this.incrScoreContainer);
    }

    public final void initExercise(Exercise exercise) {
        this.presenter.dismissDialog(BaseActivity.LoadingDataDialog.class);
        // Question ids are copied as Long values into the cache, which then starts loading them.
        LinkedList linkedList = new LinkedList();
        for (int questionId : exercise.getSheet().getQuestionIds()) {
            linkedList.add(Long.valueOf(questionId));
        }
        this.sheetStore.setQuestionIds(linkedList);
        this.sheetStore.loadQuestions();
        this.pagerAdapter = new PkQuestionPagerAdapter(getSupportFragmentManager(), this.prefix, (int) this.exerciseId, exercise.getSheet().getQuestionIds(), this.answerListener);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Builds a map from question id to position so each stored answer can be placed in sheet
        // order.
        if (exercise.getUserAnswers() != null) {
            HashMap hashMap = new HashMap();
            int index = 0;
            for (int questionId : exercise.getSheet().getQuestionIds()) {
                hashMap.put(questionId, Integer.valueOf(index));
                index++;
            }
            // Resume right after the furthest answered question
            for (UserAnswer userAnswer : exercise.getUserAnswers().values()) {
                // Answers whose ids are not on the sheet map to -1 and never raise the count.
                // Example: ids [11, 22, 33] with answers for 11 and 22 give positions 0 and 1, so
                // answeredCount ends at 2 unless it was already higher.
                int intValue = hashMap.containsKey(userAnswer.getQuestionId()) ? ((Integer) hashMap.get(userAnswer.getQuestionId())).intValue() : -1;
                if (this.answeredCount <= intValue) {
                    this.answeredCount = intValue + 1;
                }
            }
        }
        // If every question is already answered, the exercise is submitted at once instead of
        // showing a page.
        if (this.answeredCount < this.pagerAdapter.getCount()) {
            startCountdown(this.answeredCount);
            this.viewPager.setCurrentItem(this.answeredCount);
        } else {
            submitExercise();
        }
        // A new Scratch is built on each call; each right-click opens a dialog keyed by
        // buildPkKey, so notes stay separate per question.
        final Scratch scratch = new Scratch(KeyValueStore.DEFAULT);
        this.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                PkQuestionActivity activity = PkQuestionActivity.this;
                String key = activity.buildPkKey(activity.exerciseId, activity.getCurrentQuestionIdAtPager());
                activity.loadingDialog = scratch.createDialogForPager(activity, activity.viewPager, key);
            }
        });
    }

    public final void updatePkInfo(PkInfo pkInfo) {
        // 1008 ends the round with the result page; only 1002 and 1004 let it continue, and any
        // other status closes the page with a toast.
        if (pkInfo.status == 1008) {
            openResultAndFinish();
        } else if (pkInfo.status != 1002 && pkInfo.status != 1004) {
            ToastUtils.showToast("Pk状态异常");
            finish();
        } else {
            this.answeredCount = pkInfo.currentQuestionIndex;
            // Assumes at least two users; the pair is swapped when the first is not the current
            // user, so the left side always shows this user.
            PKUser pKUser = pkInfo.users.get(0);
            PKUser pKUser2 = pkInfo.users.get(1);
            if (pkInfo.users.get(0).userId != UserManager.getInstance().getUserIdOrZero()) {
                pKUser = pkInfo.users.get(1);
                pKUser2 = pkInfo.users.get(0);
            }
            this.leftScoreView.setText("" + pKUser.score);
            this.rightScoreView.setText("" + pKUser2.score);
            loadUserInfo(pKUser.userId, pKUser2.userId);
            // A held exercise (restored, or from an earlier update) is set up only once; a later
            // update that finds pagerAdapter already set just hides the dialog.
            if (this.exercise != null) {
                if (this.pagerAdapter == null) {
                    initExercise(this.exercise);
                }
                this.presenter.dismissDialog(BaseActivity.LoadingDataDialog.class);
                return;
            }
            ExerciseViewModel exerciseViewModel = ViewModelProviders.of(getSelf(), new ExerciseViewModel.ExerciseViewModelFactory(this.prefix)).get(ExerciseViewModel.class);
            // Status 1 stores the loaded exercise, takes its id and builds the pager; status 2
            // reports failure; other statuses are ignored.
            exerciseViewModel.getLoadState().observe(this, new Callback2<LoadResult>() {
                @Override
                public void accept(LoadResult loadResult) {
                    int status = loadResult.getStatus();
                    if (status == 1) {
                        PkQuestionActivity activity = PkQuestionActivity.this;
                        activity.exercise = exerciseViewModel.getExercise();
                        activity.exerciseId = activity.exercise.getId();
                        activity.initExercise(activity.exercise);
                    } else if (status == 2) {
                        PkQuestionActivity.this.showLoadFailure();
                    }
                }
            });
            int newExerciseId = pkInfo.exerciseId;
            // A positive exercise id from the server is loaded directly; otherwise the exercise is
            // requested by sheetId with type 23.
            if (newExerciseId > 0) {
                this.exerciseId = newExerciseId;
                exerciseViewModel.loadExerciseById(newExerciseId);
            } else {
                RequestParams requestParams = new RequestParams();
                requestParams.addParam("sheetId", pkInfo.sheetId);
                requestParams.addParam("type", 23);
                exerciseViewModel.loadExercise(requestParams);
            }
        }
    }

    // Only the opponent's side changes; leftScore stays as PkAnswerListener last set it.
    public final void updateScore(PkScoreInfo pkScoreInfo) {
        this.rightScore = pkScoreInfo.newScore;
        this.rightScoreView.setNumber(this.rightScore);
        this.scoreBar.setScore(this.leftScore, this.rightScore);
    }

    public final void openResultAndFinish() {
        // Detaching first stops further socket messages from reaching the finishing page.
        PkSocketManager.getInstance().removeListener(this.pkListener);
        openResultPage(this.prefix, this.pkId, this.pkType, this.sheetId, this.exerciseId);
        finish();
    }

    public void openResultPage(String prefix, int pkId, int pkType, long sheetId, long exerciseId) {
        // The path is "/<prefix>/pk/result", with the round's ids and "from" set to 1.
        Router.getInstance().open(getSelf(), new RouteRequest.RouteRequestBuilder().setPath(String.format("/%s/pk/result", prefix)).addParam("pkId", pkId).addParam("pkType", pkType).addParam("exerciseId", exerciseId).addParam("sheetId", sheetId).addParam("from", 1).build());
    }

    public final void submitExercise() {
        // The event id depends on whether pkType is 1 or 2; other types log nothing.
        if (this.pkType == 1) {
            StatisticsLogger.track("10010805");
        } else if (this.pkType == 2) {
            StatisticsLogger.track("10010806");
        }
        new StatusRequest(this.prefix, (int) this.exerciseId) {
            @Override
            public void onError(ApiException apiException) {
                ToastUtils.showToast(R.string.submit_failed);
            }

            // The result page opens when the request finishes; onError only shows a toast.
            @Override
            public void onFinished() {
                PkQuestionActivity.this.openResultAndFinish();
            }
        }.enqueue(getSelf());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pk_question_activity;
    }

    public final void loadAvatarImage(ImageView imageView, String url) {
        // An empty url leaves the view as it is; otherwise a circle-cropped image loads, with the
        // default avatar as placeholder and on error.
        if (CollectionUtils2.isEmpty(url)) {
            return;
        }
        Glide.with(getSelf()).load(url).apply(new RequestOptions().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default).circleCrop()).into(imageView);
    }

    public final void loadUserInfo(final int leftUserId, final int rightUserId) {
        // Both ids go in one request; each side is filled only when its id is in the reply, so a
        // missing user keeps the old name and avatar.
        new BaseUserInfoRequest(this.prefix, new int[]{leftUserId, rightUserId}) {
            @Override
            public void deliverSuccess(Map<Integer, BaseUserInfo> map) {
                if (map.containsKey(leftUserId)) {
                    BaseUserInfo baseUserInfo = map.get(leftUserId);
                    PkQuestionActivity.this.leftNameView.setText(baseUserInfo.getNickName());
                    PkQuestionActivity pkQuestionActivity = PkQuestionActivity.this;
                    pkQuestionActivity.loadAvatarImage(pkQuestionActivity.leftAvatarView, baseUserInfo.getHeadUrl());
                }
                if (map.containsKey(rightUserId)) {
                    BaseUserInfo baseUserInfo2 = map.get(rightUserId);
                    PkQuestionActivity.this.rightNameView.setText(baseUserInfo2.getNickName());
                    PkQuestionActivity pkQuestionActivity2 = PkQuestionActivity.this;
                    pkQuestionActivity2.loadAvatarImage(pkQuestionActivity2.rightAvatarView, baseUserInfo2.getHeadUrl());
                }
            }
        }.enqueue(getSelf());
    }

    // Requires a loaded exercise. The time comes from getChapter(index) in seconds; e.g. 20 shows
    // "20" at once and runs for 20 000 ms.
    public final void startCountdown(int index) {
        CountdownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        int time = this.exercise.getSheet().getChapter(index).getTime();
        this.timeView.setText("" + time);
        CountdownTimer countdownTimer = new CountdownTimer(time * 1000);
        this.countdownTimer = countdownTimer;
        countdownTimer.start();
    }

    @Override
    public void onFragmentAttached(Fragment fragment, Bundle bundle) {
        // Every attached question fragment gets answerListener, including the ones the adapter
        // creates as the pager moves.
        if (fragment instanceof PkQuestionFragment) {
            ((PkQuestionFragment) fragment).setListener(this.answerListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; ExitDialog decides.
        this.presenter.showDialog(ExitDialog.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatLogger.logPageCreate("pk", PkQuestionActivity.class);
        // Invalid launches stop here, before any socket connection or cache is created.
        if (this.pkId <= 0 || (this.sheetId <= 0 && this.exerciseId <= 0)) {
            showIllegalCallAndFinish();
            return;
        }
        this.sheetStore = new ExerciseCache();
        this.sheetStore.setPrefix(this.prefix);
        // updatePkInfo fetches the same activity-scoped ViewModel again, so this timer setting
        // carries over to the exercise load.
        ViewModelProviders.of(getSelf(), new ExerciseViewModel.ExerciseViewModelFactory(this.prefix)).get(ExerciseViewModel.class).setExerciseTimer(new ExerciseStore());
        // A restored exercise skips the network load in updatePkInfo, and its id replaces the
        // launch exerciseId.
        if (bundle != null) {
            this.exercise = GsonProvider.getGson().fromJson(bundle.getString("exercise", ""), Exercise.class);
            if (this.exercise != null) {
                this.exerciseId = this.exercise.getId();
            }
        }
        // The pager and animator are set up before connecting, since the socket's replies lead to
        // initExercise, which uses both.
        initViewPager();
        registerPkListener();
    }

    @Override
    public void onDestroy() {
        if (this.pkListener != null) {
            PkSocketManager.getInstance().removeListener(this.pkListener);
        }
        CountdownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
            this.countdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatLogger.logPagePause("pk", PkQuestionActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.logPageResume("pk", PkQuestionActivity.class);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (this.exercise != null) {
            // Saved as JSON under "exercise" and read back in onCreate.
            bundle.putString("exercise", GsonProvider.getGson().toJson(this.exercise));
        }
    }

    // Empty hook, called on each tick with the whole seconds left.
    public void onCountdownTick(long seconds) {
    }

    // Empty hook, called by PkAnswerListener after each own scored answer starts its animation.
    public void onAnswerScored(PkScoreInfo pkScoreInfo) {
    }

    @Override
    public void initTitleBar() {
        // Status bar styling only; the title text is set by the pager's onPageSelected.
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 17170445);
        StatusBarUtils.setDarkStatusIcons(getWindow());
    }

    // Per-question countdown; moves on to the next question when time is up
    public class CountdownTimer extends CountDownTimer {
        public CountdownTimer(long millis) {
            // Ticks every 333 ms, so the shown seconds update within about a third of a second.
            super(millis, 333L);
        }

        @Override
        public void onFinish() {
            PkQuestionActivity.this.goNextQuestion();
        }

        @Override
        public void onTick(long millisLeft) {
            // Integer division truncates, e.g. 19 666 ms left shows 19.
            long seconds = millisLeft / 1000L;
            PkQuestionActivity.this.timeView.setText(String.valueOf(seconds));
            PkQuestionActivity.this.onCountdownTick(seconds);
        }
    }
}
