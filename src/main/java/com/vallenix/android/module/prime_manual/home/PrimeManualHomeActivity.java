/*
 * Shows the home screen of one manual-review lecture. loadData fetches the lecture detail, either
 * by the given id or by the first in-service entry from the history list, and opens the buy page
 * instead when there is none. bindDetail then fills the header and chat entry, and renderCards
 * stacks a question or selection card, an optional episode card and exercise cards into cardList,
 * each later card pulled up over the previous one. Paths that leave for another screen set
 * refresh, and onResume or onNewIntent reload once when they come back. The teacher avatar is
 * fetched once, cached, and applied to the header and to every card.
 */
package com.vallenix.android.module.prime_manual.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.im.IMMessageManager;
import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.module.prime_manual.history.PrimeManualHistoryDialog;
import com.vallenix.android.module.prime_manual.history.PrimeManualHistoryItem;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.pair.PenConnStatePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PrimeManualApi;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import com.bumptech.glide.Glide;
import unnamed.TimeFormatter;
import unnamed.WeekdayTimeFormatter;
import unnamed.Router;
import io.reactivex.Observable;
import unnamed.ViewHelper2;
import unnamed.StatusBarUtils;
import unnamed.CollectionUtils;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ExerciseHooks;
import unnamed.BitmapViewTarget;

/**
 * tiCourse can be filled from the path segment of the first pattern or from a request parameter;
 * the initializer value remains only if neither supplies it.
 */
@Route({"/{tiCourse}/prime_manual/home", "/prime_manual/home", "/manualReview"})
public class PrimeManualHomeActivity extends BaseActivity {

    // Used as the first path segment of nearly every route built below, and replaced in loadData
    // by the detail's tikuPrefix when that is non-empty.
    @PathVariable
    @RequestParam
    public String tiCourse = "shenlun";

    // Zero means no lecture was given. loadData then picks one from the history list and writes it
    // back here, and reloadLecture replaces it.
    @RequestParam("id")
    public long lectureId;
    // Only forwarded, to the history dialog and to the buy page route.
    @RequestParam
    public int selectedGuideId;
    // When true, bindDetail hides the history entry with INVISIBLE, so its space in the top bar is
    // kept.
    @RequestParam
    public boolean fromJingpinban = false;

    // 刷新数据
    @RequestParam
    public boolean refresh = false;

