/*
 * Shows one challenge for the userChallengeId in the route path. It shows the title and rule text,
 * a hint about how many users finished, a start or report button and a short rank list. A
 * ViewModel built from that id supplies the detail and any error through LiveData, and
 * renderDetail() fills the views once detail arrives. A button click fetches the detail again,
 * then opens a math or tiku exercise or report through Router. Exercises are opened for a result,
 * and any RESULT_OK return makes the ViewModel refresh.
 */
package com.vallenix.android.module.jingpinban.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.ChallengeDetail;
import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import com.vallenix.android.module.jingpinban.utils.BaseActivityResultActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChallengeApi;
import unnamed.ChallengeRankAdapter;
import unnamed.ChallengeViewModel;
import unnamed.ExpandToggleController;
import unnamed.MainThreadScheduler;
import unnamed.RankItemDecoration;
import unnamed.Router;
import unnamed.RouteRequest;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatusBarUtils;
import androidx.lifecycle.ViewModelProvider;

/**
 * 挑战详情页面
 */
@Route("/jingpinban/challenge/{userChallengeId}")
public class ChallengeActivity extends BaseActivityResultActivity implements View.OnClickListener {

    /**
     * Request code for opening an exercise. onActivityResult() does not check it; it refreshes on
     * any RESULT_OK.
     */
    public static final int PRACTICE_REQUEST_CODE = 301;

