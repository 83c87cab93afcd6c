/*
 * Shows a quest challenge home screen for the route's product and path prefix, and lets the user
 * start a PK match, share, or open related pages. Each onResume fetches a QuestState from the
 * comment service and posts it to stateLiveData on the main thread. The observer registered in
 * onCreate then rebuilds the whole screen through renderQuestState, which hands the user and
 * quests to bindUserInfo, bindCurrentQuest and bindNextQuest. A one-shot observer logs
 * notification and open-window status for the first state that has a current task, then detaches.
 * Each render stops the previous countdown ticker before making a new one, and onDestroy stops the
 * last.
 */
package com.vallenix.android.module.pk.quest.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.CommentServiceProvider;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.QuestCountdownTicker;
import unnamed.QuestNotificationHelper;
import unnamed.QuestTimeUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

@Route({"/{tiPrefix}/quest/home/{productId}"})
public class QuestHomeActivity extends BaseActivity {

    @PathVariable
    public int productId;
    @PathVariable
    public String tiPrefix;
    // Ticker built by the latest render; replaced on every renderQuestState call, so it must be
    // stopped before it is overwritten and again in onDestroy.
    public QuestCountdownTicker timer;
    // Latest server state. It is written only by fetchQuestState, read by onBackPressed, and
    // observed in onCreate.
    public MutableLiveData<QuestState> stateLiveData = new MutableLiveData<>();