    // views
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.history)
    public View history;
    @BindView(R.id.chat_icon)
    public ImageView chatIcon;
    @BindView(R.id.new_msg_count)
    public TextView newMsgCount;
    @BindView(R.id.card_list)
    public LinearLayout cardList;
    @BindView(R.id.scroll_container)
    public NestedScrollView scrollContainer;
    @BindView(R.id.top_bar)
    public View topBar;
    @BindView(R.id.avatar_base_line)
    public View topBgBaseLine;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.welcome_tip)
    public TextView welcomeTip;
    @BindView(R.id.teacher_avatar)
    public ImageView teacherAvatar;
    @BindView(R.id.teacher_name)
    public TextView teacherName;

    // Null until the first successful load. bindDetail, renderCards and the card builders all
    // dereference it, so they may run only from onData.
    public PrimeManualDetail manualDetail;
    // Cache filled by the first avatar load. Every later render reuses it instead of loading
    // again.
    public Drawable teacherAvatarDrawable;
    // Created lazily by setupSmartPen and kept for the activity's lifetime. Each render only swaps
    // its listener.
    public PenConnStatePresenter penConnStatePresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.prime_manual_home_activity;
    }

    // setScrollListener dereferences the bound scrollContainer, so both calls must come after
    // super.onCreate.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
        setScrollListener();
    }

    // Starts with a transparent status bar and light icons, which matches the transparent top bar
    // the scroll listener shows at the top of the page.
    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0x00000000);
        StatusBarUtils.setLightStatusIcons(getWindow());
    }

    // Combined with the detail's isSupportIM in bindDetail. Here it always allows chat, and
    // subclasses may override it.
    public boolean isImChatEnabled() {
        return true;
    }

    // Switches the top bar style at a 50dp scroll offset. At or below it, the bar is transparent
    // with a white title and light status icons; above it, the bar is white with a black title and
    // dark icons. For example, at density 3 the threshold is 150px, so scrollY 150 keeps the
    // transparent style and 151 switches. The style is reapplied on every scroll event, not only
    // when the threshold is crossed.
    public final void setScrollListener() {
        scrollContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= DensityUtils.dp2px(50.0F)) {
                StatusBarUtils.setLightStatusIcons(getWindow());
                topBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                back.setImageResource(R.drawable.title_bar_back);
                title.setTextColor(getResources().getColor(R.color.white_default));
            } else {
                StatusBarUtils.setDarkStatusIcons(getWindow());
                topBar.setBackgroundColor(getResources().getColor(R.color.white_default));
                back.setImageResource(R.drawable.title_bar_back);
                title.setTextColor(getResources().getColor(R.color.black_default));
            }
        });
    }

    // Shows the loading dialog, builds one observable for the detail, and handles both outcomes in
    // a single observer. A load started by a refresh goes through the same path, including
    // finish() on error.
    public final void loadData() {
        dialogManager.showDialog(this, getString(R.string.loading));
        // Local object used as a marker for "no lecture available". onData compares by reference,
        // so no response from the server can ever match it.
        BaseRsp<PrimeManualDetail> emptyRsp = new BaseRsp<>();
        emptyRsp.setCode(1);
        Observable<BaseRsp<PrimeManualDetail>> observable;
        // A known lecture id skips the history lookup and fetches its detail directly.
        if (lectureId != 0) {
            observable = PrimeManualApi.getInstance().getDetail(lectureId);
        } else {
            // no lecture given: pick the first one still in service
            observable = PrimeManualApi.getInstance().listHistory(tiCourse).flatMap(rsp -> {
                // An empty or null history list means there is no lecture to show.
                if (CollectionUtils.isEmpty(rsp.getData())) {
                    return Observable.just(emptyRsp);
                }
                // Takes the first non-null entry that is in service life. For example, for entries
                // [id 7 expired, id 9 in service, id 12 in service] the loop stores 9 and stops.
                // lectureId is written here, inside the stream, before getDetail uses it.
                for (PrimeManualHistoryItem item : rsp.getData()) {
                    if (item == null || !item.isInServiceLife()) {
                        continue;
                    }
                    lectureId = item.getId();
                    break;
                }
                // Reached when no entry qualified, because lectureId was still 0 on entry to this
                // branch.
                if (lectureId == 0) {
                    return Observable.just(emptyRsp);
                }
                return PrimeManualApi.getInstance().getDetail(lectureId);
            });
        }
        observable.subscribe(new ApiObserverNew<BaseRsp<PrimeManualDetail>>(this) {
            @Override
            public void handleError(Throwable e) {
                // Any load failure dismisses the dialog and closes the screen; this applies to
                // reloads as well.
                super.handleError(e);
                dialogManager.dismissDialog();
                finish();
            }

            @Override
            public void onData(BaseRsp<PrimeManualDetail> rsp) {
                dialogManager.dismissDialog();
                // Reference comparison with the marker built above. Opening the buy page and then
                // finishing leaves the user on the buy page rather than on an empty home screen.
                if (rsp == emptyRsp) {
                    openBuyPage();
                    finish();
                    return;
                }
                manualDetail = rsp.getData();
                // From here on, routes use the server's prefix instead of the injected course.
                if (!TextUtils.isEmpty(manualDetail.getTikuPrefix())) {
                    tiCourse = manualDetail.getTikuPrefix();
                }
                bindDetail();
            }
        });
    }

    // Passed to the history dialog as its callback. A non-zero id makes loadData take the direct
    // getDetail path.
    public final void reloadLecture(long lectureId) {
        this.lectureId = lectureId;
        loadData();
    }

    // On the first call, Glide loads a 77dp square, circle-cropped image, for example 154×154px at
    // density 2. The target callback caches the result and applies it. Later calls apply the cache
    // directly.
    public final void updateTeacherAvatar() {
        if (teacherAvatarDrawable != null) {
            applyTeacherAvatar();
        } else {
            Glide.with(this).load(
                    manualDetail.getTeacherSummary().getAvatarUrl(DensityUtils.dp2px(77.0F), DensityUtils.dp2px(77.0F))
            ).apply(new RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.user_avatar_default)
            ).into(new BitmapViewTarget<Drawable>(teacherAvatar) {
                @Override
                public void setResourceValue(@Nullable Drawable drawable) {
                    teacherAvatarDrawable = drawable;
                    applyTeacherAvatar();
                }
            });
        }
    }

    // Writes the drawable into the header and into each card currently in cardList. Every card
    // layout must contain an ImageView with id teacher_avatar, or the cast or setImageDrawable
    // throws. renderCards calls this last so that freshly built cards get the avatar.
    public final void applyTeacherAvatar() {
        teacherAvatar.setImageDrawable(teacherAvatarDrawable);
        for (int i = 0; i < cardList.getChildCount(); i++) {
            ((ImageView) cardList.getChildAt(i).findViewById(R.id.teacher_avatar)).setImageDrawable(teacherAvatarDrawable);
        }
    }

    // Because reloadLecture is the callback, choosing another entry reloads this same activity in
    // place instead of opening a new one.
    public final void showHistoryDialog() {
        new PrimeManualHistoryDialog(this, dialogManager, this::reloadLecture, tiCourse, lectureId, true, selectedGuideId).show();
    }

    // Runs after every successful load, so all listeners set here are replaced each time rather
    // than added.
    public final void bindDetail() {
        back.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Teacher teacher = manualDetail.getTeacherSummary();
        // Renders as "name · brief" from the teacher summary.
        teacherName.setText(String.format("%s · %s", teacher.getName(), teacher.getBrief()));
        setWelcomeTip(manualDetail.getWelcomeSlogan());

        if (fromJingpinban) {
            history.setVisibility(View.INVISIBLE);
        } else {
            history.setVisibility(View.VISIBLE);
            history.setOnClickListener(v -> {
                showHistoryDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The chat entry needs both the server flag and isImChatEnabled.
        if (manualDetail.isSupportIM() && isImChatEnabled()) {
            chatIcon.setVisibility(View.VISIBLE);
            chatIcon.setOnClickListener(v -> {
                // Set before leaving for chat, so that onResume reloads the detail when the user
                // comes back.
                refresh = true;
                Router.getInstance().openUrl(getSelf(), String.format("/im/chat/%s", teacher.getUserId()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The badge is hidden for 0, shows the exact number from 1 to 99, and shows "99+" from
            // 100 upward; for example, 150 becomes "99+".
            IMMessageManager.getInstance().getUnreadCount(String.valueOf(teacher.getUserId()), count -> {
                newMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                newMsgCount.setText(count < 100 ? String.valueOf(count) : "99+");
                return true;
            });
        } else {
            // The badge is hidden together with the icon, so a count left from an earlier bind
            // cannot stay visible.
            chatIcon.setVisibility(View.INVISIBLE);
            newMsgCount.setVisibility(View.INVISIBLE);
        }
        renderCards();
        setupCommentEntry();
    }

    // Rebuilds the whole card stack from manualDetail in a fixed order: the question card, or the
    // selection card while no question is chosen; then the episode card; then the exercise cards.
    // The last two kinds appear only when their model status is at least 1.
    public final void renderCards() {
        cardList.removeAllViews();

        if (!manualDetail.getManualReviewModel().isQuestionSelected()) {
            View card = buildSelectCard(
                    manualDetail.getManualReviewModel(),
                    manualDetail.getManualReviewExerciseType(),
                    manualDetail.getRootKeypointId()
            );
            cardList.addView(card);
        } else {
            View card = buildQuestionCard(manualDetail.getManualReviewModel());
            cardList.addView(card);
        }

        if (manualDetail.getEpisodeModel() != null
                && manualDetail.getEpisodeModel().getModelStatus() >= 1) {
            View episodeCard = buildEpisodeCard(manualDetail.getEpisodeModel());
            cardList.addView(episodeCard);
            // The cast holds because the card was inflated with cardList as parent and
            // attachToRoot false, which gives it LinearLayout.LayoutParams, a subclass of
            // MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) episodeCard.getLayoutParams();
            // A negative top margin of 35dp pulls the card up over the one before it; for example,
            // at density 3 this is -105px.
            layoutParams.topMargin = -DensityUtils.dp2px(35.0F);
            episodeCard.setLayoutParams(layoutParams);
        }

        if (manualDetail.getExerciseModels() != null) {
            for (PrimeManualDetail.ExerciseModel exerciseModel : manualDetail.getExerciseModels()) {
                if (exerciseModel.getModelStatus() >= 1) {
                    View card = buildExerciseCard(exerciseModel);
                    cardList.addView(card);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
                    layoutParams.topMargin = -DensityUtils.dp2px(35.0F);
                    card.setLayoutParams(layoutParams);
                }
            }
        }

        // Applied after all cards exist, so each new card's teacher_avatar receives the image.
        updateTeacherAvatar();
    }

    // Returns early when the layout has no comment_entry view. When the view exists, the first
    // event is logged on every bind, even if the entry is then hidden.
    public final void setupCommentEntry() {
        View commentEntry = findViewById(R.id.comment_entry);
        if (commentEntry == null) {
            return;
        }
        StatisticsLogger.trackWithId(10012748L,
                "产品名称", "人工批改"
        );

        // With no user comment summary the entry is removed from layout with GONE.
        if (manualDetail == null || manualDetail.getUserComment() == null) {
            commentEntry.setVisibility(View.GONE);
            return;
        }

        PrimeManualDetail.CommentSummary cs = manualDetail.getUserComment();
        commentEntry.setVisibility(View.VISIBLE);
        // The click opens the comment route with the query parameters built by the comment summary
        // itself.
        commentEntry.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(10012747L,
                    "产品名称", "人工批改"
            );
            Router router = Router.getInstance();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.uri("/primeService/comment");
            builder.addParams(cs.genCommentRouteQueryMap());
            router.openRequest(this, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // open the comment page automatically the first time
        if (!cs.hasAutoPopup("com.vallenix.android.module.prime_manual.sp")) {
            // The flag is saved before performClick. A reload after returning from the comment
            // page therefore finds hasAutoPopup true for the same string and does not open the
            // page again.
            StatisticsLogger.trackWithId(10012915L,
                    "产品名称", "人工批改"
            );
            cs.saveAutoPopup("com.vallenix.android.module.prime_manual.sp");
            commentEntry.performClick();
        }
    }

    // Shares its layout with exercise cards but uses the episode background and hides the status
    // label. The subtitle is the episode's start–end range, and a tap goes through playEpisode.
    // episodeModel.getEpisode() must be non-null here.
    public final View buildEpisodeCard(PrimeManualDetail.EpisodeModel episodeModel) {
        View card = LayoutInflater.from(this).inflate(R.layout.prime_manual_home_episode_exercise_card, cardList, false);
        PrefixEpisode episode = episodeModel.getEpisode();
        ViewHelper2 helper2 = new ViewHelper2(card);
        helper2.setText(R.id.card_title, episodeModel.getModelTitle());
        helper2.setBackground(R.id.card_bg, R.drawable.prime_manual_home_episode_card);
        helper2.setVisibility(R.id.status, View.GONE);
        helper2.setText(R.id.title, episode.getTitle());
        helper2.setText(R.id.subtitle, TimeFormatter.formatTimeRange(episode.getStartTime(), episode.getEndTime()));
        helper2.setText(R.id.teacher_tip, episodeModel.getTip());
        card.setOnClickListener(v -> {
            playEpisode(episode);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return card;
    }

    // The status label depends only on whether the model status equals 3. Status 3 gets "已完成" in
    // normal weight, and every other status gets "待完成" in bold. Text and color come from
    // getStatusText and getStatusColor. Status 3 opens the report, and any other status opens the
    // exercise detail.
    public final View buildExerciseCard(PrimeManualDetail.ExerciseModel exerciseModel) {
        View card = LayoutInflater.from(this).inflate(R.layout.prime_manual_home_episode_exercise_card, cardList, false);
        ViewHelper2 helper2 = new ViewHelper2(card);
        helper2.setText(R.id.card_title, exerciseModel.getModelTitle());
        helper2.setBackground(R.id.card_bg, R.drawable.prime_manual_home_exercise_card);
        helper2.setText(R.id.status, getStatusText(exerciseModel.getModelStatus()));
        helper2.setTextColor(R.id.status, getStatusColor(exerciseModel.getModelStatus()));
        helper2.setTypeface(R.id.status,
                exerciseModel.getModelStatus() == 3 ?
                        Typeface.DEFAULT : Typeface.DEFAULT_BOLD
        );
        helper2.setText(R.id.title, exerciseModel.getExerciseTitle());
        // The prefix depends on isTimed and is followed by the formatted duration from getTime().
        helper2.setText(R.id.subtitle, (exerciseModel.isTimed() ? "限时：" : "建议时长：") + WeekdayTimeFormatter.formatDuration(exerciseModel.getTime()));
        helper2.setText(R.id.teacher_tip, exerciseModel.getTip());
        card.setOnClickListener(v -> {
            if (exerciseModel.getModelStatus() == 3) {
                openReportPage(exerciseModel.getExerciseId());
            } else {
                openExerciseDetail(exerciseModel.getExerciseId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return card;
    }

    public final View buildQuestionCard(PrimeManualDetail.ManualReviewModel model) {
        View card = LayoutInflater.from(this).inflate(R.layout.prime_manual_home_question_card, cardList, false);
        SpannableString questionContent = new SpannableString(model.getQuestionContent());

        // leave room for the type name label in front of the first line
        int indent = DensityUtils.sp2px(11.0F) * model.getTypeName().length() + DensityUtils.dp2px(12.0F);
        // Indents only the first line, because the second argument of LeadingMarginSpan.Standard,
        // 0, applies to the rest. The width assumes each type-name character is about 11sp wide,
        // plus 12dp of gap. For example, at density 3 a four-character type name gives 4×33 + 36 =
        // 168px.
        questionContent.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, questionContent.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ViewHelper2 helper2 = new ViewHelper2(card);
        helper2.setText(R.id.card_title, model.getModelTitle());
        helper2.setText(R.id.status, getQuestionStatusText(model.getModelStatus()));
        helper2.setTextColor(R.id.status, getQuestionStatusColor(model.getModelStatus()));
        // Status 5 is the only one shown in normal weight; all others are bold.
        helper2.setTypeface(R.id.status,
                model.getModelStatus() == 5 ?
                        Typeface.DEFAULT : Typeface.DEFAULT_BOLD
        );
        helper2.setText(R.id.type_name, model.getTypeName());
        helper2.setText(R.id.question_desc, questionContent);
        // An empty source hides the row with GONE, so it takes no space.
        helper2.setVisibility(R.id.question_source, StringUtils.isEmpty(model.getQuestionSource()) ? View.GONE : View.VISIBLE);
        helper2.setText(R.id.question_source, model.getQuestionSource());
        helper2.setText(R.id.update_time, formatTimeLabel(model.getModelStatus(), model.getProgressUpdatedTime()));
        helper2.setText(R.id.teacher_tip, model.getTip());
        // Status 3 and above open the manual-review report by exercise id; lower statuses start or
        // resume the exercise without follow-guide mode.
        card.setOnClickListener(v -> {
            if (model.getModelStatus() >= 3) {
                openReport(model.getExerciseId());
            } else {
                startExerciseFromCard(model);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        setupSmartPen(helper2, model);

        return card;
    }

    // The pen row's own click listener only records the tap. The row is shown only when the
    // exercise supports the smart pen and the model status is 1 or 2, the same statuses labelled
    // "去完成". model.tikuExercise must be non-null, since its field is read directly.
    public final void setupSmartPen(ViewHelper2 helper2, PrimeManualDetail.ManualReviewModel model) {
        helper2.setOnClickListener(R.id.question_smartpen, v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        boolean hasSmartPenEntry = model.tikuExercise.supportSmartPen &&
                (model.modelStatus == 2 || model.modelStatus == 1);
        if (hasSmartPenEntry) {
            TextView penTip = (TextView) helper2.getView(R.id.question_smartpen_tip);
            // Builds the tip as five spans whose colors alternate between two values.
            SpanUtils spanUtils = SpanUtils.with(penTip)
                    .append("可以用").setForegroundColor(0xFF00C885)
                    .append("智慧笔").setForegroundColor(0xFF3C464F)
                    .append("在纸质答题卡上").setForegroundColor(0xFF00C885)
                    .append("手写").setForegroundColor(0xFF3C464F)
                    .append("答题啦");
            penTip.setText(spanUtils.create());

            // One presenter is shared across renders. setStateListener replaces the previous
            // listener, so only the most recently built card receives pen state updates.
            if (penConnStatePresenter == null) {
                penConnStatePresenter = new PenConnStatePresenter(this, true);
            }
            penConnStatePresenter.setStateListener(new PenConnStatePresenter.PenStateListener() {

                // Looked up once, when the listener is created, so the callbacks update the views
                // of the card that set this listener.
                public TextView statusText = (TextView) helper2.getView(R.id.question_smartpen_status);
                public ImageView actionButton = (ImageView) helper2.getView(R.id.question_smartpen_action);

                @Override
                public void onPenDetected() {
                    statusText.setText("打开笔盖就能自动连接（请确保笔灯为蓝色哦）");
                    actionButton.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onPenConnected() {
                    // After the pen connects, the action starts the exercise with withFollowGuide
                    // true, which the fallback route passes on as smartpenEditMode=true.
                    statusText.setText("你的笔已连接，点击去答题开始纸上作答");

                    actionButton.setImageResource(R.drawable.prime_manual_question_smartpen_exercise);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setOnClickListener(v -> {
                        startExercise(model, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }

                @Override
                public void onPenDisconnected() {
                    // After the pen disconnects, the same action button is reused to open pairing
                    // instead of starting the exercise.
                    statusText.setText("你好像还没绑定过智慧笔设备");

                    actionButton.setImageResource(R.drawable.prime_manual_question_smartpen_bind);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setOnClickListener(v -> {
                        penConnStatePresenter.startPairActivity(getSelf());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }

                @Override
                public void onStateRefresh() {
                    // The three states above already redraw the card.
                }
            });
        }

        // Visibility is applied last and also when the entry is unavailable; in that case the
        // listener above stays on the hidden row.
        helper2.setVisible(R.id.question_smartpen, hasSmartPenEntry);
    }

    // Picks the label from the status: 2 gives creation, 3 and 4 give submission, 5 gives review,
    // and any other value keeps the update label. For example, status 4 yields "提交时间：" followed by
    // the formatted time.
    public final String formatTimeLabel(int modelStatus, long time) {
        String prefix = "更新时间：";
        switch (modelStatus) {
            case 2:
                prefix = "创建时间：";
                break;
            case 3:
            case 4:
                prefix = "提交时间：";
                break;
            case 5:
                prefix = "批改时间：";
                break;
            default:
                break;
        }
        return String.format("%s%s", prefix, WeekdayTimeFormatter.formatDateTime(time));
    }

    // Only status 3 counts as finished; every other value, including unknown ones, is shown as
    // pending.
    public final String getStatusText(int status) {
        switch (status) {
            case 3:
                return "已完成";
            default:
                return "待完成";
        }
    }

    // Statuses are grouped in pairs (1–2 and 3–4). Any value outside 0–5 yields an empty label.
    public final String getQuestionStatusText(int status) {
        switch (status) {
            case 0:
                return "未选题";
            case 1:
            case 2:
                return "去完成";
            case 3:
            case 4:
                return "待批改";
            case 5:
                return "已批改";
            default:
                return "";
        }
    }

    public final int getStatusColor(int status) {
        switch (status) {
            case 3:
                return 0xFFDEE2EA;
            default:
                return 0xFFFF8800;
        }
    }

    // Uses the same grouping as getQuestionStatusText. Statuses 0 and 5 and any unknown value
    // share the default color.
    public final int getQuestionStatusColor(int status) {
        switch (status) {
            case 1:
            case 2:
                return 0xFF3C7CFC;
            case 3:
            case 4:
                return 0xFFFF8800;
            default:
                return 0xFFDEE2EA;
        }
    }

    // Not final, unlike most methods here, so a subclass can change how the slogan is shown.
    public void setWelcomeTip(String tip) {
        welcomeTip.setText(tip);
    }

    // A card tap never enters follow-guide mode; only the connected-pen action does.
    public final void startExerciseFromCard(PrimeManualDetail.ManualReviewModel model) {
        startExercise(model, false);
    }

    // Opens the exercise directly when the model already has an id. Otherwise it first creates one
    // for the current lectureId. On failure it shows a toast and dismisses the dialog, and unlike
    // loadData it keeps the screen open.
    public final void startExercise(PrimeManualDetail.ManualReviewModel model, boolean withFollowGuide) {
        if (model.getExerciseId() != 0) {
            openExercisePage(model.getExerciseId(), withFollowGuide);
            return;
        }
        // no exercise yet: create one first
        dialogManager.showDialog(getSelf(), "");
        Observable<BaseRsp<PrimeManualExercise>> observable = PrimeManualApi.getInstance().createTikuSheetAndExercise(lectureId);
        observable.subscribe(new ApiObserverNew<BaseRsp<PrimeManualExercise>>(getSelf()) {
            @Override
            public void handleError(Throwable e) {
                ToastUtils.show("创建练习失败");
                dialogManager.dismissDialog();
            }

            @Override
            public void onData(BaseRsp<PrimeManualExercise> rsp) {
                // Storing the new id in the model makes a second tap on the same card open the
                // exercise instead of creating another one, until a reload replaces the model.
                // rsp.getData() must be non-null here.
                model.setExerciseId(rsp.getData().getTikuExerciseId());
                openExercisePage(rsp.getData().getTikuExerciseId(), withFollowGuide);
                dialogManager.dismissDialog();
            }
        });
    }

    // The select button opens the selection route for the current course and lecture, passing the
    // question type and root keypoint id as parameters.
    public final View buildSelectCard(PrimeManualDetail.ManualReviewModel model, int manualReviewExerciseType, int rootKeypointId) {
        View card = LayoutInflater.from(this).inflate(R.layout.prime_manual_home_question_select_card, cardList, false);
        ViewHelper2 helper2 = new ViewHelper2(card);
        helper2.setText(R.id.card_title, model.getModelTitle());
        helper2.setText(R.id.teacher_tip, model.getTip());
        helper2.setOnClickListener(R.id.select_btn, v -> {
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.uri(String.format("/%s/prime_manual/%s/select", tiCourse, lectureId));
            builder.addParam("questionType", manualReviewExerciseType);
            builder.addParam("rootKeypointId", rootKeypointId);
            Router.getInstance().openRequest(getSelf(), builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return card;
    }

    // Reached from the empty-result path, where tiCourse has not been replaced by a server prefix,
    // so the route uses the injected course.
    public final void openBuyPage() {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.uri(String.format("/%s/prime_manual/buy", tiCourse));
        builder.addParam("selectedGuideId", selectedGuideId);
        Router.getInstance().openRequest(getSelf(), builder.build());
    }

    // setIntent followed by inject re-reads the router parameters from the new intent into the
    // fields, refresh included. Clearing refresh before loading means the onResume that follows
    // does not load a second time.
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Router.getInstance().inject(this);

        if (refresh) {
            refresh = false;
            loadData();
        }
    }

    // Returning from a screen opened by chat, openExercisePage or playEpisode finds refresh set.
    // Clearing it first makes the reload happen once per return.
    @Override
    public void onResume() {
        super.onResume();
        if (refresh) {
            refresh = false;
            loadData();
        }
    }

    // Sets refresh so the detail reloads on return. A registered external opener takes precedence
    // and receives no withFollowGuide value; otherwise the flag goes into the route as
    // smartpenEditMode.
    public final void openExercisePage(long exerciseId, boolean withFollowGuide) {
        refresh = true;
        final ExerciseHooks.ExerciseOpener externalOpener = ExerciseHooks.getInstance().getExerciseOpener();
        if (externalOpener != null) {
            externalOpener.open(getSelf(), tiCourse, exerciseId);
        } else {
            Router.getInstance().openUrl(getSelf(), String.format("/%s/prime_manual/exercise/%s?smartpenEditMode=%s", tiCourse, exerciseId, withFollowGuide));
        }
    }

    // Uses the same external opener as openExercisePage, but its fallback route is the generic
    // exercise page, and refresh is not set.
    public final void openExerciseDetail(long exerciseId) {
        final ExerciseHooks.ExerciseOpener externalOpener = ExerciseHooks.getInstance().getExerciseOpener();
        if (externalOpener != null) {
            externalOpener.open(getSelf(), tiCourse, exerciseId);
        } else {
            Router.getInstance().openUrl(getSelf(), String.format("/%s/exercise/%s", tiCourse, exerciseId));
        }
    }

    // Prefers a registered report opener; otherwise it opens the generic exercise report route.
    public final void openReportPage(long exerciseId) {
        final ExerciseHooks.ReportOpener externalOpener = ExerciseHooks.getInstance().getReportOpener();
        if (externalOpener != null) {
            externalOpener.open(getSelf(), tiCourse, exerciseId);
        } else {
            Router.getInstance().openUrl(getSelf(), String.format("/%s/exercise/%s/report", tiCourse, exerciseId));
        }
    }

    // Unlike openReportPage, always routes to the manual-review report with the exercise id as a
    // parameter, and never consults ExerciseHooks.
    public final void openReport(long exerciseId) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.uri(String.format("/%s/prime_manual/report", tiCourse));
        builder.addParam("exerciseId", exerciseId);
        RouteRequest request = builder.build();
        Router.getInstance().openRequest(getSelf(), request);
    }

    // Only play statuses 1 and 3 continue to the player. Statuses 0, 2 and 4 each show their own
    // toast, and any other value shows a generic failure toast.
    public final void playEpisode(PrefixEpisode episode) {
        switch (episode.getPlayStatus()) {
            case 0:
                ToastUtils.show("直播课暂未开始");
                return;
            case 2:
                ToastUtils.show("课时正在准备中，稍后可回放收看");
                return;
            case 4:
                ToastUtils.show("直播课已过期");
                return;
            case 1:
            case 3:
                break;
            default:
                ToastUtils.show("跳转失败");
                return;
        }

        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        routeRequestBuilder.uri(String.format("/%s/episode/%s/play", episode.getKePrefix(), episode.getId()));
        routeRequestBuilder.addParam("bizId", episode.getBizId());
        routeRequestBuilder.addParam("bizType", episode.getBizType());
        // Converts the watched fraction to a truncated percentage; for example, 0.456 becomes 45.
        // A missing watch record, or any fraction below 0.01, gives 0, and then the parameter is
        // omitted.
        int watchedProgress = episode.getEpisodeWatch() == null ? 0 : (int) (episode.getEpisodeWatch().getWatchedPercent() * 100);
        if (watchedProgress > 0) {
            routeRequestBuilder.addParam("watchedProgress", watchedProgress);
        }
        // The reload on return happens only when openRequest reports true.
        refresh = Router.getInstance().openRequest(this, routeRequestBuilder.build());
    }
}
