/*
 * Challenge screen for one camp product. It loads the challenge list for tiCourse and productId
 * under a progress dialog, selects the server's current challenge and lets the user switch between
 * challenges. showChallenge renders one challenge through an adapter whose four callbacks start an
 * exercise, open the rank page, or share for lottery tickets or prizes. refreshChallenge refetches
 * one challenge, stores it in the shared ChallengeData and renders again. startExercise reuses or
 * creates an exercise, opens it for a result and refreshes after RESULT_OK; every view and
 * callback reads and updates the same ChallengeData instance.
 */
package com.vallenix.android.training_camp.challege;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.training_camp.databinding.CampChallengeActivityBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.training_camp.challege.data.Challenge;
import com.vallenix.android.training_camp.challege.data.ChallengeData;
import com.vallenix.android.training_camp.challege.data.ChallengeItem;
import com.vallenix.android.viewbinding.ViewBinding;

import io.reactivex.schedulers.Schedulers;
import unnamed.CampChallengeAdapter;
import unnamed.ChallengeApi;
import unnamed.ChallengeRuleDialog;
import unnamed.ChallengeStatistics;
import unnamed.ChallengeSwitchDialog;
import unnamed.CollectionUtils2;
import unnamed.EventBuilder;
import unnamed.MainThreadScheduler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.ValueConsumer;
import unnamed.ViewUtils;

@Route("/{tiCourse}/challenge/{productId}")
public class CampChallengeActivity extends BaseActivity {

    @ViewBinding
    public CampChallengeActivityBinding binding;

    /**
     * Taken from the route path: "/abc/challenge/12" gives tiCourse "abc" and productId 12.
     */
    @PathVariable
    public int productId;

    @PathVariable
    public String tiCourse;

    /**
     * Handed to ChallengeStatistics so the events logged here can carry the camp name.
     */
    @RequestParam
    public String campName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setLightStatusIcons(getWindow());

        ChallengeStatistics.setCampName(this, campName);

        ViewUtils.setupSystemWindowInsets(binding.recyclerView);
        ViewUtils.setupSystemWindowInsets(binding.titleBar);

        binding.backButton.setOnClickListener(v -> {
            finish();
        });

