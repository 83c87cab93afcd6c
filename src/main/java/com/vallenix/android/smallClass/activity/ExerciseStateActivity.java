/*
 * Shows a lecture's exercise status as cards: on every resume it fetches three API results on a
 * background thread, then rebuilds the state area on the UI thread. The result fields are written
 * by the background task and read by buildExerciseList and addShenlunCard through refreshContent.
 * The list card keeps every pending row in cardViews and only shows the first two until expanded.
 * The expand and collapse handlers then add or remove the extra rows by index. The expanded flag
 * persists across reloads.
 */
package com.vallenix.android.smallClass.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smallClass.HomeCardView;
import com.vallenix.android.smallClass.R;
import com.vallenix.android.smallClass.api.EpisodeStateApi;
import com.vallenix.android.smallClass.api.ExerciseStateApi;
import com.vallenix.android.smallClass.api.ShenlunEpisodeStateApi;
import com.vallenix.android.smallClass.data.ExerciseState;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.ExerciseRouter;
import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.RequestParams;
import unnamed.ViewStateHelper;

@Route("/{kePrefix}/lecture/{lectureId}/smallclass/exercise/list")
public class ExerciseStateActivity extends BaseActivity {

    /**
     * Required: onCreate hands off to showIllegalCallAndFinish and skips the title when it is
     * null.
     */
    @RequestParam
    public Lecture lecture;

    @PathVariable
    public String kePrefix;

    @PathVariable
    public long lectureId;

    @BindView(R.id.smallclass_titlebar)
    public TitleBar titleBar;

    @BindView(R.id.smallclass_home_state_area)
    public LinearLayout stateArea;

    @BindView(R.id.smallclass_home_tip_area)
    public ViewGroup tipArea;

    /**
     * Written on the background thread in doInBackground and read on the UI thread after
     * onPostExecute; a failed load leaves earlier values in place.
     */
    public ExerciseStateApi.ApiResult exerciseResult;
    public ShenlunEpisodeStateApi.ApiResult shenlunResult;
    public EpisodeStateApi.ApiResult episodeResult;

    /**
     * Every pending row built by buildExerciseList, including the hidden ones; the button handlers
     * treat index 2 onward as the collapsible part.
     */
    public List<ViewGroup> cardViews = new ArrayList<>();
    /**
     * Kept across rebuilds, so a reload shows all rows again if the user had expanded the list.
     */
    public boolean expanded = false;

    /**
     * Held so the next load can cancel the previous one.
     */
    public AsyncTask loadTask;

    @Override
    public int getLayoutResId() {
        return R.layout.smallclass_exercise_state_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (lecture == null) {
            showIllegalCallAndFinish();
            return;
        }

        setTitleBarTitle();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume makes counts update after returning from an exercise screen.
        loadExerciseStates();
    }

