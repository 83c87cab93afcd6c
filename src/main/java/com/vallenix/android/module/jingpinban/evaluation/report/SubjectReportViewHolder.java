/*
 * Renders one report row that compares the student's correct ratio with a target ratio for each
 * subject, and keeps a chart, a row of page dots and a pager of per-subject pages on the same
 * selection. bind fills the row from a list of SubjectReport. Picking a chart item moves the
 * pager. A page change moves the chart selection and the dots, and rewrites the subject title and
 * both percentages through updateSubject. Lists of fewer than three subjects use the nested
 * LessRadarView instead of RadarChartView, and each page is a SubjectReportFragment listing the
 * subject's key points.
 */
package com.vallenix.android.module.jingpinban.evaluation.report;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.evaluation.report.EvaluationReportDetail.KeyPointReport;
import com.vallenix.android.module.jingpinban.evaluation.report.EvaluationReportDetail.SubjectReport;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;
import com.vallenix.android.ui.chart.RadarChartView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.DensityUtils;
import unnamed.PageDotAdapter;
import unnamed.ListUtils;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

public class SubjectReportViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_title)
    public TextView itemTitle;
    @BindView(R.id.item_subtitle)
    public TextView itemSubtitle;
    @BindView(R.id.radar_chart)
    public RadarChartView radarChartView;
    @BindView(R.id.my_correct_ratio)
    public TextView myCorrectRatio;
    @BindView(R.id.target_correct_ratio)
    public TextView targetCorrectRatio;
    @BindView(R.id.target_correct_faq)
    public ImageView targetCorrectFaq;
    @BindView(R.id.subject_title)
    public TextView subjectTitle;
    @BindView(R.id.subject_dot_list)
    public RecyclerView subjectDotList;
    @BindView(R.id.subjectPager)
    public WrapContentViewPager subjectPager;
    @BindView(R.id.radar_chart_view_less)
    public LessRadarView radarChartViewLess;

    /**
     * Built on the first tap of the help icon and reused afterwards, so repeated taps show the
     * same dialog instance.
     */
    public AlertDialog dialog;

    /**
     * The listener added by the latest bind, kept so the next bind can remove it; otherwise older
     * listeners would keep reacting with their own report lists and dot adapters.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SubjectReportViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_evaluation_report_subject, parent, false));
        // Fills the @BindView fields from the inflated row through
        // SubjectReportViewHolder_ViewBinding; the fields are null until this call returns.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Empty or null input leaves the row untouched, so views keep whatever a previous bind set.
     * Every call re-creates the adapters and replaces the page listener on the pager.
     */
    public void bind(List<SubjectReport> subjectReportList, FbActivity activity) {
        if (ListUtils.isEmpty(subjectReportList)) {
            // 防御
            return;
        }

        itemTitle.setText("能力分布");
        itemSubtitle.setText("你的各科成绩");

        targetCorrectFaq.setOnClickListener(v -> {
            // show dialog
            if (dialog == null) {
                // The dialog uses the hosting activity's dialog manager and shows only a positive
                // button.
                AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
                builder.setManager(activity.getDialogManager());
                builder.setNegativeText(null);
                builder.setPositiveText("知道了");
                builder.setMessage("蓝杉教研团队根据历年考情估算得到的目标正确率");

                dialog = builder.build();
            }
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The header shows the first subject until a page or chart item is selected.
        SubjectReport firstSubjectReport = subjectReportList.get(0);
        updateSubject(firstSubjectReport);

        PageDotAdapter dotAdapter = new PageDotAdapter(subjectReportList.size());
        subjectDotList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        subjectDotList.setAdapter(dotAdapter);

        // Allowing as many off-screen pages as there are subjects keeps every subject's fragment
        // alive, so swiping back and forth does not recreate pages; for 5 subjects the limit is 5.
        subjectPager.setOffscreenPageLimit(subjectReportList.size());
        // A new adapter is made on every bind; its getItemId gives its fragments tags that differ
        // from those of an earlier adapter.
        subjectPager.setAdapter(new SubjectPagerAdapter(activity.getSupportFragmentManager(), subjectReportList));
        if (pageChangeListener != null) {
            subjectPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the chart that is visible is updated, matching the choice made below by
                // subject count.
                if (radarChartViewLess.getVisibility() == View.VISIBLE) {
                    LessRadarView.applySelection(radarChartViewLess, position);
                } else {
                    radarChartView.selectItem(position);
                }
                dotAdapter.setCurrentPosition(position);

                // Goes through the static bindReport, which ends in updateSubject for the page now
                // shown.
                bindReport(SubjectReportViewHolder.this, subjectReportList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        subjectPager.addOnPageChangeListener(pageChangeListener);

        // Fresh ArrayLists are built because LessRadarView.bindData may append a padding item to
        // them; the padding never reaches subjectReportList.
        List<String> titles = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        List<Float> wholeValues = new ArrayList<>();
        for (SubjectReport item : subjectReportList) {
            titles.add(item.getTitle());
            values.add(item.getCorrectRatio());
            wholeValues.add(item.getTargetRatio());
        }

        // Chart taps drive the pager; setCurrentItem to a different page also fires
        // onPageSelected, so the dots and subject text are set by both paths to the same values.
        final RadarChartView.OnRadarSelectListener onRadarSelectListener = (int last, int index) -> {
            dotAdapter.setCurrentPosition(index);
            subjectPager.setCurrentItem(index);
            updateSubject(subjectReportList.get(index));
        };
        // With 1 or 2 subjects the two-item bar view is shown and the radar chart is gone; from 3
        // subjects on, the radar chart is used.
        if (titles.size() < 3) {
            radarChartViewLess.setVisibility(View.VISIBLE);
            radarChartView.setVisibility(View.GONE);
            LessRadarView.setData(radarChartViewLess, titles, values, wholeValues, onRadarSelectListener);

        } else {

            radarChartView.setVisibility(View.VISIBLE);
            radarChartViewLess.setVisibility(View.GONE);

            // The target ratios form the first data set and the student's ratios the second, which
            // alone carries a selection icon; each set's two colors share one hue and differ only
            // in alpha.
            radarChartView.setData(titles, Arrays.asList(
                    new RadarChartView.RadarDataSet(
                            wholeValues,
                            0x1AEA4AD2, 0xFFEA4AD2, DensityUtils.dp(1.5f), RadarChartView.RadarDataSet.noIcon),
                    new RadarChartView.RadarDataSet(
                            values,
                            0x33FFBF2D, 0xFFFFBF2D, DensityUtils.dp(1.5f), R.drawable.jpb_evaluation_report_subject_radar_select_icon)));

            // setup item view style
            radarChartView.setItemStateListener((view, isCurrent) -> {
                ViewUtils.setViewHeight(view, DensityUtils.dp(22.5f));
                ViewUtils.setMargins(view,
                        DensityUtils.dp(5f),
                        DensityUtils.dp(9f),
                        DensityUtils.dp(5f),
                        DensityUtils.dp(9f));
                view.setPadding(DensityUtils.dp(5.5f),
                        0,
                        DensityUtils.dp(5.5f),
                        0);

                // Re-assigning the same params object requests a new layout, so the height and
                // margin changes above take effect.
                view.setLayoutParams(view.getLayoutParams());
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                // The current title is enlarged, bolded, drawn in the target data set's color and
                // given a background; other titles use the plain style with no background.
                view.setTextSize(isCurrent ? 16 : 12);
                view.setTextColor(isCurrent ? 0xFFEA4AD2 : 0xFF636E92);
                view.setTypeface(isCurrent ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                view.setBackgroundResource(isCurrent ? R.drawable.jpb_evaluation_report_subject_radar_title_bg : 0);
            });

            radarChartView.setOnRadarSelectListener(onRadarSelectListener);

        }
    }

    public static void bindReport(SubjectReportViewHolder holder, SubjectReport selectedSubjectReport) {
        holder.updateSubject(selectedSubjectReport);
    }

    /**
     * Ratios are fractions; multiplying by 100 and formatting with no decimals shows 0.756 as 76%.
     */
    public final void updateSubject(SubjectReport selectedSubjectReport) {
        subjectTitle.setText(selectedSubjectReport.getTitle());
        myCorrectRatio.setText(String.format(Locale.getDefault(), "%.0f%%", selectedSubjectReport.getCorrectRatio() * 100f));
        targetCorrectRatio.setText(String.format(Locale.getDefault(), "%.0f%%", selectedSubjectReport.getTargetRatio() * 100f));
    }

    /**
     * Two-item chart: two titles with a selection icon each, and two horizontal bars whose widths
     * and offsets come from the two subjects' ratios.
     */
    public static class LessRadarView extends FrameLayout {

        @BindView(R.id.text_left)
        public TextView leftText;

        @BindView(R.id.text_right)
        public TextView rightText;

        @BindView(R.id.my_ratio)
        public View myRatio;

        @BindView(R.id.target_ratio)
        public View targetRatio;

        @BindView(R.id.selected_icon_left)
        public View selectedIconLeft;

        @BindView(R.id.selected_icon_right)
        public View selectedIconRight;

        public LessRadarView(@NonNull Context context) {
            this(context, null);
        }

        public LessRadarView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public LessRadarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);


            // Inflating in the constructor binds the child views as soon as the view exists,
            // including when it is inflated from XML.
            inflateView();
        }

        public final void inflateView() {
            View less = LayoutInflater.from(this.getContext())
                    .inflate(R.layout.jpb_evaluation_report_subject_chart_view_less, this, false);
            // Binds through SubjectReportViewHolder$LessRadarView_ViewBinding, searching only the
            // child layout, which is then added as this view's single full-width child.
            ButterKnife.bind(this, less);

            addView(less, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Position 0 selects the left item; every other position selects the right one.
         */
        private void setSelectedPosition(int position) {
            if (position == 0) {
                selectLeft();
            } else {
                selectRight();
            }
        }

        public static void applySelection(LessRadarView lessRadarView, int position) {
            lessRadarView.setSelectedPosition(position);
        }

        public static void setData(
                LessRadarView lessRadarView,
                List<String> titles,
                List<Float> values,
                List<Float> wholeValues,
                RadarChartView.OnRadarSelectListener listener) {
            lessRadarView.bindData(titles, values, wholeValues, listener);

        }

        public final void bindData(
                List<String> titles,
                List<Float> values,
                List<Float> wholeValues,
                RadarChartView.OnRadarSelectListener listener) {

            if (titles.size() == 1) {
                // 只有一门时补一个空项，保证左右两项都有数据
                titles.add("");
                values.add(0f);
                wholeValues.add(0f);
            }

            // Each bar is placed around a point one width (80dp) from its start: the first value
            // extends left of it and the second to the right. With values 0.6 and 0.5 and an 80px
            // width, the bar is 88px wide with a 32px margin, covering 32 to 120 and crossing 80.
            // Results are truncated to int.
            int width = DensityUtils.dp(80f);
            ViewUtils.setViewWidth(myRatio, (int) (width * (values.get(0) + values.get(1))));
            ViewUtils.setLeftMargin(myRatio, (int) ((1 - values.get(0)) * width));

            ViewUtils.setViewWidth(targetRatio, (int) (width * (wholeValues.get(0) + wholeValues.get(1))));
            ViewUtils.setLeftMargin(targetRatio, (int) ((1 - wholeValues.get(0)) * width));

            leftText.setText(titles.get(0));
            rightText.setText(titles.get(1));

            // A tap updates the icons here, then reports the previous and selected indices to the
            // listener (1 to 0 for left), which in bind moves the pager.
            leftText.setOnClickListener(v -> {
                selectLeft();
                listener.onSelect(1, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            rightText.setOnClickListener(v -> {
                selectRight();
                listener.onSelect(0, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Every bindData call resets the selection to the left item.
            selectLeft();
        }

        /**
         * selectLeft and selectRight mirror each other: the chosen title is enlarged and bolded,
         * and only its icon stays visible.
         */
        public final void selectLeft() {
            selectedIconLeft.setVisibility(View.VISIBLE);
            selectedIconRight.setVisibility(View.GONE);

            leftText.setTextSize(16);
            leftText.setSelected(true);
            leftText.setTypeface(Typeface.DEFAULT_BOLD);

            rightText.setTextSize(12);
            rightText.setSelected(false);
            rightText.setTypeface(Typeface.DEFAULT);
        }

        public final void selectRight() {
            selectedIconRight.setVisibility(View.VISIBLE);
            selectedIconLeft.setVisibility(View.GONE);

            rightText.setTextSize(16);
            rightText.setSelected(true);
            rightText.setTypeface(Typeface.DEFAULT_BOLD);

            leftText.setTextSize(12);
            leftText.setSelected(false);
            leftText.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Supplies one SubjectReportFragment per report, built from that report's brief and key
     * points.
     */
    public static class SubjectPagerAdapter extends FragmentPagerAdapter {

        public final List<SubjectReport> reports;

        public SubjectPagerAdapter(@NonNull FragmentManager fm, List<SubjectReport> reports) {
            // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page's fragment reaches the resumed state.
            super(fm, 1);

            this.reports = reports;
        }

        @Override
        public int getCount() {
            return reports.size();
        }

        @Override
        public long getItemId(int position) {
            // The adapter's identity hash fills the upper 32 bits and the position the lower 32.
            // The same position therefore gets a different id, and so a different fragment tag,
            // for each adapter instance; identity 0x1234 and position 2 give 0x0000123400000002.
            return ((long) System.identityHashCode(this) << 32) | position;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            SubjectReport r = reports.get(position);
            return SubjectReportFragment.newInstance(r.getBrief(), r.getKeypoints());
        }
    }

    public static class SubjectReportFragment extends FbFragment {
        @BindView(R.id.subject_brief)
        public TextView subjectBrief;

        @BindView(R.id.subject_keypoint_list)
        public RecyclerView keypointListView;

        @BindView(R.id.expand_mask)
        public View expandMask;

        @BindView(R.id.keypoint_square_bg)
        public View keypointSquareBg;

        @BindView(R.id.expand_text)
        public TextView expandText;

        @BindView(R.id.expand_group)
        public LinearLayout expandGroup;

        /**
         * One adapter per fragment, created with it; setExpanded only swaps the list it shows.
         */
        public final SubjectReportViewHolder.KeyPointAdapter keypointAdapter = new SubjectReportViewHolder.KeyPointAdapter();
        public ArrayList<KeyPointReport> keypoints;
        public boolean expanded = false;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.jpb_evaluation_report_subject_pager, container, false);
        }

        /**
         * Arguments travel in a Bundle so the fragment manager can rebuild the page; the keys
         * match those read in onActivityCreated.
         */
        public static SubjectReportFragment newInstance(String brief, ArrayList<KeyPointReport> keypoints) {
            Bundle args = new Bundle();
            args.putString("brief", brief);
            args.putParcelableArrayList("keypoints", keypoints);
            SubjectReportFragment fragment = new SubjectReportFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Without arguments the brief and key point list stay as inflated.
            if (getArguments() != null) {
                subjectBrief.setText(getArguments().getString("brief"));
                this.keypoints = getArguments().getParcelableArrayList("keypoints");
                updateKeypoints();
            }
        }

        public final void updateKeypoints() {
            // Null or empty key points hide the list, its background and the expand control, so
            // setExpanded is not reached.
            if (ListUtils.isEmpty(keypoints)) {
                keypointListView.setVisibility(View.GONE);
                keypointSquareBg.setVisibility(View.GONE);
                expandGroup.setVisibility(View.GONE);
                return;
            }

            keypointListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            keypointListView.setAdapter(keypointAdapter);
            // Spaces rows 8dp apart, with no gap above the first row.
            keypointListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildAdapterPosition(view);
                    outRect.top = pos == 0 ? 0 : DensityUtils.dp(8f);
                }
            });

            // The toggle appears only for more than 6 key points, so the collapsed state, which
            // takes subList(0, 6), can only be reached when at least 7 items exist.
            final boolean needShowExpand = keypoints.size() > 6;
            expandGroup.setVisibility(needShowExpand ? View.VISIBLE : View.GONE);
            expandGroup.setOnClickListener(v -> {
                setExpanded(!expanded);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The bottom padding grows from 25dp to 45dp while the expand group is visible.
            keypointListView.setPadding(0, DensityUtils.dp(25f), 0, DensityUtils.dp(needShowExpand ? 45f : 25f));

            // Up to 6 key points start expanded, with the full list and no mask; 7 or more start
            // collapsed to the first 6.
            setExpanded(!needShowExpand);
        }

        public final void setExpanded(boolean expanded) {
            this.expanded = expanded;

            expandMask.setVisibility(expanded ? View.GONE : View.VISIBLE);
            expandText.setText(this.expanded ? "收起" : "展开全部考点");
            // subList is a view over keypoints, not a copy.
            keypointAdapter.updateKeyPoints(this.expanded ? keypoints : keypoints.subList(0, 6));
        }


    }

    public static class KeyPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<KeyPointReport> keyPoints = new ArrayList<>();

        @Override
        public int getItemCount() {
            return keyPoints.size();
        }

        /**
         * Keeps the given list reference rather than a copy, then redraws every row.
         */
        public void updateKeyPoints(List<KeyPointReport> keyPointsNew) {
            this.keyPoints = keyPointsNew;
            this.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            KeyPointReport item = keyPoints.get(position);

            ViewHelper2 helper = new ViewHelper2(holder.itemView);
            helper.setText(R.id.keypoint_name, item.getTitle());
            helper.setText(R.id.correct_ratio_text,
                    String.format("%s/%s",
                            item.getCorrectCount(),
                            item.getTotalCount()
                    ));

            View barEnd = helper.getView(R.id.bar_end);
            ConstraintLayout.LayoutParams barLayoutParams = (ConstraintLayout.LayoutParams) barEnd.getLayoutParams();
            // The bar width is a fraction of its constraint span, floored at 0.08 so that a zero
            // ratio still shows a short bar; 0.03 becomes 0.08, while 0.5 stays 0.5.
            barLayoutParams.matchConstraintPercentWidth = Math.max(0.08f, item.getRatio());

            barEnd.setLayoutParams(barLayoutParams);

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_evaluation_report_subject_keypoint_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; rows
            // are filled through ViewHelper2 in onBindViewHolder.
            return new RecyclerView.ViewHolder(v) {
            };
        }
    }
}
