/*
 * Screen that pages through the questions of one yard and book, routed by course, yard id and book
 * id. onCreate hides the bars, creates the view model and fetches the answer card, either from the
 * AnswerCardStore cache or over the network. When the card arrives, the question ids and titles
 * are copied from the store, the pager opens at the requested start page, the toolbar actions are
 * wired and the exercise timer starts. Each success reported by the view model plays a water sound
 * and a drop-then-fade animation, clears the scratch pad and sets the result to OK. The timer
 * pauses with the activity and while the pause dialog is open.
 */
package com.vallenix.android.module.jingpinban.yard.question;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.yard.answercard.AnswerCard;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnswerCardStore;
import unnamed.BaseDialog;
import unnamed.DensityUtils;
import unnamed.ExerciseArgs;
import unnamed.ExerciseController;
import unnamed.ExerciseDataHolder;
import unnamed.NoteLoader;
import unnamed.PageIndicatorListener;
import unnamed.PauseDialog;
import unnamed.PopupMenuHelper;
import unnamed.ReciteQuestionPagerAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SharedPrefs;
import unnamed.SoundPlayer;
import unnamed.StatusBarUtils;
import unnamed.TimeUtils2;
import unnamed.YardApi;
import androidx.lifecycle.ViewModelProviders;
import unnamed.Consumer;

