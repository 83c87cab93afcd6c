/*
 * Supplies the tabs of a lecture detail pager: description, episodes, teachers and, when the
 * chosen lecture has comments, evaluation. Tab count, titles and fragments are all keyed by
 * positions 0 to 3. Each new fragment receives the chosen lecture's id and the prefix string as
 * arguments.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.contents.LectureDetailFragment;
import com.vallenix.android.ke.detail.contents.LectureEpisodesFragment;
import com.vallenix.android.ke.detail.contents.LectureEvaluationFragment;
import com.vallenix.android.ke.detail.contents.LectureTeachersFragment;

public class LectureDetailPagerAdapter extends FragmentPagerAdapter {

    public final LectureSPUDetail lectureSpu;
    public final String kePrefix;

    public LectureDetailPagerAdapter(FragmentManager fm, LectureSPUDetail lectureSpu, String kePrefix) {
        super(fm);
        this.lectureSpu = lectureSpu;
        this.kePrefix = kePrefix;
    }

    @Override
    public int getCount() {
        // A missing lecture SPU or chosen lecture counts as having no comments, which leaves out
        // tab 3.
        if (lectureSpu != null &&
                lectureSpu.getChosenLecture() != null &&
                lectureSpu.getChosenLecture().isHasComments()) {
            return 4;
        }
        return 3;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return AppContext.get().getString(R.string.lecture_tab_desc);
            case 1:
                final String episodeTab = AppContext.get().getString(R.string.lecture_tab_episode);
                // The trial icon is left off only when a chosen lecture exists and cannot be
                // auditioned. When there is no chosen lecture, the icon is shown.
                if (lectureSpu.getChosenLecture() != null
                        && !lectureSpu.getChosenLecture().isCanAudition()) {
                    return episodeTab;
                }
                // The title gets one separating space, then a placeholder space. The image span
                // covers the range from pos to the end, so the icon replaces exactly that one
                // character.
                final SpannableStringBuilder sb = new SpannableStringBuilder(episodeTab);
                sb.append(" ");
                int pos = sb.length();
                sb.append(" ");
                final Drawable drawable = AppContext.get().getResources()
                        .getDrawable(R.drawable.ke_icon_support_trial);
                // ImageSpan draws within the drawable's bounds, which stay empty until they are
                // set here.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                final ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                sb.setSpan(span, pos, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return sb;
            case 2: return AppContext.get().getString(R.string.lecture_tab_teacher);
            // This tab title is a literal string rather than a string resource.
            case 3: return "评价";
        }
        // Positions outside 0 to 3 fall back to the base class title.
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call. FragmentPagerAdapter asks for one only when the
        // manager holds no fragment for that position.
        Fragment fragment;
        switch (position) {
            case 0: fragment = new LectureDetailFragment(); break;
            case 1: fragment = new LectureEpisodesFragment(); break;
            case 2: fragment = new LectureTeachersFragment(); break;
            case 3: fragment = new LectureEvaluationFragment(); break;
            default:
                // Unknown positions get a description fragment, so a fragment is still returned.
                fragment = new LectureDetailFragment(); break;
        }

        Bundle arguments = new Bundle();
        // Lecture id 0 is passed when there is no lecture SPU or chosen lecture.
        arguments.putLong("lecture_id",lectureSpu != null && lectureSpu.getChosenLecture() != null
                ? lectureSpu.getChosenLecture().getId() : 0);
        arguments.putString("KE_PREFIX", kePrefix);
        fragment.setArguments(arguments);
        return fragment;
    }
}