    // Asynchronous request whose result is moved to the main thread before setValue, which
    // LiveData requires there. Only onData is overridden, so stateLiveData changes only when a
    // QuestState is delivered.
    public final void fetchQuestState(String tiPrefix, int productId) {
        CommentServiceProvider.getCommentService().getQuestState(tiPrefix, productId).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<QuestState>(this) {
            @Override
            public void onData(@NonNull QuestState questState) {
                QuestHomeActivity.this.stateLiveData.setValue(questState);
            }
        });
    }

    // Logs one event per activity instance for the first state whose user has a current task.
    // States lacking the user or the task return early and keep the observer attached, so a later
    // complete state still triggers the log.
    public final void observeNotifyOpen(MutableLiveData<QuestState> mutableLiveData) {
        mutableLiveData.observe(this, new Callback2<QuestState>() {
            @Override
            public void accept(QuestState questState) {
                if (questState == null || questState.getQuestUser() == null || questState.getQuestUser().getCurrentTask() == null) {
                    return;
                }
                QuestState.OpenTime currentOpenTime = QuestTimeUtils.getCurrentOpenTime(questState.getQuestUser().getCurrentTask());
                boolean inPkTime = false;
                // Inside the window means start <= now < end. For example, start 1000 and end 2000
                // put now 1999 inside and now 2000 outside. A null window leaves inPkTime false.
                if (currentOpenTime != null && currentOpenTime.getStartTime() <= System.currentTimeMillis() && System.currentTimeMillis() < currentOpenTime.getEndTime()) {
                    inPkTime = true;
                }
                StatisticsLogger.trackWithId(10013210L, "notify_open", QuestNotificationHelper.isQuestNotificationOpen() ? "是" : "否", "in_pk_time", inPkTime ? "是" : "否");
                // Detaching inside accept makes the event fire at most once, while the render
                // observer keeps receiving later states.
                mutableLiveData.removeObserver(this);
            }
        });
    }

    // Rebuilds every view from the given state. It runs on each LiveData update and also directly
    // from dialog callbacks with the same or a returned state. Requires getQuestUser() to be
    // non-null, since it is dereferenced without a check.
    public final void renderQuestState(QuestState questState) {
        ViewHelper2 viewHelper2 = new ViewHelper2(findViewById(R.id.quest_state_container));
        viewHelper2.setText(R.id.prize, QuestTimeUtils.formatDecimal(questState.getQuestUser().getUpperBonus()));
        viewHelper2.setOnClickListener(R.id.faq, view -> {
            QuestDialogUtils.showQuestTodoDialog(this, this.dialogManager, questState.getComment());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper2.setOnClickListener(R.id.slogan, view -> {
            QuestDialogUtils.showBonusRule(this, this.dialogManager, this.tiPrefix);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper2.setOnClickListener(R.id.history_list, view -> {
            Router.getInstance().open(this, String.format("/%s/quest/pk/histories", this.tiPrefix));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper2.setOnClickListener(R.id.bonus, view -> {
            Router.getInstance().open(this, String.format("/%s/quest/pk/bonus", this.tiPrefix));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper2.setOnClickListener(R.id.back, view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper2.setText(R.id.quest_join_count, String.format(Locale.getDefault(), "%d人参加挑战", questState.getUserCount()));
        viewHelper2.setOnClickListener(R.id.quest_share_to_inc, view -> {
            // The callback reports the share, which may trigger a refetch. It logs the channel
            // name only when the channel index is non-null.
            QuestDialogUtils.showShareDialogSimple(this, this.dialogManager, questState.getShareUrl(), integer -> {
                onQuestShared(this);
                if (integer != null) {
                    StatisticsLogger.trackWithId(10013220L, "qudao", ShareHelper.shareChannelNames.get(integer));
                }
                return Boolean.TRUE;
            });
            StatisticsLogger.trackWithId(10013219L);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // 0 and 8 are View.VISIBLE and View.GONE, so the close-reminder entry appears only while
        // quest notifications are on.
        viewHelper2.setVisibility(R.id.close_quest_notify, QuestNotificationHelper.isQuestNotificationOpen() ? 0 : 8);
        viewHelper2.setOnClickListener(R.id.close_quest_notify, view -> {
            QuestDialogUtils.showCloseQuestConfirm(this, this.dialogManager, closedState -> {
                // Re-rendering with the same state recomputes the visibility above after the user
                // confirms closing.
                renderQuestState(questState);
                return Boolean.TRUE;
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        final QuestState.QuestUser questUser = questState.getQuestUser();
        bindUserInfo(questUser, viewHelper2);
        bindCurrentQuest(viewHelper2, questUser.getCurrentTask(), questUser);
        bindNextQuest(viewHelper2, questUser.getNextTask());
        QuestDialogUtils.showRefundReminder(this, this.dialogManager, questState.getQuestRefundReminder(), this.tiPrefix);
        // Stop the old ticker first, or it keeps running against the same two TextViews after a
        // new one takes them over.
        QuestCountdownTicker questCountdownTicker = this.timer;
        if (questCountdownTicker != null) {
            questCountdownTicker.stop();
        }
        // The first listener starts a match for the current task. The second enables the reminder
        // and re-renders with the state the dialog returns.
        this.timer = new QuestCountdownTicker((TextView) viewHelper2.getView(R.id.quest), (TextView) viewHelper2.getView(R.id.quest_shadow), questState, view -> {
            startPkMatch(questUser.getCurrentTask(), questUser);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }, view -> {
            QuestDialogUtils.enableQuestReminder(this, this.dialogManager, null, questState, updatedState -> {
                renderQuestState(updatedState);
                return Boolean.TRUE;
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.timer.startCountdown();
    }

    // Guards run in order, so a user with no vitality (0 or below) who is also disabled (myStat <
    // 0) sees only the first toast. On success it routes with pkType 4; prefix "abc" and quest 7
    // give /abc/quest/7/pk/match. The success path requires quest to be non-null.
    public final void startPkMatch(QuestState.Quest quest, QuestState.QuestUser questUser) {
        if (questUser.getVitality() <= 0) {
            ToastUtils.show("今日挑战次数已耗尽");
        } else if (!questUser.enable()) {
            ToastUtils.show("已结营，无法参加试炼挑战");
        } else {
            Router router = Router.getInstance();
            getSelf();
            router.route(this, new RouteRequest.RouteRequestBuilder().url(String.format("/%s/quest/%d/pk/match", this.tiPrefix, quest.getQuestId())).addParam("pkType", 4).build());
            StatisticsLogger.trackWithId(10013211L);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.quest_home_activity;
    }

    @NonNull
    public final Boolean onQuestShared(FragmentActivity fragmentActivity) {
        CommentServiceProvider.getCommentService().reportShare(this.tiPrefix, this.productId).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<Boolean>(fragmentActivity) {
            @Override
            public void onData(Boolean bool) {
                if (bool.booleanValue()) {
                    QuestHomeActivity.this.fetchQuestState(QuestHomeActivity.this.tiPrefix, QuestHomeActivity.this.productId);
                }
            }
        });
        return Boolean.TRUE;
    }

    @Override
    public void onBackPressed() {
        if (QuestNotificationHelper.isQuestNotificationOpen()) {
            super.onBackPressed();
        } else if (this.stateLiveData.getValue() == null) {
            super.onBackPressed();
        } else if (!QuestDialogUtils.remindQuestStart(this, this.dialogManager, this.stateLiveData.getValue(), false, questState -> {
                renderQuestState(questState);
                return Boolean.TRUE;
            })) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());
        // Registered once here; the fetch in onResume then drives every render.
        this.stateLiveData.observe(this, this::renderQuestState);
        observeNotifyOpen(this.stateLiveData);
        StatisticsLogger.trackWithId(10013210L);
    }

    @Override
    public void onDestroy() {
        // Stop the last ticker so it does not outlive the activity.
        QuestCountdownTicker questCountdownTicker = this.timer;
        if (questCountdownTicker != null) {
            questCountdownTicker.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume shows fresh state after returning from pages opened here, such
        // as the match, rank or bonus pages.
        fetchQuestState(this.tiPrefix, this.productId);
    }

    public final void bindUserInfo(QuestState.QuestUser questUser, ViewHelper2 viewHelper2) {
        // A rank above 0 counts as listed. Rank 5 shows "5" at size 30; rank 0 or below shows the
        // unlisted text at size 18.
        boolean ranked = questUser.getRank() > 0;
        ((TextView) viewHelper2.getView(R.id.rank)).setTextSize(ranked ? 30.0f : 18.0f);
        // One listener is shared by the four rank and score views below, all opening the rank
        // page.
        View.OnClickListener onClickListener = view -> {
            Router.getInstance().open(this, String.format(Locale.getDefault(), "/%s/quest/rank", this.tiPrefix));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        };
        // Clamped at 0, so a vitality of -2 displays as 0.
        viewHelper2.setText(R.id.quest_left, String.format(Locale.getDefault(), "剩余次数 X %d", Math.max(0, questUser.getVitality())));
        viewHelper2.setOnClickListener(R.id.quest_left, view -> {
            getSelf();
            QuestDialogUtils.showVitalityFaq(this, this.dialogManager, questUser.getVitalityDetail());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper2.loadImageWithPlaceholder(R.id.avatar, questUser.getIcon(), R.drawable.user_avatar_default);
        viewHelper2.setText(R.id.score, QuestTimeUtils.formatDecimal(questUser.getScore()));
        viewHelper2.setText(R.id.bonus, QuestTimeUtils.formatDecimal(questUser.getBonus()));
        viewHelper2.setText(R.id.rank, ranked ? String.valueOf(questUser.getRank()) : "暂未上榜");
        viewHelper2.setText(R.id.win_count, String.valueOf(questUser.getWinCount()));
        viewHelper2.setOnClickListener(R.id.my_rank, onClickListener);
        viewHelper2.setOnClickListener(R.id.all_score, onClickListener);
        viewHelper2.setOnClickListener(R.id.rank, onClickListener);
        viewHelper2.setOnClickListener(R.id.score, onClickListener);
        // The share-for-more block shows only when the detail exists, its first-share value is 0
        // or below, and score is positive. firstShare 0 with score 12 shows it; firstShare 1 or
        // score 0 hides it.
        boolean shareForMoreVisible = questUser.getVitalityDetail() != null && questUser.getVitalityDetail().getFirstShareVitality() <= 0 && questUser.getScore() > 0;
        viewHelper2.setVisibility(R.id.quest_space, shareForMoreVisible ? 0 : 8);
        viewHelper2.setVisibility(R.id.quest_share_to_inc, shareForMoreVisible ? 0 : 8);
    }

    public final void bindCurrentQuest(ViewHelper2 viewHelper2, final QuestState.Quest quest, final QuestState.QuestUser questUser) {
        // A null quest, or open times that CollectionUtils2.isEmpty reports as empty, hides the
        // whole group and skips rebinding.
        if (quest == null || CollectionUtils2.isEmpty(quest.getOpenTimes())) {
            viewHelper2.setVisibility(R.id.quest_group, 8);
            return;
        }
        viewHelper2.setVisibility(R.id.quest_group, 0);
        viewHelper2.loadImage(R.id.icon, quest.getIcon());
        viewHelper2.setText(R.id.title, quest.getQuestName());
        viewHelper2.setText(R.id.time, QuestTimeUtils.formatOpenTimes("开放时间: ", quest.getOpenTimes()));
        viewHelper2.setOnClickListener(R.id.quest, view -> {
            startPkMatch(quest, questUser);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void bindNextQuest(ViewHelper2 viewHelper2, QuestState.Quest quest) {
        // Same hiding rule as bindCurrentQuest. The next quest gets no click action, and its time
        // text has no label prefix.
        if (quest == null || CollectionUtils2.isEmpty(quest.getOpenTimes())) {
            viewHelper2.setVisibility(R.id.next_quest_group, 8);
            return;
        }
        viewHelper2.setVisibility(R.id.next_quest_group, 0);
        viewHelper2.setText(R.id.next_quest_name, quest.getQuestName());
        viewHelper2.setText(R.id.next_quest_time, QuestTimeUtils.formatOpenTimes("", quest.getOpenTimes()));
    }
}