@Route("/{tiCourse}/yard/question/{yardId}/{bookId}")
public class YardReciteQuestionActivity extends BaseActivity implements ExerciseArgs {
    /**
     * Requested start page; -1, or any value outside the question list, falls back to page 0 in
     * setupPager.
     */
    @RequestParam
    public int index = -1;
    @BindView(R.id.question_bar_scratch)
    public View barScratch;
    @BindView(R.id.question_bar_answercard)
    public View barAnswerCard;
    @BindView(R.id.question_bar_more)
    public View barMore;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_bar)
    public YardExerciseBar questionBar;
    @BindView(R.id.question_index)
    public YardQuestionIndexView questionIndex;
    @PathVariable
    public int yardId;
    @PathVariable
    public String tiCourse;
    @PathVariable
    public int bookId;
    @BindView(R.id.water)
    public ImageView water;
    /**
     * Created in onCreate; onPause and onResume dereference it afterwards.
     */
    public YardQuestionsViewModel viewModel;
    /**
     * Stays null until setupPager calls initActions, which is why the load observer checks it
     * before clearing.
     */
    public Scratch scratch;

    /**
     * Page position to title and page position to question id; both are replaced from
     * AnswerCardStore once the answer card is available and are empty until then.
     */
    public Map<Integer, String> questionTitles = new HashMap<>();
    public List<Long> questionIds = new ArrayList<>();
    public ReciteQuestionPagerAdapter pagerAdapter;

    public ValueAnimator waterAnimator;
    public AlphaAnimation waterFadeAnimation;
    /**
     * Resting Y of the water image, captured after the first layout; the drop animation moves
     * relative to it and the fade resets the image to it.
     */
    public float waterBaseY;
    /**
     * True from the start of a water animation until its fade ends, so successes arriving in
     * between do not restart it.
     */
    public boolean waterShowing;

    /**
     * Per-question scratch key; for example yard 3, book 7, question 42 gives
     * yard_recite_question_3_7_42.
     */
    public static String buildScratchKey(long yardId, long bookId, long questionId) {
        return String
                .format("yard_recite_question_%s_%s_%s", yardId, bookId, questionId);
    }

    @Override
    public String getPageName() {
        return "practice";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_yard_recite_question_activity;
    }

    @Override
    public void initTitleBar() {
        // The status bar is made translucent and transparent so the layout can draw beneath it.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setTransparent(getWindow());
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public boolean isFontScaleEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both bars stay hidden until setupPager runs, so they do not appear over an empty pager
        // while the answer card loads.
        questionBar.setVisibility(View.INVISIBLE);
        questionIndex.setVisibility(View.INVISIBLE);

        viewModel = createViewModel(tiCourse, yardId, bookId);
        // The timer is set here because setupPager, showPauseDialog, onPause and onResume all call
        // getTimer.
        viewModel.setExerciseTimer(new ExerciseDataHolder());
        // Failed loads are not handled here; only a success starts the animation, clears the
        // scratch pad and sets RESULT_OK for the calling screen.
        viewModel.getStateEvents().observe(this, stateData -> {
            if (stateData.isSuccess()) {
                startWaterAnimation();
                if (scratch != null) {
                    scratch.clear();
                }
                setResult(RESULT_OK);
            }
        });
        // getY only gives the laid-out position after layout, so the base Y is read in a runnable
        // posted to the view.
        water.post(() -> {
            waterBaseY = water.getY();
        });
        // Everything that needs the question ids waits for the answer card; if it never arrives,
        // the pager is not set up, the bars stay hidden and the timer never starts.
        loadAnswerCard(answerCard -> {
            AnswerCardStore.getInstance().setAnswerCard(answerCard);
            questionTitles = AnswerCardStore.getInstance().getQuestionTitles();
            questionIds = AnswerCardStore.getInstance().getQuestionIds();
            setupPager();
            showFirstTimeTip();
        });
    }

    public final void showFirstTimeTip() {
        // The flag is stored as true right after the dialog is shown, so the tip appears only
        // until that preference is set.
        String key = "yard_question_tip";
        Boolean showTip = SharedPrefs.get("com.vallenix.android.module.jingpinban.pref", key, false);
        if (!showTip) {
            Context context = getSelf();
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(context);
            builder.setManager(getDialogManager());
            builder.setMessage("每道题仅有一次做答机会，并且答题数据会计入你的学习记录中，影响你的相关学习标。" +
                    "为了体现你的真实学习情况，请谨慎、诚实作答哦。");
            builder.setMessageGravity(Gravity.START);
            builder.setNegativeText(null);
            builder.setPositiveText("知道了");
            AlertDialog dialog = builder.build();
            dialog.show();
            SharedPrefs.put("com.vallenix.android.module.jingpinban.pref", key, true);
        }
    }

    /**
     * Not final, unlike most helpers here, so a subclass can return its own view model; onCreate
     * calls it once.
     */
    public YardQuestionsViewModel createViewModel(String tiCourse, int yardId, int bookId) {
        return new YardQuestionsViewModel(tiCourse, yardId, bookId);
    }

    @Override
    public ExerciseController getExerciseController() {
        return viewModel;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    public final void loadAnswerCard(Consumer<AnswerCard> callback) {
        // A card already held by AnswerCardStore is passed to the callback at once; only a missing
        // card triggers the network request.
        AnswerCard answerCard = AnswerCardStore.getInstance().getAnswerCard();
        if (answerCard == null) {
            YardApi.create(tiCourse)
                    .getAnswerCard(yardId, bookId)
                    .subscribe(new ApiObserverNew<BaseRsp<AnswerCard>>(this) {
                        @Override
                        public void handleError(Throwable e) {
                            super.handleError(e);
                            // On failure the callback is never invoked.
                            getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onData(BaseRsp<AnswerCard> answerCardBaseRsp) {
                            getDialogManager().dismissDialog();
                            // A response without data is dropped, so the callback never receives
                            // null.
                            if (answerCardBaseRsp.getData() != null) {
                                callback.accept(answerCardBaseRsp.getData());
                            }
                        }
                    });
            return;
        }
        callback.accept(answerCard);
    }

    public YardQuestionsViewModel getQuestionViewModel(){
        return viewModel;
    }

    @Override
    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    public long getCurrentQuestionId() {
        // Indexes questionIds by pager position, so it is only valid after setupPager has filled
        // the list.
        return questionIds.get(getCurrentPosition());
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }

    @Override
    public void setCurrentPosition(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Fades the water out over 300 ms; at the end it hides the image, restores its base Y and
     * clears waterShowing so the next success can play again.
     */
    public final void initWaterFade() {
        waterFadeAnimation = new AlphaAnimation(1, 0);
        waterFadeAnimation.setDuration(300);
        waterFadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                water.setVisibility(View.INVISIBLE);
                water.setY(waterBaseY);
                waterShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves the water down from its base by 50 dp over 300 ms, then starts the fade; at a density
     * of 2 that is a 100 px drop.
     */
    public final void initWaterAnimator() {
        waterAnimator = ValueAnimator.ofInt(0, DensityUtils.dp2px(50));
        waterAnimator.setDuration(300);
        waterAnimator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            water.setY(waterBaseY + value);
        });
        waterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The fade is built on first use and reused afterwards.
                if (waterFadeAnimation == null) {
                    initWaterFade();
                }
                water.startAnimation(waterFadeAnimation);
            }
        });
    }

    public final void initActions() {
        // One Scratch instance per yard and book, while each dialog uses the per-question key from
        // buildScratchKey.
        scratch = new Scratch(String.format("yard_%s_%s", yardId, bookId));
        barScratch.setOnClickListener(v -> {
            scratch.createDialogForPager(this, viewPager, buildScratchKey(yardId, bookId, getCurrentQuestionId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        barAnswerCard.setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // For example course c, yard 3, book 7 routes to /c/yard/answerCard/3/7.
            builder.path(String.format("/%s/yard/answerCard/%d/%d", tiCourse, yardId, bookId));
            RouteRequest request = builder.build();
            Router.getInstance().route(this, request);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        questionBar.setTimerVisible(true);
        questionBar.setTimerClickListener(v -> {
            // Tapping the timer opens the pause dialog, which stops the clock until it is
            // dismissed.
            showPauseDialog(getSelf(), getDialogManager());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        questionBar.setStyleWhite();
        barMore.setOnClickListener(v -> {
            // The question menu is built for the current page's question id and shown 6 dp below
            // the more button.
            new PopupMenuHelper.QuestionMenuFactory()
                    .createMenu(getSelf(), tiCourse, getCurrentQuestionId())
                    .showAsDropDown(barMore, 0, DensityUtils.dp2px(6));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void showPauseDialog(Context context, DialogManager manager) {
        // Pausing before the dialog opens stops the clock while it is up; the dismiss listener
        // resumes it.
        viewModel.getTimer().pause();
        // The message carries the total question count and the store's undone count, for example
        // 20 and 5.
        final String message = String.format("休息一下\n共%s道题，还剩%s道未做",
                questionIds.size(), AnswerCardStore.getInstance().getUndoneCount());
        PauseDialog dialog = new PauseDialog(
                context,
                manager,
                message,
                com.vallenix.android.question.common.R.drawable.question_pause_icon,
                new BaseDialog.DialogListener() {
                    @Override
                    public void onDismiss() {
                        viewModel.getTimer().resume();
                    }
                });
        dialog.show();
    }

    public final void startWaterAnimation() {
        // A success arriving while the water is still dropping or fading is ignored.
        if (waterShowing) {
            return;
        }
        waterShowing = true;
        playWaterSound();
        // The image is reset to its base position before it is shown, so every drop starts from
        // the same place.
        water.setY(waterBaseY);
        water.setVisibility(View.VISIBLE);
        if (waterAnimator == null) {
            initWaterAnimator();
        }
        waterAnimator.start();
    }

    public final void setupPager() {
        questionBar.setVisibility(View.VISIBLE);
        questionIndex.setVisibility(View.VISIBLE);

        pagerAdapter = new ReciteQuestionPagerAdapter(getSupportFragmentManager(), questionIds, tiCourse, yardId,
                bookId);
        viewPager.setAdapter(pagerAdapter);
        // Two listeners are added: the page indicator and one that refreshes the title and index
        // header on each page change.
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                questionIndex.updateIndex(
                        questionTitles.get(position),
                        questionIds.size(),
                        position,
                        QuestionIndexView.Mode.QUESTION);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The start page is index when it lies in [0, size), else 0; for example index 5 with 3
        // questions opens page 0.
        int currentIndex = 0;
        if (index >= 0 && index < questionIds.size()) {
            currentIndex = index;
        }
        viewPager.setCurrentItem(currentIndex);
        // The header is also set directly, since selecting the page the pager already shows does
        // not call onPageSelected.
        questionIndex.updateIndex(
                questionTitles.get(currentIndex),
                questionIds.size(),
                currentIndex,
                QuestionIndexView.Mode.QUESTION);

        // Actions are wired only now because their handlers call getCurrentQuestionId, which needs
        // the filled question list.
        initActions();

        viewModel.getTimer().observeRemaining().observe(this, (count) -> {
            // Negative remaining values are shown as 0.
            if (count <= 0) {
                count = 0;
            }
            questionBar.setTimerText(TimeUtils2.formatMinuteSecond(count));
        });
        // The timer starts only after the pager is set up, so no time counts while the answer card
        // loads.
        viewModel.getTimer().start(0);
    }

    public final void playWaterSound() {
        SoundPlayer.play(this, R.raw.jpb_yard_water);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 2000 with RESULT_OK, the note loader keyed by tiCourse reloads the
        // returned question's item; other request codes go to the parent.
        if (2000 == requestCode) {
            if (RESULT_OK != resultCode) {
                return;
            }
            // The id is read as an int and widened to long; a missing extra gives 0, which is
            // skipped.
            long questionId = data.getIntExtra("key.question.id", 0);
            if (questionId > 0) {
                ViewModelProviders.of(this)
                        .get(tiCourse, NoteLoader.class).loadItem(questionId);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is paused while the screen is in the background and resumed when it returns.
        if (viewModel.getTimer() != null) {
            viewModel.getTimer().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.getTimer() != null) {
            viewModel.getTimer().resume();
        }
    }
}