        // The dialog stays up until the observer's onEnd dismisses it.
        getDialogManager().showDialog(this, "");
        ChallengeApi.getInstance()
                .getChallengeData(tiCourse, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new BaseRspObserver<ChallengeData>(this) {

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        CampChallengeActivity.this.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onErrorResult(int code, Throwable throwable) {
                        super.onErrorResult(code, throwable);
                        // A failed load closes the screen, since without the list there is nothing
                        // to show.
                        CampChallengeActivity.this.finish();
                    }

                    @Override
                    public void onRspData(ChallengeData data) {
                        // A server index past the end of the list falls back to the first
                        // challenge. An empty list shows no challenge.
                        if (data.currentIndex >= data.challenges.size()) {
                            data.currentIndex = 0;
                        }
                        // Selection is kept in the data object; the switch dialog and
                        // bindChallengeData both read it from there.
                        data.setCurrentSelectedIndex(data.currentIndex);
                        bindChallengeData(data);
                    }
                });
    }

    public final void bindChallengeData(ChallengeData data) {
        // The dialog is built on each tap from the current data; reselecting the already selected
        // index does nothing, so only a real change renders and refetches.
        binding.switcher.setOnClickListener(v -> {
            ChallengeSwitchDialog switcher = new ChallengeSwitchDialog(this, getDialogManager(), data, (selectedIndex) -> {
                if (selectedIndex != data.getCurrentSelectedIndex()) {
                    data.setCurrentSelectedIndex(selectedIndex);
                    showChallenge(data, selectedIndex, true);
                }
            });
            switcher.show();
        });

        // With an empty list the switcher listener is still set, but nothing is shown or logged.
        if (CollectionUtils2.isNotEmpty(data.challenges)) {
            showChallenge(data, data.getCurrentSelectedIndex(), true);
            Challenge challenge = data.challenges.get(data.getCurrentSelectedIndex());
            EventBuilder event = ChallengeStatistics.newEvent(this);
            event.putString("challenge_name", challenge.name);
            event.logEvent("camp_challenge_show");
        }
    }

    /**
     * refresh true also fetches the latest state of this challenge; refreshChallenge renders again
     * with false, so the fetch is not repeated endlessly.
     */
    public final void showChallenge(ChallengeData data, int selectedIndex, boolean refresh) {
        Challenge selectedChallenge = data.challenges.get(selectedIndex);
        binding.switcher.setText(selectedChallenge.name);
        // The listener is replaced on each render so the rule dialog shows the rules of the
        // challenge on screen.
        binding.ruleText.setOnClickListener(v -> {
            ChallengeRuleDialog challengeRuleDialog = new ChallengeRuleDialog(this, getDialogManager(), selectedChallenge.ruleMsg);
            challengeRuleDialog.show();
        });
        selectedChallenge.setTiCourse(tiCourse);
        CampChallengeAdapter challengeAdapter = new CampChallengeAdapter(
                selectedChallenge,
                (c) -> {
                    startExercise(data, c, selectedIndex);
                    EventBuilder event = ChallengeStatistics.newEvent(this);
                    event.putString("challenge_name", selectedChallenge.name);
                    event.logEvent("start_challenge_click");
                },
                (c) -> {
                    Router
                            .getInstance()
                            .route(this, String.format("/%s/challenge/rank/%s/%s", tiCourse, selectedChallenge.id, c.id));
                },
                (c) -> {
                    // Once a ticket share completes, the challenge is refetched so newly earned
                    // tickets appear, and then the share is logged with its channel name.
                    ChallengeShareUtils.shareTicket(this, c, tiCourse, (challenge, shareChannel) -> {
                        refreshChallenge(data, selectedIndex, challenge, null);

                        EventBuilder event = ChallengeStatistics.newEvent(this);
                        event.putString("challenge_name", challenge.name);
                        event.putNumber("count", CollectionUtils2.isNotEmpty(c.lotteryTickets) ? c.lotteryTickets.size() : 0);
                        event.putString("channel", ShareHelper.shareChannelNames.get(shareChannel));
                        event.logEvent("share_get_lottery_finished");
                    });

                    // This entry event is logged at tap time, before the share finishes.
                    EventBuilder event = ChallengeStatistics.newEvent(this);
                    event.putString("challenge_name", c.name);
                    event.putNumber("count", CollectionUtils2.isNotEmpty(c.lotteryTickets) ? c.lotteryTickets.size() : 0);
                    event.logEvent("share_get_lottery_entry_click");
                },
                (c) -> {
                    // Same flow as the ticket share: refetch after a finished prize share, then
                    // log it.
                    ChallengeShareUtils.sharePrize(this, c, tiCourse, (challenge, shareChannel) -> {
                        refreshChallenge(data, selectedIndex, challenge, null);

                        EventBuilder event = ChallengeStatistics.newEvent(this);
                        event.putString("challenge_name", challenge.name);
                        event.putNumber("count", CollectionUtils2.isNotEmpty(challenge.lotteryTickets) ? challenge.lotteryTickets.size() : 0);
                        event.putString("channel", ShareHelper.shareChannelNames.get(shareChannel));
                        event.logEvent("share_get_prize_finished");
                    });

                    EventBuilder event = ChallengeStatistics.newEvent(this);
                    event.putString("challenge_name", c.name);
                    event.putNumber("count", CollectionUtils2.isNotEmpty(c.lotteryTickets) ? c.lotteryTickets.size() : 0);
                    event.logEvent("share_get_prize_entry_click");
                }
        );
        // Each render builds a new adapter and attaches it in place of the previous one.
        challengeAdapter.attachToRecyclerView(binding.recyclerView);

        if (refresh) {
            refreshChallenge(data, selectedIndex, selectedChallenge, null);
        }
    }

    public final void refreshChallenge(ChallengeData data, int selectedIndex, Challenge selectedChallenge,
            @Nullable ValueConsumer<Challenge> success) {
        // Only the selected challenge is fetched by its id, not the whole list.
        ChallengeApi.getInstance()
                .getChallenge(tiCourse, productId, selectedChallenge.id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new BaseRspObserver<Challenge>() {

                    @Override
                    public void onRspData(Challenge challenge) {
                        // The fresh challenge is written into the shared data at selectedIndex
                        // before rendering, and success runs only after that render.
                        data.updateChallenge(selectedIndex, challenge);
                        showChallenge(data, selectedIndex, false);

                        if (success != null) {
                            success.accept(challenge);
                        }
                    }
                });
    }

    public final void startExercise(ChallengeData data, ChallengeItem challengeItem, int selectedIndex) {
        // Captured before any refresh, so it keeps the old ticket count used to compute the gain
        // below.
        Challenge challenge = data.challenges.get(selectedIndex);

        ValueConsumer<ChallengeItem> startAction = (c) -> {
            RouteRequest request;
            // Type 1 opens the math camp exercise; other types open the course exercise with
            // pausing off and a forced countdown, e.g. tiCourse "abc" and exerciseId 55 give
            // "/abc/exercise/55". Both forbid quitting.
            if (challengeItem.challengeType == 1) {
                request = new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/exercise/camp/math/%s", c.exerciseId))
                        .addParam("forbiddenQuit", true)
                        .build();
            } else {
                request = new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/exercise/%s", tiCourse, c.exerciseId))
                        .addParam("enablePause", false)
                        .addParam("forbiddenQuit", true)
                        .addParam("forceCountDown", 1)
                        .build();
            }

            // Only RESULT_OK triggers a refresh; any other result leaves the view as it is.
            getLoadingHelper().startForResult(this, request, pair -> {
                if (pair.getResultCode() == Activity.RESULT_OK) {
                    refreshChallenge(data, selectedIndex, challenge, (newChallenge) -> {
                        EventBuilder event = ChallengeStatistics.newEvent(this);
                        event.putString("challenge_name", challenge.name);
                        event.putNumber("correct_rate", ChallengeStatistics.getCorrectRate(challenge, newChallenge, challengeItem));
                        // Tickets earned by the exercise: 5 after and 3 before logs 2.
                        event.putNumber("count", newChallenge.getTicketCount() - challenge.getTicketCount());
                        event.logEvent("challenge_completed");
                    });
                }
            });
        };

        // An existing exercise (positive id) with status 0 is opened directly; otherwise a new one
        // is created on the server first.
        if (challengeItem.exerciseId > 0 && challengeItem.exerciseStatus == 0) {
            startAction.accept(challengeItem);
        } else {
            getDialogManager().showDialog(this, "创建练习...");
            ChallengeApi.getInstance()
                    .createExercise(tiCourse, challenge.id, challengeItem.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new BaseRspObserver<Long>() {
                        @Override
                        public void onEnd() {
                            CampChallengeActivity.this.getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onRspData(Long exerciseId) {
                            // The item gets the new exercise id and a status of 0 before the
                            // exercise starts.
                            challengeItem.resetExercise(exerciseId, 0);
                            startAction.accept(challengeItem);
                        }
                    });
        }
    }
}
