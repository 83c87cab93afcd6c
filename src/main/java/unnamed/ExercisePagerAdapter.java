package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.question.common.fragment.BaseBlankFillingFragment;
import com.vallenix.android.question.common.fragment.BaseChoiceFragment;
import com.vallenix.android.question.common.fragment.BaseUnSupportFragment;
import com.vallenix.android.question.common.fragment.ChapterFragment;

/**
 * Pages of an exercise: the chapter and question pages of its ChapterIndex, then the embedded
 * answer card as the last page.
 */
public class ExercisePagerAdapter extends FragmentStatePagerAdapter {

    public final ExerciseController controller;
    public final String tiCourse;

    public ExercisePagerAdapter(FragmentManager fm, ExerciseController controller) {
        this(fm, controller, null);
    }

    public ExercisePagerAdapter(FragmentManager fm, ExerciseController controller, String tiCourse) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.controller = controller;
        this.tiCourse = tiCourse;
    }

    public int getQuestionPageCount() {
        ChapterIndex index = controller.getChapterIndex();
        return index == null ? 0 : index.getCount();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ChapterIndex index = controller.getChapterIndex();
        if (position >= getQuestionPageCount()) {
            return AnswerCardFragment.createInstance(true);
        }
        if (index.isChapter(position)) {
            return ChapterFragment.newInstance(index.getChapter(position));
        }
        long questionId = index.getMarkableQuestionId(position);
        Question question = controller.getQuestionById(questionId);
        String title = controller.getExercise() != null && controller.getExercise().sheet != null
                ? controller.getExercise().sheet.name : "";
        int type = question == null ? 0 : question.type;
        if (QuestionTypes.isChoice(type)) {
            return BaseChoiceFragment.newInstance(questionId, title);
        }
        if (question != null && BaseBlankFillingFragment.isBlankFillingType(question)) {
            return BaseBlankFillingFragment.newInstance(questionId, title);
        }
        return BaseUnSupportFragment.newInstance(questionId, title);
    }

    @Override
    public int getCount() {
        return getQuestionPageCount() + 1;
    }
}