    /**
     * Filled from the {userChallengeId} segment of the route. It builds the ViewModel, is used to
     * refetch detail on click, and is sent as userLectureId to the full rank list.
     */
    @PathVariable
    public int userChallengeId;
    /**
     * The view fields are set by ChallengeActivity_ViewBinding and set back to null by its
     * unbind().
     */
    @BindView(R.id.jpb_challenge_name)
    public TextView name;
    @BindView(R.id.jpb_challenge_rule)
    public ExpandableTextView rule;
    @BindView(R.id.jpb_challenge_rule_expandable_icon)
    public ImageView ruleExpandableIcon;
    @BindView(R.id.jpb_task_challenge_hint)
    public TextView challengeHint;
    @BindView(R.id.jpb_challenge_start_entry)
    public TextView challengeEntry;
    @BindView(R.id.jpb_challenge_rank_all_entry)
    public View rankListEntry;
    @BindView(R.id.jpb_challenge_rank_list)
    public RecyclerView rankRecyclerView;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.jpb_task_challenge_list_title)
    public View rankListTitle;
    @BindView(R.id.jpb_task_challenge_no_list)
    public TextView noRankHint;
    @BindView(R.id.jpb_task_challenge_rule_wrapper)
    public View ruleWrapper;
    @BindView(R.id.jpb_challenge_rank_wrapper)
    public View rankWrapper;

    public ChallengeViewModel viewModel;
    public ChallengeRankAdapter rankAdapter;
    public ExpandToggleController ruleExpandHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_challenge_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());

        rankAdapter = new ChallengeRankAdapter();
        rankRecyclerView.setAdapter(rankAdapter);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rankRecyclerView.addItemDecoration(new RankItemDecoration());

        // The factory gives the ViewModel the challenge id. ViewModelProvider scopes the ViewModel
        // to this activity, so it survives configuration changes.
        viewModel = new ViewModelProvider(this, new ChallengeViewModel.Factory(userChallengeId))
                .get(ChallengeViewModel.class);
        viewModel.getDetailLiveData().observe(this, this::renderDetail);
        // On error, the spinner is hidden and the hint is shown. The hint gets the exception
        // message when there is one, and the error is then handed to ApiObserverNew.showError with
        // false.
        viewModel.getErrorLiveData().observe(this, e -> {
            loading.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
            if (e != null && e.getMessage() != null) {
                hint.setText(e.getMessage());
            }
            ApiObserverNew.showError(e, false);
        });

        challengeEntry.setOnClickListener(this);
        // This must follow setOnClickListener(), which makes the view clickable again. The button
        // ignores taps until renderDetail() makes it clickable.
        challengeEntry.setClickable(false);
        rankListEntry.setOnClickListener(this);

        ruleExpandHelper = new ExpandToggleController(rule, ruleExpandableIcon);
        ruleExpandHelper.setCollapsedMaxLines(3);
        // If the rule fits within the collapsed three lines, the toggle icon is hidden. Otherwise,
        // tapping the rule text clicks the icon, so either one toggles the rule.
        ruleExpandHelper.setOnExpandedListener(((expandable, reset) -> {
            if (!expandable) {
                ruleExpandableIcon.setVisibility(View.GONE);
            } else {
                ruleExpandableIcon.setVisibility(View.VISIBLE);
                rule.setOnClickListener(v -> {
                    ruleExpandableIcon.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }));
        ruleExpandHelper.setExpanded(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refreshes only once the ViewModel exists.
        if (resultCode == RESULT_OK && viewModel != null) {
            viewModel.refresh(userChallengeId);
        }
    }

    public void renderDetail(ChallengeDetail detail) {
        loading.setVisibility(View.GONE);

        // A null detail shows the bare hint and returns before any content section is made
        // visible.
        if (detail == null) {
            hint.setVisibility(View.VISIBLE);
            return;
        }

        if (detail.getPrimeChallenge() != null) {
            name.setText(detail.getPrimeChallenge().getTitle());
            rule.setText(detail.getPrimeChallenge().getRuleDesc());
        }

        // With finishType 2 the user gets a grey notice instead of the finisher count. Otherwise a
        // count of zero or less shows the no-finisher string, and a positive count is formatted
        // into a string that is parsed as HTML.
        if (detail.getUserRank() != null && detail.getUserRank().getFinishType() == 2) {
            challengeHint.setText("未在规定时间内进行挑战，无法参加排名");
            challengeHint.setTextColor(0xffaeb6c2);
        } else {
            if (detail.getFinishedCount() <= 0) {
                challengeHint.setText(getString(R.string.jpb_task_challenge_no_complete_user));
            } else {
                challengeHint.setText(Html.fromHtml(getString(R.string.jpb_task_challenge_complete_user,
                        detail.getFinishedCount())));
            }
        }

        // A completed challenge shows the view-report label. Either way, the button becomes
        // clickable from here on.
        int entryTxtRid = R.string.jpb_task_challenge_start_now;
        if (detail.isComplete()) {
            entryTxtRid = R.string.jpb_task_challenge_view_report;
        }
        challengeEntry.setText(getResources().getString(entryTxtRid));
        challengeEntry.setClickable(true);

        List<ChallengeRank> rankList = getTopRanks(detail);
        // A null or empty list hides the list title and shows the no-rank message. The adapter
        // still receives the list.
        if (rankList == null || rankList.size() == 0) {
            rankListTitle.setVisibility(View.GONE);
            noRankHint.setVisibility(View.VISIBLE);
        } else {
            rankListTitle.setVisibility(View.VISIBLE);
            noRankHint.setVisibility(View.GONE);
        }
        rankAdapter.setItems(rankList);

        ruleWrapper.setVisibility(View.VISIBLE);
        challengeHint.setVisibility(View.VISIBLE);
        challengeEntry.setVisibility(View.VISIBLE);
        rankWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * 获取排行列表中应该展示的排名项信息
     * 前三名的真实排名项排前面，用户的排名项排后面
     */
    public List<ChallengeRank> getTopRanks(ChallengeDetail detail) {
        if (detail == null) {
            return null;
        }

        List<ChallengeRank> ranks = new ArrayList<>();
        // At most the first three ranks are used, and a null rank list counts as empty.
        int rankSize = Math.min((detail.getRanks() == null ? 0 : detail.getRanks().size()), 3);

        boolean userRankInRanks = false;
        for (int i = 0; i < rankSize; i++) {
            ChallengeRank rank = detail.getRanks().get(i);
            // Compared with ChallengeRank.equals. Null entries are still added to the list, but
            // never match the user's rank.
            if (rank != null && rank.equals(detail.getUserRank())) {
                userRankInRanks = true;
            }
            ranks.add(rank);
        }

        // The user's own rank goes last, only if it was not in the top three and its finishType is
        // not 2. For example, with ranks [A, B, C, D]: a user rank of D gives [A, B, C, D], and a
        // user rank of B gives [A, B, C].
        if (!userRankInRanks && detail.getUserRank() != null
                && detail.getUserRank().getFinishType() != 2) {
            ranks.add(detail.getUserRank());
        }
        return ranks;
    }

    /**
     * Calls getSelf() on the activity and returns the same object as a BaseActivity for the Router
     * calls in onClick(). The four prepare methods have identical bodies.
     */
    public static BaseActivity prepareMathReport(ChallengeActivity legacyActivity) {
        legacyActivity.getSelf();
        return legacyActivity;
    }
    public static BaseActivity prepareMathExercise(ChallengeActivity legacyActivity) {
        legacyActivity.getSelf();
        return legacyActivity;
    }
    public static BaseActivity prepareTikuReport(ChallengeActivity legacyActivity) {
        legacyActivity.getSelf();
        return legacyActivity;
    }
    public static BaseActivity prepareTikuExercise(ChallengeActivity legacyActivity) {
        legacyActivity.getSelf();
        return legacyActivity;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.jpb_challenge_start_entry) {
            // Uses the last detail the ViewModel delivered. With no detail or no exercise, the
            // click is only tracked.
            ChallengeDetail detail = viewModel.getDetailLiveData().getValue();
            if (detail == null || detail.exercise == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // If no time has been spent yet, it asks the server to start the challenge on the io
            // scheduler, ignoring the reply. It does not wait before fetching below.
            if (detail.getElapsedSeconds() == 0) {
                ChallengeApi.getInstance().startChallenge(detail.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                            @Override
                            public void onData(BaseRsp<Boolean> data) {
                            }
                        });
            }
            // Fetches the detail again so the route uses the current completion state and elapsed
            // seconds. Results arrive on the main thread.
            ChallengeApi.getInstance().getChallengeDetail(userChallengeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiObserverNew<BaseRsp<ChallengeDetail>>(this) {
                        @Override
                        public void onData(BaseRsp<ChallengeDetail> data) {
                            ChallengeDetail detail = data.getData();
                            ChallengeDetail.Exercise exercise = detail.exercise;
                            // exerciseType 1 goes to math routes and 2 goes to tiku routes keyed
                            // by tikuPrefix. Any other type opens nothing.
                            if (1 == exercise.exerciseType) {
                                if (detail.isComplete()) {
                                    Router.getInstance().open(prepareMathReport(ChallengeActivity.this), String.format("/exercise/math/report/%s", detail.exercise.tikuExerciseId));
                                } else {
                                    String redirect = String.format("/exercise/math/%s?exerciseElapsedSeconds=%s", detail.exercise.tikuExerciseId, detail.getElapsedSeconds());
                                    Router.getInstance().openForResult(prepareMathExercise(ChallengeActivity.this), redirect, PRACTICE_REQUEST_CODE);
                                }
                            } else if (2 == exercise.exerciseType) {
                                if (detail.isComplete()) {
                                    Router.getInstance().open(prepareTikuReport(ChallengeActivity.this), String.format("/%s/exercise/%s/report", exercise.tikuPrefix, exercise.tikuExerciseId));
                                } else {
                                    // An unfinished tiku exercise passes the elapsed seconds as
                                    // countDownElapsedSeconds, along with fixed flag parameters.
                                    String redirect = String.format("/%s/exercise/%s?enablePause=false&forbiddenQuit=true&forceCountDown=1&countDownElapsedSeconds=%s",
                                            exercise.tikuPrefix, exercise.tikuExerciseId, detail.getElapsedSeconds());
                                    Router.getInstance().openForResult(prepareTikuExercise(ChallengeActivity.this), redirect, PRACTICE_REQUEST_CODE);
                                }
                            }
                        }
                    });

        } else if (v.getId() == R.id.jpb_challenge_rank_all_entry) { // 查看全部排行榜
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
            request.path("/jingpinban/ranklist");
            // The challenge id is sent under the key userLectureId. lectureId and rankId come from
            // the ViewModel, and the displayed challenge title is passed as name.
            request.addParam("userLectureId", userChallengeId);
            request.addParam("lectureId", viewModel.getLectureId());
            request.addParam("rankId", viewModel.getRankId());
            request.addParam("isSingleDay", Boolean.TRUE);
            request.addParam("rankType", 1);
            request.addParam("name", name.getText());
            router.route(this, request.build());
        }
        // Tracks every click that did not return early. The early return tracks its own click, so
        // each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
