/*
 * Presents a bottom sheet with a teacher header, a new-message badge, a chat shortcut and one
 * pager page per syllabus phase. newInstance packs the syllabus, lecture id and teacher into the
 * arguments, and onCreate reads them back. onStart first sizes the sheet to four fifths of the
 * screen and pins it expanded, then fills the header and pager from the stored fields. Opening the
 * dialog, picking a tab and opening chat each log a tracking event tagged with the course name
 * looked up by lecture id.
 */
package com.vallenix.android.module.jingpinban.home.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.OwnTeacher;
import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatDialog;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.NameCache;
import unnamed.ScreenUtils;
import unnamed.StatisticsLogger;

public class StudyCalendarDialog extends BottomSheetDialogFragment {
    @Nullable
    public Syllabus syllabus;
    public long userLectureId;
    @Nullable
    public OwnTeacher ownTeacher;
    @BindView(R.id.teacher_avatar)
    public ImageView teacherAvatar;
    @BindView(R.id.teacher_name)
    public TextView teacherName;
    @BindView(R.id.teacher_project)
    public TextView teacherProject;
    @BindView(R.id.headmaster_icon)
    public ImageView headmasterIcon;
    @BindView(R.id.chat_icon)
    public ImageView chatIcon;
    @BindView(R.id.new_msg_count)
    public TextView newMsgCount;
    @BindView(R.id.update_hint)
    public TextView updateHint;
    @BindView(R.id.tab)
    public TabLayout tab;
    @BindView(R.id.view_pager)
    public FbViewPager viewPager;

    public static StudyCalendarDialog newInstance(@Nullable Syllabus syllabus, long userLectureId, @Nullable OwnTeacher ownTeacher) {
        StudyCalendarDialog fragment = new StudyCalendarDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("syllabus", syllabus);
        bundle.putLong("userLectureId", userLectureId);
        bundle.putParcelable("ownTeacher", ownTeacher);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void setupBottomSheet() {
        // The dialog of a BottomSheetDialogFragment is a BottomSheetDialog, which is an
        // AppCompatDialog, so this cast holds.
        AppCompatDialog activity = (AppCompatDialog) getDialog();
        // Makes the sheet container transparent so that only the inflated layout's own background
        // shows.
        activity.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        final FrameLayout bottomSheet = (FrameLayout) activity.getDelegate().findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // The integer division comes first: a 2340 px screen gives 468 * 4 = 1872 px, and a 2341
        // px screen gives the same.
        bottomSheet.getLayoutParams().height = (ScreenUtils.getScreenHeight() / 5) * 4;
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Dragging snaps the sheet back to fully expanded
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Opens already fully expanded rather than at the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // The views are bound here rather than in onCreateView, so refreshViews must run after
        // this, as onStart does.
        ButterKnife.bind(this, getView());
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab selection logs the same event with the course name.
                StatisticsLogger.trackWithId(60010071L, "course", NameCache.getInstance().getName(userLectureId));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void refreshViews() {
        // Without ownTeacher the whole header is left as the layout defines it.
        if (ownTeacher != null) {
            // A missing teacher still lets the badge and headmaster icon update below.
            if (ownTeacher.getTeacher() != null) {
                final Teacher teacherEntity = ownTeacher.getTeacher();
                // Requests the avatar at 44 dp, converted to pixels, for both sides,
                // circle-cropped, with the default avatar as placeholder.
                Glide.with(getContext()).load(teacherEntity.getAvatarUrl(DensityUtils.dp2px(44.0F), DensityUtils.dp2px(44.0F)))
                        .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default)).into(teacherAvatar);
                teacherName.setText(teacherEntity.getName());
                teacherProject.setText(teacherEntity.getBrief());
                chatIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the sheet before opening the chat with the teacher's user id, and
                        // only then logs.
                        dismiss();
                        RouterUtils.openChat(requireActivity(), teacherEntity.getUserId());
                        StatisticsLogger.trackWithId(60010070L, "course", NameCache.getInstance().getName(userLectureId));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            int newMsgCount = ownTeacher.getNewMsgCount();
            // INVISIBLE keeps the badge's space in the layout; a count of zero or below hides it,
            // 120 shows as 99+ and 7 shows as 7.
            this.newMsgCount.setVisibility(newMsgCount > 0 ? View.VISIBLE : View.INVISIBLE);
            this.newMsgCount.setText(newMsgCount > 99 ? "99+" : String.valueOf(newMsgCount));
            headmasterIcon.setVisibility(ownTeacher.isInCharge() ? View.VISIBLE : View.INVISIBLE);
        }
        // With no syllabus or no phases, the pager gets no adapter, the tabs stay unlinked and the
        // update hint keeps its layout text.
        if (syllabus != null && syllabus.getPhases() != null) {
            updateHint.setText(syllabus.getLatestProcessHint());
            ArrayList<Syllabus.Phase> syllabusArrayList = new ArrayList<>();
            // Copies the phases in order into a new ArrayList, the type the pager adapter is
            // given.
            for (Syllabus.Phase phase : syllabus.getPhases()) {
                syllabusArrayList.add(phase);
            }
            PhasePagerAdapter adapter = new PhasePagerAdapter(getChildFragmentManager(), userLectureId, syllabusArrayList);
            viewPager.setAdapter(adapter);
            tab.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            syllabus = (Syllabus) getArguments().getSerializable("syllabus");
            userLectureId = getArguments().getLong("userLectureId");
            ownTeacher = getArguments().getParcelable("ownTeacher");
        }
        // Runs even without arguments, in which case it logs with lecture id 0.
        StatisticsLogger.trackWithId(60010069L, "course", NameCache.getInstance().getName(userLectureId));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jpb_study_calendar_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setupBottomSheet binds the views that refreshViews fills, so this order is required;
        // both run again on each start, rebuilding the pager adapter.
        setupBottomSheet();
        refreshViews();
    }
}
