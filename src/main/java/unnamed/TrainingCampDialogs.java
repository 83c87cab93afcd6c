/*
 * Builds, shows and fills the training-camp dialogs: one-time hints, notices, the user progress
 * card, camp and subject pickers, unlock prompts and a rewards card. Many dialogs are anonymous
 * BaseDialog subclasses that inflate their layout in onCreate. Dialog.show() runs onCreate before
 * it returns on first display, so a returned dialog already has its views, and bindDoNotShowAgain
 * relies on that. showNotificationDialog is the shared one-button template reused by the rules,
 * mismatch, join-hint and share-hint dialogs. Once-only state lives in one SharedPrefs file under
 * per-dialog keys, and bindHomeStatus fills the progress card from the view model's LiveData,
 * ending with a capacity marker animation.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.dialog.CampCapacityView;
import com.vallenix.android.training_camp.dialog.CampInfoDialog;
import com.vallenix.android.training_camp.dialog.HellDialogs;
import com.vallenix.android.training_camp.home.CampCapacityChange;
import com.vallenix.android.training_camp.home.CampEggContent;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.CampItem;
import com.vallenix.android.training_camp.home.CampRankInfo;
import com.vallenix.android.training_camp.home.HellCampHomeStatus;
import com.vallenix.android.training_camp.home.TrainingCampHomeViewModel;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds no instance state: each helper is static and keeps what its listeners need in captured
 * parameters.
 */
public class TrainingCampDialogs {
    public static Dialog showSubProgressDialog(Context context, DialogManager dialogManager) {
        // Once-only hint: a stored true flag means it was already shown, so the method returns
        // null and callers must handle that.
        if (SharedPrefs.get("com.vallenix.android.training_camp.pref", "KEY_SHOW_SUB_PROGRESS_DIALOG", Boolean.FALSE)) {
            return null;
        }
        // The flag is written before the dialog is built, so the hint is never offered again even
        // if this display is dismissed at once.
        SharedPrefs.put("com.vallenix.android.training_camp.pref", "KEY_SHOW_SUB_PROGRESS_DIALOG", Boolean.TRUE);
        BaseDialog dialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflated without a parent because setContentView below supplies the window as
                // parent.
                View contentView = inflater.inflate(R.layout.camp_image_dialog, null);
                ViewHelper2 viewHelper = new ViewHelper2(contentView);
                viewHelper.setImageResource(R.id.image, R.drawable.camp_sub_progress_open_dialog);
                // The whole image is the close target, so a tap anywhere on it dismisses.
                contentView.setOnClickListener(v -> {
                    dismiss();
                    // Reports the click to the analytics auto-track helper after the dialog action
                    // has run; the other listeners below end the same way.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(contentView);
            }
        };
        dialog.show();
        return dialog;
    }

