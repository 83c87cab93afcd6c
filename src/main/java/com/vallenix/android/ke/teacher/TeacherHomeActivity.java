/*
 * Shows one teacher's profile, chosen by the teacherId path variable, with a three-page pager
 * below it. onCreate rejects ids of zero or less and then fetches the teacher. Only a non-null
 * result reaches showTeacher, which fills the header and builds the pager, so with no data the
 * page has no tabs. The introduction page gets a copy of the teacher's fields, while the episodes
 * and comments pages get only the id.
 */
package com.vallenix.android.ke.teacher;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.KeTeacherHomeActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.Locale;

import unnamed.TeacherApi;

/**
 * A teacher's home page: the teacher's name, brief and average score above three tabs, the
 * introduction, the teacher's episodes and the comments on them.
 */
@Route("/ke/teacher/home/{teacherId}")
public class TeacherHomeActivity extends BaseActivity {
    /**
     * Tab titles in page order. getCount and getPageTitle both read this array, so adding a page
     * means adding a title here and a case in getItem.
     */
    public static final String[] TAB_TITLES = {"简介", "课程", "评价"};

    @PathVariable
    public int teacherId;

    @ViewBinding
    public KeTeacherHomeActivityBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.ke_teacher_home_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before any view setup or request, and the return keeps a finished page from
        // fetching.
        if (teacherId <= 0) {
            showIllegalCallAndFinish();
            return;
        }
        binding.back.setOnClickListener(v -> finish());
        // Following a teacher needs a signed-in account service that this build does not have.
        binding.followBtn.setVisibility(View.GONE);
        binding.followIcon.setVisibility(View.GONE);
        TeacherApi.getInstance().getTeacher(teacherId).subscribe(new ApiObserverNew<BaseRsp<Teacher>>(this) {
            @Override
            public void onData(BaseRsp<Teacher> rsp) {
                if (rsp.getData() != null) {
                    showTeacher(rsp.getData());
                }
            }
        });
    }

    public void showTeacher(Teacher teacher) {
        binding.teacherName.setText(teacher.getName());
        binding.teacherBrief.setText(teacher.getBrief());
        binding.teacherScoreBar.setScore(teacher.getScore());
        // Formats one decimal with a fixed locale, so the separator is a dot on any device: a
        // score of 4.8 shows 4.8, and a score of 5 shows 5.0.
        binding.teacherScoreText.setText(String.format(Locale.CHINA, "%.1f", teacher.getScore()));
        Glide.with(binding.teacherAvatar).load(teacher.getAvatar()).into(binding.teacherAvatar);

        // Only id, name, brief, desc and avatar are copied into the object that the introduction
        // page receives.
        TeacherWithAuditionVideo teacherInfo = new TeacherWithAuditionVideo();
        teacherInfo.setId(teacher.getId());
        teacherInfo.setName(teacher.getName());
        teacherInfo.setBrief(teacher.getBrief());
        teacherInfo.setDesc(teacher.getDesc());
        teacherInfo.setAvatar(teacher.getAvatar());
        // With this behaviour only the page on screen is resumed, and the other pages stop at
        // started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return TeacherDescFragment.newInstance(teacherInfo);
                } else if (position == 1) {
                    return TeacherEpisodesFragment.newInstance(teacherId);
                }
                // Every position past 1, which with three titles means position 2, gives the
                // comments page.
                return TeacherCommentsFragment.newInstance(teacherId);
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        // The tabs take their count and titles from the adapter set just above, through getCount
        // and getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
