/*
 * Builds the fragment for each pager position from the controller's ChapterIndex. The index's
 * chapter and question pages come first and the answer card comes last. For a question page it
 * looks the question up by id and runs it through an ordered chain of type detectors to choose the
 * fragment. A missing or unmatched question gets the unsupported page.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.question.common.fragment.AnalysisArgumentFragment;
import com.vallenix.android.question.common.fragment.BaseBlankFillingFragment;
import com.vallenix.android.question.common.fragment.BaseChoiceFragment;
import com.vallenix.android.question.common.fragment.BaseStepFillingFragment;
import com.vallenix.android.question.common.fragment.BaseUnSupportFragment;
import com.vallenix.android.question.common.fragment.BaseWritingFragment;
import com.vallenix.android.question.common.fragment.ChapterFragment;
import com.vallenix.android.question.common.fragment.GraphicsReasoningQuestionFragment;
import com.vallenix.android.question.common.fragment.KeyWordWritingFragment;
import com.vallenix.android.question.common.fragment.MaterialChoiceFillingFragment;
import com.vallenix.android.question.common.fragment.MultiStageOptionFragment;
import com.vallenix.android.question.common.fragment.MultiStepNestQuestionFragment;
import com.vallenix.android.question.common.fragment.PickArgumentFragment;
import com.vallenix.android.question.common.fragment.SKetchQuestionFragment;
import com.vallenix.android.question.common.fragment.StemChoiceFragment;
import com.vallenix.android.question.common.fragment.YanyuQuestionFragment;

/**
 * Pages of an exercise: the chapter and question pages of its ChapterIndex, then the embedded
 * answer card as the last page.
 */
public class ExercisePagerAdapter extends FragmentStatePagerAdapter {

    public final ExerciseController controller;
    public final String tiCourse;

    /**
     * Leaves tiCourse null.
     */
    public ExercisePagerAdapter(FragmentManager fm, ExerciseController controller) {
        this(fm, controller, null);
    }

    public ExercisePagerAdapter(FragmentManager fm, ExerciseController controller, String tiCourse) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible page to RESUMED and caps
        // the other pages at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.controller = controller;
        this.tiCourse = tiCourse;
    }

    public int getQuestionPageCount() {
        ChapterIndex index = controller.getChapterIndex();
        // A controller with no index yet gives 0 question pages, so only the answer card remains.
        return index == null ? 0 : index.getCount();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ChapterIndex index = controller.getChapterIndex();
        // Every position at or past the question pages is the answer card. With 5 index entries,
        // positions 0 to 4 are chapters or questions, position 5 is the card, and getCount returns
        // 6.
        if (position >= getQuestionPageCount()) {
            return AnswerCardFragment.createInstance(true);
        }
        if (index.isChapter(position)) {
            return ChapterFragment.newInstance(index.getChapter(position));
        }
        // Only reached when the index is non-null, because a null index gives 0 pages and the
        // branch above returns first.
        long questionId = index.getMarkableQuestionId(position);
        Question question = controller.getQuestionById(questionId);
        // The exercise's sheet name is used as the page title, or "" when the exercise or sheet is
        // missing.
        String title = controller.getExercise() != null && controller.getExercise().sheet != null
                ? controller.getExercise().sheet.name : "";
        if (question == null) {
            // A question that is not in the controller, for example one that has not loaded yet,
            // gets the unsupported page.
            return BaseUnSupportFragment.newInstance(questionId, title);
        }
        // The checks run top to bottom and the first match wins. The specific detectors therefore
        // come before the generic choice, writing, filling and blank checks, and reordering them
        // can change the page a question gets when it matches more than one check.
        int type = question.type;
        if (YanyuQuestionFragment.isYanyuQuestion(question)) {
            return YanyuQuestionFragment.newInstance(questionId, title);
        }
        if (StemChoiceFragment.isStemChoice(question)) {
            return StemChoiceFragment.newInstance(questionId, title);
        }
        if (MultiStageOptionFragment.isMultiStageOption(question)) {
            return MultiStageOptionFragment.newInstance(questionId, title);
        }
        if (QuestionTypes.isChoice(type)) {
            return BaseChoiceFragment.newInstance(questionId, title);
        }
        if (MaterialChoiceFillingFragment.isMaterialChoiceFilling(question)) {
            return MaterialChoiceFillingFragment.newInstance(questionId, title);
        }
        if (MultiStepNestQuestionFragment.isMultiStepNest(question)) {
            return MultiStepNestQuestionFragment.newInstance(questionId, title);
        }
        if (PickArgumentFragment.isArgumentQuestion(question)) {
            return PickArgumentFragment.createFragment(questionId, title);
        }
        if (AnalysisArgumentFragment.isAnalysisArgument(question)) {
            return AnalysisArgumentFragment.newInstance(questionId, title);
        }
        // This detector also looks at the sheet and receives null when there is no exercise.
        if (KeyWordWritingFragment.isKeyWordWriting(controller.getExercise() != null ? controller.getExercise().sheet : null, question)) {
            return KeyWordWritingFragment.newInstance(questionId, title);
        }
        if (BaseWritingFragment.isWritingType(question)) {
            return BaseWritingFragment.newInstance(questionId, title);
        }
        if (BaseStepFillingFragment.isFillingType(question)) {
            return BaseStepFillingFragment.newInstance(questionId, title);
        }
        if (SKetchQuestionFragment.isSketchQuestion(question)) {
            return SKetchQuestionFragment.newInstance(questionId, title);
        }
        // The graphics-reasoning page is chosen directly from these three type constants.
        if (type == Question.STEP_SVG_FILLING || type == Question.STEP_SVG_DRAW || type == Question.STEP_SVG_MULTIPLE_CHOICE) {
            return GraphicsReasoningQuestionFragment.newInstance(questionId, title);
        }
        if (BaseBlankFillingFragment.isBlankFillingType(question)) {
            return BaseBlankFillingFragment.newInstance(questionId, title);
        }
        return BaseUnSupportFragment.newInstance(questionId, title);
    }

    @Override
    public int getCount() {
        // Adds one extra page for the answer card. FragmentStatePagerAdapter needs
        // notifyDataSetChanged when the index's count changes.
        return getQuestionPageCount() + 1;
    }
}
