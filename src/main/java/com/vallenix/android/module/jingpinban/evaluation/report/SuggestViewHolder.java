/*
 * Shows the teacher suggestions of an evaluation report as a swipeable pager inside one
 * RecyclerView row, with a dot strip marking the current page. bind hands the suggestion list to
 * SuggestPagerAdapter, which builds one SuggestFragment per entry and passes teacher, title and
 * text through the fragment's argument bundle. Each fragment reads those arguments back in
 * onActivityCreated to fill its avatar, name, subject and collapsible suggestion text, and opens a
 * chat with the teacher on tap. A page-change listener keeps the dot adapter in step with the
 * pager.
 */
package com.vallenix.android.module.jingpinban.evaluation.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DensityUtils;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ExpandToggleController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PageDotAdapter;
import unnamed.Router;
import unnamed.ViewHelper2;

public class SuggestViewHolder extends RecyclerView.ViewHolder {

    /**
     * Its view fields are filled by SuggestViewHolder$SuggestFragment_ViewBinding from the layout
     * inflated in createView, and onActivityCreated assumes they are already set.
     */
    public static class SuggestFragment extends FbFragment {

        @BindView(R.id.teacher_avatar)
        public ImageView teacherAvatar;

        @BindView(R.id.teacher_name)
        public TextView teacherName;

        @BindView(R.id.subject_name)
        public TextView subjectNameText;

        @BindView(R.id.im_group)
        public LinearLayout imGroup;

        @BindView(R.id.suggest_text)
        public ExpandableTextView suggestText;

        @BindView(R.id.expand_flag)
        public View expandFlag;

        /**
         * The three bundle keys must match those read in onActivityCreated; keeping the data in
         * arguments lets it survive fragment re-creation.
         */
        public static SuggestFragment newInstance(Teacher teacher, String subjectName, String suggestionText) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("teacher", teacher);
            bundle.putString("subject_name", subjectName);
            bundle.putString("suggest", suggestionText);
            SuggestFragment fragment = new SuggestFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            return layoutInflater.inflate(R.layout.jpb_evaluation_report_suggest_pager, viewGroup, false);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Without arguments nothing is filled and the views keep their layout defaults.
            if (getArguments() == null) {
                return;
            }
            Teacher teacher = getArguments().getParcelable("teacher");
            String suggestion = getArguments().getString("suggest");
            String subjectName = getArguments().getString("subject_name");
            // A null teacher skips the avatar, the name and the chat tap, but subject and
            // suggestion are still shown.
            if (teacher != null) {
                // The avatar URL is requested at 25dp square, converted to pixels, and is
                // circle-cropped, with the default avatar shown until it loads.
                Glide.with(teacherAvatar)
                        .load(teacher.getAvatarUrl(DensityUtils.dp(25), DensityUtils.dp(25)))
                        .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                        .into(teacherAvatar);
                teacherName.setText(teacher.getName());
                imGroup.setOnClickListener(v -> {
                    // Routes to a chat page keyed by the teacher's user id, e.g. id 42 gives
                    // /im/chat/42.
                    Router.getInstance().open(v.getContext(), String.format("/im/chat/%s", teacher.getUserId()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            subjectNameText.setText(subjectName);
            suggestText.setText(suggestion);
            // The controller is given both the text and expandFlag, and starts collapsed with at
            // most five lines visible.
            ExpandToggleController expandToggleController = new ExpandToggleController(suggestText, expandFlag);
            expandToggleController.setCollapsedMaxLines(5);
            expandToggleController.setExpanded(false);
            // Tapping the text toggles it only while the text can be expanded
            expandToggleController.setOnExpandedListener((expanded, byUser) -> {
                if (!expanded) {
                    suggestText.setOnClickListener(null);
                    // setOnClickListener(null) still leaves the view clickable, so clickable is
                    // reset explicitly.
                    suggestText.setClickable(false);
                } else {
                    suggestText.setOnClickListener(v -> {
                        // Tapping the text forwards to expandFlag, so the toggle runs through the
                        // flag's own click handling.
                        expandFlag.performClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            });
        }
    }

    public static class SuggestPagerAdapter extends FragmentPagerAdapter {

        public final List<EvaluationReportDetail.EvaluationSuggest> suggests;

        public SuggestPagerAdapter(@NonNull FragmentManager fragmentManager, List<EvaluationReportDetail.EvaluationSuggest> suggests) {
            // Flag 1 is FragmentPagerAdapter's resume-only-current-fragment behavior, so only the
            // visible page reaches the resumed state.
            super(fragmentManager, 1);
            this.suggests = suggests;
        }

        @Override
        public int getCount() {
            return suggests.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The suggestion title becomes the fragment's subject name.
            EvaluationReportDetail.EvaluationSuggest suggest = suggests.get(position);
            return SuggestFragment.newInstance(suggest.getTeacher(), suggest.getTitle(), suggest.getSuggest());
        }
    }

    public SuggestViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jpb_evaluation_report_suggest, parent, false));
    }

    public void bind(List<EvaluationReportDetail.EvaluationSuggest> suggests, FbActivity fbActivity) {
        ViewHelper2 viewHelper2 = new ViewHelper2(itemView);
        viewHelper2.setText(R.id.item_title, "提升计划");
        viewHelper2.setText(R.id.item_subtitle, "老师给你的专属备考建议");
        ViewPager suggestPager = (ViewPager) viewHelper2.findView(R.id.suggest_pager);
        // Every page is kept alive, so each suggestion fragment is created once per adapter;
        // ViewPager raises a limit below 1 to 1, so an empty list gives a limit of 1.
        suggestPager.setOffscreenPageLimit(suggests.size());
        // Fragments are attached through the activity's fragment manager, not a child manager of
        // this row.
        suggestPager.setAdapter(new SuggestPagerAdapter(fbActivity.getSupportFragmentManager(), suggests));
        RecyclerView pageDotList = (RecyclerView) viewHelper2.findView(R.id.page_dot_list);
        pageDotList.setLayoutManager(new LinearLayoutManager(fbActivity, LinearLayoutManager.HORIZONTAL, false));
        // One dot per suggestion; onPageSelected below moves the highlight to the selected page.
        PageDotAdapter pageDotAdapter = new PageDotAdapter(suggests.size());
        pageDotList.setAdapter(pageDotAdapter);
        suggestPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageDotAdapter.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