    /**
     * Runs the three requests in sequence and stops at the first null result or caught exception,
     * returning false; results assigned before the failure stay set.
     */
    public final void loadExerciseStates() {
        if (loadTask != null) {
            // A cancelled AsyncTask does not call onPostExecute, so only the newest task dismisses
            // the dialog and redraws.
            loadTask.cancel(true);
        }
        presenter.show(ModelLoadingDialog.class);
        loadTask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                try {
                    // Only the first element of the returned list is used.
                    exerciseResult = new ExerciseStateApi(CourseManager.getInstance().getCurrentPrefix(),
                            lecture.getId()).execute(getActivity()).get(0);
                    if (exerciseResult == null) {
                        return false;
                    }
                    shenlunResult = new ShenlunEpisodeStateApi(lecture.getId()).execute(getActivity()).get(0);
                    if (shenlunResult == null) {
                        return false;
                    }
                    // Unlike the two calls above, this result is used directly rather than taken
                    // from a list.
                    episodeResult = new EpisodeStateApi(kePrefix, lecture.getId()).execute(getActivity());
                    if (episodeResult == null) {
                        return false;
                    }
                    return true;
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (RequestAbortedException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onPostExecute(Boolean success) {
                presenter.dismiss(ModelLoadingDialog.class);
                // The content is rebuilt even on failure, from whatever result fields are
                // non-null, which may include results from an earlier load.
                if (!success) {
                    showNetworkError();
                }
                refreshContent();
            }
        }.execute();
    }

    public final void showNetworkError() {
        ViewStateHelper.showEmpty(tipArea, "网络错误");
        tipArea.setVisibility(View.VISIBLE);
    }

    public final void setTitleBarTitle() {
        titleBar.setTitle("笔试系统小班");
    }

    /**
     * Filters the items, counts pending ones per type, then fills one card in one of three modes:
     * empty, all finished, or a list of pending rows.
     */
    public final void buildExerciseList() {
        // With no items at all, no exercise card is added.
        if (exerciseResult == null || CollectionUtils.isEmpty(exerciseResult.items)) {
            return;
        }

        // Cleared so the indices used by the expand and collapse handlers match the rows built
        // now.
        cardViews.clear();

        // generate exercise count and filter available exercises
        int exerciseCount = 0;
        int sectionCount = 0;
        List<ExerciseState> exerciseStateList = new ArrayList<>();
        for (ExerciseState exerciseState : exerciseResult.items) {
            // Items with neither history nor any exercises are dropped entirely, so they count
            // toward neither the empty nor the finished case.
            if (exerciseState.isHaveHistoryExercise() || exerciseState.getTotalExerciseCount() > 0) {
                exerciseStateList.add(exerciseState);
            } else {
                continue;
            }
            // Type 0 counts toward exerciseCount and type 1 toward sectionCount, only when
            // exercises are left. Other types are listed but not counted. Example: type 0 with 2
            // left, type 1 with 0 left, type 0 with 1 left gives exerciseCount 2 and sectionCount
            // 0.
            switch (exerciseState.getType()) {
                case 0:
                    if (exerciseState.getExerciseLeftCount() > 0) {
                        exerciseCount ++;
                    }
                    break;
                case 1:
                    if (exerciseState.getExerciseLeftCount() > 0) {
                        sectionCount ++;
                    }
                    break;
            }
        }

        // generate cardView
        final HomeCardView cardView = new HomeCardView(ExerciseStateActivity.this);
        // Added before any layout-params cast: addView gives the card LinearLayout params, which
        // are MarginLayoutParams, so applyCardMargins can read them.
        stateArea.addView(cardView);
        cardView.setIconRes(R.drawable.smallclass_edit_blue);
        cardView.setTitleText("行测练习");
        cardView.setMoreVisible(true);
        cardView.getMoreView().setText("历史");
        cardView.getMoreView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseRouter.openExerciseHistory(getActivity(), kePrefix, lecture.getId());
            }
        });

        int margin = ViewStateHelper.toDp(15);
        if (ArrayUtils.isEmptyList(exerciseStateList)) {
            View emptyView = createEmptyCardView(getString(R.string.smallclass_home_exercise_empty_title),
                    getString(R.string.smallclass_home_exercise_empty_tip));
            // The inflated view has no layout params until it is added, so the margin cast must
            // come after addView.
            cardView.getContentArea().addView(emptyView);
            ((ViewGroup.MarginLayoutParams) emptyView.getLayoutParams()).setMargins(margin, margin, margin, margin);

            cardView.getBottomDivider().setVisibility(View.GONE);
            cardView.getButton().setVisibility(View.GONE);

            applyCardMargins(cardView);
            return;
        }

        // 笔试练习已经全部完成
        if (exerciseCount + sectionCount <= 0) {
            View emptyView = createEmptyCardView(getString(R.string.smallclass_home_exercise_complete_title),
                    getString(R.string.smallclass_home_exercise_complete_tip));
            cardView.getContentArea().addView(emptyView);
            ((ViewGroup.MarginLayoutParams) emptyView.getLayoutParams()).setMargins(margin, margin, margin, margin);

            cardView.getBottomDivider().setVisibility(View.GONE);
            cardView.getButton().setVisibility(View.GONE);

            applyCardMargins(cardView);
            return;
        }

        // add a card if need to be exercised
        boolean courseTitleAdded = false;
        boolean sectionTitleAdded = false;
        int lastType = -1;
        for (int i = 0; i < exerciseStateList.size(); i++) {
            ExerciseState exerciseState = exerciseStateList.get(i);
            // Finished items stay in the filtered list but get no row.
            if (exerciseState.getExerciseLeftCount() <= 0) {
                continue;
            }
            String title = null;
            CharSequence detail = null;
            if (exerciseState.getType() == 0) {
                if (!courseTitleAdded) {
                    // Shows the total count for type 0, not a per-row value, on the first course
                    // row only.
                    title = String.format("你有%s次课程练习待完成", exerciseCount);
                    courseTitleAdded = true;
                }
                // Date and time both come from the same end time and are separated by spaces. The
                // whole string is then coloured yellow.
                detail = String.format("截止时间：%s    %s", DateUtils.format("yyyy-MM-dd", exerciseState.getEndTime()),
                        DateUtils.format("HH:mm", exerciseState.getEndTime()));
                SpannableString ss = new SpannableString(detail);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_default)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                detail = ss;
            }
            if (exerciseState.getType() == 1) {
                if (!sectionTitleAdded) {
                    title = "小班专属练习";
                    sectionTitleAdded = true;
                }
                detail = exerciseState.getSlogan();
            }
            // The row's own title goes into createDetailCard's detail slot and the deadline or
            // slogan into its time slot; needMargin is false only for the first row.
            ViewGroup itemView = createDetailCard(exerciseState.getType(), title, exerciseState.getTitle(),
                    detail, cardViews.size() > 0, exerciseState.getType() == lastType);
            // Only the first two rows are attached unless expanded; the rest wait in cardViews for
            // the expand button.
            if (expanded || cardViews.size() < 2) {
                cardView.getContentArea().addView(itemView);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int courseId = CourseManager.getInstance().getCurrentCourseId();
                    String keCoursePrefix = CourseManager.getInstance().getCurrentPrefix();
                    // A positive exercise id opens that exercise. Otherwise a new one is created
                    // from the item's lecture and episode ids with type 22.
                    if (exerciseState.getExerciseId() > 0) {
                        ExerciseRouter.openExercise(getActivity(), keCoursePrefix,
                                courseId, (int) exerciseState.getExerciseId(), 0);
                    } else {
                        RequestParams requestParams = new RequestParams();
                        long lectureId = exerciseState.getLectureId();
                        long episodeId = exerciseState.getEpisodeId();
                        requestParams.addParam("lectureId", lectureId);
                        requestParams.addParam("episodeId", episodeId);
                        requestParams.addParam("type", 22);
                        ExerciseRouter.openExerciseCreate(getActivity(), keCoursePrefix, courseId, requestParams);
                    }
                }
            });
            lastType = exerciseState.getType();
            cardViews.add(itemView);
        }

        // add a button if in need
        if (cardViews.size() > 2) {
            cardView.getButton().setVisibility(View.VISIBLE);
            cardView.getButton().setEnabled(true);
            if (expanded) {
                bindCollapseButton(cardView);
            } else {
                bindExpandButton(cardView);
            }
        } else {
            cardView.getBottomDivider().setVisibility(View.GONE);
            cardView.getButton().setVisibility(View.GONE);
        }

        applyCardMargins(cardView);
    }

    /**
     * Inflated without a parent, so callers must add it to a container before touching its layout
     * params.
     */
    public final View createEmptyCardView(String title, String detail) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.smallclass_home_card_empty, null);
        ((TextView) emptyView.findViewById(R.id.smallclass_home_card_empty_title)).setText(title);
        ((TextView) emptyView.findViewById(R.id.smallclass_home_card_empty_tip)).setText(detail);
        return emptyView;
    }

    /**
     * A null title hides the header block, needMargin shows the top divider, and nameBadge also
     * indents that divider 15dp from the left.
     */
    public final ViewGroup createDetailCard(int type, CharSequence title, String detail,
                                                  CharSequence time, boolean needMargin, boolean nameBadge) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.smallclass_home_card_detail, null);
        ViewGroup typeSignContainer = (ViewGroup) itemView.findViewById(R.id.type_sign_container);
        TextView detailView = (TextView) itemView.findViewById(R.id.smallclass_home_card_detail_tip);
        TextView timeView = (TextView) itemView.findViewById(R.id.smallclass_home_card_detail_time);
        View divider = itemView.findViewById(R.id.divider);

        // title
        if (title != null) {
            typeSignContainer.setVisibility(View.VISIBLE);
            // The recommend icon is shown only for type 1 headers.
            itemView.findViewById(R.id.recommend_icon).setVisibility(
                    type == 1 ? View.VISIBLE : View.GONE);
            TextView titleView = (TextView) itemView.findViewById(R.id.smallclass_home_card_detail_title);
            titleView.setText(title);
        } else {
            View nameBadgeView = itemView.findViewById(R.id.type_sign_container);
            nameBadgeView.setVisibility(View.GONE);
        }

        // detail
        detailView.setText(detail);
        // Type 0 detail text is light gray and every other type uses the darker gray.
        detailView.setTextColor(getResources().getColor(type == 0
                ? R.color.text_gray_light : R.color.text_gray));

        // time
        timeView.setText(time);

        // divider
        if (!needMargin) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            if (nameBadge) {
                ((ViewGroup.MarginLayoutParams) divider.getLayoutParams()).setMargins(ViewStateHelper.toDp(15), 0, 0, 0);
            }
        }
        return itemView;
    }

    /**
     * Assumes the content area holds exactly the first two rows at positions 0 and 1. Example:
     * with four rows, a click inserts rows 2 and 3 at positions 2 and 3, then swaps the handler to
     * collapse.
     */
    public final void bindExpandButton(final HomeCardView cardView) {
        cardView.showExpanded();
        cardView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 2; i < cardViews.size(); i++) {
                    cardView.getContentArea().addView(cardViews.get(i), i);
                }
                expanded = true;
                bindCollapseButton(cardView);
            }
        });
    }

    public final void bindCollapseButton(final HomeCardView cardView) {
        cardView.showCollapsed();
        cardView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing from the last index down keeps the remaining indices stable and leaves
                // positions 0 and 1 in place.
                for (int i = cardViews.size() - 1; i >= 2; i--) {
                    cardView.getContentArea().removeViewAt(i);
                }
                expanded = false;
                bindExpandButton(cardView);
            }
        });
    }

    /**
     * Builds the essay card from the summary state. A total of zero shows the empty view, none
     * left shows the finished view with the latest title, and otherwise one detail row shows the
     * left count and deadline. It never has an expand button.
     */
    public final void addShenlunCard() {
        if (shenlunResult == null || shenlunResult.summary == null) {
            return;
        }

        final ExerciseState state = shenlunResult.summary;

        final HomeCardView cardView = new HomeCardView(ExerciseStateActivity.this);
        stateArea.addView(cardView);
        cardView.setIconRes(R.drawable.smallclass_shenlun);
        cardView.setTitleText("申论练习");
        cardView.setMoreVisible(false);

        cardView.getBottomDivider().setVisibility(View.GONE);
        cardView.getButton().setVisibility(View.GONE);
        int innerMargin = ViewStateHelper.toDp(15);

        if (state.getTotalExerciseCount() == 0) {
            View emptyView = createEmptyCardView(getString(R.string.smallclass_home_exercise_empty_title),
                    getString(R.string.smallclass_home_exercise_empty_tip));
            cardView.getContentArea().addView(emptyView);
            ((ViewGroup.MarginLayoutParams) emptyView.getLayoutParams()).setMargins(innerMargin, innerMargin, innerMargin, innerMargin);

            cardView.getBottomDivider().setVisibility(View.GONE);
            cardView.getButton().setVisibility(View.GONE);
        } else if (state.getExerciseLeftCount() <= 0) {
            View emptyView = createEmptyCardView("全部申论练习已完成", String.format("最近练习：%s", state.getTitle()));
            cardView.getContentArea().addView(emptyView);
            ((ViewGroup.MarginLayoutParams) emptyView.getLayoutParams()).setMargins(innerMargin, innerMargin, innerMargin, innerMargin);
        } else {
            String detail = String.format("截止时间：%s    %s", DateUtils.format("yyyy-MM-dd", state.getEndTime()),
                    DateUtils.format("HH:mm", state.getEndTime()));
            SpannableString ss = new SpannableString(detail);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_default)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The count in this title is the summary's own left count.
            String title = String.format("%s次课程练习待完成", state.getExerciseLeftCount());

            ViewGroup itemView = createDetailCard(state.getType(), title,
                    state.getTitle(), ss, false, false);
            cardView.getContentArea().addView(itemView);
        }

        // Same 10dp top and side margins with no bottom margin as applyCardMargins, again read
        // after addView.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        int outerMargin = ViewStateHelper.toDp(10);
        params.setMargins(outerMargin, outerMargin, outerMargin, 0);
    }

    /**
     * Clears every card first, then always adds the exercise card before the essay card; each
     * builder may add nothing when its data is missing.
     */
    public final void refreshContent() {
        stateArea.removeAllViews();
        buildExerciseList();
        addShenlunCard();
    }

    /**
     * Must run after the card is added to stateArea, since the cast relies on the params assigned
     * by addView.
     */
    public final void applyCardMargins(HomeCardView cardView) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        int margin = ViewStateHelper.toDp(10);
        params.setMargins(margin, margin, margin, 0);
    }
}
