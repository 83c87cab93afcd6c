/*
 * Creates one PkQuestionFragment per question id for a view pager. Each page gets the prefix, the
 * exercise id, its position and the shared question callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.module.pk.question.PkQuestionFragment;

/** One PK question page per question of the sheet, each answering to the same callback. */
public class PkQuestionPagerAdapter extends FragmentStatePagerAdapter {
    public final String prefix;
    public final int exerciseId;
    public final int[] questionIds;
    public final PkQuestionFragment.QuestionCallback callback;

    public PkQuestionPagerAdapter(FragmentManager fm, String prefix, int exerciseId, int[] questionIds,
                                  PkQuestionFragment.QuestionCallback callback) {
        // Only the visible page reaches the resumed state. Neighbouring pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.prefix = prefix;
        this.exerciseId = exerciseId;
        // A null id array becomes empty, so the pager shows no pages instead of failing in
        // getCount.
        this.questionIds = questionIds == null ? new int[0] : questionIds;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is passed so each page knows its own index in the sheet.
        PkQuestionFragment fragment = PkQuestionFragment.newInstance(prefix, exerciseId, questionIds[position], position);
        fragment.setListener(callback);
        return fragment;
    }

    @Override
    public int getCount() {
        return questionIds.length;
    }
}