    /**
     * onOk decides whether the button closes the dialog: a null onOk always closes, otherwise the
     * dialog closes only when it returns true, so a callback can keep it open. renderContent must
     * be non-null; it receives the emptied body container, fills it, and its return value is
     * ignored.
     */
    public static Dialog showNotificationDialog(Context context, DialogManager dialogManager,
                                                String title, String okText,
                                                ResultFunction<Void, Boolean> onOk,
                                                ResultFunction<ViewGroup, View> renderContent) {
        BaseDialog dialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View contentView = inflater.inflate(R.layout.camp_notificate_dailog, null);
                TextView titleView = contentView.findViewById(R.id.title);
                titleView.setText(title);
                TextView ok = contentView.findViewById(R.id.ok);
                ok.setText(okText);
                ok.setOnClickListener(v -> {
                    if (onOk == null || onOk.apply(null)) {
                        dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                ViewGroup contentContainer = contentView.findViewById(R.id.content_container);
                // Clears any placeholder children the layout declares so the caller's view is the
                // only body.
                contentContainer.removeAllViews();
                // Runs inside onCreate, that is during show(), so the renderer fills the real
                // container before the caller gets the dialog back.
                renderContent.apply(contentContainer);
                setContentView(contentView);
            }
        };
        dialog.show();
        return dialog;
    }

    /**
     * Shows the rules notice only for status 9 with a non-empty unfinished-camp description; any
     * other status or empty text returns silently. campHomeStatus must be non-null.
     */
    public static void showCampRulesDialog(Context context, DialogManager dialogManager, CampHomeStatus campHomeStatus) {
        // 状态 9：主线任务已完成
        if (campHomeStatus.getStatus() != 9 || TextUtils.isEmpty(campHomeStatus.getUnFinishCampDescription())) {
            return;
        }
        // The ok callback always returns TRUE, so the button always closes the notice.
        showNotificationDialog(context, dialogManager,"结营规则说明" , "我知道了", v -> Boolean.TRUE, contentContainer -> {
            // With attachToRoot true, inflate returns the container itself rather than the layout
            // root; findViewById below therefore searches the container, which holds only this
            // layout after it was cleared.
            View ruleView = LayoutInflater.from(context)
                    .inflate(R.layout.camp_dialog_text_content_view, contentContainer, true);
            TextView content = ruleView.findViewById(R.id.text);
            content.setText(campHomeStatus.getUnFinishCampDescription());
            return ruleView;
        });
    }

    /**
     * Returns null without a view model. homeStatus must be non-null; when it asks for a directory
     * the separate CampInfoDialog is shown, otherwise a card bound to the view model's live
     * status.
     */
    public static Dialog showUserInfoDialog(FragmentActivity context, DialogManager dialogManager,
                                            TrainingCampHomeViewModel viewModel,
                                            CampHomeStatus homeStatus) {
        if (viewModel == null) {
            return null;
        }
        if (homeStatus.isShowDirectory()) {
            CampInfoDialog dialog = new CampInfoDialog(context, dialogManager);
            dialog.showDialog(viewModel,false);
            return dialog;
        }
        BaseDialog dialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View contentView = inflater.inflate(R.layout.camp_user_info_dailog, null);
                // A tap anywhere on the card dismisses it; child views with their own listeners,
                // such as the rank link, consume their taps instead.
                contentView.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(contentView);
                // Bound after setContentView so the views exist; the cast is needed because
                // bindHomeStatus uses the activity as lifecycle owner for its observers.
                bindHomeStatus((FragmentActivity) this.context, contentView, viewModel);
            }
        };
        dialog.show();
        return dialog;
    }

    /**
     * Returns the first entry whose course prefix equals prefix, else falls back to entry 0. A
     * null prefix matches nothing and so yields entry 0. The list must be non-empty, since the
     * fallback calls get(0). Example: prefixes ["x", "y"] with "y" return the second entry, with
     * "z" the first.
     */
    public static CampItem.PurchaseClassType findPurchaseClassType(List<CampItem.PurchaseClassType> types, String prefix) {
        for (CampItem.PurchaseClassType t : types) {
            if (t.getCoursePrefix().equals(prefix)) {
                return t;
            }
        }
        return types.get(0);
    }

    /**
     * Null or empty quizName returns courseName alone; otherwise the two are joined with a hyphen,
     * e.g. ("Math", "Final") gives "Math-Final" and ("Math", "") gives "Math".
     */
    public static String joinCourseAndQuizName(String courseName, String quizName) {
        if (TextUtils.isEmpty(quizName)) {
            return courseName;
        }
        return courseName + "-" + quizName;
    }

    /**
     * Fills the card under root from two LiveData sources: the camp status drives the text, stats
     * and capacity area, and the rank fills the two rank fields. Each observer detaches itself
     * after its first usable value, so later status refreshes do not rebind this card. Both
     * observers are tied to the activity's lifecycle.
     */
    public static void bindHomeStatus(FragmentActivity activity, View root, TrainingCampHomeViewModel viewModel) {
        LiveData<LoadResult<CampHomeStatus>> statusLiveData = viewModel.getCampStatusLiveData();
        statusLiveData.observe(activity, new Callback2<LoadResult<CampHomeStatus>>() {
            @Override
            public void accept(@Nullable LoadResult<CampHomeStatus> result) {
                // A non-success result keeps the observer attached so a later success can still
                // fill the card.
                if (!result.isSuccess()) {
                    return;
                }
                // Removed before the null-data check, so a success without data ends binding and
                // leaves the card as inflated.
                statusLiveData.removeObserver(this);
                CampHomeStatus status = result.getData();
                if (status == null) {
                    return;
                }

                CampHomeStatus.CampUser statusCampUser = status.getCampUser();
                // Only the "shenlun" course shows the capacity section further down.
                boolean isShenlun = TextUtils.equals(status.getCoursePrefix(), "shenlun");

                // SpanUtils styles apply to the segment appended just before them, so each setter
                // below affects only the nearest preceding append.
                SpanUtils statusBuilder = new SpanUtils();
                // Three texts are possible: graduated, status 9, or today's task. They are checked
                // in that order, so graduation wins over status 9.
                if (status.isGraduate()) {
                    // Only the closing note gets the orange color and smaller size; the
                    // congratulation line and the icon keep the default style.
                    statusBuilder
                            .append("恭喜，您已结营！")
                            .append("\n")
                            .appendSpace(DimenUtils.dp(2))
                            .appendImage(R.drawable.camp_over_time_note_ic, 2)
                            .appendSpace(DimenUtils.dp(5))
                            .append("做题数据不再更新")
                            .setForegroundColor(0xFFFC9B1F)
                            .setFontProportion(0.6875f);
                } else if (status.getStatus() == 9) {
                    // The opening phrase is grey and smaller, the side-task phrase yellow and
                    // larger, and the linking words keep the default style.
                    statusBuilder.append("主线任务已完成，")
                            .setFontProportion(0.75f)
                            .setForegroundColor(0xFF8A9095)
                            .append("\n快去完成")
                            .append(" 支线任务 ")
                            .setForegroundColor(AppContext.getInstance().getResources().getColor(R.color.fb_yellow))
                            .setFontProportion(1.1875f)
                            .append("吧！");
                } else {
                    // targetIndex is used as a position in the exercise list; when it is past the
                    // end there is no task and the raw index is shown.
                    CampExercise task = null;
                    if (status.getTargetIndex() < status.getCampExercises().size()) {
                        task = status.getCampExercises().get(status.getTargetIndex());
                    }
                    // Example: targetIndex 2 with five exercises shows exercise 2's showIndex;
                    // targetIndex 7 with five exercises shows 7 itself.
                    int targetIndex;
                    if (task == null) {
                        targetIndex = status.getTargetIndex();
                    } else {
                        targetIndex = task.getShowIndex();
                    }
                    // A display index of 0 or less has no numbered level, so the label depends on
                    // the task's sheet type; a missing task falls to the last branch.
                    if (targetIndex > 0) {
                        statusBuilder
                                .append("今日任务")
                                .setFontProportion(0.75f)
                                .setForegroundColor(0xFF8A9095)
                                .append("\n完成关卡 ")
                                .append(String.valueOf(targetIndex))
                                .setFontProportion(1.1875f)
                                .setForegroundColor(AppContext.getInstance().getResources().getColor(R.color.fb_yellow))
                                .append(" 关");
                    } else if (task != null &&
                            (task.getSheetType() == 42 || task.getSheetType() == 39)) {
                        // 试卷类型 42、39 显示为强化关卡
                        statusBuilder
                                .append("今日任务")
                                .setFontProportion(0.75f)
                                .setForegroundColor(0xFF8A9095)
                                .append("\n完成 ")
                                .append("强化关卡")
                                .setFontProportion(1.1875f)
                                .setForegroundColor(AppContext.getInstance().getResources().getColor(R.color.fb_yellow));
                    } else {
                        statusBuilder
                                .append("今日任务")
                                .setFontProportion(0.75f)
                                .setForegroundColor(0xFF8A9095)
                                .append("\n完成 ")
                                .append("测验关卡")
                                .setFontProportion(1.1875f)
                                .setForegroundColor(AppContext.getInstance().getResources().getColor(R.color.fb_yellow));
                    }
                }

                // All card fields are set in one chain, and later calls can overwrite earlier
                // ones, as the uiType branch does with forecast_text. The finish rate is a
                // fraction truncated to a whole percent: 0.876 becomes 87, not 88.
                ViewHelper2 viewHelper = new ViewHelper2(root);
                // The forecast shows one decimal, e.g. 72.46 gives "72.5". The optional-exercise
                // row appears only when there is at least one such exercise, e.g. "3" and "/10".
                // The auto-end time is hidden once graduated, though still computed: join time
                // plus totalDay days in milliseconds, so 30 days adds 2,592,000,000 ms.
                viewHelper.setText(R.id.title, statusCampUser.getNickName())
                        .setImageResource(R.id.status_image, status.isGraduate() ? R.drawable.camp_info_cup : R.drawable.camp_info_calendar)
                        .setVisibility(R.id.day_group, status.isGraduate() ? View.GONE : View.VISIBLE)
                        .setText(R.id.day, String.valueOf(status.getDay()))
                        .setText(R.id.status, statusBuilder.create())
                        .setText(R.id.progress_text, String.valueOf((int) (status.getFinishRate() * 100f)))
                        .setText(R.id.forecast_text, String.format(Locale.CHINESE, "%.1f", status.getForecast()))
                        .setOnClickListener(R.id.all_rank, v -> {
                            // Opens the full ranking for this status; this tap does not reach the
                            // card's own dismiss listener.
                            CampNavigator.openRank(activity, status);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        })
                        .loadImage(R.id.avatar, statusCampUser.getHeadUrl(), R.drawable.user_avatar_default)
                        .setText(R.id.total_text, String.valueOf(status.getFinishQuestionCount()))
                        .setVisibility(R.id.sub_progress_group, status.getAllOptimizationExerciseCount() > 0 ? View.VISIBLE : View.GONE)
                        .setText(R.id.sub_progress_finished, String.valueOf(status.getFinishedOptimizationExerciseCount()))
                        .setText(R.id.sub_progress_total, "/" + status.getAllOptimizationExerciseCount())
                        .setVisibility(R.id.camp_over_time, status.isGraduate() ? View.GONE : View.VISIBLE)
                        .setText(R.id.camp_over_time, String.format(Locale.CHINA, "系统自动结营时间 - %s", TimeUtils2.formatDateTime(status.getJoinTime() +
                                TimeUnit.DAYS.toMillis(status.getTotalDay()))));

                // uiType 1 swaps the forecast for a score ratio: the delta badge is hidden, the
                // labels switch to a percentage, forecast_text is overwritten (0.735 shows
                // "73.5"), and a rule picture is loaded from refundPictureUrl. The capacity
                // divider shown here can still be hidden by the capacity block below, which runs
                // later.
                if (status.uiType == 1) {
                    viewHelper.setVisibility(R.id.forecast_delta, View.GONE)
                            .setText(R.id.scoreLabel, "当前得分率")
                            .setText(R.id.scoreUnit, "%")
                            .setText(R.id.forecast_text, String.format(Locale.CHINESE, "%.1f", status.scoreRatio * 100f))
                            .setVisibility(R.id.viewRuleContainer, View.VISIBLE)
                            .setImageUrl(R.id.viewRuleContent, status.refundPictureUrl)
                            .setVisibility(R.id.capacity_divider, View.VISIBLE);
                } else {
                    // The change since the initial forecast, e.g. 65.2 - 60.0 = 5.2 shows "+5.2分"
                    // with the increase style.
                    float scoreDelta = status.getForecast() - status.getInitForecast();
                    TextView scoreDeltaView = viewHelper.getView(R.id.forecast_delta);
                    // Zero counts as an increase and shows "+0.0分".
                    if (scoreDelta >= 0) {
                        scoreDeltaView.setText(String.format(Locale.CHINA, "+%.1f分", scoreDelta));
                        scoreDeltaView.setBackgroundResource(R.drawable.camp_score_inc_bg);
                        scoreDeltaView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.camp_score_inc_arrow, 0, 0, 0);
                    } else {
                        // The format has no sign, so the minus comes from the value itself, e.g.
                        // -2.0 shows "-2.0分".
                        scoreDeltaView.setText(String.format(Locale.CHINA, "%.1f分", scoreDelta));
                        scoreDeltaView.setBackgroundResource(R.drawable.camp_score_dec_bg);
                        scoreDeltaView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.camp_score_dec_arrow, 0, 0, 0);
                    }
                }

                // Other courses hide all four capacity views, which also overrides any divider
                // visibility set above.
                if (!isShenlun) {
                    viewHelper.setVisibility(R.id.capacity_divider, View.GONE)
                            .setVisibility(R.id.capacity_title, View.GONE)
                            .setVisibility(R.id.no_capacity, View.GONE)
                            .setVisibility(R.id.capacity_group, View.GONE);
                } else {
                    CampCapacityChange change = status.getCampCapacityChange();
                    // With no change object, or with both ratios zero, the empty-capacity
                    // placeholder and its title and divider are shown instead of the gauge.
                    if (change == null || (change.getCapacityRatio() == 0 && change.getOldCapacityRatio() == 0)) {
                        viewHelper.setVisibility(R.id.capacity_group, View.GONE)
                                .setVisibility(R.id.capacity_divider, View.VISIBLE)
                                .setVisibility(R.id.capacity_title, View.VISIBLE)
                                .setVisibility(R.id.no_capacity, View.VISIBLE);
                    } else {
                        // With data, the gauge is shown and the full-capacity link opens the
                        // capacity page for this product through the browser route, without a
                        // title bar.
                        viewHelper.setText(R.id.capacity_name, change.getName())
                                .setVisibility(R.id.no_capacity, View.GONE)
                                .setVisibility(R.id.capacity_divider, View.VISIBLE)
                                .setVisibility(R.id.capacity_title, View.VISIBLE)
                                .setVisibility(R.id.capacity_group, View.VISIBLE)
                                .setOnClickListener(R.id.full_capacity, v -> {
                                    Router.getInstance().navigate(v.getContext(), new RouteRequest.RouteRequestBuilder()
                                            .path("/browser")
                                            .putParam("hasTitleBar", false)
                                            .putParam("isFloatBar", true)
                                            .putParam("isLightMode", false)
                                            .putParam("url", CampUrls.getCapacityUrl(status.getProductId()))
                                            .build());
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                        ConstraintLayout capacityLayout = viewHelper.getView(R.id.capacity);
                        CampCapacityView capacityView = viewHelper.getView(R.id.capacity_view);
                        // The gauge animates from the old ratio to the new one;
                        // refreshCapacityAnimation is passed as its callback, so the marker is
                        // placed and played when the gauge invokes it.
                        capacityView.animateProgress(change.getOldCapacityRatio(), change.getCapacityRatio(),() -> refreshCapacityAnimation(capacityLayout,change));
                    }
                }
            }
        });

        // Rank is fetched separately and may arrive before or after the status.
        LiveData<CampRankInfo> rankLiveData = viewModel.fetchRank();
        rankLiveData.observe(activity, new Callback2<CampRankInfo>() {
            @Override
            public void accept(@Nullable CampRankInfo result) {
                // Detaches on the first delivery, even a null one, so a missing rank leaves the
                // rank fields unchanged. A total of 120 is shown as "/ 120".
                rankLiveData.removeObserver(this);
                if (result == null) {
                    return;
                }
                ((TextView) root.findViewById(R.id.rank_text)).setText(String.valueOf(result.getForecastRank()));
                ((TextView) root.findViewById(R.id.rank_total_text))
                        .setText(String.format(Locale.getDefault(), "/ %d", result.getTotalNum()));
            }
        });
    }

    /**
     * Used as the gauge callback; it only plays the capacity marker animation.
     */
    public static void refreshCapacityAnimation(ConstraintLayout capacityLayout,CampCapacityChange change){
        playCapacityAnimation(capacityLayout,change);
    }

    /**
     * Moves the marker to the new ratio, then plays a one-shot up or down animation on it.
     */
    public static void playCapacityAnimation(ConstraintLayout capacityLayout, CampCapacityChange change){
        // Cloning, editing and applying a ConstraintSet changes only the marker's vertical bias
        // and keeps the layout's other constraints. The bias runs from 0 (top) to 1 (bottom), so
        // the ratio is expected in that range; 0.25 puts the marker a quarter of the way down.
        ConstraintSet setBuilder = new ConstraintSet();
        //用于保存layout成constraintset(约束集合)
        setBuilder.clone(capacityLayout);
        //修改id为svga的控件的垂直的bias
        setBuilder.setVerticalBias(R.id.svga, change.getCapacityRatio());
        //将修改后的约束集合应用到layout
        setBuilder.applyTo(capacityLayout);

        SVGAImageView svgaImageView = capacityLayout.findViewById(R.id.svga);
        SVGAParser parser = new SVGAParser(capacityLayout.getContext());
        // The down animation plays only when the ratio fell; an equal or higher ratio plays the up
        // animation.
        String svgaFile = change.getCapacityRatio() < change.getOldCapacityRatio() ? "camp_capacity_down.svga" : "camp_capacity_up.svga";

        parser.decodeFromAssets(svgaFile, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                // On a decode failure a static up image is shown whatever the direction.
                svgaImageView.setImageResource(R.drawable.camp_capacity_up);
            }

            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImageView.setImageDrawable(drawable);
                // Plays one loop, and because clearing is turned off the last frame stays on
                // screen after it stops.
                svgaImageView.setLoops(1);
                svgaImageView.setClearsAfterStop(false);
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                svgaImageView.startAnimation();
            }
        }, null);
    }

    /**
     * Same lookup and entry-0 fallback as findPurchaseClassType.
     */
    public static CampItem.PurchaseClassType pickPurchaseClassType(
            List<CampItem.PurchaseClassType> purchasedClassTypes, String newQuizTiKuPrefix) {
        return findPurchaseClassType(purchasedClassTypes, newQuizTiKuPrefix);
    }

    /**
     * Shows and wires the dialog's "do not show again" box; a layout without the box makes this a
     * no-op. Must be called after show(), since only then has onCreate set the content view.
     */
    public static void bindDoNotShowAgain(Dialog dialog, String key) {
        CheckBox doNotShowAgain = dialog.findViewById(R.id.do_not_show_again);
        if (doNotShowAgain == null) {
            return;
        }
        doNotShowAgain.setVisibility(View.VISIBLE);
        // Each toggle writes the current state, so unchecking restores the hint for next time.
        doNotShowAgain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPrefs.put("com.vallenix.android.training_camp.pref", key, isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    /**
     * Returns null for a null or empty list. onOk gets the tapped camp and the dialog closes
     * unless it returns false; a null onOk closes on any tap.
     */
    public static Dialog showCampSwitcherDialog(Context context, DialogManager dialogManager,
                                                int courseSetId,
                                                List<CampItem> campList, CampItem currentCampItem,
                                                String coursePrefix, ResultFunction<CampItem, Boolean> onOk) {
        if (CollectionUtils2.isEmpty(campList)) {
            return null;
        }
        BaseDialog dialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View contentView = inflater.inflate(R.layout.camp_notificate_dailog, null);
                // A tap outside the rows and button dismisses; the rows and the button consume
                // their own taps.
                contentView.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(contentView);
                TextView titleView = contentView.findViewById(R.id.title);
                titleView.setText("训练营");
                TextView ok = contentView.findViewById(R.id.ok);
                ok.setText("购买更多");
                ok.setOnClickListener(v -> {
                    // Opens the purchase route for the course prefix, e.g. prefix "abc" gives
                    // "/abc/trainingCamp/buy", then closes the dialog.
                    Router.getInstance().navigate(context, new RouteRequest.RouteRequestBuilder()
                            .path(String.format("/%s/trainingCamp/buy", coursePrefix))
                            .putParam("courseId", courseSetId)
                            .putParam("source", "购买更多")
                            .requestCode(1996)
                            .build());
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                ViewGroup contentContainer = contentView.findViewById(R.id.content_container);
                contentContainer.removeAllViews();
                LinearLayout listContainer = new LinearLayout(context);
                listContainer.setOrientation(LinearLayout.VERTICAL);
                for (CampItem campItem : campList) {
                    // Inflated against listContainer without attaching, so each row gets the
                    // LinearLayout's params before it is added right after.
                    View campItemView = inflater.inflate(R.layout.camp_dialog_camp_switcher_item, listContainer, false);
                    TextView campItemTextView = campItemView.findViewById(R.id.text);
                    campItemTextView.setText(campItem.getClassName());
                    listContainer.addView(campItemView);
                    campItemView.setOnClickListener(v -> {
                        if (onOk == null || onOk.apply(campItem)) {
                            dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Marks the row whose camp id equals the current camp's; with no current camp,
                    // no row is selected.
                    campItemView.setSelected(currentCampItem != null &&
                            campItem.getCampId() == currentCampItem.getCampId());
                }
                // Four or fewer camps are listed directly; five or more are wrapped in a
                // NestedScrollView so the list can scroll inside the dialog.
                if (campList.size() < 5) {
                    contentContainer.addView(listContainer);
                } else {
                    NestedScrollView nestedScrollView = new NestedScrollView(context);
                    nestedScrollView.addView(listContainer);
                    contentContainer.addView(nestedScrollView);
                }
            }
        };
        dialog.show();
        return dialog;
    }

    /**
     * Tells the user that the camp's target exam differs from the question bank's current exam;
     * the title is empty and onOk decides closing as in showNotificationDialog.
     */
    public static void showTargetMismatchDialog(Activity activity,
                                                DialogManager dialogManager,
                                                CampItem.PurchaseClassType selectedCamp,
                                                ResultFunction<Void, Boolean> onOk) {
        // Cancelling by back or outside tap finishes the activity, while closing through the
        // button uses dismiss and leaves the activity open.
        showNotificationDialog(activity, dialogManager, "", "我知道了",
                onOk, contentContainer -> {
                    View contentView = LayoutInflater.from(activity)
                            .inflate(R.layout.camp_dialog_text_content_view, contentContainer, true);
                    SpanUtils builder = new SpanUtils();
                    // Both exam names are blue and bold; with no current quiz an empty quiz name
                    // is passed, so only the course name shows.
                    builder.append("你的特训营目标考试为")
                            .append(joinCourseAndQuizName(selectedCamp.getCourseName(), selectedCamp.getQuizName()))
                            .setForegroundColor(activity.getResources().getColor(R.color.fb_blue))
                            .setBold()
                            .append("，当前你所在题目标考试为")
                            .append(joinCourseAndQuizName(CourseManager.getInstance().getCurrentCourse().getName(),
                                    QuizConfig.getInstance().getQuiz() == null ? "" : QuizConfig.getInstance().getQuiz().getName()))
                            .setForegroundColor(activity.getResources().getColor(R.color.fb_blue))
                            .setBold()
                            .append("，两者不一致，可能会导致预测分计算存在误差，因此需要将题库目标考试切换为当前特训营所在的目标考试");
                    SpannableStringBuilder content = builder.create();
                    TextView contentTextView = contentView.findViewById(R.id.text);
                    contentTextView.setText(content);
                    return contentView;
                }).setOnCancelListener(dialog -> activity.finish());
    }

    /**
     * The listener is handed to BaseDialog unchanged.
     */
    public static Dialog showRewardsDialog(Context context, DialogManager dialogManager, CampEggContent eggContent,
                                           BaseDialog.DialogListener listener) {
        BaseDialog dialog = new BaseDialog(context, dialogManager, listener) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                FrameLayout contentView = (FrameLayout) inflater.inflate(R.layout.camp_rewards_dailog, null);
                contentView.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(contentView);
                ViewHelper2 viewHelper = new ViewHelper2(contentView);
                // Greets the user by nickname; the close button and the backdrop both dismiss.
                viewHelper.setText(R.id.title, String.format("Hi~ %s", UserManager.getInstance().getNickname2()))
                        .setOnClickListener(R.id.close, v -> {
                            dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                UbbView textView = viewHelper.getView(R.id.text);
                textView.setUbb(eggContent.getContent());
                // The video area appears only when a video URL is present.
                if (TextUtils.isEmpty(eggContent.getUrl())) {
                    viewHelper.setVisible(R.id.player_container, false);
                } else {
                    viewHelper.setVisible(R.id.player_container, true);
                    FbVideoPlayerView playerView = contentView.findViewById(R.id.player);
                    // Fullscreen playback is hosted in the dialog's own root view, so it stays
                    // inside the dialog window.
                    playerView.setFullScreenContainer(contentView);
                    playerView.setVideo("", eggContent.getUrl(), new AudioPlayerCallback() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // After playback ends the cover is shown again over the player.
                            playerView.getCoverView().setVisibility(View.VISIBLE);
                        }
                    });
                    // The same drawable is used as placeholder and error image, so a failed cover
                    // load looks like one still loading.
                    Glide.with(context)
                            .load(eggContent.getCover())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.camp_video_cover_unlocked)
                                    .error(R.drawable.camp_video_cover_unlocked))
                            .into(playerView.getCoverView());
                }

                // Writing-material content switches the background level, shows the writing avatar
                // group instead of the avatar, and may show the action button.
                boolean isWriting = TextUtils.equals(eggContent.getType(), "writeMaterial");
                View background = contentView.findViewById(R.id.container);
                // The level is changed only when the background is a LevelListDrawable: 2 for
                // writing material, 0 otherwise.
                if (background.getBackground() instanceof LevelListDrawable) {
                    if (isWriting) {
                        background.getBackground().setLevel(2);
                    } else {
                        background.getBackground().setLevel(0);
                    }
                }

                // The action button needs both the writing type and a non-empty data URL; it opens
                // that URL in the PDF viewer route.
                viewHelper.setVisible(R.id.writing_avatar_group, isWriting)
                        .setVisible(R.id.avatar, !isWriting)
                        .setVisible(R.id.action, isWriting && !TextUtils.isEmpty(eggContent.getDataUrl()))
                        .setOnClickListener(R.id.action, v -> {
                            Router.getInstance().navigate(context, new RouteRequest.RouteRequestBuilder()
                                    .path("/viewpdf")
                                    .putParam("url", eggContent.getDataUrl())
                                    .build());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
            }

            @Override
            public void onBackPressed() {
                // Back first leaves fullscreen when the registered current player is fullscreen;
                // only otherwise does it close the dialog.
                FbVideoPlayerView currentPlayerView = FbVideoPlayerView.PlayerRegistry.getInstance().getCurrent();
                if (currentPlayerView != null && currentPlayerView.isFullScreen()) {
                    currentPlayerView.exitFullScreen();
                } else {
                    super.onBackPressed();
                }
            }
        };
        dialog.show();
        return dialog;
    }

    /**
     * Delegates to GraduateDialog, which shows itself; isCloseOthers is passed through unchanged.
     */
    public static Dialog showStatusDialog(Context context, DialogManager dialogManager,
                                          CampHomeStatus homeStatus,
                                          ResultFunction<Void, Boolean> onOk, boolean isCloseOthers) {
        GraduateDialog dialog = new GraduateDialog(context, dialogManager);
        dialog.showGraduate(homeStatus, onOk, isCloseOthers);
        return dialog;
    }

    /**
     * Hell-camp statuses get their own dialogs; any other status goes through the join hint, which
     * may return null.
     */
    public static Dialog showHomeDialog(Context context, DialogManager dialogManager, CampHomeStatus campStatus) {
        if (campStatus instanceof HellCampHomeStatus) {
            return HellDialogs.showDialog(context, dialogManager, campStatus);
        }
        return showJoinHintDialog(context, dialogManager, campStatus);
    }

    /**
     * Asks whether to unlock the camp now. onOk, which must be non-null, gets true for unlock and
     * false for later, and the dialog closes either way.
     */
    public static void showUnlockDialog(Activity activity,
                                        DialogManager dialogManager,
                                        CampItem dualSubjectItem,
                                        ResultFunction<Boolean, Void> onOk) {
        BaseDialog dialog = new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                int blueColor = activity.getResources().getColor(R.color.fb_blue);

                LayoutInflater inflater = LayoutInflater.from(getContext());
                View contentView = inflater.inflate(R.layout.camp_notificate_dailog, null);
                TextView title = contentView.findViewById(R.id.title);
                title.setText(String.format("Hi~ %s", UserManager.getInstance().getDisplayName()));
                // The template's own button is hidden; the two buttons below replace it.
                contentView.findViewById(R.id.ok).setVisibility(View.GONE);
                ViewGroup contentContainer = contentView.findViewById(R.id.content_container);
                contentContainer.removeAllViews();
                LinearLayout listContainer = new LinearLayout(activity);
                listContainer.setOrientation(LinearLayout.VERTICAL);
                View itemView = inflater.inflate(R.layout.camp_dialog_text_content_view, contentContainer, false);
                SpanUtils statusBuilder = new SpanUtils();
                // The day count is blue and bold, e.g. 3 gives "3天后自动解锁".
                statusBuilder.append("当前特训营暂未解锁，你可以手动解锁，或者将在")
                        .append(dualSubjectItem.getSurplusAutoUnlockedDay() + "天后自动解锁")
                        .setForegroundColor(blueColor)
                        .setBold()
                        .append("，解锁后开始计算出营时间。\n\n如果准备好了，就解锁特训营开启上分挑战吧！");
                TextView textView = itemView.findViewById(R.id.text);
                SpannableStringBuilder statusText = statusBuilder.create();
                textView.setText(statusText);
                listContainer.addView(itemView);
                // The cast works because addView above replaced the params generated for
                // contentContainer with LinearLayout params.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                layoutParams.bottomMargin = DensityUtils2.dp(30f);
                itemView.setLayoutParams(layoutParams);

                View lastButton = inflater.inflate(R.layout.camp_dialog_unlock_button, contentContainer, false);
                TextView unlockNow = lastButton.findViewById(R.id.btn_unlock);
                unlockNow.setText("我知道了，立即解锁");
                unlockNow.setOnClickListener(v -> {
                    onOk.apply(true);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                listContainer.addView(lastButton);
                View cancelButton = inflater.inflate(R.layout.camp_dialog_unlock_button, contentContainer, false);

                TextView cancel = cancelButton.findViewById(R.id.btn_unlock);
                cancel.setText("暂不解锁");
                cancel.setTextColor(blueColor);
                // Alpha 16 of 255 gives the secondary button a faint version of its background.
                cancel.getBackground().setAlpha(16);
                cancel.setOnClickListener(v -> {
                    onOk.apply(false);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                listContainer.addView(cancel);
                contentContainer.addView(listContainer);
                setContentView(contentView);
            }
        };
        dialog.show();
        // Set after show; only cancelling by back or outside tap finishes the activity, since both
        // buttons close through dismiss.
        dialog.setOnCancelListener(dialog1 -> activity.finish());
    }

    /**
     * Shows the join hint only before the camp starts: it needs a non-null status with exercises,
     * a current index of 0 or less, and a non-empty hint message, otherwise it returns null.
     */
    public static Dialog showJoinHintDialog(Context context, DialogManager dialogManager, CampHomeStatus campStatus) {
        if (campStatus == null ||
                CollectionUtils2.isEmpty(campStatus.getCampExercises()) ||
                campStatus.getCurrentIndex() > 0 ||
                campStatus.getJoinCampHint() == null ||
                TextUtils.isEmpty(campStatus.getJoinCampHint().getMsg())) {
            return null;
        }
        // Holds the last product id that saw the hint, so a matching id means it was already shown
        // for this product.
        int joinId = SharedPrefs.get("com.vallenix.android.training_camp.pref", "KEY_JOIN_ID", -1);
        if (joinId == campStatus.getProductId()) {
            return null;
        }
        CampExercise task = campStatus.getCampExercises().get(0);
        // 仅在首个关卡为试卷类型 35 且尚未开始时提示入营
        if (task.getSheetType() != 35 || task.getFinishProgress() > 0) {
            return null;
        }
        // Recorded before showing, so the hint does not repeat for this product even if it is
        // closed at once. Only one id is kept, so a later product overwrites it and the earlier
        // product can see the hint again.
        SharedPrefs.put("com.vallenix.android.training_camp.pref", "KEY_JOIN_ID", campStatus.getProductId());
        String msg = campStatus.getJoinCampHint().getMsg();
        // The ok callback always returns TRUE, so the button just closes the hint.
        return showNotificationDialog(context, dialogManager, "Hi~ " + campStatus.getCampUser().getNickName(),
                "我准备好了，立即入营", v -> Boolean.TRUE, contentContainer -> {
                    View contentView = LayoutInflater.from(context)
                            .inflate(R.layout.camp_dialog_text_content_view, contentContainer, true);
                    TextView cancel = contentView.findViewById(R.id.text);
                    cancel.setText(msg);
                    return contentView;
                });
    }

    /**
     * Lets a buyer of two subjects pick which to open first; onOk gets the chosen camp id. The
     * purchase types must be non-empty, since the message and the default pick read entry 0.
     */
    public static void showDualSubjectUnlockDialog(Activity activity, DialogManager dialogManager,
                                                   CampItem dualSubjectItem, String newQuizTiKuPrefix,
                                                   ResultFunction<Integer, Void> onOk) {
        // Logs the dialog display with a fixed event id before building it.
        StatisticsLogger.trackWithId(10013259L);
        BaseDialog dialog = new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                int blueColor = activity.getResources().getColor(R.color.fb_blue);

                LayoutInflater inflater = LayoutInflater.from(getContext());
                View contentView = inflater.inflate(R.layout.camp_notificate_dailog, null);
                TextView title = contentView.findViewById(R.id.title);
                title.setText(String.format("Hi~ %s", UserManager.getInstance().getDisplayName()));
                contentView.findViewById(R.id.ok).setVisibility(View.GONE);
                ViewGroup contentContainer = contentView.findViewById(R.id.content_container);
                contentContainer.removeAllViews();
                LinearLayout listContainer = new LinearLayout(activity);
                listContainer.setOrientation(LinearLayout.VERTICAL);
                View itemView = inflater.inflate(R.layout.camp_dialog_text_content_view, contentContainer, false);
                // The day count appears twice in the text, e.g. 7 gives "7天内手动开启，超过7天".
                int autoUnlockDays = dualSubjectItem.getMaxAutoUnlockDay();
                // The default subject named in the message comes from entry 0; the primary
                // button's subject comes from the prefix lookup below.
                String newCampTitle = dualSubjectItem.getPurchaseClassTypes().get(0).getShowTitle();

                SpanUtils statusBuilder = new SpanUtils();
                statusBuilder.append("你已经成功购买特训营双科，为了保证你的学习效果和体验，你可以选择先开启其中一科，如果不选择则")
                        .append(String.format("默认开启%s", newCampTitle))
                        .setForegroundColor(blueColor)
                        .setBold()
                        .append(String.format(Locale.getDefault(), "；选择后，另外一科可以在购买后%d天内手动开启，超过%d天，则", autoUnlockDays, autoUnlockDays))
                        .append("自动开启。")
                        .setForegroundColor(blueColor)
                        .setBold();
                TextView textView = itemView.findViewById(R.id.text);
                SpannableStringBuilder statusText = statusBuilder.create();
                textView.setText(statusText);
                listContainer.addView(itemView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                layoutParams.bottomMargin = DensityUtils2.dp(30f);
                itemView.setLayoutParams(layoutParams);

                // The primary button is the subject whose prefix matches newQuizTiKuPrefix,
                // falling back to entry 0.
                CampItem.PurchaseClassType selectedCamp = pickPurchaseClassType(
                        dualSubjectItem.getPurchaseClassTypes(), newQuizTiKuPrefix);
                View campItemView = inflater.inflate(R.layout.camp_dialog_unlock_button, contentContainer, false);
                TextView defaultText = campItemView.findViewById(R.id.btn_unlock);
                defaultText.setText(String.format("立即开启%s", selectedCamp.getShowTitle()));
                defaultText.setOnClickListener(v -> {
                    // Logs the choice with the subject title before reporting the camp id and
                    // closing.
                    StatisticsLogger.trackWithId(10013260L, "button", selectedCamp.getShowTitle());
                    onOk.apply(selectedCamp.getCampId());
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                listContainer.addView(campItemView);

                // Every other subject gets a faint secondary button; entries are skipped by camp
                // id, so any entry sharing the selected camp id is left out.
                for (CampItem.PurchaseClassType type : dualSubjectItem.getPurchaseClassTypes()) {
                    if (type.getCampId() == selectedCamp.getCampId()) {
                        continue;
                    }
                    campItemView = inflater.inflate(R.layout.camp_dialog_unlock_button, contentContainer, false);
                    TextView text = campItemView.findViewById(R.id.btn_unlock);
                    text.setText(String.format("立即开启%s", type.getShowTitle()));
                    text.setTextColor(blueColor);
                    text.getBackground().setAlpha(16);
                    campItemView.setOnClickListener(v -> {
                        StatisticsLogger.trackWithId(10013260L, "button", type.getShowTitle());
                        onOk.apply(type.getCampId());
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    listContainer.addView(campItemView);
                }
                contentContainer.addView(listContainer);
                setContentView(contentView);
            }
        };
        dialog.show();
        // As in the unlock dialog, cancelling finishes the activity while the buttons close
        // through dismiss.
        dialog.setOnCancelListener(dialog1 -> activity.finish());
    }

    /**
     * When the user has suppressed the hint, onOk is called at once with null and null is
     * returned, so callers continue as if it had been confirmed. onOk must be non-null.
     */
    public static Dialog showShareTaskHintDialog(Activity activity, DialogManager dialogManager, ResultFunction<Void, Boolean> onOk) {
        if (SharedPrefs.get("com.vallenix.android.training_camp.pref", "KEY_SHARE_TASK_HINT", Boolean.FALSE)) {
            onOk.apply(null);
            return null;
        }
        Dialog dialog = showNotificationDialog(activity, dialogManager, "分享说明",
                "我知道了", onOk, contentContainer -> {
                    View contentView = LayoutInflater.from(activity)
                            .inflate(R.layout.camp_dialog_text_content_view, contentContainer, true);
                    TextView contentTextView = contentView.findViewById(R.id.text);
                    contentTextView.setText("分享至第三方平台，请务必点击“返回示例应用”才可成功哦");
                    return contentView;
                });
        // Called after showNotificationDialog has run show(), so the checkbox lookup finds the
        // inflated view; checking it writes the key read above.
        bindDoNotShowAgain(dialog, "KEY_SHARE_TASK_HINT");
        return dialog;
    }
}
