/*
 * Builds the part of a report that lists third-level key points under one second-level key point,
 * each with its advice and, where present, its wrong objective questions or a subjective score.
 * The constructor inflates the layout into the given container. It reads the report extras and
 * key-point groups from the activity's KpDetailViewModel only once, so those must be set before
 * construction. bind then fills the title and the outer list. Each outer row holds a horizontal
 * strip of question chips: its WrongQuestionAdapter tracks one selection, the row shows that
 * question's answers, and the go button opens the solution page through the Router.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.AnalysisReportKpDetail;
import com.vallenix.android.gwy.mkjxk.data.JamReportExtra;
import com.vallenix.android.gwy.mkjxk.data.KeyPointLevel3;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeyPointGroup;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UbbExpandHelper;
import unnamed.ViewUtils;
import androidx.lifecycle.ViewModelProviders;

public class KpDetailSubDetailView {
    public FbActivity activity;
    public JamReportExtra reportExtra;
    /**
     * Only the first group's id is used, as provinceId on the non-exercise solution route.
     */
    public List<KeyPointGroup> provinces;
    @BindView(R.id.review_advice_title_txt)
    public TextView reviewAdviceTitleTxt;
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;

    public KpDetailSubDetailView(FbActivity activity, ViewGroup container) {
        // With a non-null root, the two-argument inflate attaches the layout to container, so
        // ButterKnife.bind finds the title and the list under container itself.
        LayoutInflater.from(activity).inflate(R.layout.mkds_kp_content_sub_detail_view, container);
        ButterKnife.bind(this, container);
        this.activity = activity;

        // ViewModelProviders.of(activity) returns the activity-scoped instance, so this reads
        // values already stored there. Later changes to its LiveData are not seen, because the
        // values are copied into fields here.
        KpDetailViewModel viewModel = ViewModelProviders.of(activity).get(KpDetailViewModel.class);
        reportExtra = viewModel.getReportExtra();
        provinces = viewModel.getKeyPointList();
    }

    /**
     * 打开解答页
     */
    public final void openSolution(List<Integer> questionIds, int index) {
        // Exercise reports go to the resit solution page keyed by exerciseId and pass the start
        // position as index. Other reports go to the jam solution page keyed by jamId, pass it as
        // gotoIndex, and add the first group's id as provinceId. Both routes ask for wrong
        // questions only.
        if (reportExtra.isExercise) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // For example, tiCourse x and exerciseId 12 give the path
            // /x/exercise/12/resit_question_solution.
            builder.setUri(String.format("/%s/exercise/%s/resit_question_solution", reportExtra.tiCourse, reportExtra.exerciseId));
            builder.addParam("questionIds", questionIds);
            builder.addParam("onlyError", Boolean.TRUE);
            builder.addParam("index", index);
            RouteRequest request = builder.build();
            Router.getInstance().route(activity, request);
        } else {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setUri(String.format("/%s/mkds/%s/jam_question_solution", reportExtra.tiCourse, reportExtra.jamId));
            builder.addParam("provinceId", provinces.get(0).id);
            builder.addParam("questionIds", questionIds);
            builder.addParam("onlyError", Boolean.TRUE);
            builder.addParam("gotoIndex", index);

            RouteRequest request = builder.build();
            Router.getInstance().route(activity, request);
        }
    }

    /**
     * Collects the question ids in list order and opens the solution at the position of
     * questionId. For ids [11, 25, 30] and questionId 25 the index is 1. An id not in the list
     * gives -1, and a repeated id resolves to its first position.
     */
    public final void openSolutionAt(List<KeyPointLevel3.QuestionAnalysis> analysisList, Integer questionId) {
        List<Integer> questionIds = new ArrayList<>();
        for (KeyPointLevel3.QuestionAnalysis analysis : analysisList) {
            questionIds.add(analysis.questionId);
        }
        int index = questionIds.indexOf(questionId);
        openSolution(questionIds, index);
    }

    /**
     * 三级概念
     */
    public class KpDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Kept as passed in, without copying, with one row per third-level key point.
         */
        public List<KeyPointLevel3> keyPointLevels;

        public KpDetailAdapter(List<KeyPointLevel3> keyPointLevels) {
            this.keyPointLevels = keyPointLevels;
        }

        @Override
        public int getItemCount() {
            return keyPointLevels.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // There is only one view type, so every holder made by onCreateViewHolder is a
            // KpDetailViewHolder and the cast holds.
            KpDetailViewHolder kpDetailViewHolder = (KpDetailViewHolder) holder;
            KeyPointLevel3 keyPointLevel3 = keyPointLevels.get(position);
            kpDetailViewHolder.bind(keyPointLevel3);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new KpDetailViewHolder(parent);
        }
    }

    /**
     * Holds one third-level key point: its title, its expandable advice, and a wrong-question
     * area. That area shows either the objective answers for the selected chip or the subjective
     * scores, and rightAnswer and myAnswer serve both kinds.
     */
    public class KpDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kp_title_txt)
        public TextView kpTitleTxt;
        @BindView(R.id.wrong_question_container)
        public View wrongQuestionContainer;
        @BindView(R.id.wrong_question_go)
        public TextView wrongQuestionGo;
        @BindView(R.id.wrong_question_list)
        public RecyclerView wrongQuestionListRecy;
        @BindView(R.id.wrong_question_more_cover)
        public View wrongQuestionMoreCover;

        @BindView(R.id.right_answer)
        public TextView rightAnswer;
        @BindView(R.id.my_answer)
        public TextView myAnswer;
        @BindView(R.id.wrong_reason_container)
        public View wrongReasonContainer;

        @BindView(R.id.question_comment_expand)
        public ImageView questionCommentExpand;
        @BindView(R.id.question_comment_container)
        public View questionCommentContainer;
        @BindView(R.id.question_comment_content)
        public UbbView questionCommentContent;
        @BindView(R.id.question_comment_cover)
        public View questionCommentCover;

        @BindView(R.id.promote_advice_expand)
        public ImageView promoteAdviceExpand;
        @BindView(R.id.promote_advice_content)
        public UbbView promoteAdviceContent;
        @BindView(R.id.promote_advice_cover)
        public View promoteAdviceCover;
        @BindView(R.id.promote_advice_container)
        public ViewGroup promoteAdviceContainer;

        public KpDetailViewHolder(@NonNull ViewGroup parent) {
            // Inflates the item without attaching it, as RecyclerView requires, then binds the
            // annotated fields from itemView.
            super(ViewUtils.inflateView(parent, R.layout.mkds_kp_content_sub_detail_item, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(KeyPointLevel3 keyPointLevel3) {
            kpTitleTxt.setText(keyPointLevel3.keypointName);

            // The advice and the question comment both go through UbbExpandHelper, but with
            // different colours and a different last argument (5 here, 10 for comments).
            UbbExpandHelper.bindExpandableUbb(
                    keyPointLevel3.suggestion, promoteAdviceContainer, promoteAdviceContent,
                    promoteAdviceExpand, promoteAdviceCover, R.color.mkds_color_3c464f, 5);

            bindWrongQuestions(keyPointLevel3);

        }

        /**
         * Maps a zero-based option number to its letter, so "0" gives A and "2" gives C. Text that
         * does not parse as an int, such as "0,1", throws inside the try and is returned
         * unchanged.
         */
        public final String toOptionLetter(String num) {
            try {
                int temp = Integer.valueOf(num);
                return "" + (char) (temp + 'A');
            } catch (Exception e) {
                return num;
            }
        }

        public final void bindWrongQuestions(KeyPointLevel3 keyPointLevel3) {
            // Picks one of three states. A non-empty objective list builds the chip strip;
            // otherwise subjective data shows scores; otherwise the whole wrong-question area is
            // hidden. The objective check comes first, so a key point with both kinds shows only
            // the objective one.
            if (keyPointLevel3.questionAnalyses != null && keyPointLevel3.questionAnalyses.size() > 0) {
                wrongQuestionContainer.setVisibility(View.VISIBLE);

                LinearLayoutManager layoutManager = new LinearLayoutManager(wrongQuestionListRecy.getContext(), LinearLayoutManager.HORIZONTAL, false);
                wrongQuestionListRecy.setLayoutManager(layoutManager);

                List<KeyPointLevel3.QuestionAnalysis> questionList = keyPointLevel3.questionAnalyses;
                // Marks the first chip selected to match the adapter's selectedIndex, which starts
                // at 0. This writes into the QuestionAnalysis object held by keyPointLevel3.
                questionList.get(0).localIsSelect = true;

                WrongQuestionAdapter adapter = new WrongQuestionAdapter(questionList);
                // Runs after the adapter has moved the selection. It shows the new question's
                // answers, and if the tapped chip is the last visible one but not the last in the
                // list, it scrolls so the next chip comes into view. With 8 chips and positions 0
                // to 3 visible, tapping 3 scrolls to 4, while tapping 7 when it is last does
                // nothing.
                adapter.setSelectListener(index -> {
                    bindObjectiveAnswer(adapter.getQuestions().get(index));
                    if (layoutManager.findLastVisibleItemPosition() == index && index != adapter.getItemCount() - 1) {
                        wrongQuestionListRecy.scrollToPosition(index + 1);
                    }
                    return null;
                });
                wrongQuestionListRecy.setAdapter(adapter);
                // Shows the first question's answers before any tap, in step with the selection
                // marked above.
                bindObjectiveAnswer(questionList.get(0));
                wrongQuestionListRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The more-cover stays visible while chips remain past the edge. With 5
                        // chips and last visible position 2 it shows; once position 4 is visible
                        // it hides.
                        if (layoutManager.findLastVisibleItemPosition() < questionList.size() - 1) {
                            wrongQuestionMoreCover.setVisibility(View.VISIBLE);
                        } else {
                            wrongQuestionMoreCover.setVisibility(View.GONE);
                        }
                    }
                });
                wrongQuestionGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter.getQuestions() == null || adapter.getQuestions().size() < 0) {
                            return;
                        } else {
                            // openSolutionAt turns the selected question's id back into a
                            // position, which gives selectedIndex again unless an earlier chip has
                            // the same id.
                            int selectedIndex = adapter.getSelectedIndex();
                            delegateOpenSolutionAt(KpDetailSubDetailView.this, adapter.getQuestions(), adapter.getQuestions().get(selectedIndex).questionId);
                        }
                    }
                });
            } else if (keyPointLevel3.subjectiveQuestionData != null) {
                bindSubjectiveQuestion(keyPointLevel3);
            } else {
                wrongQuestionContainer.setVisibility(View.GONE);
            }
        }

        public final void bindSubjectiveQuestion(KeyPointLevel3 keyPointLevel3) {
            // Shows the area for a single subjective question, and the go button opens its
            // solution as a one-item list at position 0.
            wrongQuestionContainer.setVisibility(View.VISIBLE);
            bindSubjectiveScore(keyPointLevel3.subjectiveQuestionData);
            wrongQuestionGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Integer> questionIds = new ArrayList<>();
                    questionIds.add(keyPointLevel3.subjectiveQuestionData.questionId);
                    delegateOpenSolution(KpDetailSubDetailView.this, questionIds, 0);
                }
            });
        }

        public final void bindSubjectiveScore(KeyPointLevel3.SubjectiveAnalysis subjectiveAnalysis) {
            // Reuses the answer rows for scores. SpanUtils applies setForegroundColor to the text
            // appended just before it, so each label gets one colour and each score another; a
            // presetScore of 20 renders as the full-score label followed by 20分.
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(getActivity(KpDetailSubDetailView.this).getString(R.string.mkds_full_score));
            spanUtils.setForegroundColor(getActivity(KpDetailSubDetailView.this).getResources().getColor(R.color.mkds_color_333333));
            spanUtils.append(subjectiveAnalysis.presetScore + "分");
            spanUtils.setForegroundColor(getActivity(KpDetailSubDetailView.this).getResources().getColor(R.color.mkds_color_1b0000));

            rightAnswer.setText(spanUtils.create());

            spanUtils = new SpanUtils();
            spanUtils.append(getActivity(KpDetailSubDetailView.this).getString(R.string.mkds_mine_score));
            spanUtils.setForegroundColor(getActivity(KpDetailSubDetailView.this).getResources().getColor(R.color.mkds_color_333333));
            spanUtils.append(subjectiveAnalysis.userScore + "分");
            spanUtils.setForegroundColor(getActivity(KpDetailSubDetailView.this).getResources().getColor(R.color.mkds_color_002624));
            myAnswer.setText(spanUtils.create());

            // The subjective tip fills the same comment area that objective questions use for
            // their analysis.
            UbbExpandHelper.bindExpandableUbb(subjectiveAnalysis.tip,
                    questionCommentContainer, questionCommentContent,
                    questionCommentExpand, questionCommentCover, R.color.mkds_color_636b72, 10);

        }

        public final void bindObjectiveAnswer(KeyPointLevel3.QuestionAnalysis questionAnalysis) {
            // Fills the right-answer and user-answer rows for one objective question, then its
            // analysis. A missing answer leaves only the label, with no value and no second
            // colour. A present answer is turned into a letter, so a rightAnswer of "1" shows B.
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(getActivity(KpDetailSubDetailView.this).getString(R.string.mkds_right_answer));
            spanUtils.setForegroundColor(getActivity(KpDetailSubDetailView.this).getResources().getColor(R.color.mkds_color_333333));
            if (!TextUtils.isEmpty(questionAnalysis.rightAnswer)) {
                spanUtils.append(toOptionLetter(questionAnalysis.rightAnswer));
                spanUtils.setForegroundColor(getActivity(KpDetailSubDetailView.this).getResources().getColor(R.color.mkds_color_1b0000));
            }

            rightAnswer.setText(spanUtils.create());

            spanUtils = new SpanUtils();
            spanUtils.append(getActivity(KpDetailSubDetailView.this).getString(R.string.mkds_my_answer));
            spanUtils.setForegroundColor(getActivity(KpDetailSubDetailView.this).getResources().getColor(R.color.mkds_color_333333));
            if (!TextUtils.isEmpty(questionAnalysis.userAnswer)) {
                spanUtils.append(toOptionLetter(questionAnalysis.userAnswer));
                spanUtils.setForegroundColor(getActivity(KpDetailSubDetailView.this).getResources().getColor(R.color.mkds_color_002624));
            }
            myAnswer.setText(spanUtils.create());

            UbbExpandHelper.bindExpandableUbb(questionAnalysis.analysis,
                    questionCommentContainer, questionCommentContent,
                    questionCommentExpand, questionCommentCover, R.color.mkds_color_636b72, 10);
        }
    }

    public class WrongQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list is kept as passed in. localIsSelect on its items mirrors selectedIndex and
         * decides how each chip draws.
         */
        public List<KeyPointLevel3.QuestionAnalysis> questions;
        /**
         * Starts at 0 and changes only through taps handled in onBindViewHolder.
         */
        public int selectedIndex;
        public ResultFunction<Integer, Void> selectListener;

        public WrongQuestionAdapter(List<KeyPointLevel3.QuestionAnalysis> questionList) {
            this.questions = questionList;
        }

        @Override
        public int getItemCount() {
            return this.questions.size();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public List<KeyPointLevel3.QuestionAnalysis> getQuestions() {
            // Returns an empty list instead of null, so callers can read size and items without a
            // null check.
            return questions == null ? new ArrayList<>() : questions;
        }

        public void setSelectListener(ResultFunction<Integer, Void> selectListener) {
            this.selectListener = selectListener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WrongQuestionViewHolder wrongQuestionViewHolder = (WrongQuestionViewHolder) holder;
            KeyPointLevel3.QuestionAnalysis questionAnalysis = this.questions.get(position);
            // Tapping the chip that is already selected does nothing. Otherwise the flags are
            // moved first, so the two notifyItemChanged rebinds draw the new state.
            // notifyItemChanged(selectedIndex) runs before the assignment because it refreshes the
            // old chip. Starting from 0, tapping 2 rebinds items 0 and 2, sets selectedIndex to 2
            // and calls the listener with 2.
            wrongQuestionViewHolder.bind(questionAnalysis, position, index -> {
                if (this.selectedIndex != index) {
                    this.questions.get(this.selectedIndex).localIsSelect = false;
                    this.questions.get(index).localIsSelect = true;
                    notifyItemChanged(selectedIndex);
                    notifyItemChanged(index);
                    this.selectedIndex = index;

                    if (this.selectListener != null) {
                        this.selectListener.apply(index);
                    }
                }
                return null;
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WrongQuestionViewHolder(parent);
        }
    }

    /**
     * Draws one numbered chip, whose selected look follows localIsSelect.
     */
    public class WrongQuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index)
        public TextView index;
        @BindView(R.id.bg)
        public View bg;
        @BindView(R.id.icon_question_select)
        public View iconQuestionSelect;
        public WrongQuestionViewHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.mkds_kp_content_wrong_question_item, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(KeyPointLevel3.QuestionAnalysis questionAnalysis, int position, ResultFunction<Integer, Void> selectListener) {
            // questionIndex is zero-based, so 0 shows as 1.
            index.setText(String.valueOf(questionAnalysis.questionIndex+1));
            index.setSelected(questionAnalysis.localIsSelect);
            bg.setSelected(questionAnalysis.localIsSelect);
            // INVISIBLE keeps the icon's space, so the chip's size does not change with selection.
            iconQuestionSelect.setVisibility(questionAnalysis.localIsSelect ? View.VISIBLE : View.INVISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        // Passes the position captured at bind time; when the chip is rebound for
                        // another position it gets a new listener.
                        selectListener.apply(position);
                    }
                }
            });
        }
    }

    public void bind(AnalysisReportKpDetail detail) {
        // Chooses the title format by the second-level id: -2 uses mkds_question_detail1 and any
        // other id uses mkds_keypoint_detail1, each filled with the key point's name.
        if (detail.keyPointLevel2.keypointId == -2) {
            String keyPointLevel2String = String.format(activity.getString(R.string.mkds_question_detail1), detail.keyPointLevel2.keypointName);
            reviewAdviceTitleTxt.setText(keyPointLevel2String);

        } else {
            String keyPointLevel2String = String.format(activity.getString(R.string.mkds_keypoint_detail1), detail.keyPointLevel2.keypointName);
            reviewAdviceTitleTxt.setText(keyPointLevel2String);
        }

        KpDetailAdapter kpDetailAdapter = new KpDetailAdapter(detail.keyPointLevel3s);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(kpDetailAdapter);
        // Turns off nested scrolling for the outer list, so it does not take part in nested
        // scrolling with an enclosing parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Static accessors let the inner holders reach the outer instance's activity and solution
     * methods; each one forwards to the given view.
     */
    public static FbActivity getActivity(KpDetailSubDetailView view) {
        return view.activity;
    }

    public static void delegateOpenSolution(KpDetailSubDetailView view, List<Integer> questionIds, int index) {
        view.openSolution(questionIds, index);
    }

    public static void delegateOpenSolutionAt(KpDetailSubDetailView view, List<KeyPointLevel3.QuestionAnalysis> analysisList, Integer questionId) {
        view.openSolutionAt(analysisList, questionId);
    }
}
